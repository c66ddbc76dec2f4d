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
 *
 * This class is Used To show About Or Help Image dynamically By params
 *
 */

public class AboutOrHelp extends Canvas implements Button.ButtonCallback {

    private String mSupportString = "support@samplestudio.example";//Support string on About Canvas
    private String mComURL = "www.samplestudio.example";//weburl on About
    private String mCopyRightStr = "@2013 SampleStudio";//Copy right string on About
    private String[] mAbout = //Credit lines shown on the About Canvas
            {"Developed And Published By", "Director",
        "Avery Stone", "Executive Producer",
        "Robin Vale", "Programmer", "Quinn Marsh", "Drew Harper",
        "Sam Ellis", "Graphic Designer", "Jesse Lane", "Blake Ward",
        "QA", "Rowan Price", "Casey Hart"};
    private Image mbgimage;//Background of Canvas
    private Image mHelp;//Help Image
    private Image mCompanyLogoImage;//Image On the Top of About Canvas
    private final int mBack = 1; //Id of the back button
    private int mSelect;
    public static int About = 1;//Direct Call To About
    public static int Help = 2;//Direct Call To Help
    private int mTempy;
    private Button mBackButton;

    /**
     * Constructor which is use To initialize Midlet Name,Midlet Vendor& App
     * Version Defined in Manifest File
     *
     * @param pSelectHelpOrAbout
     */
    public AboutOrHelp(int pSelectHelpOrAbout) {
        // Full-screen mode is set before any size is read, so getWidth() and getHeight() in
        // showNotify cover the whole display.
        setFullScreenMode(true);
        // Name, vendor and version come from the application descriptor. All three are drawn on
        // the About screen.
        mMidletName = TwistMidlet.mMidlet.getAppProperty("MIDlet-Name");
        mMidletVendor = TwistMidlet.mMidlet.getAppProperty("MIDlet-Vendor");
        mMidletVersion = TwistMidlet.mMidlet.getAppProperty("MIDlet-Version");

        // Compared against About and Help in showNotify and paint. Any other value draws only the
        // background and the back button.
        mSelect = pSelectHelpOrAbout;
    }

    protected void showNotify() {
        super.showNotify();
        /*Load Image for Top Background Logo Image*/
        mCompanyLogoImage = GeneralFunction.createImage("general/appicon.png");
        /*Load Background */
        mbgimage = GeneralFunction.createImage("general/bg.png");
        /*Load Back Button To Return To Main Menu*/
        mBackButton = new Button(GeneralFunction.createImage("general/back.png"), 195, 355, mBack, this);

        // The help image is loaded only in Help mode. In About mode mHelp stays null and is never
        // drawn.
        if (mSelect == Help) {
            /*Load Help Image*/
            mHelp = GeneralFunction.createImage("general/help.png");
        }
        // The disclaimer is wrapped to the screen width minus 10, matching the 10 px left margin
        // used when it is drawn. This runs in both modes.
        mString = drawStringVector(about, SmallFont, getWidth() - 10);
        // Bottom of the scrollable content: 130% of the screen height, plus the wrapped lines,
        // plus 220. For example, height 400 with 5 lines of 15 px gives 520 + 75 + 220 = 815.
        EndYCordinate = ((getHeight() * 130) / 100) + (mString.length * SmallFont.getHeight() + 220);

    }

    /**
     * Drops every image and the button. showNotify recreates all of them the next time the canvas
     * is shown.
     */
    protected void hideNotify() {
        super.hideNotify();
        /*Set All Objects To Null to Dispose Them*/
        mCompanyLogoImage = null;
        mbgimage = null;
        mHelp = null;
        mBackButton = null;
    }

    /**
     * This Function Is Use To Show About On Canvas with it's Dynamically Lenght
     * Used for all about scene.It Splits The String at spaces and Calculates
     * Where to start and When to End a line so that no line exceeds the width.
     *
     * @param text
     * @param font
     * @param aTextWidth
     * @return
     */
    public static String[] drawStringVector(String text, Font font,
            int aTextWidth) {
        /*Initialize all variables*/
        int start = 0;
        // start marks the space before the current word (0 for the first word). end marks the
        // space after it, or -1 for the last word.
        int end = text.indexOf(' ');
        Vector lines = new Vector();
        StringBuffer buffer = new StringBuffer();
        String line = "";
        while (start != -1) {
            /*Skip the separating space for every word after the first*/
            int begin = (start != 0) ? start + 1 : start;
            String word;
            if (end != -1) {
                word = text.substring(begin, end);
            } else {
                word = text.substring(begin);
            }
            start = end;
            end = text.indexOf(' ', start + 1);
            // Consecutive spaces produce empty words, which are skipped.
            if (word.length() != 0) {
                if (buffer.length() > 0) {
                    buffer.append(' ');
                }
                buffer.append(word);
                // When adding this word overflows the width, the previous text becomes a line and
                // the word starts a new one. A single word wider than aTextWidth is never split
                // and stays on its own line.
                if (font.stringWidth(buffer.toString()) > aTextWidth) {
                    if (line.length() > 0) {
                        lines.addElement(line);
                    }
                    buffer.setLength(0);
                    buffer.append(word);
                }
                line = buffer.toString();
            }
        }
        // Flushes the last partial line. Empty text gives an empty array.
        if (line.length() > 0) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
    private int resetCordinate;//int for Vertical Scrolling
    private final int mStartYCordinate = 10;
    private int EndYCordinate = 0;
    Font SmallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    Font MediumFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
            Font.SIZE_MEDIUM);
    private String mMidletName;
    private String mMidletVendor;
    private String mMidletVersion;
    String[] mString;
    /*Initialize text which will be displayed at the bottom of the About Canvas*/
    String about = "This software is provided without warranty of any kind."
            + "SampleStudio,Inc. will not be liable for any con-sequential or incidental damages"
            + " related to your use of this software.All use of this software is sub-ject "
            + "to the terms and conditions at samplestudio.example.";



