/*
 * Keeps a horizontally scrolling strip of equal-sized pictures, each with optional colour and
 * frame overlay images, and draws it to a canvas or a saved image. The picture vector, the scroll
 * offset, the picture size and the selected index are static, so every instance shares them, while
 * the two overlay vectors belong to the instance and hold one slot per picture at the same index.
 * addImage appends a picture and registers its caption with GetImageName. pointerPressed selects a
 * picture and passes it to the shared ImagesEffect, and pointerDragged scrolls the strip through
 * setXCordinate and then asks the callback to repaint. saveImage composes the selected picture,
 * its overlays and its caption into a cropped image.
 */
package com.torsato.storycamera;

import com.torsato.general.GeneralInfo;
import com.torsato.utill.ImageScaling;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PicturFrame {
	// need variable for Id of image in vector PicFrame 
	//mString_X contain for avoid calculation of x cordinate
	// mEND_X-last x cordinate of image frame
	// DRAW_RECTANGE boolean value on which draw rectangle is drawn or not    	
	public static final int mSTART_X=35;
	/**
	 * Scroll offset, the x of the first picture, which starts at mSTART_X and changes only in
	 * setXCordinate.
	 */
	static int mXCORDINATE=mSTART_X;
	static final int mYCORDINATE=40;
	/**
	 * Right edge of the unscrolled strip; it bounds how far setXCordinate lets the strip move
	 * left.
	 */
	public static int mEND_X=0;
	private final int mPICTURE_GAP=10;
	static Vector mVector_PicFrame = new Vector();
	public static Image mMutableImage;
	/**
	 * Set from the most recently added picture and used to lay out every picture, so all pictures
	 * are treated as this size; RETURN_IMAGE_ID is the selected index.
	 */
	public static int IMAGE_WIDTH, IMAGE_HEIGHT,RETURN_IMAGE_ID;
	private boolean DRAW_RECTANGE=false;
	private int pointerx;
	public Vector mVector_FrameImage = new Vector();
	public Vector mVector_ColorEffect = new Vector();
    static final int COLOR_EFFECT=1,FRAME_EFFECT=2;
	 Image mTempImage;
	int mBelowWhiteGap=50;
	public Image ClearImage;
	static ImagesEffect mEffect = new ImagesEffect();
	ImageScaling mImageScaling=new ImageScaling();
	interface  callRepaint{
		public void callRepaint();
	}
	callRepaint mCRepaint;
	public PicturFrame() {
	}
	public PicturFrame(callRepaint aCRepaint) {
		mCRepaint=aCRepaint;
	}
	
	
	public void  setCallBack(callRepaint caRepaint){
		mCRepaint=caRepaint;
	}
	
	
	/**
	 * The null placeholders keep both overlay vectors aligned with the picture vector;
	 * GetImageName.mString_X must have room for the new index or the array store throws.
	 */
	public void addImage(Image image) {

		IMAGE_HEIGHT = image.getHeight();
		IMAGE_WIDTH = image.getWidth();
		mVector_PicFrame.addElement(image);
		mVector_FrameImage.addElement(null);
		mVector_ColorEffect.addElement(null);
		// With width 100 and a third picture, this gives 35 + 300 + 20 = 355.
		mEND_X=mSTART_X+(IMAGE_WIDTH*mVector_PicFrame.size())+(mPICTURE_GAP*(mVector_PicFrame.size()-1)) ;
		createFrame();
		GetImageName.mVectorString.insertElementAt("Picture"+mVector_PicFrame.size(), mVector_PicFrame.size()-1);
		GetImageName.mString_X[mVector_PicFrame.size()-1]=getCurrentXCordinate(mVector_PicFrame.size()-1);
	}

	/**
	 * Clearing first means a type other than COLOR_EFFECT or FRAME_EFFECT changes nothing, and id
	 * must already be a picture index.
	 */
	public void setEffectImage(Image effect, int id, int type_effect) {
		
		removeEffect(id, type_effect);
		if (type_effect == COLOR_EFFECT)
			mVector_ColorEffect.setElementAt(effect, id);
		if (type_effect == FRAME_EFFECT)
			mVector_FrameImage.setElementAt(effect, id);
		
	}
	public void removeAllElement() {
		mVector_PicFrame.removeAllElements();
		mVector_ColorEffect.removeAllElements();
		mVector_FrameImage.removeAllElements();
		// with no pictures left, the first of the next ones is the selected one
		RETURN_IMAGE_ID = 0;
		GetImageName.emptyVariables();
	}
		
	
	/**
	 * Only the vector matching type_effect is cleared; an id outside the vectors makes elementAt
	 * throw.
	 */
	public void removeEffect(int id, int type_effect)
	{
		if (mVector_FrameImage.elementAt(id) != null && type_effect == FRAME_EFFECT)
			mVector_FrameImage.setElementAt(null, id);
		if (mVector_ColorEffect.elementAt(id) != null && type_effect == COLOR_EFFECT)
			mVector_ColorEffect.setElementAt(null, id);
	}
	// paint on canvas
	public void paint(Graphics g) {
		
		// Pictures are placed at the scroll offset plus (width + gap) per index, so with width 100
		// the third one starts 220 px after the first.
		for (int i = 0; i < mVector_PicFrame.size(); i++) {
			g.drawImage((Image)mVector_PicFrame.elementAt(i) ,mXCORDINATE+(IMAGE_WIDTH+mPICTURE_GAP)*i,mYCORDINATE, 0);
		}
		if(DRAW_RECTANGE )
		{
			g.setColor(0xffffff);
			g.drawRect(getCurrentXCordinate(RETURN_IMAGE_ID)-2, mYCORDINATE-2, IMAGE_WIDTH+4, IMAGE_HEIGHT+4);
		}
		// Indexes the frame vector with the same i as the colour vector, which relies on both
		// having one slot per picture.
		for (int i = 0; i < mVector_ColorEffect.size(); i++) {
			Image colorImage = (Image) mVector_ColorEffect.elementAt(i);
			if (colorImage != null)
				g.drawImage(colorImage, getCurrentXCordinate(i),
				  mYCORDINATE, 0);
			Image frameImage = (Image) mVector_FrameImage.elementAt(i);
			if (frameImage != null)
				g.drawImage(frameImage, getCurrentXCordinate(i),
						mYCORDINATE, 0);
		}
	}

	
	// create mutable image of perfect size

	private void createFrame() {
		
		mMutableImage = Image.createImage(mVector_PicFrame.size() * (IMAGE_WIDTH+mPICTURE_GAP-1), IMAGE_HEIGHT);
		Graphics g=mMutableImage.getGraphics();
		paint(g);
	}
	/**
	 * The canvas is taller than needed; paintForSave crops the result down to the picture plus its
	 * margins.
	 */
	public Image saveImage()
	{
		int w=mSTART_X+IMAGE_WIDTH+mPICTURE_GAP;
		mTempImage = Image.createImage(w,GeneralInfo.SCREEN_HEIGHT);
		Graphics g=mTempImage.getGraphics();
		return paintForSave(g);
		
	}
	private Image paintForSave(Graphics g) {
		  	// The picture and both overlays share the origin (15,10), so overlays cover the
		  	// picture in the order colour then frame.
		  	g.drawImage((Image)mVector_PicFrame.elementAt(RETURN_IMAGE_ID) ,15,10, 0);
			if(mVector_ColorEffect.elementAt(RETURN_IMAGE_ID)!=null)
			g.drawImage((Image)mVector_ColorEffect.elementAt(RETURN_IMAGE_ID) ,15,10, 0);
			if(mVector_FrameImage.elementAt(RETURN_IMAGE_ID)!=null)
			g.drawImage((Image)mVector_FrameImage.elementAt(RETURN_IMAGE_ID) ,15,10, 0);
			if(GetImageName.mTextString.trim().length()!=0)
		     {
					// Centred on the cropped width below.
					int textX=(IMAGE_WIDTH+30-GetImageName.TEXT_WIDTH)/2;
					// Centres the caption in the 40 px band under the picture; with IMAGE_HEIGHT
					// 120 and TEXT_HEIGHT 20 this gives y = 130.
					int y=IMAGE_HEIGHT+((40-GetImageName.TEXT_HEIGHT)/2);
				    g.setColor(GetImageName.TEXT_COLOR);
				    g.setFont(GetImageName.mFont);
				    System.out.println("y "+y+" h  " +IMAGE_HEIGHT);
					g.drawString((String) GetImageName.mVectorString.elementAt(RETURN_IMAGE_ID), textX, y, 0);
		     }
		// Crops to 15 px on each side of the picture and 40 px extra height, which holds the 10 px
		// top margin and the caption band.
		return Image.createImage(mTempImage,0,0,IMAGE_WIDTH+30,IMAGE_HEIGHT+40,0);
		
		
	}

			
				
	
	
	
	/**
	 * The hit test uses strict bounds, so edge pixels miss; the first matching picture wins, and
	 * pointerx becomes the anchor for the next drag delta.
	 */
	public void pointerPressed(int x,int y)
	{
		for (int i = 0; i < mVector_PicFrame.size(); i++) {	
		if(x>getXCordinate()+(IMAGE_WIDTH+mPICTURE_GAP)*i  && x< IMAGE_WIDTH + getXCordinate()+(IMAGE_WIDTH+mPICTURE_GAP)*i 
		   && y>mYCORDINATE && y<mYCORDINATE+IMAGE_HEIGHT)
		 
		{
		 pointerx=x;
		 DRAW_RECTANGE=true;
		 RETURN_IMAGE_ID=i;
			
		 mEffect.setImage(i);
			break;
		}
	}
}
	/**
	 * Scrolls only while the pointer is over a picture; mCRepaint must have been set through the
	 * constructor or setCallBack.
	 */
	public void pointerDragged(int x,int y)
	{
		for (int i = 0; i < mVector_PicFrame.size(); i++) {	
		if(x>getXCordinate()+(IMAGE_WIDTH+mPICTURE_GAP)*i  && x< IMAGE_WIDTH + getXCordinate()+(IMAGE_WIDTH+mPICTURE_GAP)*i 
		   && y>mYCORDINATE && y<mYCORDINATE+IMAGE_HEIGHT)
		 
		{
			setXCordinate(x);
			mCRepaint.callRepaint();
			break;
			}
		}
	
	}

	/**
	 * Moves the offset by the pointer movement since the last event and accepts the new offset
	 * only inside (0, mSTART_X) or (-(mEND_X - SCREEN_WIDTH), 0), otherwise leaving it unchanged;
	 * for example, offset 35 dragged by -10 becomes 25.
	 */
	public void setXCordinate(int x)
	{
		int diff=0;
		diff=x-pointerx;
		pointerx=x;
		int newX=mXCORDINATE+diff;
		if(newX< mSTART_X && newX > 0)
		     mXCORDINATE=newX;
		if(newX < 0 && newX > -(mEND_X - GeneralInfo.SCREEN_WIDTH))
		{
			mXCORDINATE=newX;
		}

	}
	public int getXCordinate()
	{
		return mXCORDINATE;
	}
	/**
	 * With offset 35 and width 100, picture 2 starts at 35 + 110 * 2 = 255.
	 */
	public int getCurrentXCordinate(int id)
	{
		return mXCORDINATE+(IMAGE_WIDTH+mPICTURE_GAP)*id;
	}
}
