/*
 * Full-screen exit canvas: it draws a banner at the top-left corner and two centred image buttons,
 * and passes every press to both buttons. It then acts on their callbacks, where like asks the
 * platform to open the page and exit calls the MIDlet's Close.
 */
package com.torsato.general;

import com.torsato.storycamera.TwistMidlet;
import com.torsato.utill.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Like screen shown on exit: like hands the page to the phone, exit closes the MIDlet.
 */
public class FBLikeCanvas extends Canvas implements Button.ButtonCallback {

	public static final String mLikeURL = "https://www.facebook.com/pages/SampleStudio/000000000000000";
	/**
	 * Ids given to each Button and passed back through buttonClicked to tell the two apart.
	 */
	final int LIKE_BUTTON = 1;
	final int CANCEL_BUTTON = 2;
	Image mImage;
	Button mLikeButton, mCancelButton;

	public FBLikeCanvas() {
		setFullScreenMode(true);
		mImage = GeneralFunction.createImage("fbimage/banner.png");
		mLikeButton = new Button(GeneralFunction.createImage("fbimage/like.png"), 10, 10, LIKE_BUTTON, this);
		mCancelButton = new Button(GeneralFunction.createImage("fbimage/exit.png"), 10, 10, CANCEL_BUTTON, this);
		// Exit sits 10 px above the bottom and like 10 px above exit, both centred.
		mCancelButton.SetCordinate((getWidth() - mCancelButton.getWidth()) / 2, getHeight() - mCancelButton.getHeight() - 10);
		// Like is placed from exit's y, so exit must be positioned first; with a 320 px screen and
		// 40 px images, exit lands at 270 and like at 220.
		mLikeButton.SetCordinate((getWidth() - mLikeButton.getWidth()) / 2, mCancelButton.getY() - mLikeButton.getHeight() - 10);
	}

	protected void paint(Graphics g) {
		g.drawImage(mImage, 0, 0, 0);
		mLikeButton.paint(g);
		mCancelButton.paint(g);
	}

	protected void pointerPressed(int x, int y) {
		mLikeButton.pointerPressed(x, y);
		mCancelButton.pointerPressed(x, y);
	}

	public void buttonClicked(int buttonId) {
		if (buttonId == LIKE_BUTTON) {
			try {
				TwistMidlet.mMainMidlet.platformRequest(mLikeURL);
			} catch (ConnectionNotFoundException ex) {
				// A page the platform can't open is only printed, and the canvas stays.
				ex.printStackTrace();
			}
		} else if (buttonId == CANCEL_BUTTON) {
			TwistMidlet.mMainMidlet.Close();
		}
	}

	public void callRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
	}
}
