package com.torsato.general;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * generate about and help both in splash
 *
 */
public class AboutOrHelp extends Canvas implements Button.ButtonCallback {

    private String mSupportString = "support@studio.example";
    private String mComURL = "www.studio.example";
    private String mCopyRightStr = " \u00A92013 Sample Studio";
    String about = "This software is provided without warranty of any kind.Sample Studio will not be liable for any con-sequential or incidental damages related to your use of this software.All use of this software is sub-ject to the terms and conditions at studio.example.";
    private final String mVersion = "Version ";
    private final String mAbout[] = {"Developed And Published By", "Director", "Alex Doe",
        "Executive Producer", "Sam Roe", "Programmer", "Lee Poe", "Kim Moe",
        "Graphic Designer", "Pat Loe", "QA", "Jo Hoe", "Max Noe"};
    Image mBackgroundImage = null;
    Image mHelp;
    private Image mCompanyLogoImage = null;
    Button mExitButton = null;
    private int mSelectHelpORAbout;
    static int ABOUT = 1;
    static int HELP = 2;
    private int mresetYcordinate;
    private final int START_Y_CORDI = 10;
    private int END_Y_CORDI;
    int mTempY;
    String[] mString = null;
    Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medFont = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
    public static String mGetMidletName = null;
    public static String mGetMidletVendor = null;
    public static String mGetMidletVersion = null;
    TwistMidlet midlet;
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -7;

    /**
     * create object and initialize all values with respect to ( About or Help )
     *
     * @param SelectHelpORAbout
     */
    public AboutOrHelp(int SelectHelpORAbout) {
        midlet = TwistMidlet.mMidlet;
        this.setFullScreenMode(true);
        // These come from the MIDlet's application properties and are kept in static fields.
        mGetMidletName = midlet.getAppProperty("MIDlet-Name");
        mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
        mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
        mSelectHelpORAbout = SelectHelpORAbout;
    }

    protected void showNotify() {

        // Resources are rebuilt every time the screen is shown and released in hideNotify. Paint
        // depends on them being present.
        mCompanyLogoImage = GeneralFunction.createImage("general/appicon.png");
        // Id 1 is the value buttonClicked maps to the main menu.
        mExitButton = new Button(GeneralFunction.createImage("general/back.png"), 0, 0, 1, this );
        mHelp = GeneralFunction.createImage("general/help.png");
        mBackgroundImage = GeneralFunction.createImage("maincanvas/bg.png");
        // The wrap width leaves a 10-px margin, matching the x of 10 used when the lines are
        // drawn.
        this.mString = this.drawStringVector(this.about, this.smallFont, this.getWidth() - 10);
        // Lowest scroll extent: 130% of the height plus the text block plus 156. At height 320
        // with 5 lines of 15 px, that is 416 + 75 + 156 = 647, so the offset may go down to -327.
        END_Y_CORDI = this.getHeight() * 130 / 100 + (mString.length * smallFont.getHeight() + 156);
    }

    /**
     * Releases the images and the exit button when the screen is hidden.
     */
    protected void hideNotify() {
        mCompanyLogoImage = null;
        mBackgroundImage = null;
        mHelp = null;
        mExitButton = null;
        
    }

    /**
     * Set height on the basis of (percentage and resetYcordinate)
     *
     * @param percentage
     * @return Y coordinate
     */
    private int Setheight(int percentage) {
        // Percent of screen height plus the scroll offset; percentages above 100 put rows below
        // the first screen. At height 320, 42% with offset -20 gives 114.
        return ((this.getHeight() * percentage / 100) + mresetYcordinate);
    }

    /**
     * Set width
     *
     * @param text to be drawn
     *
     * @return x coordinate
     */
    private int SetWidth(String text) {
        return ((this.getWidth() - smallFont.stringWidth(text)) / 2);
    }

