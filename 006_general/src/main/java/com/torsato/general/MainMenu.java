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

    /*Background Image for main menu*/
    private final Image mBackgroundImage;
    /*UI Buttons*/
    private final String[] mButtonString = {"camera", "about", "help", "more", "privacy", "exit"};
    /**
     * The array index is also the button id, and buttonClicked's cases 0 to 5 follow this name
     * order. Reordering the names requires reordering the cases.
     */
    Button[] mButtonArray = new Button[mButtonString.length];
    /*Total Lenght of button*/
    private final int mButtonLenght;
    private AboutOrHelp mAboutORHelp;
    private int mCurrentButtonSelected = 1;
  

    public MainMenu() {
        setFullScreenMode(true);
        /*Load Background image for main menu*/
        mBackgroundImage = GeneralFunction.createImage("general/bg.png");
        /*Calculate lenger of mButtonString*/
        mButtonLenght = mButtonString.length;
    }

    /**
     * A function Which is Used to initialize All button image on main menu And
     * Create a button by size specified in buttongraphics And it take x,y By
     * Manual Calculate.
     */
    private void loadImage() {
        for (int i = 0; i < mButtonLenght; i++) {

            mButtonArray[i] = new Button(GeneralFunction.createImage("mainmenu/" + mButtonString[i] + ".png"), 10, 10, i, this);

            /*
            Each button gets an equal share of the screen height minus an 80px margin,
            and is centred horizontally and vertically within its share
             */
            int xCordi = (getWidth() - mButtonArray[i].getWidth()) / 2;
            // For example, at height 480 with six buttons each slot is 400 / 6 = 66 px, so a 40 px
            // button at i = 2 gets y = 132 + 13, then + 40 = 185.
            int yCordi = ((getHeight() - 80) / mButtonLenght) * (i) + (((getHeight() - 80) / mButtonLenght) - mButtonArray[i].getHeight()) / 2;

            mButtonArray[i].SetCordinate(xCordi, yCordi + 40);
        }
    }

    protected void showNotify() {
        super.showNotify();
        // Buttons and their images are rebuilt on every show, using the current screen size.
        loadImage();
        /*Register repaint callbacks with the midlet*/
        TwistMidlet.mMidlet.registerForUP(new TwistMidlet.Callback() {

            public void callRepaint(int x, int y, int width, int height) {
                repaint();
            }
        });
        
        TwistMidlet.mMidlet.registerForDown(new TwistMidlet.Callback() {
           
            public void callRepaint(int x, int y, int width, int height) {
               repaint();
            }

        });
    }

    protected void hideNotify() {
        super.hideNotify();
        /*Call To Call GC*/
        Runtime.getRuntime().gc();
    }

    /*Drawing Background image of main menu and Adding All the Buttons to canvas*/
    protected void paint(Graphics g) {
        g.drawImage(mBackgroundImage, 0, 0, 0);
        for (int i = 0; i < mButtonLenght; i++) {
            mButtonArray[i].paint(g);
        }
        /*Paint Ad Banner*/
        TwistMidlet.mMidlet.paintAd(g);

    }

    /**
     * PointerPressed procedure Which is Use to Perform
     * While Event when user click Screen on Mobile
     *
     * @param x
     * @param y
     */
    protected void pointerPressed(int x, int y) {
        // Every button receives each press, and a repaint is requested after each button.
        for (int i = 0; i < mButtonLenght; i++) {
            /*First Check Pointed Cordinate is On Button */
            mButtonArray[i].pointerPressed(x, y);
            repaint();
        }

        // Presses also reach the ad hit test, including presses that landed on buttons.
        TwistMidlet.mMidlet.adClicked(x, y);
    }

    public void areaToRepaint(int x, int y, int width, int height) {
        repaint();
    }
   

    public void buttonClicked(int aButtonId) {
        switch (aButtonId) {
            case 0:
                /*A button is Clicked and called when the Camera option From the GUI is selected.
                 */
                Runtime.getRuntime().gc();
                // A garbage collection is requested before opening the camera screen.
                TwistMidlet.mDisplay.setCurrent(new CameraCanvas());
                break;
            case 1:
                /*A button is Clicked and called when the About option From the GUI is selected.
                 */
                mAboutORHelp = new AboutOrHelp(AboutOrHelp.About);
                TwistMidlet.mDisplay.setCurrent(mAboutORHelp);
                break;
            case 2:
                /*A button is Clicked and called when the Help option From the GUI is selected.
                 */
                mAboutORHelp = new AboutOrHelp(AboutOrHelp.Help);
                TwistMidlet.mDisplay.setCurrent(mAboutORHelp);
                break;
            case 3:
                /*A button is Clicked and called when the More option From the GUI is selected.
                 */
                try {
                    TwistMidlet.mMidlet.platformRequest("http://store.ovi.com/publisher/SampleStudio/");
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }
                break;
            case 4:
                new PrivacyPolicyForm().displayPrivacyPolicyForm();

                break;
            case 5:
                /*A button is Clicked and called when the Exit option From the GUI is selected.
                 */
                Runtime.getRuntime().gc();
                // Exit opens the like screen. The application itself is closed from there.
                TwistMidlet.mDisplay.setCurrent(new FBLikeCanvas());        
                break;


        }
    }

  
  

    /**
     * The ad image argument is ignored; the whole canvas is repainted.
     */
    public void callRepaint(Image mCurrentAdImage) {
        repaint();
    }

    public void callRepaint(int x, int y, int width, int height) {
        repaint();
    }
}
