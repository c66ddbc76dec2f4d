/*
 * A full-screen home canvas with a large camera button above a centred row of five smaller
 * buttons. Each button's id is its index in mButtonString, and buttonClicked maps that id to the
 * next screen. showNotify lays out the buttons, registers repaint callbacks with the MIDlet and
 * starts a thread that moves the buttons up once an ad image exists. hideNotify clears
 * updatestatus so that thread stops. The ad is painted over the buttons, and every press is also
 * passed to the ad.
 */
package com.torsato.general;

import com.torsato.Apps.CameraCanvas;
import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.ButtonCallback {
	private final Image mBackgroundImage;
	/**
	 * This order fixes the ids used in buttonClicked: camera is 0, and index 5 opens FBLikeCanvas.
	 */
	private final String []mButtonString = {"camera","about","help","more","privacy","exit"};
	Button []mButtonArray = new Button[mButtonString.length];
	private final int mButtonLenght;
	private AboutOrHelp mAboutORHelp;
	private int mCurrentButtonSelected = 1;
	private boolean updatestatus;
	private Thread mUpdateThread;

	public MainMenu() {
		setFullScreenMode(true);
		Runtime.getRuntime().gc();
		mBackgroundImage = GeneralFunction.createImage("general/bg.png");
		mButtonLenght = mButtonString.length;	
	}

	private void loadImage(){
		int yCordi = 0;
		int gap = 10;
		for (int i = 0; i < mButtonLenght; i++) {
			if (i == 0) {
				mButtonArray[i] = new Button(GeneralFunction.createImage("mainmenu/" + mButtonString[i] + ".png"), 10, 10, i, this);
				int XCordi = (getWidth() - mButtonArray[i].getWidth()) / 2 ;
				yCordi = getHeight() - 130;
				mButtonArray[i].SetCordinate(XCordi, yCordi);
			} else {
				mButtonArray[i] = new Button(GeneralFunction.createImage("mainmenu/" + mButtonString[i] + ".png"), 10, 10, i, this);
				// Centres a row of five buttons; with width 240, button width 40 and gap 10, the
				// start is (240 - 250) / 2 = -5, so after the +10 shift button 1 is at x 5 and
				// button 2 at x 55.
				int XCordi = (getWidth() - (mButtonArray.length - 1) * (mButtonArray[i].getWidth() + gap)) / 2 + ((i - 1) * mButtonArray[i].getWidth() + ((i - 1) * gap));
				yCordi = getHeight() - 50;
				mButtonArray[i].SetCordinate(XCordi + 10, yCordi);
			}
		}
	}

	protected void showNotify() {
		super.showNotify();
		loadImage();
		TwistMidlet.mMidlet.registerForUP(new TwistMidlet.Callback() {
			public void callRepaint(int xcordi, int ycordi, int width, int heigth) {
				repaint();

			}
		});
		TwistMidlet.mMidlet.registerForDown(new TwistMidlet.Callback() {
			public void callRepaint(int xcordi, int ycordi, int width, int heigth) {
				repaint();
			}
		});
		updatestatus = true;
		update();
	}

	protected void hideNotify() {
		super.hideNotify();
		updatestatus = false;
		Runtime.getRuntime().gc();
	}

	protected void paint(Graphics g) {
		g.drawImage(mBackgroundImage, 0, 0, 0);
		for (int i = 0; i < mButtonLenght; i++) {
			mButtonArray[i].paint(g);
		}
		TwistMidlet.mMidlet.paintAd(g);
	}

	/**
	 * Every button receives the press and decides for itself whether it was hit.
	 */
	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < mButtonLenght; i++) {
			mButtonArray[i].pointerPressed(x, y);
			repaint();
		}
		TwistMidlet.mMidlet.adClicked(x, y);	
	}

	public void areaToRepaint(int xcordi, int ycordi, int width, int heigth) {
		repaint();
	}

	public void buttonClicked(int aButtonId) {
		Runtime.getRuntime().gc();
		switch (aButtonId) {
		case 0:
			TwistMidlet.mDisplay.setCurrent(new CameraCanvas());
			break;
		case 1:
			mAboutORHelp = new AboutOrHelp(AboutOrHelp.About);
			TwistMidlet.mDisplay.setCurrent(mAboutORHelp);
			break;
		case 2:
			mAboutORHelp = new AboutOrHelp(AboutOrHelp.Help);
			TwistMidlet.mDisplay.setCurrent(mAboutORHelp);
			break;
		case 3:
			try {
				// If the platform cannot handle the request, the exception is printed and the menu
				// stays current.
				TwistMidlet.mMidlet.platformRequest("http://store.ovi.com/publisher/ExampleStudio/");
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
		case 4:
			PrivacyPolicyForm pp = new PrivacyPolicyForm();
			pp.displayPrivacyPolicyForm();
			break;
		case 5:
			TwistMidlet.mDisplay.setCurrent(new FBLikeCanvas());
			break;
		default:
			break;
		}
	}

	public void callRepaint(Image aAdImage) {
		repaint();
	}

	public void callRepaint(int xcordi, int ycordi, int width, int heigth) {
		repaint();
	}

	private void update(){
		// A thread from an earlier showNotify ends once a newer one has started.
		mUpdateThread = new Thread(new Runnable() {
			public void run() {	
				while(updatestatus && mUpdateThread == Thread.currentThread()){
					// With an ad image present, the row moves to 45 pixels plus its own height
					// above the bottom and the camera button to 175 above the bottom, redone every
					// 3 seconds.
					if(TwistMidlet.mAdDownImage != null){
						for( int i = 1; i < mButtonLenght; i++ ){
							mButtonArray[i].SetCordinate(mButtonArray[i].getX() ,getHeight() - mButtonArray[i].getHeight() - 45);
						}
						mButtonArray[0].SetCordinate(mButtonArray[0].getX() ,getHeight() - 175);
						repaint();
						GeneralFunction.sleepThread(3000);
					}
				}
			}
		});
		mUpdateThread.start();
	}
}
