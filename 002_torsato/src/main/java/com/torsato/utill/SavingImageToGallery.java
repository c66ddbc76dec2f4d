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
		int w = image.getWidth(), h = image.getHeight(), row = (w * 3 + 3) & ~3;
		byte[] bmp = new byte[54 + row * h];
		int[] header = { 0, 2, bmp.length, 10, 54, 14, 40, 18, w, 22, h, 26, 1 | (24 << 16), 34, row * h };
		bmp[0] = 'B';
		bmp[1] = 'M';
		for (int i = 2; i < header.length; i += 2) {
			for (int b = 0; b < 4; b++) {
				bmp[header[i - 1] + b] = (byte) (header[i] >> (8 * b));
			}
		}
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
}
