/*
 * Shows the privacy policy text, read from a bundled resource, in a Form whose Back command
 * switches the display to a new MainMenu. Creating an instance already displays the form.
 */
package com.torsato.general;

import com.torsato.Apps.TwistMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class PrivacyPolicyForm {

    public PrivacyPolicyForm() {
        displayPrivacyPolicyForm();
    }

    public void displayPrivacyPolicyForm() {
        Form form = new Form("Privacy Policy");
        form.append(ReturnString());
        Command mback = new Command("Back", Command.BACK, 1);
        form.addCommand(mback);
        form.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {

                TwistMidlet.mDisplay.setCurrent(new MainMenu());
            }
        });
        TwistMidlet.mDisplay.setCurrent(form);
    }

    /**
     * Reads the resource one byte at a time, and each byte becomes one char with no charset
     * decoding. On any exception, including a missing resource where the stream is null, it
     * returns null.
     */
    private String ReturnString() {
        String mPPString = null;
        InputStream mInputStream = this.getClass().getResourceAsStream("/ThinkInk_Policy.txt");
        try {
            StringBuffer sb = new StringBuffer();

            int chr;
            while ((chr = mInputStream.read()) != -1) {
                sb.append((char) chr);
            }
            mInputStream.close();
            mPPString = sb.toString();
        } catch (Exception e) {
        }
        return mPPString;
    }
}
