/*
 * Runs the MIDlet's start-up and its two ad systems. startApp stores the static instance and
 * display, then passes a config built from the VSERV_APP_ID property to VservManager. showMiddleAd
 * and exitApp do the same with "mid" and "end", and resumeMainApp shows the screen that
 * showMiddleAd saved. startMainApp fetches a banner id and builds two BCAdsClientBanner clients. A
 * screen then calls registerForUP or registerForDown with a Callback, which starts one background
 * thread that fetches, scales and reports banner images; the screen draws them with paintAd and
 * forwards taps to adClicked.
 */
package com.torsato.Apps;

import buzzcity.java.mobile.BCAdsClientBanner;
import buzzcity.java.mobile.Banner;

import com.torsato.app.GeneralFunction;
import com.torsato.general.MainMenu;
import com.torsato.general.SoundManger;
import com.torsato.utility.Splash;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class TwistMidlet extends MIDlet implements VservInterface
{
	/**
	 * Static so that screens in other packages can reach the ad and sound helpers; set in
	 * startApp.
	 */
	public static TwistMidlet mMidlet;
	public static Display mDisplay;
	private String VSERV_APP_ID;
	private Displayable vservDisplayable;

	public static SoundManger soundManger;

	// ///////////Buzz ad sdk
	// ///////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////
	private BCAdsClientBanner mClientBannerUp;
	private BCAdsClientBanner mClientBannerDown;
	private Banner mBannerUp;
	private Banner mBannerDown;

	/**
	 * Latest scaled banner images, written by the ad thread and read by paintAd and adClicked;
	 * null until a banner has loaded.
	 */
	public static Image mAdUpImage, mAdDownImage;
	/**
	 * One callback is shared by both banners: the last registerForUP or registerForDown call sets
	 * it, and unregisterAd clears it.
	 */
	public static Callback mCallBack;
	/**
	 * Draw positions; -4000 or -2000 places a banner far outside the visible area.
	 */
	private int mDrawUpX, mDrawUpY;
	private int mDrawDX, mDrawDY;
	private int mUPWidth, mUPHeight;
	private int mDWidth, mDHeight;
	private Thread mAdThread;
	/**
	 * mAdThreadStatus keeps the ad loop running, and the two flags pick which banners it
	 * refreshes.
	 */
	private boolean mAdThreadStatus;
	private boolean mUpAdStatus;
	private boolean mDownAdStatus;

	// /////////////////////////////     Application Start here
	// /////////////////////////////////////////////////////////
	public void startApp()
	{
		mMidlet = this;
		mDisplay = Display.getDisplay(this);
		// showMiddleAd and exitApp reuse this zone id, so startApp must run first.
		VSERV_APP_ID = getAppProperty("VSERV_APP_ID");
		Hashtable vservConfigTableAd;
		vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "start");
		new VservManager(this, vservConfigTableAd);
	}

	public void constructorMainApp()
	{
	}

	// /////////////////////////////// Resume the app
	// ///////////////////////////////////////////////////////////////////
	public void resumeMainApp()
	{
		// vservDisplayable is set only by showMiddleAd.
		Display.getDisplay(this).setCurrent(vservDisplayable);
	}

	// //////////////// Application Start
	// ////////////////////////////////////////////////
	// Registers the ad network and shows the splash screen
	public void startMainApp()
	{
		registerAd();
		
		mDisplay.setCurrent(new Splash());
		soundManger = new SoundManger();

	}

	// //////////// Application Pause
	// ///////////////////////////////////////////////////////
	public void pauseApp()
	{
	}

	// Called When User Destroy Or exit the application
	public void destroyApp(boolean unconditional)
	{
		
		
	}

	public void startMainMenu()
	{

		showMiddleAd(new MainMenu());
	}

	public void exitApp()
	{
		destroyApp(true);
		Hashtable vservConfigTableAd;
		vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "end");
		new VservManager(this, vservConfigTableAd);
	}

	/**
	 * Function call every time you want to show ad for your app when comming to some other activice
	 * 
	 * @param mAfDisplayable
	 */
	public void showMiddleAd(Displayable mAfDisplayable)
	{
		vservDisplayable = mAfDisplayable;
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "mid");
		new VservManager(this, vservConfigTableAd);
	}

	public interface Callback
	{
		/**
		 * This Function is called on Banner Either a new AD Is loaded or old add is clicked and a new add is loaded
		 * 
		 * @param x
		 *            : Paint Co-ordinate
		 * @param y
		 *            : Paint Co-ordinate
		 * @param width
		 *            : Width of Image
		 * @param height
		 *            : Height of Image
		 */
		public void callRepaint(int x, int y, int width, int height);

	}

	// ////////////////////////////////////////////////////////////////
	// //////////AD star Code ///////////////////////////////////////

	// ///////////////////////////////
	private String BUZZ_CITY_APP_ID = getAppProperty("BUZZ_CITY_APP_ID");
	/**
	 * The id that registerAd reads. If the fetch or parse fails it stays 0, and the banner clients
	 * are still built with it.
	 */
	private int mBuzID;

	public void registerAd()
	{
		try
		{
			// BUZZ_CITY_APP_ID is read from the app properties when the MIDlet is constructed and
			// is opened here as a URL.
			HttpConnection connection = (HttpConnection) Connector.open(BUZZ_CITY_APP_ID);
			InputStream mInputStream;
			mInputStream = connection.openInputStream();
			// At most 5 bytes are read. Unfilled zero bytes and whitespace are removed by trim, so
			// a 3-byte reply "123" parses to 123.
			byte[] buffer = new byte[5];
	
			mInputStream.read(buffer);
			mInputStream.close();
			connection.close();
			mBuzID = Integer.parseInt(new String(buffer).trim());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		mClientBannerUp = new BCAdsClientBanner(mBuzID, 4, this);
		mClientBannerDown = new BCAdsClientBanner(mBuzID, 4, this);
		// Both banners start far off-screen until registerForUP or registerForDown sets real
		// positions.
		mDrawDY = -4000;
		mDrawDX = -4000;
		mDrawUpY = -4000;
		mDrawUpX = -4000;
	}

	/**
	 * this function start thread for the AD Image UP and Down
	 */
	private void startAdThread()
	{
		// One loop serves both banners: it refreshes the top one, sleeps 10 s, refreshes the
		// bottom one and sleeps 10 s, so each banner is refreshed about every 20 s while its flag
		// is set.
		mAdThread = new Thread(new Runnable() {

			public void run()
			{
				while (mAdThreadStatus)
				{
					if (mUpAdStatus)
					{
						if (mClientBannerUp != null)
						{

							mBannerUp = mClientBannerUp.getBanner();
							if (mBannerUp != null)
							{
								try
								{
									// Any exception in these steps is swallowed and the loop
									// carries on.
									mAdUpImage = (Image) mBannerUp.getItem();
									mAdUpImage = GeneralFunction.scaleImage(mAdUpImage, mUPWidth, mUPHeight);
									mCallBack.callRepaint(mDrawUpX, mDrawUpY,mUPWidth,mUPHeight);
								}
								catch (Exception e)
								{
								}
							}

						}

					}

					try
					{
						Thread.sleep(10 * 1000);
					}
					catch (InterruptedException e1)
					{

					}

					if (mDownAdStatus)
					{
						if (mClientBannerDown != null)
						{

							mBannerDown = mClientBannerDown.getBanner();
							if (mBannerDown != null)
							{
								try
								{
									// Only image banners replace mAdDownImage; other types still
									// trigger a repaint with the previous image.
									if (mBannerDown.getType().equals("image"))
									{
										mAdDownImage = (Image) mBannerDown.getItem();
										mAdDownImage = GeneralFunction.scaleImage(mAdDownImage, mDWidth, mDHeight);
									}
								
									mCallBack.callRepaint(mDrawDX, mDrawDY,mDWidth,mDHeight);

								}
								catch (Exception e)
								{
								}
							}
						}

					}

					try
					{
						Thread.sleep(10 * 1000);
					}
					catch (InterruptedException e1)
					{

					}
				}
			}
		});
		mAdThread.start();
	}

	/**
	 * Detach all ad and set everything to null
	 */
	public void unregisterAd()
	{
		mDrawUpY = -2000;
		mDrawUpX = -2000;
		mDrawDY = -2000;
		mDrawDX = -2000;
		// Clearing the flag and interrupting wakes the thread from its sleep so the loop ends. If
		// no thread was ever started, interrupt throws on null and the exception is ignored.
		mAdThreadStatus = false;
		mDownAdStatus = false;
		mUpAdStatus = false;
		mCallBack = null;
		try
		{
			mAdThread.interrupt();
		}
		catch (Exception e)
		{

		}

	}

	public void paintAd(Graphics g)
	{
		if (mAdUpImage != null)
		{
			g.drawImage(mAdUpImage, mDrawUpX, mDrawUpY, 0);
		}
		if (mAdDownImage != null)
		{
			g.drawImage(mAdDownImage, mDrawDX, mDrawDY, 0);
		}
	}

	public void registerForUP(Callback callback)
	{
		// Repeated calls while the top banner is active keep its current position and callback.
		if (!mUpAdStatus)
		{
			mUpAdStatus = true;
			mCallBack = callback;
			// set default value
			mDrawUpX = 0;
			mDrawUpY = 0;
			// The default banner is 240 x 28 at the top-left corner.
			mUPWidth = 240;
			mUPHeight = 28;

			mAdThreadStatus = true;
			// A new thread starts only when none exists or the previous one has finished; a live
			// loop is reused.
			if (mAdThread != null)
			{
				if (!mAdThread.isAlive()) startAdThread();
			}
			else
			{
				startAdThread();
			}
		}

	}

	public void registerForDown(Callback callback)
	{
		// Unlike registerForUP, each call resets the bottom banner and replaces the callback.
		mDownAdStatus = true;
		mCallBack = callback;
		// set default value
		mDrawDX = 0;
		mDWidth = 240;
		mDHeight = 28;
		// Puts the 28-pixel banner at y 372, so it ends at y 400.
		mDrawDY = 400 - mDHeight;
		mAdThreadStatus = true;
		if (mAdThread != null)
		{
			if (!mAdThread.isAlive()) startAdThread();
		}
		else
		{
			startAdThread();
		}
	}

	public void adClicked(int x, int y)
	{
		if (mAdUpImage != null)
		{
			// Bounds are inclusive: with the top banner at (0,0) and 240 x 28 in size, a tap at
			// (240, 28) still counts.
			if ((x >= mDrawUpX && x <= mDrawUpX + mUPWidth) && ((y >= mDrawUpY && y <= mDrawUpY + mUPHeight)))
			{
				mClientBannerUp.clickAd();
			}
		}
		if (mAdDownImage != null)
		{
			if (x >= mDrawDX && x <= mDrawDX + mDWidth && y >= mDrawDY && y <= mDrawDY + mDHeight)
			{
				mClientBannerDown.clickAd();
			}
		}
	}

	/**
	 * Draws scaled copies at fixed spots rather than the registered positions. The top ad is 240
	 * wide at y 40; the bottom ad is 80 wide at y 400 minus mUPHeight. Both are mUPHeight tall.
	 */
	public void paintscaledad(Graphics g, int x)
	{
		// for up add
		if (mAdUpImage != null)
		{
			Image tempImg = GeneralFunction.scaleImage(mAdUpImage, 240, mUPHeight);
			g.drawImage(tempImg, 0, 40, 0);
		}
		// for down add
		if (mAdDownImage != null)
		{
			Image tempImg = GeneralFunction.scaleImage(mAdDownImage, 80, mUPHeight);
			g.drawImage(tempImg, 0, 400 - mUPHeight, 0);
		}

	}

	public void unregisterUp()
	{
		// Only the top banner is moved away and stops refreshing; the ad thread itself keeps
		// looping.
		mDrawUpY = -2000;
		mDrawUpX = -2000;
		mUpAdStatus = false;
	}

	public void unregisterDown()
	{
		mDrawDY = -2000;
		mDrawDX = -2000;
		mDownAdStatus = false;
	}
	
}
