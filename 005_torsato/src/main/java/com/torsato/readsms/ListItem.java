/*
 * Draws one row of a vertical list and turns a tap on it into a callback with the row's id. A
 * container positions the row through the coordinate setters and forwards paint and pointer calls.
 * A press inside the row's vertical band marks it pressed, and painting then adds the pressed
 * background. On release, the row reports its id only if the pointer's y is unchanged, then clears
 * the pressed state.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem	
{
	public static int ITEM_HEIGHT=GeneralInfo.LIST_ITEM_HEIGHT;
	public static Image BACKGROUND_IMAGE=GeneralFunction.createImage("list/list_unpressed.png");
	public static Image DEFAULT_PRESSED=GeneralFunction.createImage("list/list_pressed.png");

	int mItemId;
	Image mIconImage=GeneralFunction.createImage("list/default_imageforicon.png");
	String [] mDescription;
	String mIconImageURL;
	int mItemXCordi;
	int mItemYCordi;
	private boolean mPressedState;
	private Callback mCallback;
	int pointerpressedX;
	int pointerpressedY;
	Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public ListItem(String sourcepath,String smalldesc,int itemId,Callback callback)
	{
		mIconImageURL=sourcepath;
		// Wraps the description to the screen width minus 70 px, matching the 70-px text offset
		// used in paint.
		mDescription=GeneralFunction.drawStringVector(smalldesc, f,GeneralInfo.SCREEN_WIDTH-70);
		mItemId=itemId;
		mCallback=callback;

	}
	public void setItemId(int id)
	{
		mItemId=id;
	}
	
	public String getIconURL()
	{
		return mIconImageURL;
	}
	public int getItemId()
	{
		return mItemId;
	}
	public void setXCordi(int xcordi) {
		mItemXCordi=xcordi;
	}
	public int getXCordi() 
	{
		return mItemXCordi;
	}
	public void setYCordi(int ycordi) 
	{
		mItemYCordi=ycordi;
	}
	public int getYCordi() 
	{
		return mItemYCordi;
	}
	public void paint(Graphics g)
	{
		if(mPressedState)
		{
			g.drawImage(DEFAULT_PRESSED,0,mItemYCordi,0);
		}
		g.setColor(255,255,255);
		g.drawLine(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH,mItemYCordi);
	
			// Centres the icon vertically in the row: (ITEM_HEIGHT - icon height) / 2 below the
			// row top.
			g.drawImage(mIconImage,mItemXCordi+10, mItemYCordi+(ITEM_HEIGHT-mIconImage.getHeight())/2, 0);
		g.setColor(0x00ffffff);
		g.setFont(f);
		for(int i=0;i<mDescription.length;i++)
		{
			// Line i is drawn 25 px below the row top plus i font heights; with a 13-px font, the
			// second line sits at row top + 38.
			g.drawString(mDescription[i],mItemXCordi+40+30, mItemYCordi+(f.getHeight())*i+25, 0);
		}
	}
	public void setIconImage(Image iconimage) {
	}
	public void pointerPressed(int x,int y){
		// The hit test uses only y, with strict bounds and the unpressed background's height, so
		// any x inside the row's band counts.
		if(y > mItemYCordi && y< mItemYCordi + BACKGROUND_IMAGE.getHeight()){
			mPressedState = true;
			pointerpressedX = x;
			pointerpressedY = y;

		}
	}

	public void pointerReleased(int x,int y){
		if(mPressedState){
			// Counts as a tap only when the release y equals the press y; any vertical movement,
			// such as a drag, cancels it.
			if(y == pointerpressedY){
				mCallback.listItemPressed(mItemId);
			}
			mPressedState = false;
		}
	}

	public interface Callback
	{
		void listItemPressed(int itemId);
	}
}
