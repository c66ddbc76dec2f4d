package com.torsato.general;

import com.torsato.Apps.TwistMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class PrivacyPolicyForm {

	/**
	 * Constructing the object already displays the form.
	 */
	public PrivacyPolicyForm () {
		displayPrivacyPolicyForm();//Display the Privacy Policy string
	}

	public void displayPrivacyPolicyForm() {
		Form form = new Form("Privacy Policy");//new form with title and its text 
		form.append(ReturnString());// policy text read from the resource file
		Command mback = new Command("Back", Command.BACK, 1);//back command
		form.addCommand(mback);//add command on form
		form.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {//called on command press
				// Back always builds a new MainMenu rather than returning to an earlier one.
				TwistMidlet.mDisplay.setCurrent(new MainMenu());
			} 
		});
		TwistMidlet.mDisplay.setCurrent(form);// Display the form
	}

    /**
     * Each byte becomes one char, so only single-byte text reads as intended. Any exception,
     * including a missing resource, leaves the result null.
     */
    private String ReturnString() {
	  String mPPString = null;
	  InputStream mInputStream = getClass().getResourceAsStream("/res/Torsato_Policy.txt");//Input Stream to store read data from the file
	    try {
	    	StringBuffer sb = new StringBuffer();
	    	int i= 0;
	    	while ((i = mInputStream.read()) != -1 ) {
	    		sb. append((char)i);
	    	}
	    	mInputStream.close();
	    	mPPString = sb.toString();//policy text
	    } catch (Exception ex) {
	    	
	    }
		return mPPString;
        
    }

}
