/*
 * Lays out SliderItem icons in a row from a fixed origin and turns pointer events into scrolling
 * and selection. A press on an item records its ID and swaps its image for a translucent copy. A
 * drag shifts every item by the pointer movement. A release reports a selection through the static
 * pointerReleased flag only if no drag came in between, and it restores the pressed item's image.
 * The handlers share mPointerX, mCheckDragged and mTempImage, so they expect press, then drags,
 * then release, and each one asks IsliderCallback to repaint the row's band.
 */
package com.torsato.storycamera;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SliderItemContainer {

	Vector mSliderVector = new Vector();
	SliderItem mSliderItem;
	IsliderCallback mSIsliderCallback;
	private int mXCordi, mYCordi;
	private int mTotalItem;
	private int mPointerX, mDraggedX;
	static final int SLIDER_MIN_ITEM = 6;
	private final int mMargin = 5;
	private boolean mCheckDragged = true;
	private int mSliderIconId;
	/**
	 * Set true only by a release over an item that was pressed without an intervening drag.
	 */
	static boolean pointerReleased;
	private Image mTempImage;

	interface IsliderCallback {
		public void callRepaint(int startX, int startY, int width, int hieight);
	}

	public SliderItemContainer(int xCordinate, int yCordinate,
			IsliderCallback aSIsliderCallback) {
		mXCordi = xCordinate;
		mYCordi = yCordinate;
		mSIsliderCallback = aSIsliderCallback;
	}

	/**
	 * Each item starts (item width + margin) times its index after mXCordi, using its own width;
	 * with width 40, the third item is at mXCordi + 90.
	 */
	public void addElement(SliderItem aSliderItem) {
		mSliderVector.addElement(aSliderItem);
		aSliderItem.setXCordinate(mXCordi
				+ aSliderItem.getImage().getWidth() * mTotalItem
				+ mMargin * mTotalItem);
		aSliderItem.setYCordinate(mYCordi);
		mTotalItem++;
	}

	/**
	 * Resetting the count makes the next added item start again at the row origin.
	 */
	public void removeAllElement() {
		mSliderVector.removeAllElements();
		mTotalItem = 0;
	}

	public void paint(Graphics g) {
		for (int i = 0; i < mSliderVector.size(); i++) {
			SliderItem mSliderItem = (SliderItem) mSliderVector.elementAt(i);
			g.drawImage(mSliderItem.getImage(), mSliderItem.getXCordinate(), mSliderItem.getYCordinate(), 0);
		}
	}

	public int getSliderIconId() {
		return mSliderIconId;
	}

	/**
	 * Shifts every item by the movement since the last event; moving left is allowed while the
	 * last item lies beyond SCREEN_WIDTH - (width + margin), and moving right while it lies before
	 * count * width + 10. The last item moves only in the final pass, so every item tests the same
	 * position.
	 */
	private void setXCordinate(int mXDraggedVal) {
		SliderItem last = (SliderItem) mSliderVector.elementAt(mSliderVector.size() - 1);
		for (int i = 0; i < mSliderVector.size(); i++) {
			SliderItem temp = (SliderItem) mSliderVector.elementAt(i);
			int lastx = GeneralInfo.SCREEN_WIDTH-(temp.getImage().getWidth()+mMargin);
			int x = temp.getXCordinate() + (mDraggedX - mPointerX);
			if (mPointerX > mXDraggedVal && last.getXCordinate() > lastx)
				temp.setXCordinate(x);
			if (mPointerX < mXDraggedVal && last.getXCordinate() < ((mSliderVector.size() * temp
								.getImage().getWidth()) + 10))
				temp.setXCordinate(x);
		}
		// Updating the anchor makes each drag event apply only its own increment.
		mPointerX = mDraggedX;
	}

	/**
	 * Keeps fully transparent pixels and gives every other pixel alpha 0x4f with its colour
	 * unchanged, so 0xFF112233 becomes 0x4F112233.
	 */
	private Image pressingEffect(Image image) {
		int[] imageArray = new int[image.getWidth() * image.getHeight()];
		image.getRGB(imageArray, 0, image.getWidth(), 0, 0, image.getWidth(),
				image.getHeight());
		int alpha, value;
		for (int i = 0; i < imageArray.length; i++) {

			alpha = imageArray[i] >> 24 & 0xff;
			if (alpha == 0)
				continue;
			value = imageArray[i] & 0x00ffffff;
			value |= 0x4f << 24;
			imageArray[i] = value;
		}
		return Image.createRGBImage(imageArray, image.getWidth(), image.getHeight(), true);
	}

	public void pointerPressed(int x, int y) {
		mPointerX = x;
		// A press beside every item arms no selection and leaves no image to restore.
		mCheckDragged = true;
		mTempImage = null;
		for (int i = 0; i < mSliderVector.size(); i++) {
			SliderItem mSliderItem = (SliderItem) mSliderVector.elementAt(i);
			// The hit box extends mMargin px past the image's right edge, and the first matching
			// item wins.
			if (x > mSliderItem.getXCordinate()
					&& x < mSliderItem.getXCordinate()
							+ mSliderItem.getImage().getWidth()+mMargin
					&& y > mSliderItem.getYCordinate()
					&& y < mSliderItem.getYCordinate()
							+ mSliderItem.getImage().getHeight()) {
				mCheckDragged = false;
				mSliderIconId = mSliderItem.getItemID();
				mTempImage = mSliderItem.getImage();
				mSliderItem.setImage(pressingEffect(mTempImage));
				System.out.println("id " + mSliderIconId );
				mSIsliderCallback.callRepaint(0, mYCordi, GeneralInfo.SCREEN_WIDTH, mYCordi
								+ mSliderItem.getImage().getHeight());
				break;
			}

		}

	}

	/**
	 * The drag test uses the row's y rather than each item's y; any drag over an item cancels the
	 * pending selection.
	 */
	public void pointerDragged(int x, int y) {
		mDraggedX= x;
		for (int i = 0; i < mSliderVector.size(); i++) {
			SliderItem mSliderItem = (SliderItem) mSliderVector.elementAt(i);
			if (x > mSliderItem.getXCordinate()
					&& x < mSliderItem.getXCordinate()
							+ mSliderItem.getImage().getWidth()+mMargin
					&& y > mYCordi
					&& y < mYCordi
							+ mSliderItem.getImage().getHeight()) {
				setXCordinate(x);
				mCheckDragged = true;
				mSIsliderCallback.callRepaint(0, mYCordi, GeneralInfo.SCREEN_WIDTH, mYCordi
								+ mSliderItem.getImage().getHeight());
				break;
			}

		}
	}

	public void pointerReleased(int x, int y) {
		// Only this release can report a selection, not one before it.
		pointerReleased = false;
		for (int i = 0; i < mSliderVector.size(); i++) {
			SliderItem mSliderItem = (SliderItem) mSliderVector.elementAt(i);
			
			if (x > mSliderItem.getXCordinate()
					&& x < mSliderItem.getXCordinate()
							+ mSliderItem.getImage().getWidth()+mMargin
					&& y > mSliderItem.getYCordinate()
					&& y < mSliderItem.getYCordinate()
							+ mSliderItem.getImage().getHeight()) {
				// mCheckDragged is still false only if a press hit an item and no drag followed.
				if (!mCheckDragged) {
					mCheckDragged = true;
					pointerReleased = true;
					mSIsliderCallback.callRepaint(0, mYCordi, GeneralInfo.SCREEN_WIDTH,
							mYCordi + mSliderItem.getImage().getHeight());
				}
				break;
			}
			else
				pointerReleased=false;//When pointer is released outside this item
		}
		// The pressed item gets its image back wherever the pointer is released. Uses the item ID
		// as a vector index, so item IDs must match their positions.
		if (mTempImage != null) {
			SliderItem temp = (SliderItem) mSliderVector.elementAt(mSliderIconId);
			temp.setImage(mTempImage);
			mTempImage = null;
		}
	}
}
