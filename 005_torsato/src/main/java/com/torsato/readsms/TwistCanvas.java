/*
 * Shows a full-screen list of joke categories in a scrollable container, with red top and bottom
 * bars, a back button and an optional ad banner, and passes touch events on to the container. When
 * a list item reports a press, that category's text file is read into the shared static reader and
 * a DrawMessage screen, created on first use, is shown. Ad fetching follows visibility: showNotify
 * registers this canvas with the ad sample and hideNotify stops fetching. The ad sample calls back
 * through callRepaint to redraw with a new banner.
 */
package com.torsato.readsms;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TwistCanvas extends Canvas implements Button.ButtonCallback,ListItem.Callback,InneractiveAdSample.CallBackForNewImage
{
	//***Variable Declaration
	
	Image 				mUnpressed;
	/**
	 * One list item per category, so GeneralInfo.JOKE_HEADING needs at least NO_OF_JOKES_CATEGORY
	 * entries or the constructor loop throws.
	 */
	ListItem[]       	mJokesCategory		= new ListItem[GeneralInfo.NO_OF_JOKES_CATEGORY];
	ListItemContainer   mJokesContainer;
	
	/**
	 * Static, so every TwistCanvas instance shares one reader.
	 */
	static ReadStringfromTextFile  mReadStringfromTextFile	= new ReadStringfromTextFile();
	public   DrawMessage           mDrawMessage; 
	
	Image               mTextDraw			= GeneralFunction.createImage("list/text.png");
	Button				mBackButton;	
	
	public TwistCanvas()
	{
		setFullScreenMode(true);
		
		mUnpressed 		= 	GeneralFunction.createImage("button/home.png");
		
		mBackButton 	= new Button(GeneralFunction.createImage("button/back1.png"),GeneralFunction.createImage("button/back1p.png"), 200, 5, 1, this);
        
        mJokesContainer 	= new ListItemContainer(0, 50);
	
		for(int i = 0; i < mJokesCategory.length; i++)
		{
			// The loop index becomes the item id, which listItemPressed uses to rebuild the same
			// heading and file path.
			mJokesCategory[i]   = new ListItem(GeneralInfo.CATEGORY_FOLDER_PATH + GeneralInfo.JOKE_HEADING[i] + ".txt", GeneralInfo.JOKE_HEADING[i], i, this);
			mJokesContainer.addListItem(mJokesCategory[i]);
		}
		
		
		
	}
	
	 protected void showNotify() 
	 {
	    super.showNotify();
	    MainMidlet.mInneractiveAdSample.registerCanvas(this);
	 }
	 
	protected void hideNotify()
	 {
	    super.hideNotify();
	    MainMidlet.mInneractiveAdSample.stopAdFetching();
	 }
	 
	protected void paint(Graphics g)
	{	
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		mJokesContainer.paint(g);
		
		g.setColor(255, 0, 0);
		
		// Each bar is 12% of the height with integer division, e.g. a 320-pixel screen gives
		// 320*12/100 = 38 pixels at the top and at the bottom.
		g.fillRect(0,0, getWidth(), (getHeight()*12)/100);
		g.fillRect(0,getHeight() - (getHeight()*12)/100, getWidth(), (getHeight()*12)/100);
		
		
		g.setColor(0, 0, 0);
		g.drawImage(mTextDraw, 0, 0, 0);		
	
		mBackButton.paint(g);
		
		// The banner is drawn last so it sits over the bottom bar, centred horizontally and flush
		// with the bottom edge.
		if(InneractiveAdSample.CURRENT_AD_IMAGE != null)
		{
				g.drawImage(InneractiveAdSample.CURRENT_AD_IMAGE, (this.getWidth() - InneractiveAdSample.CURRENT_AD_IMAGE.getWidth()) / 2, 
		                       getHeight() - InneractiveAdSample.CURRENT_AD_IMAGE.getHeight(), 0);
		}
		
	}
	
	protected void pointerPressed(int x, int y) 
	{
		// The container sees every press, including ones that also land on the back button or the
		// banner.
		mJokesContainer.pointerPressed(x, y);
		
		if(mBackButton.pointerPressed(x, y))
		{
			MainMidlet.mMainMidlet.StartMainMenu();
		}
		
		/*** handling of the addview***/
		if(InneractiveAdSample.CURRENT_AD_IMAGE != null)
       {
			//Add view bannar pressed...
			if(y > this.getHeight() - InneractiveAdSample.CURRENT_AD_IMAGE.getHeight())
			{
			        // A press counts as a banner click when its y falls within the banner's height
			        // from the bottom edge, and x is not checked.
			        MainMidlet.mInneractiveAdSample.bannerClicked();
			}
		 }
		
		repaint();//Itemcontainer
		
	}
	
	
	protected void pointerDragged(int x, int y)
	{
		super.pointerDragged(x, y);
		
		mJokesContainer.pointerDragged(x, y);
		
		repaint();// item container
	}
	
	protected void pointerReleased(int x, int y)
	{
		super.pointerReleased(x, y);
		mJokesContainer.pointerReleased(x, y);
		
		repaint(); //Item container
	}
	
	public void callRepaint() 
	{
		repaint();
	}

	public void areaToRepaint(int xcordi, int ycordi, int width, int height) 
	{
		repaint(xcordi,ycordi,width,height);
		
	}

	public void buttonClicked(int buttonId) 
	{
		
	}

	public void listItemPressed(int listItemId) 
	{
			mReadStringfromTextFile.ReadStringfromTextFile(GeneralInfo.CATEGORY_FOLDER_PATH + GeneralInfo.JOKE_HEADING[listItemId] + ".txt");
		
			if(mDrawMessage == null)
			{
				// Built once and reused, and setJokeCategory retargets it on each selection.
				mDrawMessage 	= new DrawMessage();
			}
			
			mDrawMessage.setJokeCategory(listItemId);
			
			MainMidlet.display.setCurrent(mDrawMessage);
	}

	/**
	 * Ad callback, and the image argument is not used because paint reads CURRENT_AD_IMAGE
	 * directly.
	 */
	public void callRepaint(Image mCurrentAdImage) 
	{
		repaint();
	}

	

	
}
