/*
 * One row of a touch list. The constructor wraps the description into lines, paint draws the row
 * at its stored coordinates, and two pointer methods form a tap. pointerPressed marks the row
 * pressed when the touch falls inside it, and pointerReleased then reports the item id through
 * Callback.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem{
	
	public static int         	   ITEM_HEIGHT=GeneralInfo.LIST_ITEM_HEIGHT;
	
	public static Image 		   BACKGROUND_IMAGE=GeneralFunction.createImage("list/list_unpressed.png");
	public static Image            DEFAULT_PRESSED  =GeneralFunction.createImage("list/list_pressed.png");
	       Image                   mIconImage       =GeneralFunction.createImage("list/default_imageforicon.png");
       String                  [] mDescription;

		   int                     mItemId;
	       String                  mIconImageURL;
    
    public   interface Callback{
		 public   void    listItemPressed(int itemid);	  
	}
    private boolean    mPressedState;
    
    private Callback   mCallback;
    
    
    public ListItem(String  iconimageurl,String  smallDesc,int  itemid,Callback callback){
    	mIconImageURL  =iconimageurl;
    	// Instance field initializers run before the constructor body, so f is already set here.
    	// The wrap width at 360 pixels is 290.
    	mDescription   =  GeneralFunction.drawStringVector(smallDesc, f,GeneralInfo.SCREEN_WIDTH-70);
    	mItemId        =  itemid;
    	mCallback      =  callback;
    }
    
    public  void  setItemId(int id){
    	mItemId=id;
    }
    
    // The icon image is intentionally left unchanged.
    public  void   setIconImage(Image iconimage){
    }
    
    public String getIconURL(){
    	return   mIconImageURL; 
    }
    
    public  int   getItemId(){
    	return   mItemId;
    }
	
       int     mItemXCordi;
       int     mItemYCordi;
       
       public void setXCordi(int xcordi){
    	   mItemXCordi=xcordi;
       }
       
       public int getXCordi(){
    	   return       mItemXCordi;
       }
       
       public void setYCordi(int ycordi){
    	   mItemYCordi=ycordi;
       }
       
       public int getYCordi(){
    	   return       mItemYCordi;
       }
       
       Font    f=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    
     public void paint(Graphics g){ 
        	   // Only the pressed highlight is drawn here, spanning one image height from the row
        	   // top.
        	   if(mPressedState)
                 g.drawImage(DEFAULT_PRESSED, 0, mItemYCordi, 0);
        	 //line
              g.drawLine(0,mItemYCordi,ListItemContainer.SCREEN_WIDTH,mItemYCordi); 
        	  // Centers the icon vertically: a 64-pixel icon in a 112-pixel row starts 24 pixels
        	  // down.
        	  g.drawImage(mIconImage,10+mItemXCordi,mItemYCordi+(ITEM_HEIGHT-mIconImage.getHeight())/2,0);
        	  g.setColor(255, 255, 255);
        	  g.setFont(f);
        	  for(int i=0;i<mDescription.length;i++)
                g.drawString(mDescription[i],40+mItemXCordi+70,mItemYCordi+f.getHeight()*i+25, 0);
     }
 	
 	     int  pointerpressedX,pointerpressedY;
    
    public void pointerPressed(int x,int y){
    	// Both bounds are strict, and the height comes from the background image rather than
    	// ITEM_HEIGHT.
    	if(y>mItemYCordi   &&      y<mItemYCordi+BACKGROUND_IMAGE.getHeight()){
    		mPressedState  =  true;
    		pointerpressedX=  x;
    		pointerpressedY=  y;
    	}
    }
    
             
    public void pointerReleased(int x,int y){
    	if(mPressedState){
    		// The tap fires only if the release y equals the press y, so any vertical drag cancels
    		// it. The pressed state clears either way.
    		if(y-pointerpressedY==0){
    			mCallback.listItemPressed(mItemId);
    	}
    		mPressedState=false;
    	}
    }
}
