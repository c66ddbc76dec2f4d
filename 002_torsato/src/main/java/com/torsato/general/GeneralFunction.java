package com.torsato.general;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class GeneralFunction {

	/**
	 * Paths are relative to /res/; null when the image can't be read.
	 */
	public static Image createImage(String path) {
		Image tempImage = null;
		try {
			tempImage = Image.createImage("/res/" + path);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return tempImage;
	}

	public static void sleepThread(int millisecond) {
		try {
			Thread.sleep(millisecond);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
}
