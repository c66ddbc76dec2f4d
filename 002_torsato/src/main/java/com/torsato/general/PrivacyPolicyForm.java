/*
 * Shows the privacy policy text, read from a bundled resource, in a form whose Back command
 * returns to the main menu. ReturnString builds the text and displayPrivacyPolicyForm puts it on
 * screen.
 */
package com.torsato.general;

import com.torsato.storycamera.TwistMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * PrivacyPolicyForm
 * 
 * 
 */
public class PrivacyPolicyForm {
	public void displayPrivacyPolicyForm() {
		Form form = new Form("Privacy Policy");
		form.append(ReturnString());
		Command mback = new Command("Back", Command.BACK, 1);
		form.addCommand(mback);
		form.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				TwistMidlet.mMainMidlet.startMainMenu();
			}
		});
		TwistMidlet.mDisplay.setCurrent(form);
	}

	/**
	 * Reads the resource one byte at a time and turns each byte into one char, so multi-byte
	 * characters are not joined. A missing resource or a read error ends in the catch and returns
	 * null.
	 */
	private String ReturnString() {
		String mPPString = null;
		System.err.println("yes");
		InputStream mInputStream = this.getClass().getResourceAsStream(
				"/res/Torsato_Privacy_Policy_Nokia.txt");
		try {
			StringBuffer sb = new StringBuffer();
			int chr = 0;
			while (((chr = mInputStream.read()) != -1)) {
				sb.append((char) chr);
			}
			mInputStream.close();
			mPPString = sb.toString();
		} catch (Exception e) {
			;
		}
		return mPPString;
	}
}
