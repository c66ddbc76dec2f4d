/*
 * Shows a full-screen banner with a like button, a cancel button and an ad drawn over them. Taps
 * go to each button in turn, then to the ad: cancel and the Back command end the app, while like
 * asks the platform to open a web page. While shown, the screen drops the midlet's down
 * registration and registers an up callback that repaints the whole canvas.
 */
package com.torsato.general;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class to show the fb like Canvas in the App/Games.
 *
 */
public class FBLikeCanvas extends Canvas implements Button.ButtonCallback {

    Image mImage;
    Button mLikeButton;
    Button mCancelButton;
    final int LIKE_BUTTON = 1;
    final int CANCEL_BUTTON = 2;

    /**
     * Cosntructor will create the mlike and cancel button and set back command and its callback .
     */
    public FBLikeCanvas() {
        this.setFullScreenMode(true);
        mImage = GeneralFunction.createImage("fbimage/banner.png");
        mLikeButton = new Button(GeneralFunction.createImage("fbimage/like.png"), 10, 10, LIKE_BUTTON, this);
        mCancelButton = new Button(GeneralFunction.createImage("fbimage/exit.png"), 10, 365, CANCEL_BUTTON, this);
        // Cancel is centred horizontally, 10 pixels above the bottom edge, so the coordinates
        // given to its constructor are replaced. For example, a 320-pixel-high screen and a
        // 40-pixel-high button give y = 320 - 40 - 10 = 270.
        mCancelButton.SetCordinate((this.getWidth() - mCancelButton.getWidth()) / 2, this.getHeight() - mCancelButton.getHeight() - 10);
        // Like must be placed after cancel, since its y is taken from cancel's: 10 pixels above
        // it.
        mLikeButton.SetCordinate((this.getWidth() - mLikeButton.getWidth()) / 2, mCancelButton.getY() - mLikeButton.getHeight() - 10);
        Command mback = new Command("Back", Command.BACK, 2);
        this.addCommand(mback);
        this.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                TwistMidlet.mMidlet.exitApp();
            }
        });

    }

    protected void showNotify() {
        // The anonymous up callback ignores the region it is given and repaints everything.
        TwistMidlet.mMidlet.unregisterDown();
        TwistMidlet.mMidlet.registerForUP(new TwistMidlet.Callback() {

            public void callRepaint(int x, int y, int width, int height) {
                FBLikeCanvas.this.repaint();
            }
        });
    }

    protected void paint(Graphics g) {
        g.drawImage(mImage, 0, 0, 0);
        mLikeButton.paint(g);
        mCancelButton.paint(g);
        // The ad is drawn last, so it lies over the banner and the buttons.
        TwistMidlet.mMidlet.paintAd(g);

    }

    protected void pointerPressed(int x, int y) {

        // Both buttons are tested on every tap, with no else-if, and the ad also gets every tap,
        // even one that hit a button.
        if (mCancelButton.pointerPressed(x, y)) {
            TwistMidlet.mMidlet.exitApp();
        }
        if (mLikeButton.pointerPressed(x, y)) {
            try {
                TwistMidlet.mMidlet.platformRequest("https://www.facebook.com/pages/ExampleStudio/000000000000000");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        TwistMidlet.mMidlet.adClicked(x, y);
    }

    public void buttonClicked(int buttonId) {
        // Every button id only repaints; the actions themselves are taken in pointerPressed.
        repaint();
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        // Repaints only the given region, unlike the no-argument overload below.
        this.repaint(xcordi, ycordi, width, height);
    }

    public void callRepaint() {
        this.repaint();
    }
}
