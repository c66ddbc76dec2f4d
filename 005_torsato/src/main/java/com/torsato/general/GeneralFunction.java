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
    public static String[] drawStringVector(String text, Font font, int aTextWidth) {
        // from is the index of the previous space (0 before the first word) and to the index of
        // the next one. The loop ends after the last word, once to, which is -1, has been copied
        // into from.
        int from = 0;
        int to = text.indexOf(' ');
        Vector vector = new Vector();
        StringBuffer stringbuffer = new StringBuffer();
        String line = "";
        while (from != -1) {
            int start = from;
            // This skips the separating space for every word except the first.
            if (start != 0) {
                start++;
            }
            String word;
            if (to != -1) {
                word = text.substring(start, to);
            } else {
                word = text.substring(start);
            }
            from = to;
            to = text.indexOf(' ', from + 1);
            // Runs of spaces produce empty words, which are skipped. The continue is only valid
            // because from and to were already advanced.
            if (word.length() == 0) {
                continue;
            }
            if (stringbuffer.length() > 0) {
                stringbuffer.append(' ');
            }
            stringbuffer.append(word);
            // When adding the word overflows, the previous fitting line is emitted and the word
            // starts a new line. A single word wider than aTextWidth stays on its own line,
            // unbroken.
            if (font.stringWidth(stringbuffer.toString()) > aTextWidth) {
                if (line.length() > 0) {
                    vector.addElement(line);
                }
                stringbuffer.setLength(0);
                stringbuffer.append(word);
            }
            line = stringbuffer.toString();
        }
        // Flushes the last line. Text with no words yields an empty array.
        if (line.length() > 0) {
            vector.addElement(line);
        }
        String lines[] = new String[vector.size()];
        vector.copyInto(lines);
        return lines;
    }
}
