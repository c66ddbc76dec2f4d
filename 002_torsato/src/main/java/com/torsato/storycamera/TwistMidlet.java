/*
 * Serves as the MIDlet entry point and the owner of the ad banners shared by every screen.
 * Start-up passes through an ad manager. startMainApp then fetches the banner id, builds two
 * banner clients and shows the main menu. Later switches to the menu or the canvas go through
 * showMiddleAd, which stores the target screen that resumeMainApp shows afterwards. One background
 * thread refreshes the top and bottom banner slots. It scales each banner to its slot and asks the
 * single registered Callback to repaint that area, while paintAd and adClicked use the same slot
 * coordinates.
 */
package com.torsato.storycamera;

import buzzcity.java.mobile.BCAdsClientBanner;
import buzzcity.java.mobile.Banner;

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

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class TwistMidlet extends MIDlet implements VservInterface{
	private Displayable vservDisplayable;
	public static TwistMidlet mMainMidlet;
	public MainMenu mMainMenu;
	public static Display mDisplay;
public TwistCanvas mCanvas;
/**
 * Read from the application properties while the midlet object is being built.
 */
private String VSERV_APP_ID=getAppProperty("VSERV_APP_ID");	
public CameraForm mCameraForm;
private BCAdsClientBanner mClientBannerUp,mClientBannerDown;
private Banner mBannerUp,mBannerDown;
public static Image mAdUpImage,mAdDownImage;
public static Callback mCallBack;
/**
 * Slot positions and sizes are shared by the ad thread, paintAd and the click test.
 */
private int mDrawUpX,mDrawUpY,mDrawDX,mDrawDY,mUPWidth,mUPHeight,mDWidth,mDHeight;
public interface Callback{
	public void callRepaint(int x,int y,int width,int height);
	
}
public static TwistMidlet mThis;
	public void startApp(){
		// Stored statically so screens can reach the midlet.
		mMainMidlet=this;
		 Hashtable vservConfigTableAd = new Hashtable();
		    vservConfigTableAd.put("zoneId",VSERV_APP_ID);
		    vservConfigTableAd.put("showAt","start");
		    new VservManager(this,vservConfigTableAd);
	}
	public void constructorMainApp(){
	}
	public void startMainApp(){
		mDisplay=Display.getDisplay(this);
		registerAd();
		startMainMenu();
	}
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional) {
	}
	public void dipplayCamera(){
		if(mCameraForm==null){
			mCameraForm=new CameraForm();
		}
		mCameraForm.ShowCamera();
		mDisplay.setCurrent(mCameraForm);
	}
	
	public void startMainMenu(){
		if(mMainMenu==null){
			// Only the first call sets the menu directly. Later calls show a mid ad and rely on
			// resumeMainApp to bring the menu back.
			mMainMenu=new MainMenu(2000);
			mDisplay.setCurrent(mMainMenu);
		}else{
			showMiddleAd(mMainMenu);
		}
	}
	public void resumeMainApp(){
		Display.getDisplay(this).setCurrent(vservDisplayable);
	}
	public void Close(){
		destroyApp(true);
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId",VSERV_APP_ID);
		vservConfigTableAd.put("showAt","end");
		new VservManager(this,vservConfigTableAd);
	}
	public void showMiddleAd(Displayable mAfDisplayable){
		vservDisplayable=mAfDisplayable;
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId",VSERV_APP_ID);
		vservConfigTableAd.put("showAt","mid");
		new VservManager(this,vservConfigTableAd);
	}
	public void startMainCanvas() {
		if(mCanvas==null){
			mCanvas=new TwistCanvas();
			mDisplay.setCurrent(mCanvas);
		}else{
			System.out.println(" middle  dngsdxsdnsbcnsmxc");
			showMiddleAd(mCanvas);
		}
	}
	/**
	 * The property value is opened as an HTTP URL whose response body holds the numeric banner id.
	 */
	private String BUZZ_CITY_APP_ID=getAppProperty("BUZZ_CITY_APP_ID");
	int mBuzID;
	public void registerAd() {
		mThis=this; 
		try{
			 HttpConnection connection=(HttpConnection)Connector.open(BUZZ_CITY_APP_ID);
			 InputStream mInputStream=connection.openInputStream();
			// Reads up to five bytes. trim also strips the zero bytes left when fewer arrive,
			// since they are below space.
			byte buffer[]=new byte[5];
			mInputStream.read(buffer);
			mInputStream.close();
			connection.close();
			// If the request or parse fails, mBuzID stays 0 and the clients below are still
			// created with it.
			mBuzID=Integer.parseInt(new String(buffer).trim());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		int mRefreshRate=4;
		mClientBannerUp = new BCAdsClientBanner( mBuzID, mRefreshRate,this);
		mClientBannerDown=new BCAdsClientBanner( mBuzID, mRefreshRate,this);
		// Slots start far off-screen, so nothing is drawn or hit until a register call sets real
		// positions.
		mDrawDY=mDrawDX=mDrawUpY=mDrawUpX=-4000; 
	}
	private Thread mAdThread;
	private boolean mAdThreadStatus;
	private boolean mUpAdStatus;
	private boolean mDownAdStatus;
	/**
	 * Each pass fetches the top banner, sleeps 10 s, fetches the bottom banner and sleeps 10 s, so
	 * each slot refreshes about every 20 s. The loop ends only when it next checks
	 * mAdThreadStatus.
	 */
	private void startAdThread(){
		mAdThread=new Thread(new Runnable() {
			public void run() {
				while(mAdThreadStatus){
					if(mUpAdStatus==true){
					if(mClientBannerUp!=null){
						mBannerUp = mClientBannerUp.getBanner();
						if (mBannerUp != null) {
							try {
								mAdUpImage = (Image) mBannerUp.getItem();
								mAdUpImage=scaleImage(mAdUpImage, mUPWidth ,mUPHeight);
								// Both slots report through the one mCallBack, so the last
								// registration receives every repaint.
								mCallBack.callRepaint(mDrawUpX, mDrawUpY, mUPWidth, mUPHeight);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ex) {
					}
					if(mDownAdStatus){
						mBannerDown = mClientBannerDown.getBanner();
						if (mBannerDown != null) {
							try {
								// Only image banners replace the bottom picture, but the slot is
								// repainted either way.
								if (mBannerDown.getType().equals("image")) {
									mAdDownImage = (Image) mBannerDown.getItem();
									mAdDownImage=scaleImage(mAdDownImage, mDWidth, mDHeight);
								}
									mCallBack.callRepaint(mDrawDX, mDrawDY, mDWidth, mDHeight);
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
	public void unregisterAd(){
		
		// Moves both slots off-screen so paintAd and adClicked ignore them. interrupt cuts short a
		// pending sleep.
		mDrawUpY=mDrawUpX=mDrawDY=mDrawDX=-2000;
		mAdThreadStatus=false;
		mUpAdStatus=mDownAdStatus=false;
		mCallBack=null;
		try{
		mAdThread.interrupt();
		System.out.println("mAdthreadis dead ="+mAdThread.isAlive());
		}catch(Exception e){}
		}
	public void paintAd(Graphics g){
		if (mAdUpImage != null) {
			g.drawImage(mAdUpImage, mDrawUpX, mDrawUpY, 0);
		}
		if (mAdDownImage != null) {
			g.drawImage(mAdDownImage, mDrawDX, mDrawDY, 0);
		}
	}
	public void registerForUP(Callback callback){
		// Repeat calls while the top slot is active keep the first callback and geometry. The
		// canvas calls this on every showNotify.
		if(mUpAdStatus!=true){
		mUpAdStatus=true;
		mCallBack=callback;
		mDrawUpX=0;
		mDrawUpY=0;
		mUPWidth=GeneralInfo.SCREEN_WIDTH;
		// Ten percent of the height, for example 32 px on a 320-px screen.
		mUPHeight=(10*GeneralInfo.SCREEN_HEIGHT)/100;
		
		mAdThreadStatus=true;
		// A new thread starts only if none exists or the previous one has ended.
		if(mAdThread!=null){
		if(!mAdThread.isAlive()){
			startAdThread();
		}}else{
			startAdThread();
		}}
	}
	public void registerForDown(Callback callback){
		mDownAdStatus=true;
		mCallBack=callback;
		mDrawDX=0;
		mDWidth=GeneralInfo.SCREEN_WIDTH;
		mDHeight=(10*GeneralInfo.SCREEN_HEIGHT)/100;
		// Anchors the bottom slot to the screen edge, for example 320-32 = 288.
		mDrawDY=GeneralInfo.SCREEN_HEIGHT-mDHeight;
		
		mAdThreadStatus=true;
		if(mAdThread!=null){
		if(!mAdThread.isAlive()){
			startAdThread();
		}}else{
			startAdThread();
		}
	}
	/**
	 * This explicit-geometry variant has no active-slot guard and always overwrites the callback
	 * and slot.
	 */
	public void registerForUP(int initialX,int initialY,int width,int height,Callback callback){
		mUpAdStatus=true;
		mCallBack=callback;
		mDrawUpX=initialX;
		mDrawUpY=initialY;
		mUPWidth=width;
		mUPHeight=height;
		mAdThreadStatus=true;
		if(mAdThread!=null){
		if(!mAdThread.isAlive()){
			startAdThread();
		}}else{
			startAdThread();
		}
	}
	public void registerForDown(int initialX,int initialY,int width,int height,Callback callback){
		mCallBack=callback;
		mDrawDX=initialX;
		mDrawDY=initialY;
		mDWidth=width;
		mDHeight=height;
		mDownAdStatus=true;
		mAdThreadStatus=true;
		if(mAdThread!=null){
		if(!mAdThread.isAlive()){
			startAdThread();
		}}else{
			startAdThread();
		}
	}
	public void adClicked(int x,int y){
		// Uses an inclusive bounds test and counts a hit only once a banner image exists.
		if(mAdUpImage!=null && x>=mDrawUpX && x<= mDrawUpX+mUPWidth && y>=mDrawUpY &&  y<=mDrawUpY+mUPHeight){
				adUpClicked();
		}
		if(mAdDownImage!=null && x>=mDrawDX && x<=mDrawDX+mDWidth && y>=mDrawDY && y<=mDrawDY+mDHeight){
			adDownClicked();
		}
	}
	public void adUpClicked(){
		mClientBannerUp.clickAd();
	}
	public void adDownClicked(){
		mClientBannerDown.clickAd();
	}
	public void unregisterUp(){
		mDrawUpY=mDrawUpX=-2000;
		mUpAdStatus=false;
	}
	public void unregisterDown(){
		mDrawDY=mDrawDX=-2000;
		mDownAdStatus=false;
	}
	
	/**
	 * Nearest-neighbour scaling with integer steps. XD and YD are whole steps, and XR and YR build
	 * up as error terms that add one extra pixel or row when they pass the target size.
	 */
	public Image scaleImage(Image original,int newWidth,int newHeight){
	int[] rawInput = new int[original.getHeight() * original.getWidth()];
	original.getRGB(rawInput, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
	int[] rawOutput = new int[newWidth * newHeight];
    // One source row is subtracted because the inner loop already advances exactly one row
    // (newWidth*XD + XR = width). For example, 468 to 240 gives 240 + 228 = 468.
    int YD = (original.getHeight() / newHeight) * original.getWidth() - original.getWidth(); // = 0 if no scaling
    int YR = original.getHeight() % newHeight;
    int XD = original.getWidth() / newWidth;
    int XR = original.getWidth() % newWidth;
    int outOffset = 0;
    int inOffset = 0;
    int YE =0;
    for (int y = newHeight; y > 0; y--) {
        int XE =0;
        for (int x = newWidth; x > 0; x--) {
            rawOutput[outOffset++] =  rawInput[inOffset];
            inOffset += XD;
            XE += XR;
            if (XE >= newWidth) {
                XE -= newWidth;
                ++inOffset;
            }
        }
        inOffset += YD;
        // For example, a 60-high source scaled to 32 has YR = 28, so most output rows skip an
        // extra source row, which gives 60 rows over 32.
        YE += YR;
        if (YE >= newHeight) {
            YE -= newHeight;
            inOffset += original.getWidth();
        }
    }
    // false means alpha is ignored, so the scaled banner is drawn opaque.
    return Image.createRGBImage(rawOutput, newWidth, newHeight, false);
	}
	public void drawAdUpRect(Graphics g){
		// Saves the caller's colour and restores it after the red outline. The top outline is
		// drawn 5 px larger than the slot.
		int color=g.getColor();
		g.setColor(0xFF0000);
		g.drawRect(mDrawUpX, mDrawUpY, mUPWidth+5, mUPHeight+5);
		g.setColor(color);
	}
	public void drawAdDownRect(Graphics g){
		int color=g.getColor();
		g.setColor(0xFF0000);
		g.drawRect(mDrawDX, mDrawDY, mDWidth, mDHeight);
		g.setColor(color);
	}
}
