package com.torsato.general;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GeneralFunction {

    /**
     * Paths are relative to /res/. On IOException the trace is printed and null is returned, so
     * callers get null instead of an exception.
     */
    public static Image createImage(String path) {
	Image tempImage = null;

	try {
	    tempImage = Image.createImage("/res/" + path);
	} catch (final IOException ex) {
	    ex.printStackTrace();
	}

	return tempImage;

    }

    public static void sleepThread(final int millisecond) {
	try {
	    Thread.sleep(millisecond);
	} catch (final InterruptedException ex) {
	    ex.printStackTrace();
	}

    }

    // Draws the text in chunks of 22 characters, one chunk per line.
    public static void setfont(Graphics g, Font f, String str, int xCordi, int yCordi) {
	int lenght = str.length();
	int w = f.stringWidth(str);
	System.out.println("lenght " + lenght + " width " + w);
	int chlen = 22;

	// Same chunking as in AboutORHelp: 50 characters give chunks of 22, 22 and 6, drawn 20 pixels
	// apart.
	int loopcount = (lenght / chlen) + 1;
	System.out.println("dds " + loopcount);
	for (int i = 0; i < loopcount; i++) {

	    int h = chlen * i;
	    if (i == loopcount - 1)
		chlen = lenght - (chlen * i);
	    System.out.println("chleb " + chlen);
	    g.drawSubstring(str, h, chlen, xCordi, yCordi + (i * (20)), 0);
	}

    }
    public static void SetColor(Graphics g) {
	g.setColor(0xffffff);
    }
}
