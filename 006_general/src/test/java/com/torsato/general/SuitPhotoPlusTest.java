/*
 * Checks SuitPhotoPlus's own menu at 240×400. Each of its six buttons leads to its screen: camera
 * to editor, about, help, store request, policy form and like screen, ending with exit to the
 * emulator's Launcher.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.Apps.CameraCanvas;
import com.torsato.Apps.MainCanvas;
import com.torsato.test.Phone;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class SuitPhotoPlusTest
{
	/** 006's menu stacks its six buttons in slots of 53 px from y 40. */
	static void press(int button)
	{
		// Taps the middle of a slot, for example y 66 for button 0 and y 331 for button 5.
		Phone.tap(120, 40 + 53 * button + 26);
	}

	@Test
	public void ownMenuLeadsToCameraAboutHelpAndLikeScreens() throws Exception
	{
		Phone.bootToMenu("com.torsato.Apps.TwistMidlet", "SuitPhotoPlus.jad", 240, 400, MainMenu.class);
		press(0);
		Phone.waitFor(CameraCanvas.class);
		// Capture on the camera screen opens the editor on the grey picture; (216, 375) returns to
		// the menu.
		Phone.tap(120, 370);
		Phone.waitFor(MainCanvas.class);
		assertEquals(0x808080, Phone.pixel(200, 50));
		Phone.tap(216, 375);
		Phone.waitFor(MainMenu.class);
		press(1);
		Phone.waitFor(AboutOrHelp.class);
		Phone.tap(215, 375);
		Phone.waitFor(MainMenu.class);
		press(2);
		Phone.waitFor(AboutOrHelp.class);
		assertEquals(0xeeeecc, Phone.pixel(10, 10));
		Phone.tap(215, 375);
		Phone.waitFor(MainMenu.class);
		press(3);
		assertEquals("http://store.ovi.com/publisher/SampleStudio/", Phone.waitForRequest());
		press(4);
		Phone.waitFor(Form.class);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
		press(5);
		Phone.waitFor(FBLikeCanvas.class);
		Phone.tap(120, 320);
		assertEquals("https://www.facebook.com/pages/SampleStudio/000000000000000", Phone.waitForRequest());
		Phone.tap(120, 370);
		Phone.sleep(300);
		assertTrue(Phone.midlet() instanceof org.microemu.app.launcher.Launcher);
	}
}
