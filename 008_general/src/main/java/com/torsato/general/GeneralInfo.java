/*
 * Static, reassignable settings shared across the app: screen size, category resource folder,
 * category headings and their count, and list and message drawing offsets.
 */
package com.torsato.general;

public class GeneralInfo {

	public static int  SCREEN_WIDTH = 360;
	public static int  SCREEN_HEIGHT = 640;
	
	public static String CATEGORY_FOLDER_PATH ="/res/sms/";
	public static String[] JOKE_HEADING = { 
		"Happy janmashtami",
		"Har kisi ko milta nahi",
		"Hati godha palki jay",
		"Hota h pyar kya duniya",
		"Makkhan churakar jisne khaya",
		"Murli Manohar Brij ke",
		"Radha ki bhakti",
		"Radha ki chahat he krishna"};
	
	/**
	 * Set once when the class loads, to eight here; reassigning JOKE_HEADING later leaves this
	 * count unchanged.
	 */
	public static int NO_OF_JOKES_CATEGORY = JOKE_HEADING.length;
	
	
	
	public static int LIST_ITEM_HEIGHT = 112;
	public static int MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS = 15;
	public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS = 50;
	public static int mLineSpacing = 5;
	
	public static String MORE_APPS="http://store.ovi.com/publisher/SamplePublisher";
}
