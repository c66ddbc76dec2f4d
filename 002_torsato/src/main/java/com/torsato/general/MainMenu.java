/*
 * Shows a splash image for a set delay, then a two-column menu of six image buttons over a
 * background, with an ad drawn on top. showNotify loads the images and starts the splash timer
 * thread, and hideNotify drops them again, so paint and the input handlers depend on showNotify
 * having run. Keys move a red highlight through positions 0 to 7, where 1 to 6 are the buttons and
 * 0 and 7 are top and bottom strips. Touches go to every button and to the ad, and the chosen
 * button's screen is opened in buttonClicked.
 */
package com.torsato.general;

import com.torsato.storycamera.TwistMidlet;
import com.torsato.utill.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * MainMenu
 * 
 * 
 */
public class MainMenu extends Canvas implements Button.ButtonCallback {

	/**
	 * Properties
	 * 
	 */
	Image mImage = null;
	Button mFirstButton = null;
	/**
	 * Index i holds the button with id i + 1, so ids 1 to 6 match the key selection positions and
	 * the buttonClicked cases.
	 */
	Button[] mButtonArray = new Button[6];
	private String[] mButtonString = { "camera", "about", "help", "moreapps",
			"privacy", "exit" };
	private final int mHorgintalMagin = 7;
	private AboutORHelp mAboutORHelp = null;
	/**
	 * Selection position: 0 is the top strip, 1 to 6 the button with that id, and 7 the bottom
	 * strip; it starts on the first button.
	 */
	int mCurrentButtonSelected = 1;
	// Constant
	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_SELECT = -5;
	public static final int KEY_BACK = -6;

	private Image mBackgroundImage;
	private Image mTemp_BlackLayer;
	private Image mSplashImage;
	private Thread mSplashThread;
	/**
	 * Set by the splash thread; until then paint shows only the splash and key and touch input is
	 * ignored.
	 */
	private boolean Is_menuImageload = false;
	/**
	 * Cleared after the first splash pass and never set again, so a later showNotify starts a
	 * thread that ends at once, and the menu shows with no delay.
	 */
	private boolean mExecutedThread = true;
	private int mDelayTime;

	/**
	 * Constructor
	 * 
	 * @param aDelayTime
	 */
	public MainMenu(int aDelayTime) {
		setFullScreenMode(true);
		this.mDelayTime = aDelayTime;
		mSplashImage = GeneralFunction.createImage("menu/splash.png");
	}

	/**
	 * Lays out even indices in a left column at x = 30 and odd ones in a right column 30 px from
	 * the right edge, sizing everything by button 0, which the first loop creates first.
	 */
	void loadImage() {
		int XCordi = 0;
		int yCordi = 0;
		int temp = 0;
		mTemp_BlackLayer = GeneralFunction.createImage("menu/bg_blank_abt.png");
		mBackgroundImage = GeneralFunction.createImage("menu/bg_abt.png");
		// Load image for disply button
		for (int i = 0; i < mButtonArray.length; i += 2) {

			mButtonArray[i] = new Button(GeneralFunction.createImage("menu/"
					+ mButtonString[i] + ".png"), 10, 10, i + 1, this);
			XCordi = (getWidth() - mButtonArray[0].getWidth()) / 2;
			// Centres a stack of all six buttons with 7 px gaps; the second loop reuses this
			// value. With height 400 and button height 40: (400 - (240 + 35)) / 2 = 62.
			yCordi = (getHeight() - (mButtonArray[0].getHeight()
					* mButtonArray.length + mHorgintalMagin
					* (mButtonArray.length - 1))) / 2;
			// Each button is placed by its own index, so each right-column button sits one step
			// (height + 7) below its left neighbour. Continuing the example, i = 0 gives 62 - 25 =
			// 37 and i = 1 gives 62 + 47 - 25 = 84.
			temp = (yCordi + ((mButtonArray[0].getHeight() * i) + (mHorgintalMagin * i)));
			mButtonArray[i].SetCordinate(30, temp - 25);

		}
		for (int i = 1; i < mButtonArray.length; i += 2) {
			mButtonArray[i] = new Button(GeneralFunction.createImage("menu/"
					+ mButtonString[i] + ".png"), 10, 10, i + 1, this);
			XCordi = (getWidth() - mButtonArray[0].getWidth()) / 2;
			temp = (yCordi + ((mButtonArray[0].getHeight() * i) + (mHorgintalMagin * i)));
			mButtonArray[i].SetCordinate(getWidth()
					- (mButtonArray[0].getWidth() + 30), temp - 25);

		}
	}

	/**
	 * Releases the images and buttons while the menu is hidden; showNotify loads them again.
	 */
	private void removeLoadImage() {
		mTemp_BlackLayer = null;
		mBackgroundImage = null;
		for (int i = 0; i < mButtonArray.length; i++) {
			mButtonArray[i] = null;
		}
	}

	protected void showNotify() {
		super.showNotify();
		loadImage();
		splashImageLoad();
		// Both the up and down callbacks repaint only the region they are given on this canvas.
		TwistMidlet.mThis.registerForUP(new TwistMidlet.Callback() {
			public void callRepaint(int x, int y, int width, int height) {
				MainMenu.this.repaint(x, y, width, height);
			}
		});

		TwistMidlet.mThis.registerForDown(new TwistMidlet.Callback() {
			public void callRepaint(int x, int y, int width, int height) {
				MainMenu.this.repaint(x, y, width, height);
			}
		});
	}

