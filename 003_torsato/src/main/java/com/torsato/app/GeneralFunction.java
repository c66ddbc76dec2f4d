package com.torsato.app;

import com.torsato.Apps.TwistMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

public class GeneralFunction {

	/**
	 * Returns null when the resource can't be read; the IOException is only printed, so callers
	 * must handle a null image.
	 */
	public static Image createImage(String path) {
		Image tempImage = null;
		try
		{
			tempImage = Image.createImage("/res/" + path);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		return tempImage;
	}

	public static void sleepThread(int millisecond) {
		try
		{
			Thread.sleep(millisecond);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}
	}

	public static void startViberation(int duration) {
		Display.getDisplay(TwistMidlet.mMidlet).vibrate(duration);
	}
/**
 * Scales the image to the given size by nearest-neighbour sampling.
 * 
 * @param originalImage image to scale
 * @param newWidth width of the scaled image
 * @param newHeight height of the scaled image
 * @return the scaled image
 */


	public static Image scaleImage(Image originalImage, int newWidth, int newHeight)
	{
		if (originalImage == null || newWidth <= 0 || newHeight <= 0) 
		{
			throw new IllegalArgumentException("Invalid width or height or the given image is null!");
		}

		int sourceWidth = originalImage.getWidth();
		int sourceHeight = originalImage.getHeight();

		// new int array to store the RGB data of the original image
		int[] originalRGBdata = new int[sourceWidth * sourceHeight];
		originalImage.getRGB(originalRGBdata, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

		int dX = 0, dY = 0;
		int[] extendedRGBdata = new int[newWidth * newHeight];

		for (int y = 0; y < newHeight; y++)
		{
			// Integer division maps each target row to a source row, e.g. height 100 scaled to 50
			// gives y=3 -> 3*100/50 = 6. Since y < newHeight, the row index stays inside the
			// source.
			dY = y * sourceHeight / newHeight;

			for (int x = 0; x < newWidth; x++)
			{
				// Same mapping across columns; enlarging repeats source pixels and shrinking skips
				// them.
				dX = x * sourceWidth / newWidth;

				extendedRGBdata[(newWidth * y) + x] = originalRGBdata[(sourceWidth * dY) + dX];
			}
		}
		// Alpha is kept so transparent pixels read by getRGB stay transparent.
		return Image.createRGBImage(extendedRGBdata, newWidth, newHeight, true);
	}
}
