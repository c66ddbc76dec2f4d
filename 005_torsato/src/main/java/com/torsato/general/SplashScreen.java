package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Shows splash1.jpg, then splash2.jpg, then opens the main menu. mDelayTime is the index of the
 * image on screen and is only ever 0 or 1.
 */
public  class SplashScreen extends GameCanvas 
								  {
								
	Image[] 				mSplash            		 = new Image[2];
	private int 			mlongDelayTime;
	private Thread 			mSplashThread            = null;
	private boolean 		mExecutedThread1 		 = true;
	private short			mDelayTime				 = 0;
	
	//***Constructor 
	public SplashScreen(int alongtime)
	{
		super(true);
		
		setFullScreenMode(true);
		
		this.mlongDelayTime 		= alongtime;
		
		for(int i = 0; i < mSplash.length; i++)
		{
			mSplash[i] 				= GeneralFunction.createImage("splashscreen/splash" + (i+1)+ ".jpg");
		}
		
	}
	
	protected void pointerPressed(int x, int y) {
		
	}

	
	public void paint(Graphics g)
	{
		for(int i = 0; i < mSplash.length; i++)
		{
			g.drawImage(mSplash[mDelayTime], 0, 0, 0);
		}
		
	}
	/**
     * This method is called when this Displayable is made visible. 
     * This method is called by the implementation immediately prior to 
     * any calls to <code>paint()</code>. This is typically a result 
     * of a call to the <code>Display.setCurrent()</code> method to 
     * make this <code>Displayable</code> active. <code>repaint()</code> 
     * requests made before this method has returned will not be 
     * processed until after the return.  Thus, they will not result in 
     * any <code>paint()</code> calls prior to <code>showNotify()</code>.
     */
	
	 protected void showNotify() {
		 SplashDelay();
		
	}
	
	 protected void hideNotify() {
		 // Once cleared, this flag stays false, so a later showNotify starts a thread that exits
		 // at once.
		 mExecutedThread1 						= false;
		 mDelayTime		 						= 0;
		
	 }
	
	/**
	 * Shows the next splash image after a delay, then opens the main menu.
	 */
	
	private void SplashDelay()
	{
		mSplashThread = new Thread(new Runnable() {
			public void run() 
			{
				// The body runs once because the flag is cleared at its end. Each wait is
				// mlongDelayTime ms, so 2000 gives about 4 s in total.
				while(mExecutedThread1)
				{
					GeneralFunction.sleepThread(mlongDelayTime);
					mDelayTime++;
					repaint();
					GeneralFunction.sleepThread(mlongDelayTime);
					MainMidlet.mMainMidlet.StartMainMenu();
					System.out.println("hello thread");
					mExecutedThread1 		= false;
				}
			}
		});
		mSplashThread.start();
	}
}
