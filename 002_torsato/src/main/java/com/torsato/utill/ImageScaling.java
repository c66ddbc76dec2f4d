/*
 * Builds a new image of the requested size by copying, for each target pixel, the source pixel at
 * the proportionally scaled position.
 */
package com.torsato.utill;

import javax.microedition.lcdui.Image;

/**
 * Scales an image to a given size by nearest-neighbour sampling, alpha kept.
 */
public class ImageScaling {

	public Image scaleImage(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] in = new int[sourceWidth * sourceHeight];
		source.getRGB(in, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Division rounds down, so indices stay in range: shrinking 100 px to 40, target x
				// 39 reads source x 97.
				out[y * width + x] = in[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(out, width, height, true);
	}
}
