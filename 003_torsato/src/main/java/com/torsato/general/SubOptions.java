/*
 * Holds one option's column of sub-option buttons and maps a tapped sub-option either to a game
 * mode and target or to a sound setting. The constructor builds one Button per name, with id
 * id*3+i, stacks them 42 pixels apart and centres each in a 120-pixel-wide column. buttonClicked
 * stores the choice in static fields shared by the whole app, and for ids under 15 it starts a
 * MainCanvas at once with the chosen mode and target.
 */
package com.torsato.general;

import com.torsato.Apps.TwistMidlet;
import com.torsato.Game.MainCanvas;
import com.torsato.app.GeneralFunction;
import com.torsato.utility.Button;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SubOptions implements Button.ButtonCallback
{
    // Targets for the different modes and difficulties
    public static final int TARGET_CLASSIC_25 = 25;
    public static final int TARGET_CLASSIC_50 = 50;
    /**
     * Pro uses the same value, 50, as the classic 50 target.
     */
    public static final int TARGET_CLASSIC_PRO = 50;
    /**
     * The negative arcade and rush targets are passed unchanged to the MainCanvas constructor.
     */
    public static final int TARGET_ARCADE_NORMAL = -30;
    public static final int TARGET_ARCADE_FASTER = -5;
    public static final int TARGET_ARCADE_REVERSE = -1;
    public static final int TARGET_ZEN_15 = 15;
    public static final int TARGET_ZEN_30 = 30;
    public static final int TARGET_ZEN_PRO = 30;
    public static final int TARGET_RUSH_SLOW = -35;
    public static final int TARGET_RUSH_NORMAL = -28;
    public static final int TARGET_RUSH_REVERSE = -1;
    public static final int TARGET_RELAY_8 = 8;
    public static final int TARGET_RELAY_10 = 10;
    public static final int TARGET_RELAY_12 = 12;

    /**
     * These fields are static, so the last selection lasts across instances and screens; only ids
     * 0–14 set them.
     */
    public static int CURRENT_TARGET;
    public static int CURRENT_MODE;

    private final Button[] buttons;
    private final int buttonLength;
    private final boolean whiteUpStatus;
    private final int optionX;
    /**
     * Records the id of the last clicked button, including sound ids 15–17.
     */
    public static int INDEX;
    public SubOptions(String[] btnNames, int OptionX, int OptionY, boolean whiteUpStatus,int id) {
        this.optionX = OptionX;
        buttonLength = btnNames.length;
        buttons = new Button[buttonLength];
        this.whiteUpStatus = whiteUpStatus;
        for (int i = 0; i < buttonLength; i++) {
            // The id is the group id times three plus the row, so group 4, row 1 gives 13, which
            // selects relay with target 10; three rows per group keep ids distinct. The
            // coordinates passed here are overwritten on the next line.
            buttons[i] = new Button(GeneralFunction.createImage("suboptions/" + btnNames[i] + ".png"), OptionX, i, id*3+i, this);
            // Example: OptionX 0, OptionY 100, an 80-pixel-wide button in row 2 gives x 20 and y
            // 189.
            buttons[i].SetCordinate(OptionX + (120 - buttons[i].getWidth()) / 2, (OptionY + 5) + i * 42);
        }
    }

    public void paint(Graphics g) {
        Image image;
        if (whiteUpStatus) {
            image = GeneralFunction.createImage("suboptions/stripwhite.png");
        } else {
            image = GeneralFunction.createImage("suboptions/stripblack.png");
        }
        // The strip is loaded on every paint and centred vertically on the second button, so each
        // panel needs at least two buttons.
        g.drawImage(image, optionX, buttons[1].getY() + (buttons[1].getHeight() - image.getHeight()) / 2, 0);
        for (int i = 0; i < buttonLength; i++) {
            buttons[i].paint(g);
        }
    }

    public void pointerPressed(int x, int y) {
        for (int i = 0; i < buttonLength; i++) {
            buttons[i].pointerPressed(x, y);
        }
    }

    public void buttonClicked(int buttonId) {
        INDEX = buttonId;
        switch(buttonId)
        {
            case 0:
                CURRENT_MODE = MainCanvas.MODE_CLASSIC;
                CURRENT_TARGET = TARGET_CLASSIC_25;
                break;
            case 1:
                CURRENT_MODE = MainCanvas.MODE_CLASSIC;
                CURRENT_TARGET = TARGET_CLASSIC_50;
                break;
            case 2:
                CURRENT_MODE = MainCanvas.MODE_CLASSIC;
                CURRENT_TARGET = TARGET_CLASSIC_50;
                break;
            case 3:
                CURRENT_MODE = MainCanvas.MODE_ARCADE;
                CURRENT_TARGET = TARGET_ARCADE_NORMAL;
                break;
            case 4:
                CURRENT_MODE = MainCanvas.MODE_ARCADE;
                CURRENT_TARGET = TARGET_ARCADE_FASTER;
                break;
            case 5:
                CURRENT_MODE = MainCanvas.MODE_ARCADE;
                CURRENT_TARGET = TARGET_ARCADE_REVERSE;
                break;
            case 6:
                CURRENT_MODE = MainCanvas.MODE_ZEN;
                CURRENT_TARGET = TARGET_ZEN_15;
                break;
            case 7:
                CURRENT_MODE = MainCanvas.MODE_ZEN;
                CURRENT_TARGET = TARGET_ZEN_30;
                break;
            case 8:
                CURRENT_MODE = MainCanvas.MODE_ZEN;
                CURRENT_TARGET = TARGET_ZEN_30;
                break;
            case 9:
                CURRENT_MODE = MainCanvas.MODE_RUSH;
                CURRENT_TARGET = TARGET_RUSH_SLOW;
                break;
            case 10:
                CURRENT_MODE = MainCanvas.MODE_RUSH;
                CURRENT_TARGET = TARGET_RUSH_NORMAL;
                break;
            case 11:
                CURRENT_MODE = MainCanvas.MODE_RUSH;
                CURRENT_TARGET = TARGET_RUSH_REVERSE;
                break;
            case 12:
                CURRENT_MODE = MainCanvas.MODE_RELAY;
                CURRENT_TARGET = TARGET_RELAY_8;
                break;
            case 13:
                CURRENT_MODE = MainCanvas.MODE_RELAY;
                CURRENT_TARGET = TARGET_RELAY_10;
                break;
            case 14:
                CURRENT_MODE = MainCanvas.MODE_RELAY;
                CURRENT_TARGET = TARGET_RELAY_12;
                break;
            // Ids 15–17 change only SoundManger state, and piano also resets currentSound to 0.
            case 15:
                SoundManger.soundStatus=SoundManger.SOUND_ON;
                break;
            case 16:
                SoundManger.soundStatus=SoundManger.SOUND_PIANO;
                SoundManger.currentSound=0;
                break;
            case 17:
                SoundManger.soundStatus=SoundManger.SOUND_OFF;
                break;
        }
        // Only mode choices start a game; sound choices leave the options screen in place.
        if(buttonId < 15){
            TwistMidlet.mDisplay.setCurrent(new MainCanvas(CURRENT_MODE, CURRENT_TARGET));
        }
    }

    /**
     * Empty, so this class never requests a repaint itself.
     */
    public void callRepaint(int xcordi, int ycordi, int width, int height) {
       
    }
}
