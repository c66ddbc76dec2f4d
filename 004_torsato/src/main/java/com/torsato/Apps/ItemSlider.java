/*
 * A horizontal strip of numbered suit icons that can be dragged sideways and tapped. MainCanvas
 * forwards press, drag and release; an accepted drag shifts every item, and each drag asks for a
 * repaint. A release that followed no accepted drag is passed to each item as a tap, which reports
 * through Item.CallBack.
 */
package com.torsato.Apps;

import com.torsato.app.GeneralFunction;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemSlider
{

    private Item[] mItems;
    private int mSliderX = 10;
    private int mSliderY = 310;
    private int mPx;
    private int mMargin = 20;
    private CallBack mCallBack;
    private final Image mStrip;
    private boolean mDraggedStatus;

    int getY()
    {
        return mSliderY;
    }

    int getLastY()
    {
        return mSliderY + mStrip.getHeight();
    }

    public ItemSlider(int Number, CallBack C, Item.CallBack CI)
    {
        mItems = new Item[Number];
        mCallBack = C;
        mStrip = GeneralFunction.createImage("maincanvas/icon/strip.png");
        for(int i = 0; i < mItems.length; i++)
        {
            // The X and Y passed here are replaced at once: item i sits at 10 + i * (width + 20),
            // so with 40-pixel icons the third is at x 130.
            mItems[i] = new Item("maincanvas/icon/" + (i + 1) + ".png", i, i, i + 1, CI);
            mItems[i].setmX(mSliderX + i * (mItems[i].getwidth() + mMargin));
            mItems[i].setmY(mSliderY);
        }
    }

    public void paint(Graphics g)
    {

        g.drawImage(mStrip, 0, mSliderY, Graphics.TOP | Graphics.LEFT);
        for(int i = 0; i < mItems.length; i++)
        {
            mItems[i].paint(g);
        }
    }

    public void pointerPressed(int x, int y)
    {
        mPx = x;
    }

    public void pointerDragged(int x, int y)
    {

        int diff = -mPx + x;

        // A move is accepted only while the slider origin stays between -1000 and 100, and mPx
        // advances only on an accepted move.
        if(mSliderX + diff < 100 && mSliderX + diff > -1000)
        {
            mDraggedStatus = true;
            mSliderX += diff;
            for(int i = 0; i < mItems.length; i++)
            {
                mItems[i].setmX(mItems[i].getmX() + diff);
            }
            mPx = x;
        }
        mCallBack.Repaint();
    }

    public void pointerReleased(int x, int y)
    {
        if(!mDraggedStatus)
        {
            for(int i = 0; i < mItems.length; i++)
            {
                mItems[i].pointerPressed(x, y);
            }
        }
        // Reset so the next press and release pair counts as a tap again.
        mDraggedStatus = false;
    }

    public interface CallBack
    {

        public void Repaint();
    }
}
