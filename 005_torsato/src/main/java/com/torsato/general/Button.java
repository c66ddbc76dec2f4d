/*
 * Draws an image button on a MIDP canvas and reports presses to a callback. pointerPressed
 * hit-tests the point, shows the pressed image and asks the callback to repaint that area. A new
 * thread then waits 200 ms, restores the unpressed image, repaints again and reports the button
 * id. paint draws whichever image is current.
 */
package com.torsato.general;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button {

    private Image mImageUnpressed;
    private Image mImagePressed;
    /**
     * The image paint draws, switched between the pressed and unpressed images.
     */
    private Image mImageTemp;
    private int mButtonId;
    private ButtonCallback mCallBack;
    private int mButtonXCordi;
    private int mButtonYCordi;

    /**
     * Both methods are called on the helper thread, and areaToRepaint is also called on the
     * caller's thread.
     */
    public interface ButtonCallback {

	void buttonClicked(final int aButtonClickId);

	void areaToRepaint(final int xcordi, final int ycordi, final int width, final int height);
    }

    public Button(final Image unpressImage, final Image pressed, final int xCordi, final int ycordi,
	    final int buttonId, final ButtonCallback callback) {
	mImageUnpressed = unpressImage;
	mImagePressed = pressed;
	mButtonXCordi = xCordi;
	mButtonYCordi = ycordi;
	mButtonId = buttonId;
	mCallBack = callback;
	mImageTemp = mImageUnpressed;

    }

    /**
     * A button with one image shows the same image when pressed.
     */
    public Button(final Image image, final int xCordi, final int ycordi, final int buttonId,
	    final ButtonCallback callback) {
	this(image, image, xCordi, ycordi, buttonId, callback);
    }

    /**
     * Returns true on a hit before the click is reported; a button at (10,20) with a 40x30 image
     * accepts x from 10 to 49 and y from 20 to 49. Each hit starts its own thread.
     */
    public boolean pointerPressed(final int xCordi, final int yCordi) {

	// The bounds use the unpressed image, while getWidth and getHeight use the pressed one, so
	// both images should share a size.
	if (xCordi >= mButtonXCordi && xCordi < mButtonXCordi + mImageUnpressed.getWidth()
		&& yCordi >= mButtonYCordi && yCordi < mButtonYCordi + mImageUnpressed.getHeight()) {

	    mImageTemp = mImagePressed;
	    mCallBack.areaToRepaint(mButtonXCordi, mButtonYCordi, mImageUnpressed.getWidth(),
		    mImageUnpressed.getHeight());
	    // Show the pressed image briefly, then restore it and report the click
	    new Thread(new Runnable() {
		public void run() {
		    System.err.println("new Thread");
		    try {
			Thread.sleep(200);
			// The image is restored before buttonClicked, so the repaint shows the button
			// released.
			mImageTemp = mImageUnpressed;
			mCallBack.areaToRepaint(mButtonXCordi, mButtonYCordi, mImageUnpressed.getWidth(),
				mImageUnpressed.getHeight());

			mCallBack.buttonClicked(mButtonId);

			System.err.println("Thread dead");
		    } catch (final InterruptedException ex) {
			ex.printStackTrace();
		    }
		}
	    }).start();

	    return true;
	}
	return false;
    }

    public void paint(final Graphics g) {
	// An anchor of 0 places the image's top-left corner at the button position.
	g.drawImage(mImageTemp, mButtonXCordi, mButtonYCordi, 0);
    }

    /**
     * Moves both the drawing position and the hit area; the callback is not told, so the caller
     * repaints.
     */
    public void SetCordinate(final int aXCordi, final int aYCordi) {
	mButtonXCordi = aXCordi;
	mButtonYCordi = aYCordi;
    }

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
