/*
 * JUnit tests that boot the StoryCamera MIDlet on a 240 by 320 emulated phone and drive it through
 * Phone with taps, drags, keys and commands at fixed positions. menu, shoot and icon bring the app
 * to the main menu, to the editor after some shots, and to a slider icon. Assertions read pixel
 * colours, the current screen, platform requests and static state of app classes, such as
 * PicturFrame's picture list, which can outlast a test.
 */
package com.torsato.storycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.general.AboutORHelp;
import com.torsato.general.DataStore;
import com.torsato.general.FBLikeCanvas;
import com.torsato.general.MainMenu;
import com.torsato.test.Phone;

import java.io.File;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class StoryCameraTest
{
	static final int GREY = 0x808080;

	static void menu()
	{
		Phone.boot("com.torsato.storycamera.TwistMidlet", "StoryCamera.jad", 240, 320);
		Phone.waitFor(MainMenu.class);
		// The menu can be current before it is drawn, so this polls up to 100 times 50 ms for the
		// menu colour at (5, 5).
		for (int i = 0; i < 100 && Phone.pixel(5, 5) != 0x203050; i++) Phone.sleep(50);
	}

	/** Opens the camera, takes that many shots with the shortest delay and waits for the editor. */
	static TwistCanvas shoot(int shots)
	{
		Phone.tap(70, 42);
		CameraForm camera = (CameraForm) Phone.waitFor(CameraForm.class);
		// The count starts at one shot, so each extra shot is one press of (195, 300); (120, 300)
		// then starts the shots.
		for (int i = 1; i < shots; i++) Phone.tap(195, 300);
		Phone.tap(120, 300);
		// Waits up to 400 times 50 ms, 20 s, for the editor; the error reports how many pictures
		// the camera had taken.
		for (int i = 0; i < 400; i++)
		{
			if (Phone.current() instanceof TwistCanvas) return (TwistCanvas) Phone.current();
			Phone.sleep(50);
		}
		throw new AssertionError("no editor after the shots, " + camera.mVectorImageCapture.size() + " taken");
	}

	/** Taps slider icon i of the editor. */
	static void icon(int i)
	{
		// Icons sit 35 px apart from x 5 and are tapped 15 px in at y 263; icon 3 is tapped at x
		// 125.
		Phone.tap(5 + 35 * i + 15, 263);
	}

	@Test
	public void startShowsSplashThenMenuAndKeysMoveTheSelection() throws Exception
	{
		Phone.boot("com.torsato.storycamera.TwistMidlet", "StoryCamera.jad", 240, 320);
		Phone.waitFor(MainMenu.class);
		assertEquals(0x336699, Phone.pixel(5, 5));
		menu();
		assertEquals(0x4477aa, Phone.pixel(70, 42));
		Phone.key(MainMenu.KEY_DOWN);
		Phone.key(MainMenu.KEY_SELECT);
		Phone.waitFor(AboutORHelp.class);
	}

	@Test
	public void menuOpensEachScreen() throws Exception
	{
		menu();
		Phone.tap(170, 153);
		assertEquals("http://store.ovi.com/publisher/SampleStudio/", Phone.waitForRequest());
		Phone.tap(70, 190);
		Phone.waitFor(Form.class);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
		Phone.tap(70, 116);
		Phone.waitFor(AboutORHelp.class);
		assertEquals(0xeeeecc, Phone.pixel(10, 10));
		Phone.tap(215, 300);
		Phone.waitFor(MainMenu.class);
		Phone.tap(170, 79);
		Phone.waitFor(AboutORHelp.class);
		assertEquals(0x3366cc, Phone.pixel(120, 75));
		Phone.drag(120, 200, 120, 100);
		// An upward drag of 100 px scrolls the heading away from y 75, leaving 0x203050 there.
		assertEquals(0x203050, Phone.pixel(120, 75));
		Phone.key(AboutORHelp.KEY_SELECT);
		Phone.waitFor(MainMenu.class);
		Phone.tap(170, 227);
		Phone.waitFor(FBLikeCanvas.class);
		Phone.tap(120, 240);
		assertEquals(FBLikeCanvas.mLikeURL, Phone.waitForRequest());
		Phone.tap(120, 290);
		Phone.sleep(300);
		assertTrue(Phone.midlet() instanceof org.microemu.app.launcher.Launcher);
	}

	@Test
	public void cameraCountsDownThenTakesTheChosenShots() throws Exception
	{
		menu();
		Phone.tap(70, 42);
		CameraForm camera = (CameraForm) Phone.waitFor(CameraForm.class);
		for (int i = 0; i < 6; i++) Phone.tap(45, 300);
		assertEquals(5, camera.mSecCount);
		Phone.tap(45, 300);
		assertEquals(10, camera.mSecCount);
		for (int i = 0; i < 5; i++) Phone.tap(45, 300);
		for (int i = 0; i < 4; i++) Phone.tap(195, 300);
		// shots go 1, 2, 3, 4 and round to 1; one press more makes 2
		Phone.tap(195, 300);
		assertEquals(3, camera.mShotCounter);
		int before = PicturFrame.mVector_PicFrame.size();
		Phone.tap(120, 300);
		boolean countdown = false;
		// The countdown is drawn in red: this scans x 100 to 139 on row 255 up to 40 times for one
		// red pixel.
		for (int i = 0; i < 40 && !countdown; i++)
			for (int x = 100; x < 140 && !countdown; x++) countdown = Phone.pixel(x, 255) == 0xff0000;
		assertTrue(countdown);
		for (int i = 0; i < 400 && !(Phone.current() instanceof TwistCanvas); i++) Phone.sleep(50);
		Phone.sleep(200);
		// The picture list is shared across tests, so the two new shots are counted from the size
		// read before.
		assertEquals(before + 2, PicturFrame.mVector_PicFrame.size());
	}

	@Test
	public void editorAppliesEffectFrameAndTextToTheSelectedPicture() throws Exception
	{
		menu();
		shoot(2);
		// the strip scrolls by drag: the second picture moves from 185 to 135
		assertEquals(0x202020, Phone.pixel(180, 130));
		Phone.drag(150, 130, 100, 130);
		assertEquals(GREY, Phone.pixel(180, 130));
		// select the second picture: white outline
		Phone.tap(200, 130);
		assertEquals(0xffffff, Phone.pixel(133, 130));
		Phone.tap(20, 300);
		icon(3);
		// The effect of icon 3 changes only the selected second picture; the first, at x 60, keeps
		// its plain colour.
		assertEquals(0x7f7f7f, Phone.pixel(200, 130));
		assertEquals(GREY, Phone.pixel(60, 130));
		// a drag on the first icon chooses nothing, and an icon pressed and left shows plain again
		Phone.drag(20, 263, 26, 263);
		assertEquals(0x7f7f7f, Phone.pixel(200, 130));
		Phone.drag(55, 263, 55, 235);
		assertEquals(0xaa66cc, Phone.pixel(55, 263));
		Phone.tap(70, 300);
		icon(0);
		// (70, 300) opens the frame slider, and frame 0 draws 0xccaa33 at the picture's edge.
		assertEquals(0xccaa33, Phone.pixel(137, 130));
		// the first effect takes the frame off again
		Phone.tap(20, 300);
		icon(0);
		assertEquals(GREY, Phone.pixel(137, 130));
		Phone.tap(120, 300);
		// a press beside the slider that ends on an icon leaves every icon its own
		Phone.drag(120, 235, 20, 263);
		assertEquals(0x44aacc, Phone.pixel(20, 263));
		icon(0);
		// Text icon 0 asks for a name: Ok with an empty field shows an Alert and returns to the
		// Form; the name given then goes to the second picture's slot.
		Form form = (Form) Phone.waitFor(Form.class);
		Phone.command("Ok");
		Phone.waitFor(Alert.class);
		Phone.command("Ok");
		Phone.waitFor(Form.class);
		((TextField) form.get(0)).setString("Beach");
		Phone.command("Ok");
		Phone.waitFor(TwistCanvas.class);
		assertEquals("Beach", GetImageName.mVectorString.elementAt(1));
		icon(1);
		icon(2);
		assertEquals(2, GetImageName.getTextStyle());
		Phone.tap(120, 300);
		icon(3);
		icon(9);
		assertEquals(0xFF0000, GetImageName.TEXT_COLOR);
		Phone.tap(120, 300);
		icon(4);
		assertEquals("", GetImageName.mTextString);
	}

	@Test
	public void saveWritesTheNextNumberedPictureAndHomeClearsThePictures() throws Exception
	{
		File home = new File("target/home");
		// Points the emulator's file system under target/home so that the saved file can be found
		// there.
		System.setProperty("user.home", home.getAbsolutePath());
		menu();
		// Saves are named TCamera plus the counter kept under key s, which the save then raises by
		// one.
		String next = DataStore.readData("s", "0");
		shoot(1);
		Phone.tap(100, 130);
		Phone.tap(20, 300);
		icon(3);
		Phone.tap(170, 300);
		Alert alert = (Alert) Phone.waitFor(Alert.class);
		assertEquals("Saved as TCamera" + next, alert.getString());
		assertEquals("" + (Integer.parseInt(next) + 1), DataStore.readData("s", "0"));
		File saved = new File(home, ".microemulator/filesystem");
		assertTrue(find(saved, "TCamera" + next + ".bmp"));
		Phone.waitFor(TwistCanvas.class);
		Phone.tap(220, 300);
		Phone.waitFor(MainMenu.class);
		assertEquals(0, PicturFrame.mVector_PicFrame.size());
	}

	@Test
	public void effectAfterHomeGoesToTheNewPicture() throws Exception
	{
		menu();
		shoot(2);
		Phone.tap(200, 130);
		Phone.tap(220, 300);
		Phone.waitFor(MainMenu.class);
		shoot(1);
		Phone.tap(20, 300);
		icon(3);
		// The selection of the second picture does not carry over after home: the effect shows on
		// the one new picture.
		assertEquals(0x7f7f7f, Phone.pixel(100, 130));
	}

	@Test
	public void failedSnapshotIsNotRetriedAtOnce() throws Exception
	{
		menu();
		Phone.tap(70, 42);
		CameraForm camera = (CameraForm) Phone.waitFor(CameraForm.class);
		// Points the camera at a missing file so snapshots fail; clearing it 300 ms later would
		// let a retry succeed, which the zero count below rules out.
		System.setProperty("camera.picture", "target/no-picture.png");
		Phone.tap(120, 300);
		for (int i = 0; i < 200 && camera.mCameraThread == null; i++) Phone.sleep(50);
		Thread shots = camera.mCameraThread;
		Phone.sleep(300);
		System.clearProperty("camera.picture");
		Phone.sleep(1000);
		assertEquals(0, camera.mVectorImageCapture.size());
		// the shots end before the next test boots
		shots.join();
	}

	static boolean find(File folder, String name)
	{
		// listFiles gives null for a file or an unreadable folder, which counts as not found;
		// folders are searched depth first.
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			if (files[i].getName().equals(name) || files[i].isDirectory() && find(files[i], name)) return true;
		return false;
	}
}
