package com.torsato.utility;

import javax.microedition.lcdui.Image;

/**
 * Scales an image by mixing, for each target pixel, the source pixels that fall into it (alpha
 * kept), so that shrinking averages and enlarging repeats.
 */
public class PixelMixingScaler
{
    public static Image scaleImage(Image source, int width, int height)
    {
	if (width < 1 || height < 1)
	{
	    throw new IllegalArgumentException("Invalid width or height: " + width + "x" + height);
	}
	int sourceWidth = source.getWidth();
	int sourceHeight = source.getHeight();
	int[] in = new int[sourceWidth * sourceHeight];
	source.getRGB(in, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
	int[] out = new int[width * height];

	for (int y = 0; y < height; y++)
	{
	    // Source rows [y0, y1) fall into target row y; at least one row each.
	    int y0 = y * sourceHeight / height;
	    int y1 = Math.max((y + 1) * sourceHeight / height, y0 + 1);
	    for (int x = 0; x < width; x++)
	    {
		int x0 = x * sourceWidth / width;
		int x1 = Math.max((x + 1) * sourceWidth / width, x0 + 1);
		int a = 0, r = 0, g = 0, b = 0, n = 0;
		for (int sy = y0; sy < y1; sy++)
		{
		    for (int sx = x0; sx < x1; sx++)
		    {
			int p = in[sy * sourceWidth + sx];
			a += (p >>> 24) & 0xff;
			r += (p >> 16) & 0xff;
			g += (p >> 8) & 0xff;
			b += p & 0xff;
			n++;
		    }
		}
		out[y * width + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
	    }
	}
	return Image.createRGBImage(out, width, height, true);
    }
}