    /*Helper Fucntion to give horizontal cordinate automatically*/
    private int setWidth(String msg) {
        // Centres the text using SmallFont metrics, so it is only exact while SmallFont is the
        // current font. MediumFont text is centred separately.
        return (getWidth() - SmallFont.stringWidth(msg)) / 2;
    }

    /*Helper Fucntion to give vertical cordinate as a percentage of screen height plus the scroll offset*/
    private int setHeight(int aHeight) {
        // Values over 100 place text below the first screen. For example, at height 400, 172 gives
        // 688 plus the scroll offset.
        return ((getHeight() * aHeight) / 100) + resetCordinate;
    }

    /**
     *Override Paint Canvas for Drawing onn canvas
     * @param g
     */
    protected void paint(Graphics g) {
        g.drawImage(mbgimage, 0, 0, 0);
        if (mSelect == About) {
            g.setFont(SmallFont);
            g.setColor(0xffffff);
            g.drawImage(mCompanyLogoImage, (getWidth() - mCompanyLogoImage.getWidth()) / 2, setHeight(15), 0);
            g.drawString(mMidletName, (getWidth() - SmallFont.stringWidth(mMidletName)) / 2, setHeight(37), 0);
            g.setFont(SmallFont);
            g.drawString(mAbout[0], setWidth(mAbout[0]), setHeight(48), 0);

            g.drawString(mComURL, setWidth(mComURL), setHeight(53), 0);

            g.setFont(MediumFont);
            g.drawString(mMidletVendor, (getWidth() - MediumFont.stringWidth(mMidletVendor)) / 2, setHeight(62), 0);

            g.setFont(SmallFont);
            g.drawString(mSupportString, setWidth(mSupportString), setHeight(70), 0);

            g.drawString(mCopyRightStr, setWidth(mCopyRightStr), setHeight(75), 0);

            // Version and vendor are joined with no separator and centred as one string.
            g.drawString(" Version " + mMidletVersion + mMidletVendor, (getWidth() - SmallFont.stringWidth(" Version " + mMidletVersion + mMidletVendor)) / 2, setHeight(80), 0);

            g.drawString(mAbout[1], setWidth(mAbout[1]), setHeight(88), 0);

            g.drawString(mAbout[2], setWidth(mAbout[2]), setHeight(93), 0);

            g.drawString(mAbout[3], setWidth(mAbout[3]), setHeight(101), 0);

            g.drawString(mAbout[4], setWidth(mAbout[4]), setHeight(106), 0);

            g.drawString(mAbout[5], setWidth(mAbout[5]), setHeight(114), 0);

            g.drawString(mAbout[6], setWidth(mAbout[6]), setHeight(119), 0);
            g.drawString(mAbout[7], setWidth(mAbout[7]), setHeight(124), 0);
            g.drawString(mAbout[8], setWidth(mAbout[8]), setHeight(129), 0);
            g.drawString(mAbout[9], setWidth(mAbout[9]), setHeight(136), 0);
            g.drawString(mAbout[10], setWidth(mAbout[10]), setHeight(141), 0);
            g.drawString(mAbout[11], setWidth(mAbout[11]), setHeight(146), 0);
            g.drawString(mAbout[12], setWidth(mAbout[12]), setHeight(154), 0);
            g.drawString(mAbout[13], setWidth(mAbout[13]), setHeight(159), 0);
            g.drawString(mAbout[14], setWidth(mAbout[14]), setHeight(164), 0);

            for (int i = 0; i < mString.length; i++) {
                // Wrapped lines stack one small-font height apart, starting at 172% of the screen
                // height.
                g.drawString(mString[i], 10, setHeight(172) + i * SmallFont.getHeight(), 0);
            }
        } else if (mSelect == Help) {
            g.drawImage(mHelp, 0, 0, 0);
        }
        // The back button is painted last so it stays above the background, the About text and the
        // help image.
        mBackButton.paint(g);
    }


    /**
     * pointerPressed and dragged function car responsible for vertical
     * scrolling and sending command to main menu if back button pressed
     *
     * @param x
     * @param y
     */
    protected void pointerPressed(int x, int y) {
        mBackButton.pointerPressed(x, y);
        // Remembers the press position so the first drag measures its movement from here.
        mTempy = y;

    }

    protected void pointerDragged(int x, int y) {
        int diff = 0;

        diff = y - mTempy;
        // The last position is updated even when the move is rejected, so a rejected delta is
        // discarded rather than accumulated.
        mTempy = y;
        int newY = resetCordinate + diff;

        // The offset may rise only below 10, giving a small downward overshoot. It may fall only
        // while above height minus EndYCordinate; for example, at 400 and 815 it must stay above
        // -415. A move outside either range is dropped, not clamped, and exactly 0 passes neither
        // test.
        if (newY > 0 && newY < mStartYCordinate) {
            resetCordinate = newY;
        }
        if (newY < 0 && newY > getHeight() - EndYCordinate) {
            resetCordinate = newY;
        }
        /*Call Repaint*/
        repaint();
    }
 
    

    public void areaToRepaint(int x, int y, int width, int height) {
        repaint();
    }

   
    public void buttonClicked(int buttonId) {
        if (buttonId == mBack) {
            TwistMidlet.mMidlet.startMainMenu();
        }

    }

    public void callRepaint(int x, int y, int width, int height) {
        repaint();
    }
}
