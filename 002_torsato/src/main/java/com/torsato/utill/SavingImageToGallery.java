package com.torsato.utill;

import com.torsato.storycamera.TwistMidlet;

import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Writes a picture as <name>.bmp (24-bit) into the phone's photo folder, or the first root when
 * the phone names none; an Alert then says saved or failed, and the screen comes back.
 */
public class SavingImageToGallery {

	public static void saveImage(Image image, String name, Displayable screen) {
		Alert alert;
		try {
			String folder = System.getProperty("fileconn.dir.photos");
			if (folder == null) {
				Enumeration roots = FileSystemRegistry.listRoots();
				folder = "file:///" + roots.nextElement();
			}
			FileConnection file = (FileConnection) Connector.open(folder + name + ".bmp", Connector.READ_WRITE);
			if (!file.exists()) {
				file.create();
			}
			OutputStream out = file.openOutputStream();
			out.write(toBmp(image));
			out.close();
			file.close();
			alert = new Alert("Save", "Saved as " + name, null, AlertType.CONFIRMATION);
		} catch (Exception ex) {
			alert = new Alert("Save", "The picture could not be saved", null, AlertType.ERROR);
		}
		alert.setTimeout(2000);
		TwistMidlet.mDisplay.setCurrent(alert, screen);
	}

	/**
	 * BMP header, then the rows bottom up as blue, green, red, each row padded to 4 bytes.
	 */
	private static byte[] toBmp(Image image) {
		int w = image.getWidth(), h = image.getHeight(), row = (w * 3 + 3) / 4 * 4;
		byte[] bmp = new byte[54 + row * h];
		bmp[0] = 'B';
		bmp[1] = 'M';
		putInt(bmp, 2, bmp.length);
		putInt(bmp, 10, 54);
		putInt(bmp, 14, 40);
		putInt(bmp, 18, w);
		putInt(bmp, 22, h);
		bmp[26] = 1;
		bmp[28] = 24;
		putInt(bmp, 34, row * h);
		int[] pixels = new int[w];
		for (int y = 0; y < h; y++) {
			image.getRGB(pixels, 0, w, 0, y, w, 1);
			for (int x = 0, p = 54 + (h - 1 - y) * row; x < w; x++) {
				bmp[p++] = (byte) pixels[x];
				bmp[p++] = (byte) (pixels[x] >> 8);
				bmp[p++] = (byte) (pixels[x] >> 16);
			}
		}
		return bmp;
	}

	private static void putInt(byte[] bytes, int offset, int value) {
		for (int i = 0; i < 4; i++) {
			bytes[offset + i] = (byte) (value >> (8 * i));
		}
	}
}
