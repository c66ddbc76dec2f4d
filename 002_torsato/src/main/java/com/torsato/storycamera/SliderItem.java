package com.torsato.storycamera;

import javax.microedition.lcdui.Image;

/**
 * One icon of a slider. mYCordi keeps the y of the last item placed, where the slider row lies.
 */
public class SliderItem {

	static int mYCordi;
	private Image mImage;
	private final int mItemID;
	private int mXCordinate, mYCordinate;

	public SliderItem(Image image, int itemID) {
		mImage = image;
		mItemID = itemID;
	}

	public Image getImage() {
		return mImage;
	}

	public void setImage(Image image) {
		mImage = image;
	}

	public int getItemID() {
		return mItemID;
	}

	public int getXCordinate() {
		return mXCordinate;
	}

	public void setXCordinate(int xCordinate) {
		mXCordinate = xCordinate;
	}

	public int getYCordinate() {
		return mYCordinate;
	}

	public void setYCordinate(int yCordinate) {
		mYCordinate = yCordinate;
		mYCordi = yCordinate;
	}
}
