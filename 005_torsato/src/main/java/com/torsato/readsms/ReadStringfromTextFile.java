/*
 * Decodes a resource as UTF-8 and splits it at '\n', trimming each line and dropping empty ones.
 * The lines fill the shared static vector, which is cleared on each call.
 */
package com.torsato.readsms;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads a category file (one message a line) into mMessageVector.
 */
public class ReadStringfromTextFile
{
	public static Vector mMessageVector = new Vector();

	/**
	 * Declared void, so this is an ordinary method called on an instance, not a constructor.
	 */
	public void ReadStringfromTextFile(String path)
	{
		mMessageVector.removeAllElements();
		try
		{
			InputStream mInputStream = getClass().getResourceAsStream(path);
			InputStreamReader reader = new InputStreamReader(mInputStream, "UTF-8");
			StringBuffer line = new StringBuffer();
			int chr;
			while ((chr = reader.read()) != -1)
			{
				if (chr == '\n')
				{
					// trim also removes the '\r' left by CRLF line ends.
					addMessage(line.toString().trim());
					line.setLength(0);
				}
				else
				{
					line.append((char) chr);
				}
			}
			// Keeps a last line that has no trailing newline.
			addMessage(line.toString().trim());
			reader.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void addMessage(String message)
	{
		if (message.length() > 0)
		{
			mMessageVector.addElement(message);
		}
	}
}
