/*
 * Image button: a press inside its image's rectangle calls buttonClicked with its id and then
 * callRepaint for that rectangle. getWidth and getHeight always follow the current image.
 */
package com.torsato.utill;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Image button; setPressedImage changes the image it shows (and its size).
 */
public class Button {

	private Image mImage;
	private final int mButtonId;
	private int mButtonXCordi;
	private int mButtonYCordi;
	private final ButtonCallback mCallBack;

	public interface ButtonCallback {
		public void buttonClicked(int aButtonID);

		public void callRepaint(int aX, int aY, int aWidth, int aHeight);
	}

	public Button(Image aImage, int aXCordi, int aYCordi, int aButtonId, ButtonCallback aCallBack) {
		mImage = aImage;
		mButtonXCordi = aXCordi;
		mButtonYCordi = aYCordi;
		mButtonId = aButtonId;
		mCallBack = aCallBack;
	}

	public boolean pointerPressed(int aXPress, int aYPress) {
		// The hit test is half-open: at x 10 with a 40 px image, presses from 10 to 49 hit and 50
		// misses.
		if (aXPress >= mButtonXCordi && aXPress < mButtonXCordi + mImage.getWidth()
				&& aYPress >= mButtonYCordi && aYPress < mButtonYCordi + mImage.getHeight()) {
			mCallBack.buttonClicked(mButtonId);
			// The size is read after buttonClicked, so if the callback swaps the image through
			// setPressedImage, the new image's area is the one repainted.
			mCallBack.callRepaint(mButtonXCordi, mButtonYCordi, mImage.getWidth(), mImage.getHeight());
			return true;
		}
		return false;
	}

	public void paint(Graphics g) {
		g.drawImage(mImage, mButtonXCordi, mButtonYCordi, 0);
	}

	public void SetCordinate(int aXCordi, int aYCordi) {
		mButtonXCordi = aXCordi;
		mButtonYCordi = aYCordi;
	}

	public void setPressedImage(Image aImage) {
		mImage = aImage;
	}

	public int getX() {
		return mButtonXCordi;
	}

	public int getY() {
		return mButtonYCordi;
	}

	public int getWidth() {
		return mImage.getWidth();
	}

	public int getHeight() {
		return mImage.getHeight();
	}
}
