package com.torsato.storycamera;

import javax.microedition.lcdui.Image;

/**
 * Colour effects of the selected picture; each returns a new image.
 */
public class ImagesEffect {

	private static final int BLACK_AND_WHITE = 0, SEPIA = 1, NEGATIVE = 2, CONTRAST = 3, SKETCH = 4, SKETCH2 = 5, TINT = 6;
	private Image mImage;

	/**
	 * Selects the picture of that index in the picture frame.
	 */
	public void setImage(int index) {
		if (index < PicturFrame.mVector_PicFrame.size()) {
			mImage = (Image) PicturFrame.mVector_PicFrame.elementAt(index);
		}
	}

	public Image blackAndWhiteEffect() {
		return effect(BLACK_AND_WHITE, 0, 0, 0);
	}

	public Image sepiaEffect() {
		return effect(SEPIA, 0, 0, 0);
	}

	public Image negativeEffect() {
		return effect(NEGATIVE, 0, 0, 0);
	}

	public Image contrastEffect() {
		return effect(CONTRAST, 0, 0, 0);
	}

	/**
	 * A light pencil look: the grey tone lifted halfway to white.
	 */
	public Image whiteSkretch() {
		return effect(SKETCH, 0, 0, 0);
	}

	/**
	 * Dark lines where the tone changes from one pixel to the next, on white.
	 */
	public Image whiteSkretch2() {
		return effect(SKETCH2, 0, 0, 0);
	}

	public Image pinkeffect() {
		return effect(TINT, 0xFF, 0x69, 0xB4);
	}

	/**
	 * Mixes every pixel half and half with the colour (r, g, b).
	 */
	public Image CommonEffect(int r, int g, int b) {
		return effect(TINT, r, g, b);
	}

	private Image effect(int kind, int tintR, int tintG, int tintB) {
		int w = mImage.getWidth(), h = mImage.getHeight();
		int[] rgb = new int[w * h];
		mImage.getRGB(rgb, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];
		for (int i = 0; i < rgb.length; i++) {
			int r = (rgb[i] >> 16) & 0xff, g = (rgb[i] >> 8) & 0xff, b = rgb[i] & 0xff;
			int grey = (r * 30 + g * 59 + b * 11) / 100;
			switch (kind) {
			case BLACK_AND_WHITE:
				r = g = b = grey;
				break;
			case SEPIA:
				r = Math.min(grey + 40, 255);
				g = Math.min(grey + 20, 255);
				b = Math.max(grey - 20, 0);
				break;
			case NEGATIVE:
				r = 255 - r;
				g = 255 - g;
				b = 255 - b;
				break;
			case CONTRAST:
				r = Math.max(Math.min((r - 128) * 2 + 128, 255), 0);
				g = Math.max(Math.min((g - 128) * 2 + 128, 255), 0);
				b = Math.max(Math.min((b - 128) * 2 + 128, 255), 0);
				break;
			case SKETCH:
				r = g = b = (grey + 255) / 2;
				break;
			case SKETCH2:
				int next = rgb[i % w < w - 1 ? i + 1 : i];
				int nextGrey = (((next >> 16) & 0xff) * 30 + ((next >> 8) & 0xff) * 59 + (next & 0xff) * 11) / 100;
				r = g = b = 255 - Math.min(Math.abs(grey - nextGrey) * 4, 255);
				break;
			default:
				r = (r + tintR) / 2;
				g = (g + tintG) / 2;
				b = (b + tintB) / 2;
			}
			out[i] = (rgb[i] & 0xff000000) | (r << 16) | (g << 8) | b;
		}
		return Image.createRGBImage(out, w, h, true);
	}
}
