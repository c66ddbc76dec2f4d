package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Stacks list items from (x, y) down, ITEM_HEIGHT apart. A vertical drag scrolls them; presses and
 * releases go on to the items.
 */
public class ListItemContainer
{
	public static int SCREEN_WIDTH = GeneralInfo.SCREEN_WIDTH;

	private Vector mListItems = new Vector();
	private int mXCordi;
	private int mYCordi;
	private int mScrollY;
	private int mLastY;

	public ListItemContainer(int x, int y)
	{
		mXCordi = x;
		mYCordi = y;
	}

	public void addListItem(ListItem item)
	{
		mListItems.addElement(item);
		placeItems();
	}

	private void placeItems()
	{
		for (int i = 0; i < mListItems.size(); i++)
		{
			ListItem item = (ListItem) mListItems.elementAt(i);
			item.setXCordi(mXCordi);
			item.setYCordi(mYCordi + mScrollY + i * ListItem.ITEM_HEIGHT);
		}
	}

	public void paint(Graphics g)
	{
		for (int i = 0; i < mListItems.size(); i++)
		{
			((ListItem) mListItems.elementAt(i)).paint(g);
		}
	}

	public void pointerPressed(int x, int y)
	{
		mLastY = y;
		for (int i = 0; i < mListItems.size(); i++)
		{
			((ListItem) mListItems.elementAt(i)).pointerPressed(x, y);
		}
	}

	/**
	 * Scrolls by the drag, no further up than the last item's bottom reaching the screen's bottom
	 * and no further down than the start.
	 */
	public void pointerDragged(int x, int y)
	{
		int lowest = GeneralInfo.SCREEN_HEIGHT - mYCordi - mListItems.size() * ListItem.ITEM_HEIGHT;
		mScrollY = Math.max(Math.min(mScrollY + y - mLastY, 0), Math.min(lowest, 0));
		mLastY = y;
		placeItems();
	}

	public void pointerReleased(int x, int y)
	{
		for (int i = 0; i < mListItems.size(); i++)
		{
			((ListItem) mListItems.elementAt(i)).pointerReleased(x, y);
		}
	}
}