    /**
     * get vector of string that contain string according to their length to accommodate in show
     * screen
     *
     * @param text string to be divided
     * @param font font object
     * @param textWidth width required for text
     *
     * @return It will return String string[ ]
     */
    private static String[] drawStringVector(String text, Font font, int textWidth) {
        int from = 0;
        // This is a greedy word wrap on single spaces. Empty words from repeated spaces are
        // skipped at the continue.
        int to = text.indexOf(' ');
        Vector v = new Vector();
        StringBuffer sb = new StringBuffer();
        String str = "";

        while (from != -1) {
            String word;

            int start = 0;

            // After the first word, from points at a space, so the word starts one past it.
            if (from != 0) {
                start = from + 1;
            } else {
                start = from;
            }

            if (to != -1) {
                word = text.substring(start, to);
            } else {
                word = text.substring(start);
            }

            from = to;
            to = text.indexOf(' ', from + 1);

            if (word.length() == 0) {
                continue;
            }

            if (sb.length() > 0) {
                sb.append(' ');
            }

            sb.append(word);

            // When a word makes the line too wide, the previous line is emitted and the word
            // starts a new one. A single word wider than textWidth still gets a line of its own.
            if (font.stringWidth(sb.toString()) > textWidth) {
                if (str.length() > 0) {
                    v.addElement(str);
                }
                sb.setLength(0);
                sb.append(word);
            }
            str = sb.toString();
        }

        // The last partial line is flushed here; empty text yields an empty array.
        if (str.length() > 0) {
            v.addElement(str);
        }

        String r[] = new String[v.size()];
        v.copyInto(r);
        return r;
    }

    /**
     * It will draw image and according to it show all data to show on canvas 
     * 
     * @param g - Graphics object to draw on screen
     */
    private void ShowAboutData(Graphics g) {
        g.setFont(smallFont);
        g.drawImage(mBackgroundImage, 0, 0, 0);
        g.setColor(0xffffff);
       // The exit button is placed 5 px in from the bottom-right corner on every paint.
       mExitButton.SetCordinate((this.getWidth() - (mExitButton.getWidth() + 5)), this.getHeight() - (mExitButton.getHeight() + 5) );
        if (mSelectHelpORAbout == ABOUT) {
            g.setColor(0x000001);
            g.drawImage(mCompanyLogoImage, (this.getWidth() - mCompanyLogoImage.getWidth()) / 2, Setheight(15) , 0);
            g.drawString(mGetMidletName, (this.getWidth() - smallFont.stringWidth(mGetMidletName)) / 2, Setheight( 35), 0);
            g.setFont(smallFont);
            g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42), 0);
            g.setFont(medFont);
            g.drawString(mGetMidletVendor, (this.getWidth() - medFont.stringWidth(mGetMidletVendor)) / 2,  Setheight(47), 0);
            g.setFont(smallFont);
            g.drawString(mSupportString, SetWidth(mSupportString),Setheight(52), 0);
            g.drawString(mComURL, SetWidth(mComURL), Setheight(56), 0);
            g.drawString(mCopyRightStr, SetWidth(mCopyRightStr),Setheight( 60), 0);
            g.drawString(mVersion + mGetMidletVersion, SetWidth(mVersion + mGetMidletVersion), Setheight(64), 0);
            g.drawString(mAbout[1], SetWidth(mAbout[1]),Setheight(70), 0);
            g.drawString(mAbout[2], SetWidth(mAbout[2]),Setheight(74), 0);
            g.drawString(mAbout[3], SetWidth(mAbout[3]), Setheight(80), 0);
            g.drawString(mAbout[4], SetWidth(mAbout[4]), Setheight(84), 0);
            g.drawString(mAbout[5], SetWidth(mAbout[5]), Setheight(90), 0);
            g.drawString(mAbout[6], SetWidth(mAbout[6]), Setheight(94), 0);
            g.drawString(mAbout[7], SetWidth(mAbout[7]), Setheight(98), 0);
            g.drawString(mAbout[8], SetWidth(mAbout[8]), Setheight(104), 0);
            g.drawString(mAbout[9], SetWidth(mAbout[9]), Setheight(108), 0);
            g.drawString(mAbout[10], SetWidth(mAbout[10]), Setheight(114), 0);
            g.drawString(mAbout[11], SetWidth(mAbout[11]), Setheight(118), 0);
            g.drawString(mAbout[12], SetWidth(mAbout[12]), Setheight(122), 0);

