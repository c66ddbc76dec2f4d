/*
 * Shows a full-screen banner with a like button and an exit button, both built and placed in
 * showNotify once the canvas size is known. A tap on exit, or the Back command, calls exitApp on
 * the midlet, while a tap on like opens a web page through platformRequest. Every tap is also
 * passed on to the midlet's ad handling, and the ad is painted over the canvas.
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

public class FBLikeCanvas extends Canvas implements Button.ButtonCallback {

    Image mImage;
    Button mLikeButton, mCancelButton;
    final int LIKE_BUTTON = 1, CANCEL_BUTTON = 2;

    public FBLikeCanvas() {
        this.setFullScreenMode(true);
    }

    protected void showNotify() {
        mImage = GeneralFunction.createImage("fbimage/banner.png");
        mLikeButton = new Button(GeneralFunction.createImage("fbimage/like.png"), 10, 10, LIKE_BUTTON, this);
        mCancelButton = new Button(GeneralFunction.createImage("fbimage/exit.png"), 10, 365, CANCEL_BUTTON, this);

        // Placing happens after creation because it needs the button size: at height 400 with a 50
        // px button, y = 400 - 50 - 10 = 340.
        mCancelButton.SetCordinate((getWidth() - mCancelButton.getWidth()) / 2, getHeight() - mCancelButton.getHeight() - 10);
        // Like sits 10 px above exit, so exit must be placed first.
        mLikeButton.SetCordinate((getWidth() - mLikeButton.getWidth()) / 2, mCancelButton.getY() - mLikeButton.getHeight() - 10);

        Command mback = new Command("Back", Command.BACK, 2);
        this.addCommand(mback);
        this.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                TwistMidlet.mMidlet.exitApp();
            }
        });
        // Repaints come through the midlet's up callback, and the down callback is dropped.
        TwistMidlet.mMidlet.registerForUP(new TwistMidlet.Callback() {

            public void callRepaint(int x, int y, int width, int height) {
                repaint();
            }
        });    
        TwistMidlet.mMidlet.unregisterDown();
    }

    protected void paint(Graphics g) {
        g.drawImage(mImage, 0, 0, 0);
        mLikeButton.paint(g);
        mCancelButton.paint(g);

        // The ad is painted last so it stays on top of the banner and buttons.
        TwistMidlet.mMidlet.paintAd(g);

    }

    protected void pointerPressed(int x, int y) {
        // Both buttons are checked on every tap, and the tap still reaches adClicked afterwards.
        if (mCancelButton.pointerPressed(x, y)) {
            TwistMidlet.mMidlet.exitApp();
        }
        if (mLikeButton.pointerPressed(x, y)) {
            try {

                TwistMidlet.mMidlet.platformRequest("https://www.facebook.com/pages/SampleStudio/000000000000000");

            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        TwistMidlet.mMidlet.adClicked(x, y);

    }

    public void buttonClicked(int buttonId) {


        repaint();
    }

    public void callRepaint(int x, int y, int width, int height) {
        repaint(x, y, width, height);
    }
}
