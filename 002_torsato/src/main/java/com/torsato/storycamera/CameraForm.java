package com.torsato.storycamera;

import com.torsato.general.GeneralFunction;
import com.torsato.utill.Button;
import com.torsato.utill.ImageScaling;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * CameraForm
 * 
 * 
 */
public class CameraForm extends Canvas implements Button.ButtonCallback,
		SliderItemContainer.IsliderCallback, PicturFrame.callRepaint {
	Player mPlayer;
	VideoControl mVideoControl; // video play control
	byte[] tempImage; // capture image as aray of bytes

	Thread mThread;
	private boolean mExecutedThread;
	Image mBackgroundImage;
	Image mStripImage;
	/**
	 * Button ids: 0 sets the delay, 1 starts the countdown, 2 sets the shot count.
	 */
	Button[] mButtonImage = new Button[3];
	SliderItemContainer mSliderItemContainer;
	SliderItem[] mSliderItem = new SliderItem[4];
	public static PicturFrame mPicturFrame;
	static Vector mVectorImageCapture = new Vector();
	/**
	 * At most four captures. The size of mVectorImageCapture is the next free index here and in
	 * mSliderItem, so the three must stay in step.
	 */
	public static Image[] mCaptureImage = new Image[4];
	Thread mCameraThread = null;
	Thread mWait_Timer;
	String mWait_String = "";
	int mWait_Counter;
	int mNumber_of_Shot;
	/**
	 * Delay in seconds. Button 0 cycles it 5, 10, 15, 20, 25, 30, then back to 5.
	 */
	int mSecCount = 5;
	/**
	 * Always one more than the shot count shown on button 2. The shot thread takes mShotCounter -
	 * 1 pictures.
	 */
	int mShotCounter = 2;
	boolean mWaitTimer = false;

	/**
	 * Constructor of Camera Form Class
	 */
	public CameraForm() {
		setFullScreenMode(true);
		mPicturFrame = new PicturFrame(this);

		mBackgroundImage = GeneralFunction.createImage("camera_bg.png");
		mStripImage = GeneralFunction.createImage("button/strip.png");
		for (int i = 0; i < mButtonImage.length; i++) {
			mButtonImage[i] = new Button(GeneralFunction.createImage("button/"
					+ i + ".png"), 10, 20, i, this);
			// adjust button with spacing and width of each image
			int x = getWidth() - (mButtonImage[0].getWidth() * 3);
			int x1 = ((x / 4) * (i + 1))
					+ (mButtonImage[0].getWidth() * i);
			mButtonImage[i].SetCordinate(x1,
					getHeight() - mButtonImage[0].getHeight());
		}
		// The slider sits 35 px above the button row.
		mSliderItemContainer = new SliderItemContainer(5,
				mButtonImage[0].getY() - 35, this);
	}

	protected void showNotify() {
		super.showNotify();
		TwistMidlet.mThis.registerForUP(new TwistMidlet.Callback() {
			public void callRepaint(int x, int y, int width, int height) {
				CameraForm.this.repaint(x, y, width, height);
			}
		});
		TwistMidlet.mMainMidlet.unregisterDown();
	}

	/*
	 * Paint method of Canvas Class
	 */
	protected void paint(Graphics g) {
		g.drawImage(mBackgroundImage, 0, 0, 0);
		g.drawImage(mStripImage, 0, getHeight() - mStripImage.getHeight(), 0);
		mSliderItemContainer.paint(g);
		for (int i = 0; i < mButtonImage.length; i++) {
			mButtonImage[i].paint(g);
		}
		Font s = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
		g.setFont(s);
		g.setColor(0xFF0000);
		g.drawString(mWait_String, (getWidth() - s.stringWidth(mWait_String)) / 2, 245, 0);

		TwistMidlet.mMainMidlet.paintAd(g);
	}

	/*
	 * Pass the touch to the ad and, unless the countdown runs, to the buttons
	 */
	protected void pointerPressed(int x, int y) {
		TwistMidlet.mMainMidlet.adClicked(x, y);
		System.out.println("shot " + mNumber_of_Shot);
		for (int i = 0; i < mButtonImage.length; i++) {
			// While the countdown or shots run, only the ad receives touches. mWaitTimer is
			// cleared only by stopCamera.
			if (mWaitTimer)
				break;
			mButtonImage[i].pointerPressed(x, y);
		}
		repaint();
	}

	/**
	 * Take the Image and display the camera screen
	 */

	public void ShowCamera() {
		try {
			mPlayer = Manager.createPlayer("capture://image");
			mPlayer.realize();
			mPlayer.prefetch();
			VideoControl();
			mPlayer.start();
		} catch (IOException ioe) {
		} catch (MediaException me) {
			System.err.println(" " + me.getMessage());
			// a player that did not start is released
			if (mPlayer != null)
				mPlayer.close();
		}
	}

	/***
	 * Stop the Player for Camera
	 * 
	 * @throws MediaException
	 */
	private void stopPlayer() throws MediaException {
		// The player is stepped down one state at a time: stop, then deallocate, then close.
		if (mPlayer != null) {
			if (mPlayer.getState() == Player.STARTED) {
				mPlayer.stop();
				System.out.println("Player : Stop");
			}
			if (mPlayer.getState() == Player.PREFETCHED) {
				mPlayer.deallocate();
				System.out.println("Player : Deallocate ");
			}
			if (mPlayer.getState() == Player.REALIZED
					|| mPlayer.getState() == Player.UNREALIZED) {
				mPlayer.close();
				System.out.println("Player : Close");
			}
		}
		mPlayer = null;
	}

	/*
	 * set null for each object,Image
	 */
	private void stopCamera() {
		mExecutedThread = false;
		try {
			stopPlayer();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		mVectorImageCapture.removeAllElements();
		mSliderItemContainer.removeAllElement();
		mCameraThread = null;
		mWait_Timer = null;
		mWait_String = "";
		mWait_Counter = 0;
		mWaitTimer = false;
		mNumber_of_Shot = 0;
		mSecCount = 5;
		mShotCounter = 2;

		mButtonImage[0].setPressedImage(GeneralFunction
				.createImage("button/5s.png"));
		mButtonImage[2].setPressedImage(GeneralFunction
				.createImage("button/shot1.png"));
	}

	/*
	 * Fetch the VideoControl and initialize DisplayMode()and Display the image
	 * in a rectangle with height(h),width(w) and position(x,y)
	 */
	public void VideoControl() {
		mVideoControl = (VideoControl) mPlayer.getControl("VideoControl");
		// The live view is drawn straight onto this canvas, in a 170 x 200 box starting 40 px
		// down.
		mVideoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
		try {
			mVideoControl.setDisplayLocation(0, 40);
			mVideoControl.setDisplaySize(170, 200);
		} catch (MediaException e) {
			e.printStackTrace();
		}
		mVideoControl.setVisible(true);// Set the Image visible on screen
		TwistMidlet.mDisplay.setCurrent(this);// Set Canvas on screen
	}

	/**
	 * Capture The Image inside a Thread.
	 */
	public void CaptureImage() {
		mExecutedThread = true;
		mThread = new Thread(new Runnable() {
			public void run() {
				while (mExecutedThread) {
					try {
						tempImage = mVideoControl.getSnapshot(null);

						// Change the image from byte Array
						mCaptureImage[mVectorImageCapture.size()] = Image
								.createImage(tempImage, 0, tempImage.length);
						Image mFrameImage = new ImageScaling().scaleImage(
								mCaptureImage[mVectorImageCapture.size()], 140,
								180);
						mPicturFrame.addImage(mFrameImage);
						mVectorImageCapture.addElement(tempImage);

						Image mSliderIconImage = new ImageScaling()
								.scaleImage(mCaptureImage[mVectorImageCapture
										.size() - 1], 30, 30);
						System.out.println("s "
								+ mVectorImageCapture.size());
						mSliderItem[(mVectorImageCapture.size() - 1)] = new SliderItem(
								mSliderIconImage,
								(mVectorImageCapture.size() - 1));
						mSliderItemContainer
								.addElement(mSliderItem[(mVectorImageCapture
										.size()) - 1]);

						GeneralFunction.sleepThread(100);
						// A failed snapshot ends the loop too; the next shot, four seconds on, is
						// the next try.
						mExecutedThread = false; // terminate the Thread on
						// Camera
						repaint();
					} catch (MediaException m) {
						System.out.println("Media Exception");
						mExecutedThread = false;
					} catch (SecurityException s) {
						System.out.println("Security Exception ");
						stopCamera(); // stop the Camera
						TwistMidlet.mMainMidlet.startMainMenu(); // back to the menu
					} catch (NullPointerException n) {
						System.out.println("Null Pointer Exception");
						mExecutedThread = false;
					}
				}

			}
		});
		mThread.start(); // Start the Thread
	}

	/**
	 * Handles the delay, start and shot count buttons
	 */
	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case 0:
			if (mSecCount >= 30) {
				mSecCount = 0;
			}
			mButtonImage[0].setPressedImage(GeneralFunction
					.createImage("button/" + (mSecCount += 5) + "s.png"));
			break;
		case 1:
			numberFlashTime();
			break;
		case 2:
			// With the counter at 5, the next press shows shot1 and leaves the counter at 2.
			if (mShotCounter > 4)
				mShotCounter = 1;
			mButtonImage[2].setPressedImage(GeneralFunction
					.createImage("button/shot" + (mShotCounter++) + ".png"));
			break;
		default:
			break;
		}
		repaint();
	}

	/**
	 * Take the chosen number of shots, one every four seconds, then show the
	 * main canvas
	 */
	private synchronized void cameraShotThread() {
		mCameraThread = new Thread(new Runnable() {
			public void run() {
				mNumber_of_Shot = mShotCounter - 1;
				// Shooting stops early once four images are stored or the wait flag is cleared.
				while (mNumber_of_Shot > 0 && mWaitTimer == true
						&& mVectorImageCapture.size() < mCaptureImage.length) {
					mWait_String = "";
					mWait_Counter = mSecCount;
					CaptureImage();
					// Each new capture starts 4000 ms after the previous one.
					GeneralFunction.sleepThread(4000);
					mNumber_of_Shot--;

					// The screen leaves the camera after the last shot only if at least one image
					// was captured.
					if (mNumber_of_Shot <= 0 && mCaptureImage[0] != null) {
						stopCamera(); // stop the Camera
						TwistMidlet.mMainMidlet.startMainCanvas();
					}
				}
			}
		});
		mCameraThread.start(); // start the Thread;
	}

	/**
	 * Count the chosen seconds down on screen, then start the shots
	 */
	private synchronized void numberFlashTime() {
		mWait_Counter = mSecCount;
		mWaitTimer = true;
		mWait_Timer = new Thread(new Runnable() {
			public void run() {
				// The countdown shows mSecCount down to 0 inclusive, one second per step. With
				// mSecCount = 5, it shows six numbers over about 6 s.
				while (mWait_Counter >= 0) {
					mWait_String = "" + (mWait_Counter--);
					GeneralFunction.sleepThread(1000);
					repaint();
				}
				cameraShotThread();
			}
		});
		mWait_Timer.start();
	}

	/**
	 * callRepaint() of PicturFrame.callRepaint
	 */
	public void callRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
	}

	public void callRepaint() {
		repaint();
	}
}
