/*
 * Shows a full-screen banner with two stacked buttons: like asks the platform to open a fixed page
 * address, and exit closes the midlet through MainMidlet. showNotify creates the images and
 * buttons and hideNotify releases them. Touch taps go straight to the buttons. Without touch, up
 * and down move mCurrentButtonSelected between 0 and 1, and select adds one to it to get the
 * button id. The Back command also closes the midlet.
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

public class FBLikeCanvas extends Canvas implements Button.ButtonCallback {

    Image mImage;
    Button mLikeButton, mCancelButton;
    /**
     * These ids are given to the buttons and switched on in buttonClicked, so selection index + 1
     * must equal them.
     */
    final int LIKE_BUTTON = 1;
    final int CANCEL_BUTTON = 2;
    final int mMargin = 20;
    /**
     * 0 means the like button and 1 the exit button. The keys wrap the value between the two.
     */
    int mCurrentButtonSelected = 0;
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -6;
    public static final String mLikeURL = "https://social.example/pages/AcmeApps/000000000000000";
     Command mback;

    public FBLikeCanvas() {
        mback = new Command("Back", Command.BACK, 2);
        setFullScreenMode(true);
        addCommand(mback);
        setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                MainMidlet.mMainMidlet.Close();
            }
        });
    }

    protected void showNotify() {
        mImage = GeneralFunction.createImage("fbimage/banner.png");
        // The starting 10,10 positions are replaced a few lines below, once the button sizes are
        // known.
        mLikeButton = new Button(GeneralFunction.createImage("fbimage/like.png"), 10, 10, LIKE_BUTTON, this);
        mCancelButton = new Button(GeneralFunction.createImage("fbimage/exit.png"), 10, 10, CANCEL_BUTTON, this);
        // Both buttons are centred using the like button's width. Exit sits on the bottom edge
        // with like directly above it: for example, with height 320 and 40 px buttons, exit is at
        // y 280 and like at y 240.
        int x = (getWidth() - mLikeButton.getWidth()) / 2;
        int y = getHeight() - mLikeButton.getHeight();
        mCancelButton.SetCordinate(x, y);
        mLikeButton.SetCordinate(x, y - mLikeButton.getHeight());

    }

    protected void hideNotify() {
        mImage = null;
        mCancelButton = null;
        mLikeButton = null;
    }

    protected void paint(Graphics g) {
        g.drawImage(mImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        mLikeButton.paint(g);
        mCancelButton.paint(g);
        // The focus frame is drawn only without touch input, around whichever button the selection
        // index names.
        if(!hasPointerEvents())
        {
            if(mCurrentButtonSelected==0)
            {
                g.drawRect(mLikeButton.getX()-2, mLikeButton.getY()-2, mLikeButton.getWidth()+4, mLikeButton.getHeight()+4);
            }else
            {
                g.drawRect(mCancelButton.getX()-2, mCancelButton.getY()-2, mCancelButton.getWidth()+4, mCancelButton.getHeight()+4);
            }
        }
    }

    /**
     * Each button's pointerPressed reports whether the tap hit it, and only a hit triggers that
     * button's action here.
     */
    protected void pointerPressed(int x, int y) {
        if (mCancelButton.pointerPressed(x, y)) {
            MainMidlet.mMainMidlet.Close();
        }
        if (mLikeButton.pointerPressed(x, y)) {
            try {
                MainMidlet.mMainMidlet.platformRequest(mLikeURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
            
        }
    }

    protected void keyPressed(int KeyCode) {
        super.keyPressed(KeyCode);
        // Up from 0 wraps to 1 and down from 1 wraps to 0, so only two values are ever reached.
        if (KeyCode == KEY_UP) {
            mCurrentButtonSelected--;
            if (mCurrentButtonSelected < 0) {
                mCurrentButtonSelected = 1;
            }

        }
        if (KeyCode == KEY_DOWN) {
            mCurrentButtonSelected++;
            if (mCurrentButtonSelected > 1) {
                mCurrentButtonSelected = 0;
            }
        }
        if (KeyCode == KEY_SELECT) {
            // Adds 1 to turn selection 0 or 1 into LIKE_BUTTON or CANCEL_BUTTON.
            buttonClicked(mCurrentButtonSelected + 1);
        }
        repaint();
    }

    /**
     * Repaints only the area the button reports.
     */
    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);
    }

    public void buttonClicked(int buttonId) {
        switch (buttonId) {
            case LIKE_BUTTON:
                try {
                    // A ConnectionNotFoundException is only printed, so the canvas stays up when
                    // the platform can't open the address.
                    MainMidlet.mMainMidlet.platformRequest(mLikeURL);
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case CANCEL_BUTTON:
                // A tap closes the midlet at once, and hideNotify drops the buttons before the
                // button reports that tap here.
                if (mCancelButton != null) {
                    MainMidlet.mMainMidlet.Close();
                }
                break;
            default:
                break;
        }
        repaint();
    }

    public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
        repaint(xcordi, ycordi, width, height);
    }
}
