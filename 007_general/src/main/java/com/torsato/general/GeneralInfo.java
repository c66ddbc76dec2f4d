package com.torsato.general;

/**
 * Every field is a mutable static shared across callers, so a value changed anywhere is seen
 * everywhere.
 */
public class GeneralInfo {
	/**
	 * Screen size in pixels.
	 */
	public static int SCREEN_WIDTH =240;
	public static int SCREEN_HEIGHT = 320;

	/**
	 * CATEGORY_FOLDER_PATH - resource folder of the categories.
	 * JOKE_HEADING - the name of all categories.
	 * NO_OF_JOKES_CATEGORY - number of categories.
	 * LIST_ITEM_HEIGHT - the Item Height of each List Item.
	 */
	public static String CATEGORY_FOLDER_PATH = "/res/sms/";
	public static String[] JOKE_HEADING = { "LOVE TWEETS", "FUNNY TWEETS", "LIFE TWEETS", "BEST TWEETS" };
	/**
	 * Computed once when the class loads, so with four headings it is 4; reassigning JOKE_HEADING
	 * afterwards leaves it unchanged.
	 */
	public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
	
	public static int LIST_ITEM_HEIGHT =70;
	/*
	 * MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS: offset of the text from the left
	 * boundary of the canvas.
	 * MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS: offset of the text from the top
	 * boundary of the canvas.
	 */
	public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS =10;	
	public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS =50;

	/*
	 * This is the amount of space between each line of text.
	 */
	public static int mLineSpacing = 5;

	public static boolean IS_IT_ASHA_501 = false;
	public static String MORE_APPS ="http://store.example/publisher/SamplePublisher";
}
