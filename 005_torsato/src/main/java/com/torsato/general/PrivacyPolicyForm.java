/*
 * Builds a Form holding the text of /res/Policy.txt with a single Back command. Where Back leads
 * depends on mAfterSplash when it is pressed: the screen shown before the form, or StartMainMenu.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shows the privacy policy text. Back returns straight to the menu after the splash; opened from
 * the menu (mAfterSplash cleared), it returns through StartMainMenu.
 */
public class PrivacyPolicyForm {

    /**
     * Static, so every form reads the same flag, and it is checked when Back is pressed rather
     * than when the form is built.
     */
    public static boolean mAfterSplash = true;

    public void displayPrivacyPolicyForm() {
	// Taken before setCurrent replaces it, so Back can return to that screen.
	final Displayable menu = MainMidlet.display.getCurrent();
	Form form = new Form("Privacy Policy");
	form.append(ReturnString());
	Command mback = new Command("Back", Command.BACK, 1);
	form.addCommand(mback);
	form.setCommandListener(new CommandListener() {
	    public void commandAction(Command c, Displayable d) {
		if (mAfterSplash) {
		    MainMidlet.display.setCurrent(menu);
		} else {
		    MainMidlet.mMainMidlet.StartMainMenu();
		}
	    }
	});
	MainMidlet.display.setCurrent(form);
    }

    private String ReturnString() {
	StringBuffer sb = new StringBuffer();
	try {
	    InputStream mInputStream = getClass().getResourceAsStream("/res/Policy.txt");
	    int chr;
	    while ((chr = mInputStream.read()) != -1) {
		// Each byte becomes one char with no charset decoding.
		sb.append((char) chr);
	    }
	    mInputStream.close();
	} catch (Exception e) {
	}
	return sb.toString();
    }
}
