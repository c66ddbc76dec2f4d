package com.torsato.utility;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;

/**
 * Writes a picture as a 24-bit BMP file into the phone's photo folder, or into the first root
 * when the phone names no photo folder.
 */
public class SavingImageToGallery
{
    public void saveImage(Image image, String name)
    {
	try
	{
	    String folder = System.getProperty("fileconn.dir.photos");
	    if (folder == null)
	    {
		Enumeration roots = FileSystemRegistry.listRoots();
		folder = "file:///" + roots.nextElement();
	    }
	    FileConnection file = (FileConnection) Connector.open(folder + name + ".bmp", Connector.READ_WRITE);
	    if (!file.exists())
	    {
		file.create();
	    }
	    OutputStream out = file.openOutputStream();
	    out.write(encodeBmp(image));
	    out.close();
	    file.close();
	}
	catch (IOException e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Bottom-up rows of blue, green and red bytes, each row padded to a multiple of 4 bytes.
     */
    private byte[] encodeBmp(Image image)
    {
	int width = image.getWidth();
	int height = image.getHeight();
	int rowSize = (width * 3 + 3) / 4 * 4;
	int size = 54 + rowSize * height;
	byte[] bmp = new byte[size];
	bmp[0] = 'B';
	bmp[1] = 'M';
	putInt(bmp, 2, size);
	putInt(bmp, 10, 54);
	putInt(bmp, 14, 40);
	putInt(bmp, 18, width);
	putInt(bmp, 22, height);
	bmp[26] = 1;
	bmp[28] = 24;
	putInt(bmp, 34, rowSize * height);
	int[] row = new int[width];
	for (int y = 0; y < height; y++)
	{
	    image.getRGB(row, 0, width, 0, y, width, 1);
	    int offset = 54 + (height - 1 - y) * rowSize;
	    for (int x = 0; x < width; x++)
	    {
		bmp[offset++] = (byte) row[x];
		bmp[offset++] = (byte) (row[x] >> 8);
		bmp[offset++] = (byte) (row[x] >> 16);
	    }
	}
	return bmp;
    }

    private void putInt(byte[] bytes, int offset, int value)
    {
	for (int i = 0; i < 4; i++)
	{
	    bytes[offset + i] = (byte) (value >> (8 * i));
	}
    }
}
