/*
 * Provides the full-screen editing screen for the picture held in the shared picture frame taken
 * from the camera form. Five bottom buttons choose a mode: image effect, border, text, save or
 * home. The first three refill the slider with icons loaded from a folder. When the pointer is
 * released on a slider icon, the icon's index is applied as a colour effect, a frame overlay or a
 * text setting on that picture. Painting stacks the background, the picture, the button strip, the
 * slider, the buttons, the text and then the ads. Saving names each file from a counter kept in
 * the data store.
 */
package com.torsato.storycamera;

import com.torsato.general.DataStore;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;
import com.torsato.utill.Button;
import com.torsato.utill.SavingImageToGallery;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TwistCanvas extends Canvas implements Button.ButtonCallback,SliderItemContainer.IsliderCallback,PicturFrame.callRepaint{
Image mBackgroundImage;
Image mColorEffectImage;
Image mFrameLayerImage;
Image mButtonStrip=GeneralFunction.createImage("button/strip.png");
Graphics g1;
Button mLowerButton[]=new Button[5];
String mButtonstring[]={"effect","border","text","save","home"};
/**
 * Button ids are the array index plus one, so "effect" is 1 and "home" is 5.
 */
private final int IMAGE_EFFECT=1;
private final int FRAME_EFFECT=2;
final static int TEXT_EFFECT=3,SAVE_IMAGE=4;
private final int BACK_BUTTON=5;
private int mButtonMargin=20;
SliderItemContainer mSliderItemContainer;
SliderItem   mSliderItem[]=new SliderItem[10],mSliderItem1; 
private String mimagePath=null;
GetImageName mGetImageName;
private int mButtonSelect;
private int mTotalSliderIcon;
/**
 * Text sub-actions are the slider icon index plus 30, so icon 0 writes text and icon 4 clears it.
 */
private final int WRITE_TEXT_ON_IMAGE=30;
private final int TEXT_STYLE=31;
private final int TEXT_SIZE=32;
private final int TEXT_SIZE_SMALL=0;
private final int TEXT_SIZE_MEDIUM=1;
private final int TEXT_SIZE_LARGE=2;
private final int TEXT_COLOR=33;
private final int CLEAR_TEXT=34;
/**
 * Indexed by the slider icon id while in text-colour mode, so there must be one entry per colour
 * icon.
 */
private int mCOLOR_STRING[]={0x00000,0x172E, 0x290000,0x290026,0x8F0000,0xFFA800,0x8B0000,0xA800FF,0x170023,0xFF0000};
int y;
PicturFrame mPicturFrame;
ImagesEffect mEffect;
	public TwistCanvas() {
		mPicturFrame=CameraForm.mPicturFrame;
		mEffect=PicturFrame.mEffect;
		setFullScreenMode(true);
		mBackgroundImage=GeneralFunction.createImage("bg1.png");
		mPicturFrame.setCallBack(this);
		mGetImageName=new GetImageName();
		mEffect.setImage(0);
		for (int i = 0; i < mLowerButton.length; i++) {
			mLowerButton[i]=new Button(GeneralFunction.createImage("button/"+mButtonstring[i]+".png"),10, 10, i+1, this);
			// Centres the row. For example, a 240-wide screen with five 28-wide buttons and 20
			// margins gives (240-220)/2 = 10, and button 2 lands at 10+56+40 = 106.
			int xCordi=(getWidth()-(mLowerButton[0].getWidth()*mLowerButton.length+mButtonMargin*(mLowerButton.length-1)))/2;
			int x=xCordi+mLowerButton[0].getWidth()*i+mButtonMargin*i;
			// Bottom-aligns every button 5 px above the screen edge.
			y=GeneralInfo.SCREEN_HEIGHT-mLowerButton[0].getHeight()-5;
			mLowerButton[i].SetCordinate(x, y);
		}
		mSliderItemContainer=new SliderItemContainer(5, 248, this);
	}
	protected void showNotify() {
		super.showNotify();
		// Effects are computed from the selected picture, which stays selected across visits.
		mEffect.setImage(PicturFrame.RETURN_IMAGE_ID);
		// Each time the screen is shown, the top ad slot repaints through this canvas, and the
		// bottom slot is switched off.
		TwistMidlet.mThis.registerForUP(new TwistMidlet.Callback() {
			public void callRepaint(int x, int y, int width, int height) {
				TwistCanvas.this.repaint(x, y, width, height);
			}
		});
		TwistMidlet.mMainMidlet.unregisterDown();
	}
	protected void hideNotify() {
		super.hideNotify();
	}
	
	
	protected void paint(Graphics g) {
		g.drawImage(mBackgroundImage, 0, 0,0);
		mPicturFrame.paint(g);
		
		g.drawImage(mButtonStrip, 0, 245, 0);
		mSliderItemContainer.paint(g);
		for (int i = 0; i < mLowerButton.length; i++) {
			mLowerButton[i].paint(g);
		}
		mGetImageName.paint(g);
		TwistMidlet.mMainMidlet.paintAd(g);
	}
	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < mLowerButton.length; i++) {
			mLowerButton[i].pointerPressed(x, y);
		}
		mSliderItemContainer.pointerPressed(x, y);
		mPicturFrame.pointerPressed(x, y);
		TwistMidlet.mMainMidlet.adClicked(x, y);
		repaint();
		
	}
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		// The slider scrolls only when there are more than six icons.
		if(mTotalSliderIcon>6){
		mSliderItemContainer.pointerDragged(x, y);
		}
		mPicturFrame.pointerDragged(x, y);
	}
	protected void pointerReleased(int x, int y) {
		mSliderItemContainer.pointerReleased(x, y);
		// This static flag is set by the container's release handling and means a slider icon was
		// picked.
		if(SliderItemContainer.pointerReleased==true)
			loadFrameAndNormalImage(mButtonSelect);
		repaint();
	}
	/**
	 * Resets the slider to icons "path/0.png" up to "path/(count-1).png" and remembers the mode
	 * for the next release. The array holds 10 items, so count can be at most 10.
	 */
	private void setSliderIconButtonAndImagePath(int aButtonSelect,String iconImagePath,int aTotalSliderIcon){
		mButtonSelect=aButtonSelect;
		mimagePath=iconImagePath;
		mTotalSliderIcon=aTotalSliderIcon;
		mSliderItemContainer.removeAllElement();
		for(int i=0;i<mTotalSliderIcon;i++){
			mSliderItem[i]=new SliderItem(GeneralFunction.createImage(mimagePath+"/"+i+".png"),i);
			mSliderItemContainer.addElement(mSliderItem[i]);
		}
	}
	private void loadFrameAndNormalImage(int buttonSelect){
		int imageID=mSliderItemContainer.getSliderIconId();
		// Text style, size and colour modes (31 to 33) fall to the default branch, because those
		// are the values stored by the text sub-menu.
		switch(mButtonSelect){
		case IMAGE_EFFECT:
			mColorEffectImage=normalImage(imageID);
			mPicturFrame.setEffectImage(mColorEffectImage,PicturFrame.RETURN_IMAGE_ID,IMAGE_EFFECT);
			break;
		case FRAME_EFFECT:
			// Unlike the icons, the frame image path adds "image/" straight after the folder path
			// with no separator.
			mFrameLayerImage=GeneralFunction.createImage(mimagePath+"image/"+imageID+".png");
			mPicturFrame.setEffectImage(mFrameLayerImage,PicturFrame.RETURN_IMAGE_ID,FRAME_EFFECT);
			break;
		case  TEXT_EFFECT:
			drawTextFeature(imageID);
			break;
		default :
			drawSIZE_STYLE_COLOR(buttonSelect,imageID);
			break;
		}
	}
	/**
	 * Icon 0 restores the untouched picture from the frame's vector and drops any frame overlay.
	 * Icons 1 to 9 return a computed effect, and any other id returns null.
	 */
	private Image normalImage(int iconid){
		Image mimage=null;
		switch(iconid){
		case 0:mimage=(Image) PicturFrame.mVector_PicFrame.elementAt(PicturFrame.RETURN_IMAGE_ID);
		 mFrameLayerImage=null;
		 mPicturFrame.removeEffect(PicturFrame.RETURN_IMAGE_ID, FRAME_EFFECT);
		break; 
		case 1:mimage=mEffect.blackAndWhiteEffect();
		break;
		case 2:mimage=mEffect.sepiaEffect();
		break;
		case 3: 
			mimage=mEffect.negativeEffect();
		break;
		case 4:
			mimage=mEffect.contrastEffect();
			
		break;
		case 5:
			mimage=mEffect.whiteSkretch();
		break;
		case 6:
			mimage=mEffect.whiteSkretch2();
		break;
		case 7:
			
			mimage=mEffect.pinkeffect();
		break;
		case 8:
			mimage=mEffect.CommonEffect(0xFF, 0xFF, 0x5B);
		break;
		case 9:
			mimage=mEffect.CommonEffect(0x00, 0xB0, 0x50);
			break;
		}
		return mimage;
	}
	
	private void drawTextFeature(int aimageID){
		// For example, icon 2 gives 32, which is TEXT_SIZE, and the slider is reloaded with size
		// icons.
		int id=aimageID+WRITE_TEXT_ON_IMAGE;
		System.out.println("Tesnf "+id);
		switch(id){
		case WRITE_TEXT_ON_IMAGE:
			mGetImageName=new GetImageName(this);
			break;
		case TEXT_STYLE:
			setSliderIconButtonAndImagePath(TEXT_STYLE, GeneralInfo.TEXT_STYLE_IMAGEICON_PATH, GeneralInfo.TEXT_STYLE_OR_SIZE);
			break;
		case TEXT_SIZE:
			setSliderIconButtonAndImagePath(TEXT_SIZE, GeneralInfo.TEXT_SIZE_IMAGEICON_PATH, GeneralInfo.TEXT_STYLE_OR_SIZE);
			break;
		case TEXT_COLOR:	
			setSliderIconButtonAndImagePath(TEXT_COLOR, GeneralInfo.TEXT_COLOR_IMAGEICON_PATH, GeneralInfo.TEXT_COLOR);
			break;
		case CLEAR_TEXT:
			GetImageName.mTextString="";
			break;
		}
	}
	private void drawSIZE_STYLE_COLOR(int BUTTONSELECT,int imageid){
		switch(BUTTONSELECT){
		case TEXT_STYLE:
			GetImageName.setTextStyle(imageid);
			break;
		case TEXT_SIZE:	
			// Icons 0, 1 and 2 map to the small, medium and large font sizes. Other ids change
			// nothing.
			switch(imageid){
			case TEXT_SIZE_SMALL:
				GetImageName.setTextSize(Font.SIZE_SMALL);
				break;
			case TEXT_SIZE_MEDIUM:
				GetImageName.setTextSize(Font.SIZE_MEDIUM);
				break;
			case TEXT_SIZE_LARGE:
				GetImageName.setTextSize(Font.SIZE_LARGE);
				break;
			}
			break;
		case TEXT_COLOR:	
			mGetImageName.setTextColor(mCOLOR_STRING[imageid]);
			break;
		}
	}
	public void buttonClicked(int buttonId) {
		switch(buttonId){
		case IMAGE_EFFECT:
			setSliderIconButtonAndImagePath(IMAGE_EFFECT, GeneralInfo.NORMAL_IMAGE_ICON_PATH, GeneralInfo.NORMAL_ICON);
			break;
		case FRAME_EFFECT:
			setSliderIconButtonAndImagePath(FRAME_EFFECT, GeneralInfo.FRAME_IMAGE_ICON_PATH, GeneralInfo.FRAME_ICON);
			break;
		case TEXT_EFFECT:
			setSliderIconButtonAndImagePath(TEXT_EFFECT, GeneralInfo.TEXT_IMAGEICON_PATH, GeneralInfo.TEXT_ICON);
			break;
		case SAVE_IMAGE:
			
			// The counter defaults to "0", so the first save is named "TCamera0". It is then
			// written back as "1" for the next save.
			String s=DataStore.readData("s", "0");
			SavingImageToGallery.saveImage(mPicturFrame.saveImage(),"TCamera"+s, this);
			int temp=Integer.parseInt(s);
			temp++;
			DataStore.writeData("s",String.valueOf(temp));
			break;
		case BACK_BUTTON:
			// The main menu is requested first, then the frame's pictures are cleared for the next
			// session.
			TwistMidlet.mMainMidlet.startMainMenu();
			mPicturFrame.removeAllElement();
			 break;
		}
		repaint();
	}
	public void sliderRepaint(int x, int y, int width, int height) {
		repaint(x,y,width,height);
	}
	public void drawStringRepaint(int x, int y, int width, int height) {
		// Repaints a region three times the size, reaching one width and one height past each
		// side. For example, (50,40,10,8) repaints (40,32,30,24).
		repaint(x-width, y-height, width*3, height*3);
	}
	public void callRepaint() {
		repaint();
	}
	public void callRepaint(int xcordi,int ycordi,int width,int height){
		repaint(xcordi, ycordi, width, height);
	
	}
	
}
