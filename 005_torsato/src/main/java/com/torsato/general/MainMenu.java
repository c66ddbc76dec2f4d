/*
 * Shows a splash image for a given delay, then a privacy policy form, then a menu of five
 * vertically stacked buttons between a top and a bottom ad bar. showNotify starts a background
 * thread that clears the splash after mDelayTime, shows the form and sets Is_menuImageload, and
 * that flag gates menu painting and all key and pointer input. Button images load on every show
 * and are dropped on hide, and the up and down ad callbacks are registered again on each show to
 * repaint the region given. Selection 0 and length+1 are the ad bars and 1 to 5 are the buttons,
 * matching their ids.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.ButtonCallback {

    Image mImage = null;
    Button mFirstButton = null;
    /**
     * Holds five buttons with ids 1 to 5. loadImage reads only the first five names of
     * mButtonString.
     */
    Button[] mButtonArray = new Button[5];
    private String[] mButtonString = new String[]{"gallery", "about", "help", "more", "privacy", "exit"};
    private final int mHorgintalMagin = 10;
    private AboutORHelp mAboutORHelp = null;
    /**
     * Starts on the first button. 0 and mButtonArray.length + 1 are the ad bars.
     */
    int mCurrentButtonSelected = 1;
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -6;
    private Image mBackgroundImage;
    private Image mSplashImage;
    private Thread mSplashThread;
    private boolean Is_menuImageload = false;
    /**
     * Lets the splash loop run one pass before the thread goes on to the privacy form.
     */
    private boolean mExecutedThread = true;
    private int mDelayTime;
    Command mback;

    public MainMenu(int aDelayTime) {
        mback = new Command("Back", Command.BACK, 2);
        setFullScreenMode(true);
        addCommand(mback);
        mDelayTime = aDelayTime;
        // The splash is loaded once here, not in showNotify, so it is already there for the first
        // paint.
        mSplashImage = GeneralFunction.createImage("menu/splash.png");
        System.err.println("test bhu");
        setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                MainMidlet.display.setCurrent(new FBLikeCanvas());
            }
        });
    }

    /**
     * Centres the buttons as one column with 10 px gaps, sized by button 0. For example, with
     * height 320 and 40 px buttons: 5*40 + 4*10 = 240, so the top is (320-240)/2 = 40 and the
     * buttons sit at y 40, 90, 140, 190 and 240.
     */
    void loadImage() {
        int yCordi = 0;
        int temp = 0;
        mBackgroundImage = GeneralFunction.createImage("background.png");
        for (int i = 0; i < mButtonArray.length; i++) {
            mButtonArray[i] = new Button(GeneralFunction.createImage("menu/" + mButtonString[i] + ".png"), 10, 10, i + 1, this);
            int XCordi = (getWidth() - mButtonArray[0].getWidth()) / 2;
            yCordi = (getHeight() - (mButtonArray[0].getHeight() * (mButtonArray.length) + 10 * (mButtonArray.length - 1))) / 2;
            temp = yCordi + (mButtonArray[0].getHeight() * i) + 10 * i;
            mButtonArray[i].SetCordinate(XCordi, temp);
        }
    }

    private void removeLoadImage() {
        mBackgroundImage = null;
        for (int i = 0; i < mButtonArray.length; i++) {
            mButtonArray[i] = null;
        }
    }

    protected void showNotify() {
        super.showNotify();
        System.err.println("test    2353535");
        loadImage();
        System.err.println("test    dhhdhdhdh");
        // The splash thread is started only until the menu flag has been set.
        if (Is_menuImageload != true) {
            splashImageLoad();
        }
        MainMidlet.mMainMidlet.registerForUP(new MainMidlet.Callback() {
            public void callRepaint(int x, int y, int width, int height) {
                MainMenu.this.repaint(x, y, width, height);
            }
        });
        MainMidlet.mMainMidlet.registerForDown(new MainMidlet.Callback() {
            public void callRepaint(int x, int y, int width, int height) {
                MainMenu.this.repaint(x, y, width, height);
            }
        });
    }

    protected void hideNotify() {
        super.hideNotify();
        removeLoadImage();
    }

    private void splashImageLoad() {
        mSplashThread = new Thread(new Runnable() {
            public void run() {
                while (mExecutedThread) {
                    // The flag is cleared inside the loop, so it sleeps once for mDelayTime and
                    // then drops the splash image.
                    GeneralFunction.sleepThread(mDelayTime);
                    mSplashImage = null;
                    mExecutedThread = false;
                }
                PrivacyPolicyForm privacyPolicyForm = new PrivacyPolicyForm();
                privacyPolicyForm.displayPrivacyPolicyForm();
                // This is set only after displayPrivacyPolicyForm returns, so menu painting and
                // input stay off until then.
                Is_menuImageload = true;
            }
        });
        mSplashThread.start();
    }

    protected void paint(Graphics g) {
        // The splash stays on screen until the thread clears it, and a later repaint then shows
        // the menu once the flag is set.
        if (mSplashImage != null) {
            g.drawImage(mSplashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (Is_menuImageload) {
            g.drawImage(mBackgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            for (int i = 0; i < mButtonArray.length; i++) {
                mButtonArray[i].paint(g);
            }
            if (!hasPointerEvents()) {
                g.setColor(255, 255, 255);
                
                // selection 0 is the top ad bar, the last one the bottom ad bar
                if (mCurrentButtonSelected == mButtonArray.length + 1) {
                    // Both ad bars are taken to be 40 px high at the top and bottom edges.
                    g.drawRect(0, getHeight() - 40, getWidth() - 2, 40);
                } else if (mCurrentButtonSelected == 0) {
                    g.drawRect(0, 0, getWidth() - 2, 40);
                } else {
                    g.drawRect(mButtonArray[mCurrentButtonSelected - 1].getX() - 2, mButtonArray[mCurrentButtonSelected - 1].getY() - 2, mButtonArray[mCurrentButtonSelected - 1].getWidth() + 4, mButtonArray[mCurrentButtonSelected - 1].getHeight() + 4);
                }
            }
            // Ads are painted last, over the background and buttons.
            MainMidlet.mMainMidlet.paintAd(g);
        }
    }

    protected void keyPressed(int keyCode) {
        super.keyPressed(keyCode);

        if (Is_menuImageload) {
                // There are seven positions (0 to 6) that wrap: up from 0 goes to 6 and down from
                // 6 goes to 0.
                if (keyCode == KEY_UP) {
                mCurrentButtonSelected--;
                if (mCurrentButtonSelected < 0) {
                    mCurrentButtonSelected = mButtonArray.length + 1;
                }

            }
            if (keyCode == KEY_DOWN) {
                mCurrentButtonSelected++;
                if (mCurrentButtonSelected > mButtonArray.length + 1) {
                    mCurrentButtonSelected = 0;
                }
            }
            
            if (keyCode == KEY_SELECT) {
                // A selection from 1 to 5 is passed on as a button id, and 0 or 6 opens the
                // matching ad.
                if (mCurrentButtonSelected < mButtonArray.length + 1 && mCurrentButtonSelected > 0) {
                    buttonClicked(mCurrentButtonSelected);
                }
                if (mCurrentButtonSelected == 0) {
                    MainMidlet.mMainMidlet.adUpClicked();
                }
                if (mCurrentButtonSelected == mButtonArray.length + 1) {
                    MainMidlet.mMainMidlet.adDownClicked();
                }
            }
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (Is_menuImageload) {
            for (int i = 0; i < mButtonArray.length; i++) {
                // Each button checks the tap against its own bounds. The ad then gets the same
                // tap.
                mButtonArray[i].pointerPressed(x, y);
                repaint();
            }
            MainMidlet.mMainMidlet.adClicked(x, y);
        }
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    public void buttonClicked(int aButtonId) {
        switch (aButtonId) {
            case 1:
                // Ids 1 to 5 come from the buttons. Id 6 opens FBLikeCanvas when it is passed in
                // directly.
                MainMidlet.mMainMidlet.StartTwistCanvas();
                break;
            case 2:
                mAboutORHelp = new AboutORHelp(AboutORHelp.ABOUT);
                MainMidlet.display.setCurrent(mAboutORHelp);
                break;
            case 3:
                mAboutORHelp = new AboutORHelp(AboutORHelp.HELP);
                MainMidlet.display.setCurrent(mAboutORHelp);
                break;
            case 4:
                try {
                    MainMidlet.mMainMidlet.platformRequest(GeneralInfo.MORE_APPS);
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case 5:
                // Clears PrivacyPolicyForm.mAfterSplash before opening the form from the menu,
                // which the splash path never does.
                PrivacyPolicyForm.mAfterSplash = false;
                PrivacyPolicyForm privacyPolicyForm = new PrivacyPolicyForm();
                privacyPolicyForm.displayPrivacyPolicyForm();
                break;
            case 6:
                MainMidlet.display.setCurrent(new FBLikeCanvas());
                break;
            default:
                break;
        }
    }

    public void callRepaint(Image mCurrentAdImage) {
        repaint();
    }

    public void callRepaint() {
        repaint();
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);
    }

    public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
        // Widens the region 20 px to the left of the reported area, keeping its right edge.
        repaint(xcordi - 20, ycordi, width + 20, height);
    }
}
