/*
 * Runs the MIDlet lifecycle around an interstitial ad manager and serves banner ads to the app's
 * screens. startApp only issues a "start" ad request. The app itself begins in startMainApp, which
 * sets the static mMainMidlet and display that other screens use, and then registers banners and
 * opens the main menu. Later screen switches pass through showMiddleAd, which stores the target
 * for resumeMainApp. Banner ads use two clients, one for the top slot and one for the bottom. A
 * single background thread refreshes both slots, scales each banner to its slot and asks the last
 * registered Callback to repaint that rectangle, and paintAd draws whatever images are held.
 */
package com.torsato.readsms;

import buzzcity.java.mobile.BCAdsClientBanner;
import buzzcity.java.mobile.Banner;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.general.GeneralInfo;
import com.torsato.general.MainMenu;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class MainMidlet extends MIDlet implements VservInterface {

	/**
	 * Static and null until startMainApp runs, so screens must not be built before then.
	 */
	public static Display display;
	public TwistCanvas mTwistCanvas;

	public static MainMidlet mMainMidlet;
	public static InneractiveAdSample mInneractiveAdSample = new InneractiveAdSample();

	MainMenu mMainMenu;

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {

	}

	/**
	 * Only the first call shows the canvas directly; later calls route through a mid ad with the
	 * canvas kept for resumeMainApp.
	 */
	public void StartTwistCanvas() {
		if (mTwistCanvas == null) {
			mTwistCanvas = new TwistCanvas();
			display.setCurrent(mTwistCanvas);
		} else {
			showMiddleAd(mTwistCanvas);
		}
	}

	/**
	 * Read from the application properties when the instance is created.
	 */
	private final String VSERV_APP_ID = getAppProperty("VSERV_APP_ID");
	/**
	 * Variables related to BUZZCITY ADS *
	 */
	private Displayable vservDisplayable;
	private BCAdsClientBanner mClientBannerUp;
	private BCAdsClientBanner mClientBannerDown;
	private Banner mBannerUp;
	private Banner mBannerDown;
	public static Image mAdUpImage, mAdDownImage;
	public static Callback mCallBack;
	private int mDrawUpX, mDrawUpY, mDrawDX, mDrawDY, mUPWidth, mUPHeight,
			mDWidth, mDHeight;
	public static MainMidlet mThis;
	private Thread mAdThread;
	private boolean mAdThreadStatus, mUpAdStatus, mDownAdStatus;

	public void startApp() {
		
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "start");

		new VservManager(this, vservConfigTableAd);
	}

	public void constructorMainApp() {

	}

	public void startMainApp() {

		// The static references are set before registerAd and StartMainMenu, because the screens
		// they create reach back through mMainMidlet and display.
		mMainMidlet = this;
		display = Display.getDisplay(this);

		registerAd();

		StartMainMenu();

	}

	public void StartMainMenu() {
		if (mMainMenu == null) {
			mMainMenu = new MainMenu(2000);
			display.setCurrent(mMainMenu);
		
		} else {
			showMiddleAd(mMainMenu);
		}
	}

	public void resumeMainApp() {
		Display.getDisplay(this).setCurrent(vservDisplayable);
	}

	public void Close() {
		try {
			destroyApp(true);
		} catch (MIDletStateChangeException ex) {
			ex.printStackTrace();
		}
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "end");

		new VservManager(this, vservConfigTableAd);

	}

	public void showMiddleAd(Displayable mAfDisplayable) {
		// Kept so resumeMainApp can show this screen once the ad step returns.
		this.vservDisplayable = mAfDisplayable;
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", VSERV_APP_ID);
		vservConfigTableAd.put("showAt", "mid");

		new VservManager(this, vservConfigTableAd);

	}

	private final String BUZZ_CITY_APP_ID = getAppProperty("BUZZ_CITY_APP_ID");
	int mBuzID;

	public void registerAd() {
		mThis = this;
		try {
			
			// The BUZZ_CITY_APP_ID property is opened as an HTTP URL; up to five bytes are read,
			// trimmed and parsed as the banner id. On any failure, mBuzID stays 0 and both clients
			// are still created.
			HttpConnection connection = (HttpConnection) Connector
					.open(BUZZ_CITY_APP_ID);
			InputStream mInputStream = connection.openInputStream();
			byte[] b = new byte[5];
			mInputStream.read(b);
			mInputStream.close();
			connection.close();
			mBuzID = Integer.parseInt(new String(b).trim());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.mClientBannerUp = new BCAdsClientBanner(mBuzID,
				4, this);
		this.mClientBannerDown = new BCAdsClientBanner(mBuzID,
				4, this);
		// Parks both ad rectangles far off-screen until a register call gives them real
		// coordinates.
		mDrawDY = -4000;
		mDrawDX = -4000;
		mDrawUpY = -4000;
		mDrawUpX = -4000;

	}

	private void startAdThread() {
		mAdThread = new Thread(new Runnable() {

			public void run() {
				System.out.println("Thread created");
				// Each loop pass fetches the top banner, sleeps 10 s, fetches the bottom banner
				// and sleeps 10 s again, so each slot refreshes about every 20 s. Clearing
				// mAdThreadStatus ends the loop at its next check.
				while (mAdThreadStatus) {
					if (mUpAdStatus) {
						mBannerUp = mClientBannerUp.getBanner();
						if (mBannerUp != null) {
							try {
								mAdUpImage = (Image) mBannerUp.getItem();
								mAdUpImage = scaleImage(mAdUpImage, mUPWidth,
										mUPHeight);
								// Both slots repaint through the single shared mCallBack, so
								// whichever screen registered last receives both requests.
								mCallBack.callRepaint(mDrawUpX, mDrawUpY,
										mUPWidth, mUPHeight);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}

					}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ex) {
					}
					if (mDownAdStatus) {
						mBannerDown = mClientBannerDown.getBanner();
						if (mBannerDown != null) {

							try {
								if (mBannerDown.getType()
										.equals("image")) {
									mAdDownImage = (Image) mBannerDown
											.getItem();
									mAdDownImage = scaleImage(mAdDownImage,
											mDWidth, mDHeight);
								}

								else {
									System.out.println("hello  textual Ads");
								}

								mCallBack.callRepaint(mDrawDX, mDrawDY, mDWidth,
										mDHeight);
							} catch (Exception ex) {
								ex.printStackTrace();
							}

						}

					}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ex) {
					}

				}
				System.out.println("Thread Dead");
			}
		});
		mAdThread.start();

	}

	/** @param original Original Image
	 * @param newWidth New Width of the Image
	 * @param newHeight New Height of the Image
	 * @return Image Scaled Image
	 */
	public Image scaleImage (Image original, int newWidth, int newHeight) {
	    int[] rawInput = new int[original.getHeight() * original.getWidth()];
	    original.getRGB(rawInput, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());

	    int[] rawOutput = new int[newWidth*newHeight];

	    // YD compensates for the x loop by subtracting the width back out
	    int YD = (original.getHeight() / newHeight) * original.getWidth() - original.getWidth();
	    int YR = original.getHeight() % newHeight;
	    // Nearest-pixel stepping: XD whole source pixels per output column, with the remainder XR
	    // collected in XE to add one extra pixel whenever it reaches newWidth. For width 10 to 4,
	    // XD = 2 and XR = 2, so the columns sampled are 0, 2, 5 and 7, and after the row inOffset
	    // has advanced by exactly 10.
	    int XD = original.getWidth() / newWidth; 
	    int XR = original.getWidth() % newWidth;
	    int outOffset = 0;
	    int inOffset = 0;
	    int YE=0,XE;
	            
	    for (int y = newHeight, x; y > 0; y--) {
	        XE=0;					
	        for (x = newWidth; x > 0; x--) {
	            rawOutput[outOffset++] = rawInput[inOffset];
	            inOffset += XD;
	            
	            XE+=XR;
	            if(XE>=newWidth)
	            {
	            	XE-=newWidth;
	            	inOffset++;
	            }
	        }
	        inOffset += YD;
	        
	        // Rows use the same scheme: YR accumulates in YE, and each time it reaches newHeight
	        // one extra source row is skipped.
	        YE += YR;
	        if(YE>=newHeight)
	        {
	        	YE-=newHeight;
	            inOffset+=original.getWidth();
	        }
	    }
	    // Built with processAlpha false, so any transparency in the banner is dropped.
	    return Image.createRGBImage(rawOutput, newWidth, newHeight, false);
	}

	public void unregisterAd() {
		// Moves both rectangles off-screen, clears every flag so the loop stops, and interrupts
		// the thread to cut its 10-s sleep short.
		mDrawUpY = -2000;
		mDrawUpX = -2000;
		mDrawDY = -2000;
		mDrawDX = -2000;
		mAdThreadStatus = false;
		mDownAdStatus = false;
		
		mUpAdStatus = false;
		mCallBack = null;
					try {
						mAdThread.interrupt();
						System.out.println("mAdthreadis dead ="
								+ mAdThread.isAlive());
					} catch (Exception e) {
					}
	
	}

	public void paintAd(Graphics g) {
		// Images are not cleared on unregister; they keep being drawn, but at the parked
		// off-screen coordinates.
		if (mAdUpImage != null) {
			g.drawImage(mAdUpImage, this.mDrawUpX, this.mDrawUpY, 0);
		}
		if (mAdDownImage != null) {
			g.drawImage(mAdDownImage, mDrawDX, mDrawDY, 0);
		}

	}

	public void registerForUP(Callback callback) {
		if (mUpAdStatus != true) {
			mUpAdStatus = true;
			mCallBack = callback;
			mDrawUpX = 0;
			mDrawUpY = 0;
			mUPWidth = GeneralInfo.SCREEN_WIDTH;
			// Top slot spans the full width and 14% of the screen height; for example, a 320-px
			// screen gives 44 px.
			mUPHeight = GeneralInfo.SCREEN_HEIGHT * 14 / 100;
			mAdThreadStatus = true;
			// Keeps at most one refresh thread: a new one starts only when none exists or the old
			// one has ended.
			if (mAdThread != null) {
				if (!mAdThread.isAlive()) {
					startAdThread();
				}
			} else {
				startAdThread();
			}
		}
	}

	public void registerForDown(Callback callback) {
		mDownAdStatus = true;
		mCallBack = callback;
		mDrawDX = 0;
		mDWidth = GeneralInfo.SCREEN_WIDTH;
		mDHeight = GeneralInfo.SCREEN_HEIGHT * 14 / 100;
		// Anchors the bottom slot to the screen's lower edge; with 320 px this gives 320 - 44 =
		// 276.
		mDrawDY = GeneralInfo.SCREEN_HEIGHT - mDHeight;
		mAdThreadStatus = true;
		if (mAdThread != null) {
			if (!mAdThread.isAlive()) {
				startAdThread();
			}
		} else {
			startAdThread();
		}

	}

	/**
	 * Unlike the one-argument form, this overload always re-registers, replacing the rectangle and
	 * the callback even while the top ad is active.
	 */
	public void registerForUP(int initialX, int initialY, int width, int height,
			Callback callback) {
		mUpAdStatus = true;
		mCallBack = callback;
		mDrawUpX = initialX;
		mDrawUpY = initialY;
		mUPWidth = width;
		mUPHeight = height;
		mAdThreadStatus = true;
		if (mAdThread != null) {
			if (!mAdThread.isAlive()) {
				startAdThread();
			}
		} else {
			startAdThread();
		}

	}

	public void registerForDown(int initialX, int initialY, int width,
			int height, Callback callback) {
		mCallBack = callback;
		mDrawDX = initialX;
		mDrawDY = initialY;
		mDWidth = width;
		mDHeight = height;
		mDownAdStatus = true;
		mAdThreadStatus = true;
		if (mAdThread != null) {
			if (!mAdThread.isAlive()) {
				startAdThread();
			}
		} else {
			startAdThread();
		}
	}

	public void adClicked(int x, int y) {
		if (mAdUpImage != null) {
			// Bounds are inclusive on both edges, and both slots are tested, so a point in an
			// overlap clicks both ads.
			if (x >= mDrawUpX && x <= mDrawUpX + mUPWidth) {
				if (y >= mDrawUpY && y <= mDrawUpY + mUPHeight) {
					adUpClicked();
				}
			}

		}
		if (mAdDownImage != null) {
			if (x >= mDrawDX && x <= mDrawDX + mDWidth) {
				if (y >= mDrawDY && y <= mDrawDY + mDHeight) {
					adDownClicked();
				}
			}

		}
	}

	public void adUpClicked() {
		mClientBannerUp.clickAd();
	}

	public void adDownClicked() {
		mClientBannerDown.clickAd();
	}

	/**
	 * Only parks the rectangle and stops fetching for this slot; the thread keeps running while
	 * mAdThreadStatus is true.
	 */
	public void unregisterUp() {
		mDrawUpY = -2000;
		mDrawUpX = -2000;
		mUpAdStatus = false;
	}

	public void unregisterDown() {
		mDrawDY = -2000;
		mDrawDX = -2000;
		mDownAdStatus = false;
	}

	public interface Callback {
		public void callRepaint(int xcordi, int ycordi, int width, int height);
	}

	public void drawAdUpRect(Graphics g) {

		int color = g.getColor();
		g.setColor(0xff0000);
		// Outline is drawn 5 px wider and taller than the top slot, and the caller's colour is
		// restored afterwards.
		g.drawRect(mDrawUpX, mDrawUpY, mUPWidth + 5, mUPHeight + 5);
		g.setColor(color);
	}

	public void drawAdDownRect(Graphics g) {
		int color = g.getColor();
		g.setColor(0xff0000);
		g.drawRect(mDrawDX, mDrawDY, mDWidth, mDHeight);
		g.setColor(color);
	}
}