            for (int i = 0; i < mString.length; i++) {
                g.drawString(mString[i], 10, Setheight(129) + i * smallFont.getHeight(), 0);
            }

        } else {
            g.drawImage(mHelp, 0, 0, 0);
        }
        // Without touch, a frame marks the exit button as the target of the select key.
        if(!hasPointerEvents()) {
        	g.setColor(0x000000);
        	g.drawRect(mExitButton.getX()-2, mExitButton.getY()-2, mExitButton.getWidth()+4, mExitButton.getHeight()+4);
        }
        mExitButton.paint(g);
    }

    /**
     * @param g - Graphics object where all data is draw
     */
    public void paint(Graphics g) {
        ShowAboutData(g);
    }

    /**
     * Notify when pointer is pressed then it will check which button is selected by those 
	 * coordinates 
     * @param x - x coordinate of pointer in canvas
     * @param y - y coordinate of pointer in canvas
     */
    public void pointerPressed(int x, int y) {
    mExitButton.pointerPressed(x, y);
        // The press y is kept as the start point for drag deltas.
        mTempY = y;
    }

    /**
     * Notify when pointer is pressed (drag) when some point get focus and move 
     * @param x - x coordinate of pointer in canvas
     * @param y - y coordinate of pointer in canvas
     */
    protected void pointerDragged(int x, int y) {
        int itempy = 0;
        itempy = y - mTempY;
        mTempY = y;
        int resetYTemp;
        resetYTemp = mresetYcordinate + itempy;

        // The offset stays strictly between START_Y_CORDI and the negative scroll extent. A move
        // that would cross a bound is dropped, not clamped.
        if (resetYTemp > 0 && resetYTemp < START_Y_CORDI) {
            mresetYcordinate = resetYTemp;
        }
        if (resetYTemp < 0 && resetYTemp > -(END_Y_CORDI - this.getHeight())) {
            mresetYcordinate = resetYTemp;
        }

        repaint();
    }

    /**
     * Listener for key pressed and respective action performed
	 * key press executed that key is UP or DOWN
     *
     * @param keyCode - code of keyboard key
     */
    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);

        // Select and back both return to the main menu through buttonClicked(1).
        if (keyCode == KEY_SELECT || keyCode == KEY_BACK ) {
            buttonClicked(1);
        }

        // The bound is checked before the 20-px step, so the offset can pass it by up to 19 px.
        if (keyCode == KEY_DOWN && mresetYcordinate > -(END_Y_CORDI - this.getHeight())) {
            mresetYcordinate -= 20;
        }
        if (keyCode == KEY_UP && mresetYcordinate < START_Y_CORDI) {
            mresetYcordinate += 20;
        }

        repaint();
    }

    /**
     * Notify when key pressed and repeat the same 
     * @param keyCode - code of keyboard key
     */

    protected void keyRepeated(int keyCode) {
        if (keyCode == KEY_DOWN && mresetYcordinate > -(END_Y_CORDI - this.getHeight())) {
            mresetYcordinate -= 20;
        }
        if (keyCode == KEY_UP && mresetYcordinate < START_Y_CORDI) {
            mresetYcordinate += 20;
        }

        repaint();
    }
 /**
     * Implement the method of the button callback.
     *
     * @param buttonId Select the Button Id and preform operation according to that 
     */
    public void buttonClicked(int buttonId) {
        switch (buttonId) {
            case 1:
                TwistMidlet.mMidlet.startMainMenu();
                break;
            default:
                break;

        }

    }
 /**
     * method declared in the interface.
     *
     * @param xcordi: X cordinate.
     * @param ycordi: y cordinat.
     * @param width : weidth of the area whose is to be reapinted.
     * @param height: height of the area whose is to be reapinted.
     */
    public void  callRepaint(int xcordi, int ycordi, int width, int height) {
        this.repaint();
    }
    /**
     * The arguments are ignored; the whole canvas is repainted.
     */
    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        this.repaint();
    }
}
