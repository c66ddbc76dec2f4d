/*
 * A full-screen canvas that shows either a scrolling credits-and-disclaimer page or a single help
 * image, chosen by the constructor argument matching About or Help. showNotify loads the images,
 * builds the back button, wraps the disclaimer text and computes the scroll limit. hideNotify
 * drops the images and the button again, so paint relies on showNotify having run first. Every
 * line of the About page is placed at a percentage of screen height plus the drag offset
 * resetCordinate, which pointerDragged keeps inside limits. The back button reports through
 * buttonClicked, which returns to the main menu.
 */
package com.torsato.general;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutOrHelp extends Canvas implements Button.ButtonCallback {

	private String mSupportString = "support@studio.example";
	private String mComURL = "www.studio.example";
	private String mCopyRightStr = "@2013 Example Studio";
	private String[]mAbout= new String[]{"Developed And Published By","Director","Alex Reed","Executive Producer","Jordan Blake",
			"Programmer","Sam Carter","Taylor Quinn","Morgan Lee","Graphic Designer","Casey Hart","Riley Stone","QA","Jamie Cole","Drew Park"};
	private Image mbgimage,mHelp;
	private Image mCompanyLogoImage;
	private Button mBackButton;
	private final int mBack = 1;
	private int mSelect;
	public static int About = 1;
	public static int Help = 2;
	String about ="This software is provided without warranty of any kind.Example Studio,Inc. will not be liable for any con-sequential or incidental damages related to your use of this software.All use of this software is sub-ject to the terms and conditions at studio.example.";

	/**
	 * Any value other than About or Help makes paint draw only the background and back button.
	 */
	public AboutOrHelp(int selectHelpOrAbout) {
		setFullScreenMode(true);
		// The MIDlet name, vendor and version are read once here from the application properties
		// and drawn on the About page.
		mMidletName = TwistMidlet.mMidlet.getAppProperty("MIDlet-Name");
		mMidletVendor = TwistMidlet.mMidlet.getAppProperty("MIDlet-Vendor");
		mMidletVersion = TwistMidlet.mMidlet.getAppProperty("MIDlet-Version");
		mSelect = selectHelpOrAbout;
	}

	protected void showNotify() {
		super.showNotify();
		mCompanyLogoImage = GeneralFunction.createImage("general/appicon.png");
		mbgimage = GeneralFunction.createImage("general/bg.png");
		// The back button sits at a fixed position whatever the screen size, and id mBack is what
		// buttonClicked checks.
		mBackButton = new Button(GeneralFunction.createImage("general/back.png"), 195, 355, mBack, this) ;
		if(mSelect == Help){
			mHelp = GeneralFunction.createImage("general/help.png");
		}
		// The disclaimer is re-wrapped on each show, so a changed canvas width is picked up.
		mString = drawStringVector(about,SmallFont, getWidth()-10);
		// lowest scroll position: the credits plus the wrapped disclaimer lines
		 EndYCordinate = getHeight()*130/100 +(mString.length*SmallFont.getHeight()+220);
	}

	protected void hideNotify() {
		super.hideNotify();
		mCompanyLogoImage = null;
		mbgimage = null;
		mHelp = null;
		mBackButton = null;
	}

	//---------------------------------------------------------------------------------//

	private String mMidletName;
	private String mMidletVendor;
	private String mMidletVersion;
	private final int mStartYCordinate = 10;//Y Cordinate
	private int EndYCordinate = 0;//End Y Cordinate
	private int mTempy;//last pointer Y, used for drag scrolling
	private int resetCordinate;
	Font SmallFont =Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	Font MediumFont = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	String []mString;
	/*************************************************
	 * Splits the text at spaces and wraps the words into lines
	 * no wider than textWidth in the given font.
	 */
	public static String[] drawStringVector(String text, Font font, int textWidth) {
		// Greedy word wrap: words are added to the buffer until its width in the font exceeds
		// textWidth, then the previous line is stored. For "a bb cc" where "a bb" fits but "a bb
		// cc" does not, the result is {"a bb", "cc"}. A single word wider than textWidth is kept
		// whole on its own line.
		int pos = 0;
		int pos2 = text.indexOf(' ');

		// Our local string.
		StringBuffer buffer = new StringBuffer();

		Vector container = new Vector();

		String linetemp = "", token;

		// The first word starts at index 0, and later words start one past the space found last
		// time.
		while (pos != -1) {
			// Fetch current word
			int start = (pos != 0) ? pos + 1 : pos;
			token = (pos2 != -1) ? text.substring(start, pos2) : text.substring(start);

			// Advance
			pos = pos2;
			pos2 = text.indexOf(' ', pos + 1);

			// Runs of spaces give empty tokens; pos has already advanced, so skipping them still
			// ends the loop.
			if (token.length() == 0)
				continue; // empty strings are annoying

			if (buffer.length() > 0)
				buffer.append(' ');

			// Check font width
			buffer.append(token);

			if (font.stringWidth(buffer.toString()) > textWidth) {
				if (linetemp.length() > 0)
					container.addElement(linetemp);
				linetemp = token;

				buffer.setLength(0);
				buffer.append(token);
			} else
				linetemp = buffer.toString();
		}

		if (linetemp.length() > 0)
			container.addElement(linetemp);

		String[] retval = new String[container.size()];
		container.copyInto(retval);

		return retval;
	}

	/**
	 * Percentages above 100 fall below the screen and come into view only when dragging moves
	 * resetCordinate negative; at height 320, 48 percent is 153 plus the offset.
	 */
	private int setHeight(int percent){
		return getHeight()*percent/100 + resetCordinate;
	}

	private int setWidth(String aString){
		return (getWidth()-SmallFont.stringWidth(aString))/2;

	}

	protected void paint(Graphics g) {
		g.drawImage(mbgimage, 0, 0, 0);
		if (mSelect == About) {
			g.setFont(SmallFont);
			g.setColor(0x00FF00);
			g.drawImage(mCompanyLogoImage, (getWidth() - mCompanyLogoImage.getWidth()) / 2, setHeight(15), 0);
			g.drawString(mMidletName, (getWidth() - SmallFont.stringWidth(mMidletName)) / 2, setHeight(37), 0);
			g.setFont(SmallFont);
			g.drawString(mAbout[0],setWidth(mAbout[0]),setHeight(48) , 0);
			g.drawString(mComURL, setWidth(mComURL), setHeight(53), 0);
			g.setFont(MediumFont);
			g.drawString(mMidletVendor, (getWidth() - MediumFont.stringWidth(mMidletVendor)) / 2, setHeight(62), 0);
			g.setFont(SmallFont);
			g.drawString(mSupportString, setWidth(mSupportString), setHeight(70), 0);
			g.drawString(mCopyRightStr, setWidth(mCopyRightStr), setHeight(75), 0);
			g.drawString(" Version " +mMidletVersion + mMidletVendor,(getWidth() - SmallFont.stringWidth(" Version " +mMidletVersion + mMidletVendor)) / 2,setHeight(80), 0);
			g.drawString(mAbout[1],setWidth(mAbout[1]),setHeight(88) , 0);
			g.drawString(mAbout[2],setWidth(mAbout[2]),setHeight(93) , 0);
			g.drawString(mAbout[3],setWidth(mAbout[3]),setHeight(101) , 0);
			g.drawString(mAbout[4],setWidth(mAbout[4]),setHeight(106) , 0);
			g.drawString(mAbout[5],setWidth(mAbout[5]),setHeight(114) , 0);
			g.drawString(mAbout[6],setWidth(mAbout[6]),setHeight(119) , 0);
			g.drawString(mAbout[7],setWidth(mAbout[7]),setHeight(124) , 0);
			g.drawString(mAbout[8],setWidth(mAbout[8]),setHeight(129) , 0);
			g.drawString(mAbout[9],setWidth(mAbout[9]),setHeight(136) , 0);
			g.drawString(mAbout[10],setWidth(mAbout[10]),setHeight(141) , 0);
			g.drawString(mAbout[11],setWidth(mAbout[11]),setHeight(146) , 0);
			g.drawString(mAbout[12],setWidth(mAbout[12]),setHeight(154) , 0);
			g.drawString(mAbout[13],setWidth(mAbout[13]),setHeight(159) , 0);
			g.drawString(mAbout[14],setWidth(mAbout[14]),setHeight(164) , 0);
			for( int i = 0; i < mString.length; i++){
				g.drawString(mString[i], 10, setHeight(172)+i*SmallFont.getHeight() , 0);
			}
		}else if(mSelect == Help){
			g.drawImage(mHelp, 0, 0, 0);
		}
		mBackButton.paint(g);
	}
	/**
	 * The press goes to the back button and also becomes the origin for the next drag step.
	 */
	protected void pointerPressed(int x, int y) {
		mBackButton.pointerPressed(x, y);
		mTempy = y;
	}
	protected void pointerDragged(int x, int y) {
		int diff = 0;
		diff = (y - mTempy);
		// The origin moves even when the new offset is rejected, so a refused step is lost, not
		// carried over. From offset 0, a 5-pixel drag down is accepted, but a 20-pixel one is not.
		mTempy = y;
		int newCordinate = resetCordinate+diff;
		// An offset is accepted only strictly between 0 and mStartYCordinate, or strictly between
		// getHeight() - EndYCordinate and 0. A move that would overshoot is dropped whole, not
		// clamped, and exactly 0 is never accepted.
		if(newCordinate>0 && newCordinate < mStartYCordinate){
			resetCordinate = newCordinate;
		}
		// At height 320 with 10 wrapped lines of height 15, EndYCordinate is 416 + 370 = 786, so
		// the offset can go down to just above -466.
		if(newCordinate<0 && newCordinate > (getHeight()-EndYCordinate)){
			resetCordinate = newCordinate;
		}
		repaint();
	}

	public void areaToRepaint(int xcordi, int ycordi, int width, int heigth) {
		repaint();
	}

	/**
	 * Only the back button's id has an action.
	 */
	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case mBack:
			TwistMidlet.mMidlet.startMainMenu();
			break;
		default:
			break;
		}
	}

	public void callRepaint(int xcordi, int ycordi, int width, int heigth) {
		repaint();
	}

}
