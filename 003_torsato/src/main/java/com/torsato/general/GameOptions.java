/*
 * Shows a screen of six mode options (classic, arcade, zen, rush, relay, sound) as a two-column,
 * three-row grid of OptionButtons, with a back button in the bottom-right corner. Each time the
 * canvas becomes visible, showNotify rebuilds the grid and registers with the midlet for up and
 * down callbacks. Touches go to every option, to the ad area and to the back button. A tapped
 * option reports through buttonClicked, which closes every sub-option panel, opens the tapped one
 * and decides whether the ad is drawn.
 */
package com.torsato.general;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;
import com.torsato.utility.OptionButton;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameOptions extends Canvas implements OptionButton.CallBack,TwistMidlet.Callback,Button.ButtonCallback{
    /**
     * Each index here must match the row of subOptionNames and the OptionButton id given in
     * loadImage, because buttonClicked uses the id as an array index.
     */
    private final String[] btnString={"classic","arcade","zen","rush","relay","sound"};
    private final String[][] subOptionNames = {{"25","50","pro",},{"normal","fast","reverse"},{"15","30","problack"},{"slow","normal","reversewhite"},{"8","10","12"},{"on","piano","off"}};
    private OptionButton[] buttons;
    private final int btnlength;
    private boolean adShowStatus;
    private Button btnBack;

    public GameOptions() {
        setFullScreenMode(true);
        btnlength = btnString.length;
        buttons = new OptionButton[btnlength];
        // Id 100 lies outside the option indices 0–5, so buttonClicked can tell the back button
        // from the options.
        btnBack = new Button(GeneralFunction.createImage("general/back.png"), 0, 0, 100, this);
        // Places the button so that its right and bottom edges meet the screen edges.
        btnBack.SetCordinate(getWidth()-btnBack.getWidth(), getHeight()-btnBack.getHeight());
    }

    /**
     * Every cell uses the white image's width and height as the grid step, so both images need the
     * same size. Backgrounds alternate like a checkerboard, and the final flag is true exactly for
     * the black cells; for example, buttons[3] sits at (width, height), in the second column of
     * the second row.
     */
    private void loadImage()  {
        Image WhiteImage = GeneralFunction.createImage("gameoptions/white.png");
        Image BlackImage = GeneralFunction.createImage("gameoptions/black.png");

        buttons[0] = new OptionButton(BlackImage, GeneralFunction.createImage("gameoptions/"+btnString[0]+".png"),subOptionNames[0],0, 0,0,this,true);
        buttons[1] = new OptionButton(WhiteImage, GeneralFunction.createImage("gameoptions/"+btnString[1]+".png"),subOptionNames[1],WhiteImage.getWidth(),0,1,this,false);
        buttons[2] = new OptionButton(WhiteImage, GeneralFunction.createImage("gameoptions/"+btnString[2]+".png"),subOptionNames[2],0,WhiteImage.getHeight(),2,this,false);
        buttons[3] = new OptionButton(BlackImage, GeneralFunction.createImage("gameoptions/"+btnString[3]+".png"),subOptionNames[3],WhiteImage.getWidth(),WhiteImage.getHeight(),3,this,true);
        buttons[4] = new OptionButton(BlackImage, GeneralFunction.createImage("gameoptions/"+btnString[4]+".png"),subOptionNames[4],0,2*WhiteImage.getHeight(),4,this,true);
        buttons[5] = new OptionButton(WhiteImage, GeneralFunction.createImage("gameoptions/"+btnString[5]+".png"),subOptionNames[5],WhiteImage.getWidth(),2*WhiteImage.getHeight(),5,this,false);
    }

    private void loadAdd() {
        adShowStatus = true;
        TwistMidlet.mMidlet.registerForUP(this);
        TwistMidlet.mMidlet.registerForDown(this);
    }

    /**
     * The buttons are created here and not in the constructor, so paint and pointerPressed need
     * the canvas to have been shown first; rebuilding them also closes any panel that was open.
     */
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
        }
        if(adShowStatus) TwistMidlet.mMidlet.paintAd(g);
        btnBack.paint(g);
    }

    protected void pointerPressed(int x, int y) {
        for(int i=0;i<btnlength;i++){
            buttons[i].pointerPressed(x, y);
        }
        // A press in the rightmost 40 pixels is never passed on as an ad click.
        if (x < getWidth() -40 && adShowStatus) {
            TwistMidlet.mMidlet.adClicked(x, y);
        }
        btnBack.pointerPressed(x, y);
    }

    public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
        repaint();
    }

    public void buttonClicked(int aButtonId) {
        if (aButtonId == 100) {
            TwistMidlet.mMidlet.startMainMenu();
        } else {
            for(int i=0;i<btnlength;i++){
                buttons[i].setShowSubOptions(false);
            }
            // The ad is drawn only while the zen or rush panel (ids 2 and 3) is open; choosing any
            // other option hides it.
            if (aButtonId == 2|| aButtonId == 3) {
                adShowStatus = true;
            } else {
                adShowStatus = false;
            }
            // The id indexes buttons directly, so only ids 0–5 or 100 may reach this method.
            buttons[aButtonId].setShowSubOptions(true);
            repaint();
        }
    }

    public void callRepaint() {
        repaint();
    }

    /**
     * The region is ignored and the whole canvas is redrawn.
     */
    public void callRepaint(int x, int y, int width, int height) {
        repaint();
    }

}
