/*
 * Shows a live camera preview inside a framed screen with one capture button, and turns a press
 * into a snapshot that is handed to MainCanvas. The constructor loads images and starts the
 * player, and showNotify registers a repaint callback with the midlet. Presses reach
 * buttonClicked, which goes back to the main menu when no camera is available, or else sets
 * mClickedStatus and starts a background capture that replaces this screen.
 */
package com.torsato.Apps;

import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

public class CameraCanvas extends Canvas implements Button.ButtonCallback
{

    private VideoControl mVideoControl;
    private Player mPlayer;
    private Button mButton;
    /**
     * Set when a capture starts and checked in pointerPressed, so further presses cannot start a
     * second capture; only a MediaException or SecurityException during capture clears it.
     */
    private boolean mClickedStatus;
    private Image mStrip;
    private Image  mBg;

    public CameraCanvas()
    {	
	Runtime.getRuntime().gc();
        this.setFullScreenMode(true);
	mStrip = GeneralFunction.createImage("maincanvas/strip.png");
	mBg = GeneralFunction.createImage("general/frame.png");
	mButton = new Button(GeneralFunction.createImage("general/captureun.png"), GeneralFunction.createImage("general/capture.png"), 96, 350, 0, this);
	startPlayer();
    }

    private void startPlayer()
    {
        // If creating or realizing the player throws, the exception is swallowed and mVideoControl
        // is never assigned, which buttonClicked checks for.
        try
        {

            mPlayer = Manager.createPlayer("capture://image");
            mPlayer.realize();
            mVideoControl = (VideoControl) mPlayer.getControl("VideoControl");
            mVideoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
            // The preview is drawn directly on this canvas in a rectangle from (7, 10), sized
            // width minus 14 by height minus 65, so a 240 by 400 screen gives 226 by 335.
            mVideoControl.setDisplayLocation(7, 10);
            mVideoControl.setDisplaySize(getWidth() - 14, this.getHeight() - 65);
            mVideoControl.setDisplayFullScreen(false);
            mVideoControl.setVisible(true);
            mPlayer.start();
        }
        catch(IOException ex)
        {

        }
        catch(MediaException ex)
        {

        }
    }

    @Override
    protected void showNotify()
    {    
	 super.showNotify();
	 TwistMidlet.mMidlet.unregisterDown();
	 TwistMidlet.mMidlet.registerForUP(new TwistMidlet.Callback() 
	 {
			
										public void callRepaint(int x, int y, int width, int height)
										{
											repaint(x, y, width, height + 10);
										}
	 });
    }

    protected void paint(Graphics g)
    {
	g.drawImage(mBg, 0, 0, Graphics.TOP | Graphics.LEFT);
	mButton.paint(g);
	TwistMidlet.mMidlet.paintAd(g);
    }

    protected void pointerPressed(int x, int y)
    {
	super.pointerPressed(x, y);
	if(!mClickedStatus)
	{	    
	    mButton.pointerPressed(x, y);
	}
	TwistMidlet.mMidlet.adClicked(x, y);
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height)
    {
	// Widens the requested area 10 pixels to the left before repainting.
	repaint(xcordi - 10, ycordi, width + 10, height);
    }

    public void buttonClicked(int buttonId)
    {
	// A camera that did not start gives nothing to capture, so the press leads back to the menu.
	if (mVideoControl == null)
	{
	    TwistMidlet.mMidlet.startMainMenu();
	    return;
	}
	mClickedStatus = true;
	captureImage();
    }

    private void captureImage()
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The snapshot is taken first, then the preview is hidden and the player
                    // closed before decoding, so the camera is released before the decoded image
                    // and the next canvas are built.
                    byte[] raw = mVideoControl.getSnapshot(null);
                    mVideoControl.setVisible(false);
                    mPlayer.close();
                    Image img = Image.createImage(raw, 0, raw.length);
                    TwistMidlet.mDisplay.setCurrent(new MainCanvas(img));
                }
                catch(MediaException ex)
                {
		    // A failed capture clears the flag too, so the button can try again.
		    mClickedStatus = false;
                }
		catch (SecurityException s)
                {
		    mClickedStatus = false;
		}
		catch (OutOfMemoryError o)
                {
		    // Closing the player and collecting garbage frees memory before falling back to the
		    // main menu.
		    mPlayer.close();
		    Runtime.getRuntime().gc();
		    TwistMidlet.mMidlet.startMainMenu();
		}
            }
        }).start();
    }
    
    

}
