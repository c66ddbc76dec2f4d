package com.torsato.general;

/**
 * Screen size, store address and the slider icon folders with their icon counts.
 */
public class GeneralInfo {

	public static int SCREEN_WIDTH = 240;
	public static int SCREEN_HEIGHT = 320;
	public static String MORE_APPS = "http://store.ovi.com/publisher/SampleStudio/";

	/**
	 * Icons are <path>/<n>.png; a frame's overlay is <FRAME_IMAGE_ICON_PATH>image/<n>.png.
	 */
	public static String NORMAL_IMAGE_ICON_PATH = "effect";
	public static int NORMAL_ICON = 10;
	public static String FRAME_IMAGE_ICON_PATH = "frame";
	public static int FRAME_ICON = 5;
	public static String TEXT_IMAGEICON_PATH = "text";
	public static int TEXT_ICON = 5;
	public static String TEXT_STYLE_IMAGEICON_PATH = "textstyle";
	public static String TEXT_SIZE_IMAGEICON_PATH = "textsize";
	public static int TEXT_STYLE_OR_SIZE = 3;
	public static String TEXT_COLOR_IMAGEICON_PATH = "textcolor";
	public static int TEXT_COLOR = 10;
}
