/*
 * Runs the message-reader MIDlet in a 240×320 emulator through Phone, covering the splash and
 * policy, the menu's buttons and keys, the category list, message turning and scrolling, SMS
 * sending, and the like screen. menu(), press() and openCategory() are shared entry paths. Taps
 * are screen points, so layout changes move them. Message assertions depend on the order of the
 * lines in the category files.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.AboutORHelp;
import com.torsato.general.FBLikeCanvas;
import com.torsato.general.GeneralInfo;
import com.torsato.general.MainMenu;
import com.torsato.test.Phone;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class MessageReaderTest
{
	static final int KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_SELECT = -5;

	static void menu() throws Exception
	{
		Phone.bootToMenu("com.torsato.readsms.MainMidlet", "MessageReader.jad", 240, 320, MainMenu.class);
	}

	/** Taps a menu button and waits for its click, which comes 200 ms later. */
	static void press(int x, int y)
	{
		Phone.tap(x, y);
		Phone.sleep(300);
	}

	/**
	 * The menu button at (120, 60) opens the category list. A non-zero scroll drags up by that
	 * many pixels from y 300, and then the heading at y is tapped. For example, openCategory(700,
	 * 150) drags from 300 to −400.
	 */
	static DrawMessage openCategory(int scroll, int y) throws Exception
	{
		press(120, 60);
		Phone.waitFor(TwistCanvas.class);
		if (scroll != 0) Phone.drag(120, 300, 120, 300 - scroll);
		Phone.tap(120, y);
		return (DrawMessage) Phone.waitFor(DrawMessage.class);
	}

	@Test
	public void startShowsSplashThenPolicyThenMenu() throws Exception
	{
		Phone.boot("com.torsato.readsms.MainMidlet", "MessageReader.jad", 240, 320);
		Phone.waitFor(MainMenu.class);
		// The splash is a MainMenu painted 0x336699 at (10, 10). The policy Form follows, and Back
		// gives the menu with its first button in 0x4477aa.
		assertEquals(0x336699, Phone.pixel(10, 10));
		Form form = (Form) Phone.waitFor(Form.class);
		assertTrue(((StringItem) form.get(0)).getText().startsWith("Privacy Policy"));
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
		assertEquals(0x4477aa, Phone.pixel(120, 60));
	}

	@Test
	public void menuOpensEachScreen() throws Exception
	{
		menu();
		// Menu buttons at x 120: y 60 opens the categories, 110 and 160 open AboutORHelp, 210
		// sends the more-apps request, and 260 opens the policy Form.
		press(120, 210);
		assertEquals(GeneralInfo.MORE_APPS, Phone.waitForRequest());
		press(120, 260);
		Phone.waitFor(Form.class);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
		press(120, 160);
		Phone.waitFor(AboutORHelp.class);
		assertEquals(0xeeeecc, Phone.pixel(10, 10));
		press(215, 295);
		Phone.waitFor(MainMenu.class);
		// keys move the selection from gallery to about
		Phone.key(KEY_DOWN);
		Phone.key(KEY_SELECT);
		Phone.waitFor(AboutORHelp.class);
		Phone.key(KEY_SELECT);
		Phone.waitFor(MainMenu.class);
		// Back on the menu opens the like screen rather than exiting.
		Phone.command("Back");
		Phone.waitFor(FBLikeCanvas.class);
	}

	@Test
	public void categoryListScrollsAndOpensTheFirstMessage() throws Exception
	{
		menu();
		// The heading at y 85 is the first one, and it opens on its first message.
		DrawMessage message = openCategory(0, 85);
		assertEquals("Happy anniversary! May your love grow stronger with every year.", message.mMessageClass.getContentString());
		// In a message, the bottom buttons at y 298 sit at x 49, 96, 143 and 190; 143 goes back to
		// the list.
		press(143, 298);
		Phone.waitFor(TwistCanvas.class);
		// a drag of 200 brings the fourth heading under the tap
		Phone.drag(120, 300, 120, 100);
		Phone.tap(120, 85);
		Phone.waitFor(DrawMessage.class);
		assertEquals("Life is like cricket: play every ball as it comes.", message.mMessageClass.getContentString());
		Phone.command("Back");
		Phone.waitFor(TwistCanvas.class);
		press(218, 19);
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void messagesTurnBySwipeAndKeysWithinTheFile() throws Exception
	{
		menu();
		DrawMessage message = openCategory(0, 85);
		// A 40 px swipe does not exceed SWIPE (it needs more than 40), so the message stays. The
		// following 100 px swipe turns to the next message.
		Phone.drag(60, 150, 20, 150);
		Phone.drag(200, 150, 100, 150);
		assertEquals("Another year of laughter and love together. Happy anniversary!", message.mMessageClass.getContentString());
		Phone.drag(200, 150, 100, 150);
		// The file holds three messages, so this swipe stops at the last one (mTotalNoOfJokes).
		// One swipe right then gives the second message again.
		Phone.drag(200, 150, 100, 150);
		assertEquals("Wishing the two of you a lifetime of happy days.", message.mMessageClass.getContentString());
		Phone.drag(100, 150, 200, 150);
		assertEquals("Another year of laughter and love together. Happy anniversary!", message.mMessageClass.getContentString());
		// keypad: focus starts on previous (0); five steps right reach next (5)
		Phone.key(KEY_SELECT);
		// From the second message, the first select goes to the first message. The second select
		// stays there because the index is already 0.
		Phone.key(KEY_SELECT);
		assertEquals("Happy anniversary! May your love grow stronger with every year.", message.mMessageClass.getContentString());
		for (int i = 0; i < 5; i++) Phone.key(KEY_RIGHT);
		Phone.key(KEY_SELECT);
		assertEquals("Another year of laughter and love together. Happy anniversary!", message.mMessageClass.getContentString());
		press(49, 298);
		// The button at x 49 sends the social page request, and the one at x 190 returns to the
		// menu.
		assertEquals("http://m.social.example/pages/SampleStudio", Phone.waitForRequest());
		press(190, 298);
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void longMessageScrollsWithinItsText() throws Exception
	{
		menu();
		DrawMessage message = openCategory(700, 150);
		assertTrue(message.mMessageClass.getContentString().startsWith("Life is not about waiting"));
		// Text taller than the screen, so vertical scrolling is allowed.
		assertTrue(MessageClass.y_drag > 320);
		Phone.drag(120, 250, 120, 240);
		// The text starts at y 50, so a 10 px drag up puts it at 40.
		assertEquals(40, message.mMessageClass.mCurrentYCordi);
		Phone.drag(120, 250, 120, 50);
		// A 200 px drag up is clamped at min(−(y_drag − 320), 50), which is 320 − y_drag.
		assertEquals(320 - MessageClass.y_drag, message.mMessageClass.mCurrentYCordi);
		Phone.drag(120, 50, 120, 250);
		// A 200 px drag down is clamped back at the start y of 50.
		assertEquals(50, message.mMessageClass.mCurrentYCordi);
	}

	@Test
	public void sendHandsNumberAndTextToTheNetwork() throws Exception
	{
		menu();
		DrawMessage message = openCategory(0, 85);
		// The button at x 96 opens the send form: item 0 is the message and item 1 is the number
		// field.
		press(96, 298);
		Form form = (Form) Phone.waitFor(Form.class);
		assertEquals("Happy anniversary! May your love grow stronger with every year.", ((StringItem) form.get(0)).getText());
		((TextField) form.get(1)).setString("5550123");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The send in this environment prints "SMS to <number>: <text>" to System.out, so output
		// is captured to check it.
		System.setOut(new PrintStream(printed, true));
		try
		{
			Phone.command("Send");
			Phone.waitFor(Alert.class);
		}
		finally
		{
			// Restored in finally, so a failed wait does not leave System.out redirected.
			System.setOut(out);
		}
		assertTrue(printed.toString().indexOf("SMS to 5550123: Happy anniversary! May your love grow stronger with every year.") >= 0);
		assertEquals("Message sent", ((Alert) Phone.current()).getString());
		// After the 2000 ms alert, the display returns to the message screen.
		Phone.waitFor(DrawMessage.class);
		press(96, 298);
		Phone.waitFor(Form.class);
		Phone.command("Back");
		// Back must return the same DrawMessage object that was shown before the form.
		assertEquals(message, Phone.waitFor(DrawMessage.class));
	}

	@Test
	public void aboutScrollsAndBackCommandOpensLikeScreen() throws Exception
	{
		menu();
		press(120, 110);
		Phone.waitFor(AboutORHelp.class);
		// About text in 0x3366cc; a 50 px drag up moves it so (95, 100) changes colour.
		assertEquals(0x3366cc, Phone.pixel(95, 100));
		Phone.drag(120, 250, 120, 200);
		assertEquals(0x3366cc, Phone.pixel(95, 20));
		assertTrue(Phone.pixel(95, 100) != 0x3366cc);
		Phone.command("Back");
		Phone.waitFor(FBLikeCanvas.class);
	}

	@Test
	public void likeScreenHandsOnThePageAndExitEndsTheMidlet() throws Exception
	{
		menu();
		Phone.command("Back");
		Phone.waitFor(FBLikeCanvas.class);
		// Exit button in 0xcccccc at (120, 300); the like button is at (120, 260).
		assertEquals(0xcccccc, Phone.pixel(120, 300));
		Phone.tap(120, 260);
		assertEquals(FBLikeCanvas.mLikeURL, Phone.waitForRequest());
		Phone.tap(120, 300);
		Phone.sleep(300);
		assertTrue(Phone.midlet() instanceof org.microemu.app.launcher.Launcher);
	}

	@Test
	public void likeScreenExitsByKeysToo() throws Exception
	{
		menu();
		Phone.command("Back");
		Phone.waitFor(FBLikeCanvas.class);
		// The like screen can also be left with the keypad: one step down, then select.
		Phone.key(FBLikeCanvas.KEY_DOWN);
		Phone.key(FBLikeCanvas.KEY_SELECT);
		Phone.sleep(300);
		assertTrue(Phone.midlet() instanceof org.microemu.app.launcher.Launcher);
	}
}
