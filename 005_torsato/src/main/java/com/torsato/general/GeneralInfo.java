/*
 * Holds global static settings for screen size, SMS category headings and folder, list and message
 * layout, and a store address. They are mutable public fields, so other code can change them.
 */
package com.torsato.general;

/*
 Shared configuration values: screen size, SMS categories and layout settings.
 * */
public class GeneralInfo {

    public static int SCREEN_WIDTH = 240;
    public static int SCREEN_HEIGHT = 320;
    public static String CATEGORY_FOLDER_PATH = "/res/sms/";
    public static String[] JOKE_HEADING = {"Anniversary SMS", "Birthday SMS", "Breakup SMS",
        "Cricket SMS", "Diwali SMS", "Exam SMS", "Facebook SMS", "Friendship SMS",
        "Good Morning SMS", "Good Night SMS", "Kiss SMS", "Life SMS", "Love SMS",
        "Miss You SMS", "New Year SMS", "Romantic SMS", "Valentine SMS", "Wife SMS", "Wise SMS Quotes"};
    /**
     * This value is read from the heading array when the class is initialised, so it matches the
     * array length unless JOKE_HEADING is later replaced.
     */
    public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;    
    public static int LIST_ITEM_HEIGHT = 70;
    public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 10;
    public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 50;
    public static int mLineSpacing = 5;
    public static String MORE_APPS = "http://store.example/publisher/AcmeApps";
}
