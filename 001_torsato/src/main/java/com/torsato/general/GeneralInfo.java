/*
 * Public static layout settings, a resource folder path and the category headings, which other
 * classes read directly.
 */
package com.torsato.general;

public class GeneralInfo {
	public static  int  SCREEN_WIDTH=360;
	public static int  SCREEN_HEIGHT=640;
	public static String CATEGORY_FOLDER_PATH="/res/sms/";
	public static String [] JOKE_HEADING={"Curry Recipes",
										"Daal Recipes",
										"Dessert and Sweet Recipes",
										"Fry Recipes",
										"Misc Recipes",
										"Paneer Recipes",
										"Paratha Recipe",
										"South Indian Recipes"};
	/**
	 * Computed once at class load from the eight headings, so it starts at 8 and does not follow
	 * later reassignment of JOKE_HEADING.
	 */
	public static int  NO_OF_JOKES_CATEGORY=JOKE_HEADING.length;
	public static int  LIST_ITEM_HEIGHT=112;
	public static int  MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS=15;
	public static int MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS=50;
	public static  int mLineSpacing=5;
	public static String MORE_APPS="http://store.ovi.com/publisher/ExamplePublisher";
	
}
