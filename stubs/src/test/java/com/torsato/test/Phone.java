package com.torsato.test;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Boots a MIDlet in MicroEmulator without a window and drives its screens as a user does.
 */
public class Phone
{
	/** Addresses that the MIDlet handed to the phone through platformRequest. */
	public static final Vector requests = new Vector();
	private static final String REQUEST = "the following URL: ";
	private static boolean listening;

	public static void boot(String midlet, String jad, int width, int height)
	{
		requests.removeAllElements();
		if (!listening) Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable e)
			{
				if (text != null && text.indexOf(REQUEST) >= 0) requests.addElement(text.substring(text.indexOf(REQUEST) + REQUEST.length()));
			}
		});
		listening = true;
		Headless.main(new String[] {"--propertiesjad", jad, "--resizableDevice", "" + width, "" + height,
				"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", midlet});
	}

	public static MIDlet midlet()
	{
		return MIDletBridge.getCurrentMIDlet();
	}

	static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess();
	}

	public static Displayable current()
	{
		return display().getCurrent();
	}

	/** Waits up to 10 s for a screen of that type and gives it back. */
	public static Object waitFor(Class type)
	{
		for (int i = 0; i < 200; i++)
		{
			Displayable d = current();
			if (type.isInstance(d)) return d;
			sleep(50);
		}
		throw new AssertionError("no " + type.getName() + " on screen, but " + current());
	}

	/** Waits up to 10 s for the next address handed to the phone. */
	public static String waitForRequest()
	{
		for (int i = 0; i < 200 && requests.isEmpty(); i++) sleep(50);
		if (requests.isEmpty()) throw new AssertionError("no platform request");
		String url = (String) requests.firstElement();
		requests.removeElementAt(0);
		return url;
	}

	/** Boots the MIDlet and walks from the splash through the privacy form to the menu. */
	public static Object bootToMenu(String midlet, String jad, int width, int height, Class menu) throws Exception
	{
		boot(midlet, jad, width, height);
		waitFor(Form.class);
		command("Back");
		return waitFor(menu);
	}

	/** The colour (0xRRGGBB) that the current screen shows at x, y. */
	public static int pixel(int x, int y)
	{
		Displayable d = current();
		Image image = Image.createImage(d.getWidth(), d.getHeight());
		display().paint(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	public static void tap(int x, int y)
	{
		DisplayAccess display = display();
		display.pointerPressed(x, y);
		display.pointerReleased(x, y);
		settle();
	}

	/** Waits until the events sent so far have been handled. */
	static void settle()
	{
		MIDlet midlet = midlet();
		DisplayAccess display = display();
		if (display == null) return;
		final boolean[] handled = new boolean[1];
		display.getDisplay().callSerially(new Runnable() {
			public void run()
			{
				synchronized (handled)
				{
					handled[0] = true;
					handled.notifyAll();
				}
			}
		});
		synchronized (handled)
		{
			for (int i = 0; i < 100 && !handled[0] && midlet == midlet(); i++)
			{
				try
				{
					handled.wait(50);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		sleep(20);
	}

	public static void drag(int x1, int y1, int x2, int y2)
	{
		display().pointerPressed(x1, y1);
		int steps = 5;
		for (int i = 1; i <= steps; i++)
		{
			sleep(30);
			display().pointerDragged(x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		sleep(30);
		display().pointerReleased(x2, y2);
		settle();
	}

	public static void key(int keyCode)
	{
		display().keyPressed(keyCode);
		// a key that ends the MIDlet leaves no display for its release
		if (display() != null) display().keyReleased(keyCode);
		settle();
	}

	/** Chooses the command with that label on the current screen. */
	public static void command(String label) throws Exception
	{
		Displayable d = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
		commands.setAccessible(true);
		Vector v = (Vector) commands.invoke(d, new Object[0]);
		for (int i = 0; i < v.size(); i++)
		{
			Command c = (Command) v.elementAt(i);
			if (c.getLabel().equals(label))
			{
				display().commandAction(c, d);
				sleep(50);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}

	public static void sleep(int ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
		}
	}
}
