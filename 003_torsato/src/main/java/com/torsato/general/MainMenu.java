/*
 * Draws the main menu as a two-by-three checkerboard of Buttons, each with a centred label image,
 * and paints the ad on top. showNotify builds the buttons and registers for the midlet's up and
 * down callbacks. Each touch goes to every button and to the ad. buttonClicked then replaces the
 * current display with the screen for the chosen button, or asks the platform to open a web page.
 */
package com.torsato.general;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.ButtonCallback,TwistMidlet.Callback{
    /**
     * The label at index i is drawn over buttons[i], whose id is also i, so this order sets both
     * the labels and the switch cases in buttonClicked.
     */
    private final String[] btnString={"play","about","privacy","more","help","exit"};
    private Button[] buttons;
    private final int btnlength;
    public MainMenu() {
        setFullScreenMode(true);
        btnlength = btnString.length;
        buttons = new Button[btnlength];
    }

    /**
     * The white image's size sets the grid step for both columns and all three rows, so the black
     * image needs the same size.
     */
    private void loadImage() {
        Image WhiteImage = GeneralFunction.createImage("mainmenu/white.png");
        Image BlackImage = GeneralFunction.createImage("mainmenu/black.png");
        
        buttons[0] = new Button(WhiteImage, 0, 0,0,this);
        buttons[1] = new Button(BlackImage, WhiteImage.getWidth(), 0,1,this);
        buttons[2] = new Button(BlackImage, 0,WhiteImage.getHeight(),2,this);
        buttons[3] = new Button(WhiteImage, WhiteImage.getWidth(), WhiteImage.getHeight(),3,this);
        buttons[4] = new Button(WhiteImage, 0, 2*WhiteImage.getHeight(),4,this);
        buttons[5] = new Button(BlackImage, WhiteImage.getWidth(), 2*WhiteImage.getHeight(),5,this);
    }
    private void loadAdd(){
        TwistMidlet.mMidlet.registerForUP(this);
        TwistMidlet.mMidlet.registerForDown(this);
    }

    protected void showNotify() {
        loadImage();
        loadAdd();
    }

    protected void hideNotify() {
        Runtime.getRuntime().gc();
    }

    protected void paint(Graphics g) {
        for(int i=0;i<btnlength;i++){
            buttons[i].paint(g);
            // The label is loaded again on every paint and centred in its button; for example, a
            // 120-pixel button with an 80-pixel label gives an x offset of 20.
            Image  TextImage = GeneralFunction.createImage("mainmenu/"+btnString[i]+".png");
            g.drawImage(TextImage,buttons[i].getX()+(buttons[i].getWidth()-TextImage.getWidth())/2,buttons[i].getY()+(buttons[i].getHeight()-TextImage.getHeight())/2,0);
        }
        TwistMidlet.mMidlet.paintAd(g);
    }

    protected void pointerPressed(int x, int y) {
        for(int i=0;i<btnlength;i++){
            buttons[i].pointerPressed(x, y);
        }
        // Every press also goes to the ad, even one that already hit a button.
        TwistMidlet.mMidlet.adClicked(x, y);
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    public void buttonClicked(int aButtonId) {
        // Collects garbage before the next screen is built.
        Runtime.getRuntime().gc();
        switch(aButtonId)
        {
            case 0:
                     // A new GameOptions is created on each visit, so its panels start closed.
                     TwistMidlet.mDisplay.setCurrent(new GameOptions());
                    break;
            case 1:
                    TwistMidlet.mDisplay.setCurrent(new AboutOrHelp(AboutOrHelp.ABOUT));
                    break;
            case 2:
                    new PrivacyPolicyForm().displayPrivacyPolicyForm();
                    break;
            case 3:
                    // Asks the platform to open an external web page; if no handler exists, the
                    // exception is ignored and the menu stays on screen.
                    try{
                    TwistMidlet.mMidlet.platformRequest("http://store.ovi.com/publisher/SamplePublisher");
                    }catch(ConnectionNotFoundException ex){
                }
                    break;
            case 4:
                    TwistMidlet.mDisplay.setCurrent(new AboutOrHelp(AboutOrHelp.HELP));
                    break;
            case 5:
                    // The button labelled exit shows FBLikeCanvas; this method never ends the
                    // midlet.
                    TwistMidlet.mDisplay.setCurrent(new FBLikeCanvas());
                    break;
        }
    }

    public void callRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    /**
     * Empty callback.
     */
    public void FileEndReachOfMedia(int fileno) {
    
    }
}
