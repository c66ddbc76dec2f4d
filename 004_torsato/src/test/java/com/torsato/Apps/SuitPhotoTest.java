/*
 * Drives the SuitPhoto MIDlet in the emulator through the Phone helper: it taps screen points,
 * waits for a given screen class, and checks pixel colours, outgoing requests and the BMP file
 * written on save. Most tests first call menu() to reach MainMenu. The editor test also needs
 * editor() to pass through CameraCanvas, and it needs find() to locate the saved picture. The taps
 * depend on the 240×400 layout set at boot, so a change to any screen's button positions moves
 * these coordinates.
 */
package com.torsato.Apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torsato.general.AboutOrHelp;
import com.torsato.general.FBLikeCanvas;
import com.torsato.general.MainMenu;
import com.torsato.test.Phone;
import com.torsato.utility.PixelMixingScaler;

import java.io.File;
import java.io.FileInputStream;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class SuitPhotoTest
{
	/**
	 * Colours are read back from screen pixels: the grey camera picture, the first suit the editor
	 * shows, and the third and fifth suits from the slider.
	 */
	static final int GREY = 0x808080, SUIT1 = 0xe52d2d, SUIT3 = 0xe59c2d, SUIT5 = 0xc0e52d;

	static void menu() throws Exception
	{
		Phone.bootToMenu("com.torsato.Apps.TwistMidlet", "SuitPhoto.jad", 240, 400, MainMenu.class);
	}

	/** From the menu through the camera to the editor with the stand-in's grey picture. */
	static void editor(int cameraX, int cameraY)
	{
		Phone.tap(cameraX, cameraY);
		Phone.waitFor(CameraCanvas.class);
		// On the camera screen, this point is the capture button; a successful snapshot opens
		// MainCanvas.
		Phone.tap(120, 370);
		Phone.waitFor(MainCanvas.class);
	}

	@Test
	public void startShowsSplashThenItsPolicyThenMenu() throws Exception
	{
		// Boots without waiting for the menu, so the first Form seen is the policy screen, which
		// is checked for its text.
		Phone.boot("com.torsato.Apps.TwistMidlet", "SuitPhoto.jad", 240, 400);
		Form form = (Form) Phone.waitFor(Form.class);
		assertTrue(((StringItem) form.get(0)).getText().indexOf("camera picture") >= 0);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void menuOpensEachScreen() throws Exception
	{
		menu();
		// Bottom-row buttons at y 370: x 125 sends a store request, 175 opens a Form, 75 and 25
		// open AboutOrHelp, and 225 opens the like screen.
		Phone.tap(125, 370);
		assertEquals("http://store.ovi.com/publisher/ExampleStudio/", Phone.waitForRequest());
		Phone.tap(175, 370);
		Phone.waitFor(Form.class);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
		Phone.tap(75, 370);
		Phone.waitFor(AboutOrHelp.class);
		assertEquals(0xeeeecc, Phone.pixel(10, 10));
		// On AboutOrHelp, (215, 375) goes back to the menu.
		Phone.tap(215, 375);
		Phone.waitFor(MainMenu.class);
		Phone.tap(25, 370);
		Phone.waitFor(AboutOrHelp.class);
		Phone.tap(215, 375);
		Phone.waitFor(MainMenu.class);
		Phone.tap(225, 370);
		Phone.waitFor(FBLikeCanvas.class);
	}

	@Test
	public void editorPutsMovesScalesAndSavesTheSuit() throws Exception
	{
		File home = new File("target/home");
		// Pointing user.home under target makes the emulator's file system, and so the saved
		// picture, land in target/home/.microemulator/filesystem.
		System.setProperty("user.home", home.getAbsolutePath());
		menu();
		editor(120, 300);
		assertEquals(GREY, Phone.pixel(200, 50));
		assertEquals(SUIT1, Phone.pixel(60, 250));
		// the suit button shows the slider; a tap on the third icon puts that suit on
		Phone.tap(24, 375);
		// The open slider paints dark 0x222222 at this point.
		assertEquals(0x222222, Phone.pixel(60, 348));
		Phone.tap(150, 320);
		assertEquals(SUIT3, Phone.pixel(60, 250));
		// a drag on the slider scrolls it by two icons: the third place now holds the fifth suit
		Phone.drag(200, 320, 80, 320);
		Phone.tap(150, 320);
		assertEquals(SUIT5, Phone.pixel(60, 250));
		Phone.tap(24, 375);
		Phone.tap(150, 320);
		assertEquals(SUIT5, Phone.pixel(60, 250));
		// a drag elsewhere moves the suit 20 right and up
		Phone.drag(60, 250, 80, 230);
		assertEquals(SUIT5, Phone.pixel(138, 300));
		assertEquals(GREY, Phone.pixel(15, 300));
		// A tap at x 72 turns the suit pixel grey, and a tap at x 120 brings it back.
		Phone.tap(72, 375);
		assertEquals(GREY, Phone.pixel(138, 300));
		Phone.tap(120, 375);
		assertEquals(SUIT5, Phone.pixel(138, 300));
		int left = 138;
		while (Phone.pixel(left - 1, 300) == SUIT5) left--;
		// a picture saved by an earlier run is not this one
		for (File old = find(home); old != null; old = find(home)) old.delete();
		Phone.tap(168, 375);
		File saved = null;
		// Polls up to 100 times, 50 ms apart (about 5 s), until a .bmp reaches its full size: a
		// 54-byte header plus 335 rows of 680 bytes, which is 227854 bytes.
		for (int i = 0; i < 100 && (saved == null || saved.length() < 54 + 680 * 335); i++)
		{
			Phone.sleep(50);
			saved = find(new File(home, ".microemulator/filesystem"));
		}
		assertTrue(saved.getName().startsWith("Mens_suit"));
		assertEquals(54 + 680 * 335, saved.length());
		byte[] header = new byte[54];
		byte[] rows = new byte[680 * 335];
		FileInputStream in = new FileInputStream(saved);
		in.read(header);
		in.read(rows);
		in.close();
		assertEquals('B', header[0]);
		// Byte 18 is the low byte of the BMP width. A width of 226 pixels at 3 bytes each is 678
		// bytes, padded to 680, which matches the row size.
		assertEquals(226, header[18] & 0xff);
		// the picture lies at (7, 10) on screen, and the suit keeps its place on it
		int at = (334 - (300 - 10)) * 680 + (left - 7) * 3;
		// Pixels are stored blue, green, red, so the bytes are reversed to rebuild 0xRRGGBB.
		assertEquals(SUIT5, (rows[at + 2] & 0xff) << 16 | (rows[at + 1] & 0xff) << 8 | rows[at] & 0xff);
		Phone.tap(216, 375);
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void captureThatFailsLetsTheButtonTryAgain() throws Exception
	{
		menu();
		Phone.tap(120, 300);
		Phone.waitFor(CameraCanvas.class);
		// The camera's getSnapshot reads the file named by camera.picture. A missing file makes it
		// throw, so the capture fails and the camera screen stays.
		System.setProperty("camera.picture", "target/no-picture.png");
		Phone.tap(120, 370);
		Phone.sleep(300);
		System.clearProperty("camera.picture");
		// With the property cleared, the grey picture is produced again and the same button now
		// reaches the editor.
		Phone.tap(120, 370);
		Phone.waitFor(MainCanvas.class);
	}

	/**
	 * Depth-first search that returns the first .bmp found, or null when there is none or the
	 * folder does not exist (listFiles gives null).
	 */
	static File find(File folder)
	{
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			File found = files[i].isDirectory() ? find(files[i]) : files[i].getName().endsWith(".bmp") ? files[i] : null;
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void scalerMixesThePixelsAndRefusesAnEmptySize() throws Exception
	{
		// the emulator's images need its device
		menu();
		// The 2×2 image holds opaque black, opaque white, transparent black and transparent white.
		Image image = Image.createRGBImage(new int[] {0xff000000, 0xffffffff, 0x00000000, 0x00ffffff}, 2, 2, true);
		int[] mixed = new int[1];
		PixelMixingScaler.scaleImage(image, 1, 1).getRGB(mixed, 0, 1, 0, 0, 1, 1);
		// Averaging all four pixels, alpha is (255+255+0+0)/4 = 127.5 and each colour is
		// (0+255+0+255)/4 = 127.5. Both come out as 0x7f.
		assertEquals(0x7f7f7f7f, mixed[0]);
		try
		{
			PixelMixingScaler.scaleImage(image, 2, 0);
			fail();
		}
		catch (IllegalArgumentException e)
		{
		}
	}

	@Test
	public void aboutScrollsByDrag() throws Exception
	{
		menu();
		Phone.tap(25, 370);
		Phone.waitFor(AboutOrHelp.class);
		// Dragging up by 100 px must change what is drawn at (120, 90).
		int before = Phone.pixel(120, 90);
		Phone.drag(120, 300, 120, 200);
		assertTrue(before != Phone.pixel(120, 90));
	}

	@Test
	public void likeScreenHandsOnThePageAndExitEndsTheMidlet() throws Exception
	{
		menu();
		Phone.tap(225, 370);
		Phone.waitFor(FBLikeCanvas.class);
		// On the like screen, (120, 320) sends the page request and (120, 370) exits, after which
		// the emulator is back at its Launcher.
		Phone.tap(120, 320);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/000000000000000", Phone.waitForRequest());
		Phone.tap(120, 370);
		Phone.sleep(300);
		assertTrue(Phone.midlet() instanceof org.microemu.app.launcher.Launcher);
	}
}
