/*
 * Lets the user place a suit picture over the captured photo, choose another suit from a slider,
 * resize it and save the combined picture. Presses go to the slider and the five bottom buttons,
 * whose clicks come back through buttonClicked; slider taps arrive in ItemPressed and slider drags
 * ask for repaints through Repaint. Current is the suit image on screen and mCurrentSuit its index
 * in mSuit, the unscaled source for every resize.
 */
package com.torsato.Apps;

import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;
import com.torsato.utility.PixelMixingScaler;
import com.torsato.utility.SavingImageToGallery;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements Button.ButtonCallback, Item.CallBack, ItemSlider.CallBack
{
    private final Image mCapturedImg;
    private final Image mBg;
    private final Image mBg1;
    private final Image[] mSuit = new Image[20];
    private final Image mStripImg;
    private final String[] mBtnString = {"suit", "minus", "plus", "save", "home"};
    private final Button[] mDownBtn = new Button[mBtnString.length];
    private int mCurrentSuit;
    private int mSuitX;
    private int mSuitY;
    private ItemSlider mSlider;
    private boolean mSliderStatus;
    private Image   Current;
    private int mPX;
    private int mPY;
    int Count;
    private boolean mScaledstatus;

    public MainCanvas(Image img)
    {
        this.setFullScreenMode(true);
        mSlider = new ItemSlider(20, this, this);
        mCapturedImg = img;
        mStripImg = GeneralFunction.createImage("maincanvas/strip.png");
        mBg = GeneralFunction.createImage("general/frame.png");
        mBg1 = GeneralFunction.createImage("general/bg.png");
        for(int i = 0; i < mBtnString.length; i++)
        {
            mDownBtn[i] = new Button(GeneralFunction.createImage("maincanvas/" + mBtnString[i] + ".png"), i, i, i, MainCanvas.this);
            // Splits the width into five equal columns and centres each button in its column; with
            // width 240 and a 30-pixel button, button i sits at 9 + 48 * i.
            mDownBtn[i].SetCordinate((this.getWidth() / 5 - mDownBtn[i].getWidth()) / 2 + this.getWidth() / 5 * i, 355);
        }
        for(int i = 0; i < mSuit.length; i++)
        {
            mSuit[i] = GeneralFunction.createImage("suit/" + (i + 1) + ".png");
        }
        // The first suit starts at x 0 with its bottom on the bottom edge of the canvas.
        mSuitY = this.getHeight() - mSuit[mCurrentSuit].getHeight();
	Current = mSuit[0];
    }

    @Override
    protected void showNotify()
    {    
	 super.showNotify();
	 TwistMidlet.mMidlet.unregisterDown();
	 TwistMidlet.mMidlet.registerForUP(new TwistMidlet.Callback() 
	 {
		public void callRepaint(int x, int y, int width, int height)
		{
		    repaint(x, y, width, height + 10);
		}
	 });
    }
    
    protected void hideNotify()
    {
	super.hideNotify();
	Runtime.getRuntime().gc();
    }

    protected void paint(Graphics g)
    {
        g.drawImage(mBg1, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The drawing order decides what covers what: photo, then suit, then slider, then the
        // frame image and buttons on top.
        g.drawImage(mCapturedImg, 7, 10, Graphics.TOP | Graphics.LEFT);
        g.drawImage(Current, mSuitX, mSuitY, Graphics.TOP | Graphics.LEFT);
        if(mSliderStatus)
	{
	    mSlider.paint(g);
	}
	g.drawImage(mBg, 0, 0, Graphics.TOP | Graphics.LEFT);
	for(int i = 0; i < mDownBtn.length; i++)
        {
            mDownBtn[i].paint(g);
        }
	TwistMidlet.mMidlet.paintAd(g);
    }

    protected void pointerPressed(int x, int y)
    {
        super.pointerPressed(x, y);
	mPX = x;
	mPY = y;
        mSlider.pointerPressed(x, y);
	mDownBtn[0].pointerPressed(x, y);
	// While a resize is running, presses on minus and plus are ignored.
	if(!mScaledstatus)
        {
	    mDownBtn[1].pointerPressed(x, y);
	    mDownBtn[2].pointerPressed(x, y);
	}
        mDownBtn[3].pointerPressed(x, y);
	mDownBtn[4].pointerPressed(x, y);
	TwistMidlet.mMidlet.adClicked(x, y);
    }

    protected void pointerReleased(int x, int y)
    {
        super.pointerReleased(x, y);
        if(mSliderStatus)
	{
	    mSlider.pointerReleased(x, y);
	}
    }

    protected void pointerDragged(int x, int y)
    {
	super.pointerDragged(x, y);
	// A drag that began inside the slider's band while the slider is open scrolls it; any other
	// drag moves the suit.
	if(mPY > mSlider.getY() && mPY < mSlider.getLastY() && mSliderStatus)
	{
	    mSlider.pointerDragged(x, y);
	}
	else
	{
	    // move the suit overlay within fixed bounds
	    int diffX = x - mPX;
	    int diffY = y - mPY;
	    // A move needs both offsets non-zero and the press point above a bottom band as tall as
	    // the strip image; since mPX and mPY update only on success, rejected small moves add up.
	    // Example: suit at (0, 200), press at (50, 100), drag to (60, 90) gives (10, 190).
	    if(mSuitX + diffX < 100 && mSuitX + diffX > -100 && mSuitY + diffY > 0 && mSuitY + diffY < 300 && mPY < this.getHeight() - mStripImg.getHeight() && Math.abs(diffX) > 0 && Math.abs(diffY) > 0)
	    {
		mSuitX = mSuitX + diffX;
		mSuitY += diffY;
		repaint();
		mPX = x;
		mPY = y;
	    }
	    
	}	
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height)
    {
	repaint();
    }
    
    public void buttonClicked(int buttonId)
    {
	switch(buttonId)
	{
	    case 0:
		// The parity of Count toggles the slider: even presses open it, odd ones close it.
		if(Count%2==0)
		{
		    mSliderStatus = true;
		}
		else
		{
		    mSliderStatus = false;
		}
		Count++;
		break;
	    case 1:
		mScaledstatus = true;
		try
                {
		    // Scaling always starts from the unscaled suit, so repeated steps do not compound; a
		    // 100 by 150 suit becomes 97 by 147. On an exception Current keeps its old size.
		    Current = PixelMixingScaler.scaleImage(mSuit[mCurrentSuit], Current.getWidth()-3, Current.getHeight()-3);
		    repaint();
		}
		catch(IllegalArgumentException e)
                {
		    
		}
		catch(OutOfMemoryError o)
		{
		}
		mScaledstatus = false;
		Runtime.getRuntime().gc();
		break;
	    case 2:
		mScaledstatus = true;
		try
                {
		    Current = PixelMixingScaler.scaleImage(mSuit[mCurrentSuit], Current.getWidth()+3, Current.getHeight()+3);
		    repaint();
		}
		catch(IllegalArgumentException e)
                {
		    
		}
		catch(OutOfMemoryError o)
		{
		}
		mScaledstatus = false;
		Runtime.getRuntime().gc();
		break;
	    case 3:
		try
		{
		    // The file name adds a random int, which may be negative, to a fixed prefix.
		    new SavingImageToGallery().saveImage(SaveImage(), "Mens_suit"+new Random().nextInt());
		}
		catch(OutOfMemoryError o)
		{
		    Runtime.getRuntime().gc();
		}		
		break;
	    case 4:
		Runtime.getRuntime().gc();
		TwistMidlet.mMidlet.startMainMenu();
		break;
	    default:
	}
	repaint();
    }
    
    public void ItemPressed(int id)
    {
        // Item ids run 0 to 19, matching mSuit indices, and picking a suit drops any earlier
        // resize.
        mCurrentSuit = id;
	System.out.println("id = "+id);
	Current = mSuit[mCurrentSuit];
	repaint();
    }
     
    public void Repaint()
    {
        repaint();
    }
    
    private Image SaveImage()
    {
        Image Img = Image.createImage(mCapturedImg.getWidth(), mCapturedImg.getHeight());
        Graphics g = Img.getGraphics();
        g.drawImage(mCapturedImg, 0, 0, Graphics.TOP | Graphics.LEFT);
	// paint draws the picture at (7, 10), so the suit moves by the same amount onto it
	g.drawImage(Current, mSuitX - 7, mSuitY - 10, Graphics.TOP | Graphics.LEFT);
	// Copies the mutable drawing buffer into an immutable image; parts of the suit outside the
	// photo are clipped.
	return Image.createImage(Img, 0, 0, Img.getWidth(), Img.getHeight(), 0);
    }
}