	protected void hideNotify() {
		super.hideNotify();
		removeLoadImage();
	}

	/**
	 * Waits mDelayTime in a background thread, then switches paint from the splash to the menu;
	 * the loop body runs once.
	 */
	private void splashImageLoad() {
		mSplashThread = new Thread(new Runnable() {
			public void run() {
				while (mExecutedThread) {
					// Thread sleep
					GeneralFunction.sleepThread(mDelayTime);
					Is_menuImageload = true;
					mSplashImage = null;

					repaint();// Force Screen to repaint
					mExecutedThread = false;
				}

			}
		});
		mSplashThread.start();
	}

	protected void paint(Graphics g) {
		// Draw the background image
		if (mSplashImage != null)
			g.drawImage(mSplashImage, 0, 0, 0);
		if (Is_menuImageload) {
			g.drawImage(mTemp_BlackLayer, mHorgintalMagin, 37, 0);

			g.drawImage(mBackgroundImage, 0, 0, 0);
			for (int i = 0; i < mButtonArray.length; i++) {
				mButtonArray[i].paint(g);

			}

			// The highlight is drawn only on devices without touch input.
			if (hasPointerEvents() != true) {
				if (mCurrentButtonSelected == 7) {
					g.setColor(255, 0, 0);
					g.drawRect(0, getHeight() - 40, getWidth() - 2, 40);
				}

				else if (mCurrentButtonSelected == 0) {
					g.setColor(255, 0, 0);
					g.drawRect(0, 0, getWidth() - 2, 40);
				} else {
					g.setColor(255, 0, 0);

					// Outlines the selected button with a 2 px margin on each side.
					g.drawRect(mButtonArray[(mCurrentButtonSelected - 1)]
							.getX() - 2,
							mButtonArray[(mCurrentButtonSelected - 1)].getY() - 2,
							mButtonArray[(mCurrentButtonSelected - 1)]
									.getWidth() + 4,
							mButtonArray[(mCurrentButtonSelected - 1)]
									.getHeight() + 4);
				}
			}
			TwistMidlet.mThis.paintAd(g);
		}
	}

	/**
	 * keyPressed Method
	 * 
	 * @param keyCode
	 */
	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		if (Is_menuImageload) {
			if (keyCode == KEY_UP) {
				mCurrentButtonSelected--;
				// Positions wrap, so Up from 0 goes to 7 and Down from 7 goes to 0.
				if (mCurrentButtonSelected < 0) {
					mCurrentButtonSelected = 7;

				}
			}
			if (keyCode == KEY_DOWN) {
				mCurrentButtonSelected++;
				if (mCurrentButtonSelected > 7) {
					mCurrentButtonSelected = 0;
				}
			}
			if (keyCode == KEY_SELECT) {
				// Positions 1 to 6 open that button's screen; the top and bottom strips count as
				// an ad click.
				if ((mCurrentButtonSelected < 7)
						&& (mCurrentButtonSelected > 0)) {
					buttonClicked(mCurrentButtonSelected);
				} else {
					TwistMidlet.mMainMidlet.adUpClicked();
				}
			}

		}
		repaint();
	}

	/**
	 * pointPressed Method
	 * 
	 * @param x
	 * @param y
	 */
	protected void pointerPressed(int x, int y) {
		if (Is_menuImageload) {
			for (int i = 0; i < mButtonArray.length; i++) {
				mButtonArray[i].pointerPressed(x, y);
				repaint();
			}
			TwistMidlet.mMainMidlet.adClicked(x, y);
		}

	}

	/**
	 * areaToRepaint Method repaint method of each item
	 */
	public void areaToRepaint(int x, int y, int w, int h) {
		repaint();
	}

	/**
	 * buttonClicked Method Call page Canvas class
	 */

	public void buttonClicked(int abuttonIndex) {
		// Ids follow the button order in loadImage: 1 camera, 2 about, 3 help, 4 a platform
		// request for the more-apps link, 5 privacy policy, 6 an FBLikeCanvas; other ids do
		// nothing.
		switch (abuttonIndex) {
		case 1:
			TwistMidlet.mMainMidlet.dipplayCamera();
			break;
		case 2:
			mAboutORHelp = new AboutORHelp(AboutORHelp.ABOUT);
			TwistMidlet.mDisplay.setCurrent(mAboutORHelp);
			break;
		case 3:
			mAboutORHelp = new AboutORHelp(AboutORHelp.HELP);
			TwistMidlet.mDisplay.setCurrent(mAboutORHelp);
			break;
		case 4:
			try {
				TwistMidlet.mMainMidlet.platformRequest(GeneralInfo.MORE_APPS);
			} catch (ConnectionNotFoundException e) {
				// A failed request is only printed, and the menu stays on screen.
				e.printStackTrace();
			}
			break;
		case 5:
			new PrivacyPolicyForm().displayPrivacyPolicyForm();
			break;
		case 6:
			TwistMidlet.mDisplay.setCurrent(new FBLikeCanvas());
			break;

		default:
			break;
		}
	}

	public void callRepaint(Image mCurrentAdImage) {
		repaint();
	}

	public void callRepaint() {
		repaint();
	}

	public void callRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);

	}

	public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
		// Widens the area 20 px to the left while keeping its right edge, so (50, 10, 30, 20)
		// becomes (30, 10, 50, 20).
		repaint(xcordi - 20, ycordi, width + 20, height);
	}
}
