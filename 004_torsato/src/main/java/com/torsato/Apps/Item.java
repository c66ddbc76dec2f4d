/*
 * Holds one tappable icon image at a position and reports its id through CallBack when a press
 * lands inside the image bounds.
 */
package com.torsato.Apps;

import com.torsato.app.GeneralFunction;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Item
{
    private int mX;
    private int mY;
    private int ItemId;
    private CallBack mCallBack;
    private Image mItemImg;

    public int getwidth()
    {
	return mItemImg.getWidth();
    }

    public Item(String path, int id, int X, int Y, CallBack c)
    {
	mCallBack = c;
	mItemImg = GeneralFunction.createImage(path);
	ItemId = id;
	mX = X;
	mY = Y;
    }

    public int getmX()
    {
        return mX;
    }

    public void setmX(int mX)
    {
        this.mX = mX;
    }

    public int getmY()
    {
        return mY;
    }

    public void setmY(int mY)
    {
        // Stores 10 less than the value given, so an item placed at slider y 310 is drawn at 300.
        this.mY = mY - 10;
    }

    public void paint(Graphics g)
    {
	g.drawImage(mItemImg, mX, mY, Graphics.TOP | Graphics.LEFT);
    }

    public void pointerPressed(int x, int y)
    {
	// The bounds are strict, so a press on the left or top edge pixel does not count.
	if(x > mX && x < mX+mItemImg.getWidth() && y > mY && y < mY+mItemImg.getHeight())
	{
	    mCallBack.ItemPressed(ItemId);
	}
    }
    
    
    public interface CallBack
    {
	void ItemPressed(int id);
    }
}
