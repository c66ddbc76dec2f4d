/*
 * Shows a full-screen page that is either an about page (the app icon, the app name, vendor and
 * version read from application properties, contact lines, credits and a wrapped disclaimer) or a
 * single help image, with a back button in the bottom-right corner. showNotify loads the images,
 * the button and the wrapped text, and hideNotify drops them, so paint depends on showNotify
 * having run first. Scrolling uses one shared offset, mresetYcordinate, which Setheight adds to
 * every percentage-based y. Drags and the up and down keys change that offset within fixed limits.
 * The back button and the select and back keys return to the main menu through buttonClicked(1),
 * while the Back command opens FBLikeCanvas.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutORHelp extends Canvas implements Button.ButtonCallback {

    private String mSupportString = "support@acmeapps.example";
    private String mComURL = "www.acmeapps.example";
    private String mCopyRightStr = " \u00a92013 Acme Apps";
    String about = "This software is provided without warranty of any kind.Acme Apps will not be liable for any con-sequential or incidental damages related to your use of this software.All use of this software is sub-ject to the terms and conditions at acmeapps.example.";
    private final String mVersion = "Version ";
    /**
     * ShowAboutData draws these entries by index at fixed height percentages: index 0 goes under
     * the app name and indexes 1 to 12 are the credits, so a new entry needs its own draw call.
     */
    private final String[] mAbout = new String[]{"Developed And Published By", "Director", "Alex Carter", "Executive Producer", "Jordan Lee", "Programmer", "Sam Taylor", "Chris Morgan", "Graphic Designer", "Pat Rivera", "QA", "Robin Shaw", "Casey Brooks"};
    Image mBackgroundImage = null;
    Image mHelp;
    private Image mCompanyLogoImage = null;
    Button mExitButton = null;
    private int mSelectHelpORAbout;
    /**
     * The constructor argument is compared only with ABOUT, so HELP or any other value shows the
     * help image.
     */
    static int ABOUT = 1;
    static int HELP = 2;
    /**
     * A scroll offset in pixels that starts at 0 and is added to every about-page y. A negative
     * value moves the content up.
     */
    private int mresetYcordinate;
    private final int START_Y_CORDI = 10;
    /**
     * An estimate of the total content height, set in showNotify. The lowest allowed offset is
     * -(END_Y_CORDI - getHeight()).
     */
    private int END_Y_CORDI;
    /**
     * The pointer y from the last press or drag, so each drag step scrolls by its own delta only.
     */
    int mTempY;
    String[] mString = null;
    Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static String mGetMidletName = null;
    public static String mGetMidletVendor = null;
    public static String mGetMidletVersion = null;
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -7;
    Command mback = new Command("Back", Command.BACK, 2);

    public AboutORHelp(int aSelectHelpORAbout) {
        
        setFullScreenMode(true);
        addCommand(mback);
        setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                MainMidlet.display.setCurrent(new FBLikeCanvas());
            }
        });
        // midlet is assigned by its field initializer further down, and Java runs field
        // initializers before this constructor body, so it already holds MainMidlet.mMainMidlet
        // here.
        mGetMidletName = midlet.getAppProperty("MIDlet-Name");
        mGetMidletVendor = midlet.getAppProperty("MIDlet-Vendor");
        mGetMidletVersion = midlet.getAppProperty("MIDlet-Version");
        mSelectHelpORAbout = aSelectHelpORAbout;
    }

    protected void showNotify() {
        mCompanyLogoImage = GeneralFunction.createImage("appicon.png");
        mBackgroundImage = GeneralFunction.createImage("background.png");
        mHelp = GeneralFunction.createImage("menu/helpimage.png");
        // The button is built with id 1, which is the only id buttonClicked acts on.
        mExitButton = new Button(GeneralFunction.createImage("menu/back.png"), 0, 0, 1, this);
        // The text is wrapped to the screen width minus 10 because paint draws it starting at x =
        // 10.
        mString = GeneralFunction.drawStringVector(about, smallFont, getWidth() - 10);
        // For example, with height 320 and 8 wrapped lines of 16 px: 320*130/100 = 416, plus 8*16
        // + 156 = 284, gives 700, so the offset can go down to -380.
        END_Y_CORDI = (getHeight() * (130)) / 100 + (mString.length * smallFont.getHeight() + 156);

    }

    protected void hideNotify() {
        mCompanyLogoImage = null;
        mBackgroundImage = null;
        mHelp = null;
        mExitButton = null;
    }

    /**
     * Turns a percentage of the screen height into a y and adds the scroll offset. For example,
     * with height 320, percent 35 and offset -40: 320*35/100 = 112, and 112 - 40 = 72. Integer
     * division truncates.
     */
    private int Setheight(int aYCoedi) {
        return ((getHeight() * (aYCoedi)) / 100 + (mresetYcordinate));
    }

    /**
     * Centres the text by its small-font width, so use it only for strings drawn in smallFont.
     * Medium-font lines are centred inline with medFont.
     */
    private int SetWidth(String str) {
        return ((getWidth() - (smallFont.stringWidth(str))) / 2);
    }

    private void ShowAboutData(Graphics g) {
        g.drawImage(mBackgroundImage, 0, 0, 0);
        // The button is placed again on every paint, 5 px in from the right and bottom edges, and
        // takes no scroll offset, so it stays fixed while the text moves.
        mExitButton.SetCordinate((getWidth() - ((mExitButton.getWidth()) + 5)), (getHeight() - ((mExitButton.getHeight()) + 5)));

        if (mSelectHelpORAbout == ABOUT) {
            g.setFont(medFont);
            GeneralFunction.SetColor(g);
            // Percentages above 100 put content below the first screen. It comes into view only
            // once the offset turns negative.
            g.drawImage(mCompanyLogoImage, (getWidth() - mCompanyLogoImage.getWidth()) / 2, Setheight(15), Graphics.LEFT | Graphics.TOP);
            g.drawString(mGetMidletName, (getWidth() - medFont.stringWidth(mGetMidletName)) / 2, Setheight(35), Graphics.LEFT | Graphics.TOP);
            g.setFont(smallFont);
            g.drawString(mAbout[0], SetWidth(mAbout[0]), Setheight(42), Graphics.LEFT | Graphics.TOP);
            g.setFont(medFont);
            g.drawString(mGetMidletVendor, (getWidth() - medFont.stringWidth(mGetMidletVendor)) / 2, Setheight(47), Graphics.LEFT | Graphics.TOP);
            g.setFont(smallFont);
            g.drawString(mSupportString, SetWidth(mSupportString), Setheight(52), Graphics.LEFT | Graphics.TOP);
            g.drawString(mComURL, SetWidth(mComURL), Setheight(56), Graphics.LEFT | Graphics.TOP);
            g.drawString(mCopyRightStr, SetWidth(mCopyRightStr), Setheight(60), Graphics.LEFT | Graphics.TOP);
            g.drawString(mVersion + mGetMidletVersion, SetWidth(mVersion + mGetMidletVersion), Setheight(64), Graphics.LEFT | Graphics.TOP);
            
            g.drawString(mAbout[1], SetWidth(mAbout[1]), Setheight(70), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[2], SetWidth(mAbout[2]), Setheight(74), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[3], SetWidth(mAbout[3]), Setheight(80), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[4], SetWidth(mAbout[4]), Setheight(84), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[5], SetWidth(mAbout[5]), Setheight(90), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[6], SetWidth(mAbout[6]), Setheight(94), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[7], SetWidth(mAbout[7]), Setheight(98), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[8], SetWidth(mAbout[8]), Setheight(104), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[9], SetWidth(mAbout[9]), Setheight(108), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[10], SetWidth(mAbout[10]), Setheight(114), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[11], SetWidth(mAbout[11]), Setheight(118), Graphics.LEFT | Graphics.TOP);
            g.drawString(mAbout[12], SetWidth(mAbout[12]), Setheight(122), Graphics.LEFT | Graphics.TOP);
            // Disclaimer lines follow the last credit, starting at 129% and one small-font line
            // apart, which is what END_Y_CORDI allows for.
            for (int i = 0; i < mString.length; i++) {
                g.drawString(mString[i], 10, Setheight(129) + i * (smallFont.getHeight()), Graphics.LEFT | Graphics.TOP);
        }}else
        {
            // The help image is drawn at 0,0 without the offset, so scrolling does not move it.
            g.drawImage(mHelp, 0, 0, 0);
        }
        // Without touch input, select or back is the only way to press the button, so it gets a
        // focus frame 2 px outside its bounds.
        if(!hasPointerEvents())
        {
            GeneralFunction.SetColor(g);
            g.drawRect(mExitButton.getX()-2, mExitButton.getY()-2, mExitButton.getWidth()+4, mExitButton.getHeight()+4);
        }
        mExitButton.paint(g);
    }
    
    public void paint(Graphics g) {
        ShowAboutData(g);
    }
    MainMidlet midlet = MainMidlet.mMainMidlet;

    /**
     * The button gets first look at the tap. The stored y becomes the base for the next drag
     * delta.
     */
    public void pointerPressed(int x, int y) {
        mExitButton.pointerPressed(x, y);
        mTempY = y;
    }

    protected void pointerDragged(int x, int y) {
        int diff = 0;
        // For example, with offset 0, last y 200 and a drag to 180: diff = -20 and y1 = -20, which
        // is accepted while it stays above the lower bound.
        diff = y - mTempY;
        mTempY = y;
        int y1 = mresetYcordinate + diff;
        System.out.println("y1 " + y1);
        // Positive candidates must stay below START_Y_CORDI and negative ones above the lower
        // bound. A candidate of exactly 0 meets neither test, so the offset keeps its old value.
        if (y1 > 0 && y1 < START_Y_CORDI) {
            mresetYcordinate = y1;
        }
        if (y1 < 0 && y1 > -(END_Y_CORDI - getHeight())) {
            mresetYcordinate = y1;
        }
        repaint();
    }

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        if(keyCode == KEY_SELECT || keyCode == KEY_BACK)
        {
            buttonClicked(1);
        }
        // The bound is checked before the 20 px step, so the offset can pass the limit by less
        // than one step.
        if (keyCode == KEY_DOWN && mresetYcordinate > -(END_Y_CORDI - getHeight())) {
            mresetYcordinate -= 20;
        }

        if (keyCode == KEY_UP && mresetYcordinate < START_Y_CORDI) {
            mresetYcordinate += 20;
        }
        repaint();
    }

    /**
     * Repeats the 20 px scroll steps while up or down is held. Select and back are handled only on
     * the first press.
     */
    protected void keyRepeated(int keyCode) {
        if (keyCode == KEY_DOWN && mresetYcordinate > -(END_Y_CORDI - getHeight())) {
            mresetYcordinate -= 20;
        }

        if (keyCode == KEY_UP && mresetYcordinate < START_Y_CORDI) {
            mresetYcordinate += 20;
        }
        repaint();
    }

    /**
     * Id 1 is the back button's id, and it is also what the select and back keys pass in.
     */
    public void buttonClicked(int aButtonClickId) {
         if (aButtonClickId == 1) {
            MainMidlet.mMainMidlet.StartMainMenu();
        }
    }

    /**
     * Any requested area leads to a full repaint.
     */
    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }
}
