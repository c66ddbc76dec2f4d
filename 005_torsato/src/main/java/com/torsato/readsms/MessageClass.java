package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One message of the category, wrapped to the screen. A vertical drag scrolls long text; a
 * sideways swipe turns to the next (to the left) or previous (to the right) message.
 */
public class MessageClass
{
	public interface Callback
	{
		public void callRepaint();
	}

	/**
	 * Index of the message shown and index of the last message in ReadStringfromTextFile.
	 */
	public static int mCurrentJokeNo;
	public static int mTotalNoOfJokes;
	/**
	 * Height of the text from the top of the screen; scrolling stops when its end is reached.
	 */
	public static int y_drag;

	public int mCurrentYCordi;
	private int mXCordi;
	private int mStartYCordi;
	private String mContent;
	private String[] mLines;
	private Callback mCallback;
	private Font mFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private int mPressedX, mPressedY, mLastY;
	private static final int SWIPE = 40;

	public MessageClass(String text, Callback callback)
	{
		mCallback = callback;
		loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, text);
	}

	public void loadData(int x, int y, String text)
	{
		mXCordi = x;
		mStartYCordi = y;
		mCurrentYCordi = y;
		mContent = text;
		mLines = GeneralFunction.drawStringVector(text, mFont, GeneralInfo.SCREEN_WIDTH - 2 * x);
		// The text ends a start margin above the bottom, clear of the lower buttons.
		y_drag = 2 * y + mLines.length * (mFont.getHeight() + GeneralInfo.mLineSpacing);
		mCallback.callRepaint();
	}

	public void paint(Graphics g)
	{
		g.setFont(mFont);
		for (int i = 0; i < mLines.length; i++)
		{
			g.drawString(mLines[i], mXCordi, mCurrentYCordi + i * (mFont.getHeight() + GeneralInfo.mLineSpacing), 0);
		}
	}

	public void pointerPressed(int x, int y)
	{
		mPressedX = x;
		mPressedY = y;
		mLastY = y;
	}

	/**
	 * Scrolls by the drag, from the start down to where the text's end comes into view.
	 */
	public void pointerDragged(int x, int y)
	{
		int lowest = Math.min(-(y_drag - GeneralInfo.SCREEN_HEIGHT), mStartYCordi);
		mCurrentYCordi = Math.max(Math.min(mCurrentYCordi + y - mLastY, mStartYCordi), lowest);
		mLastY = y;
		mCallback.callRepaint();
	}

	public void pointerReleased(int x, int y)
	{
		int dx = x - mPressedX;
		if (Math.abs(dx) > SWIPE && Math.abs(dx) > Math.abs(y - mPressedY))
		{
			if (dx < 0)
			{
				showNextMessage();
			}
			else
			{
				showPreviousMessage();
			}
		}
	}

	/**
	 * Previous message.
	 */
	public void showPreviousMessage()
	{
		if (mCurrentJokeNo > 0)
		{
			mCurrentJokeNo--;
			loadData(mXCordi, mStartYCordi, (String) ReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
		}
	}

	/**
	 * Next message.
	 */
	public void showNextMessage()
	{
		if (mCurrentJokeNo < mTotalNoOfJokes)
		{
			mCurrentJokeNo++;
			loadData(mXCordi, mStartYCordi, (String) ReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
		}
	}

	public String getContentString()
	{
		return mContent;
	}
}
