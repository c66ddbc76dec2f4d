/*
 * Draws an image at a position and turns pointer presses inside it into callbacks. A press inside
 * the bounds of the image currently drawn either swaps to the second image or, when there is only
 * one image, moves the button 5 pixels right. It then requests a repaint of that area, reports the
 * button id and plays the "beep" sound through TwistMidlet.soundManger.
 */
package com.torsato.utility;

import com.torsato.Apps.TwistMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button {

	private Image mImagePressed;
	private Image mImageUnpressed;
	private final int mButtonId;
	private int mButtonXCordi;
	private int mButtonYCordi;
	private final ButtonCallback mCallBack;
	/**
	 * The image that paint draws and the hit test measures; it starts as the first image given to
	 * either constructor.
	 */
	private Image mImageTemp;

	public interface ButtonCallback {
		public void buttonClicked(int aButtonID);

		public void callRepaint(int aX, int aY, int aWidth, int aHeight);
	}

	public Button(Image aImage, int aXCordi, int aYCordi, int aButtonId, ButtonCallback aCallBack) {
		mImagePressed = aImage;
		mButtonXCordi = aXCordi;
		mButtonYCordi = aYCordi;
		mButtonId = aButtonId;
		mCallBack = aCallBack;
		mImageTemp = aImage;
	}

	public Button(Image aImagePress, Image aImageUnPress, int aXCordi, int aYCordi, int aButtonId,
			ButtonCallback aCallBack) {
		mImagePressed = aImagePress;
		mImageUnpressed = aImageUnPress;

		mButtonXCordi = aXCordi;
		mButtonYCordi = aYCordi;
		mButtonId = aButtonId;
		mCallBack = aCallBack;

		mImageTemp = aImagePress;
	}

	public boolean pointerPressed(int aXPress, int aYPress) {
		// Hit test uses the size of the image currently drawn.
		if (aXPress >= mButtonXCordi && aXPress < mButtonXCordi + mImageTemp.getWidth()) {
			if (aYPress >= mButtonYCordi && aYPress < mButtonYCordi + mImageTemp.getHeight()) {

				// With one image, each hit moves the button another 5 pixels right, so x = 10
				// becomes 15, then 20.
				if (mImageUnpressed == null) {
					mButtonXCordi += 5;
				} else {
					mImageTemp = mImageUnpressed;
				}

				// Repainting comes first, so the image shown for the press is queued before the
				// click is handled.
				mCallBack.callRepaint(mButtonXCordi, mButtonYCordi, mImageTemp.getWidth() + 5, mImageTemp.getHeight());

				mCallBack.buttonClicked(mButtonId);

				TwistMidlet.soundManger.playSound("beep");
				return true;
			}
		}

		return false;
	}

	public void paint(Graphics g) {
		if (mImageTemp != null) {
			g.drawImage(mImageTemp, mButtonXCordi, mButtonYCordi, 0);
		}
	}

	public void SetCordinate(int aXCordi, int aYCordi) {
		mButtonXCordi = aXCordi;
		mButtonYCordi = aYCordi;
	}

	/**
	 * Replaces both the drawn image and the one getWidth and getHeight measure; the second image
	 * is unchanged.
	 */
	public void setImage(Image aImage) {
		mImageTemp = aImage;
		mImagePressed = aImage;
	}

	/**
	 * Measures the first image, not mImageTemp, so it can differ from the hit-test size after a
	 * swap.
	 */
	public int getWidth() {
		return mImagePressed.getWidth();
	}

	public int getHeight() {
		return mImagePressed.getHeight();

	}

	public int getX() {
		return mButtonXCordi;
	}

	public int getY() {
		return mButtonYCordi;
	}

}
