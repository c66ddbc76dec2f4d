package com.torsato.general;

import java.io.IOException;
import java.util.Vector;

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

    /*
     * Splits the text at spaces into lines that fit within the given width.
     */
    public static String[] drawStringVector(String s, Font font, int aTextWidth) {
        // j1 is the index of the previous space (0 before the first word) and k1 the index of the
        // next one. The loop ends after the last word, once k1, which is -1, has been copied into
        // j1.
        int j1 = 0;
        int k1 = s.indexOf(' ');
        Vector vector = new Vector();
        StringBuffer stringbuffer = new StringBuffer();
        String s2 = "";
        while (j1 != -1) {
            int l1 = j1;
            // This skips the separating space for every word except the first.
            if (l1 != 0) {
                l1++;
            }
            String s1;
            if (k1 != -1) {
                s1 = s.substring(l1, k1);
            } else {
                s1 = s.substring(l1);
            }
            j1 = k1;
            k1 = s.indexOf(' ', j1 + 1);
            // Runs of spaces produce empty words, which are skipped. The continue is only valid
            // because j1 and k1 were already advanced.
            if (s1.length() == 0) {
                continue;
            }
            if (stringbuffer.length() > 0) {
                stringbuffer.append(' ');
            }
            stringbuffer.append(s1);
            // When adding the word overflows, the previous fitting line is emitted and the word
            // starts a new line. A single word wider than aTextWidth stays on its own line,
            // unbroken.
            if (font.stringWidth(stringbuffer.toString()) > aTextWidth) {
                if (s2.length() > 0) {
                    vector.addElement(s2);
                }
                stringbuffer.setLength(0);
                stringbuffer.append(s1);
            }
            s2 = stringbuffer.toString();
        }
        // Flushes the last line. Text with no words yields an empty array.
        if (s2.length() > 0) {
            vector.addElement(s2);
        }
        String as[] = new String[vector.size()];
        vector.copyInto(as);
        return as;
    }
}
