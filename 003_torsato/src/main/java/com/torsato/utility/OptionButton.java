/*
 * Draws a background image with a text image centred on it, or hands both painting and presses to
 * a SubOptions built from the same strings, position and id. setShowSubOptions chooses between the
 * two modes. A press strictly inside the background reports the id and then asks for a repaint
 * through CallBack.
 */
package com.torsato.utility;

import com.torsato.general.SubOptions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class OptionButton {
	private int X, Y;
	private final Image bgImage, textImage;
	private final SubOptions options;
	private int endX, endY, width, height;
	private boolean showSubOptions;
	private CallBack callBack;
	private int id;

	public OptionButton(Image bgImage, Image textImage, String[] options, int x, int y, int id, CallBack callBack,
			boolean whiteUp) {
		this.bgImage = bgImage;
		this.textImage = textImage;

		width = this.bgImage.getWidth();
		height = this.bgImage.getHeight();

		this.callBack = callBack;
		this.options = new SubOptions(options, x, y, whiteUp, id);
		this.X = x;
		this.Y = y;

		// The bounds for the hit test are computed once, from the constructor position.
		endX = x + width;
		endY = y + height;

		this.id = id;
	}

	public void paint(Graphics g) {
		if (showSubOptions) {
			options.paint(g);
		} else {
			g.drawImage(bgImage, X, Y, 0);
			// Centring example: background 100 wide, text 60 wide, gives X + (100 - 60) / 2 = X +
			// 20.
			g.drawImage(textImage, X + (bgImage.getWidth() - textImage.getWidth()) / 2,
					Y + (bgImage.getHeight() - textImage.getHeight()) / 2, 0);
		}

	}

	public void pointerPressed(int x, int y) {
		if (!showSubOptions) {
			// The bounds are strict on all sides, so a press on the first row or column is
			// ignored.
			if (x > X && x < endX) {
				if (y > Y && y < endY) {
					callBack.buttonClicked(id);
					callBack.callRepaint();
				}
			}
		}

		else {
			options.pointerPressed(x, y);
		}
	}

	public int getX() {
		return X;
	}

	public void setX(int x) {
		X = x;
	}

	public int getY() {
		return Y;
	}

	public void setY(int y) {
		Y = y;
	}

	public int getEndX() {
		return endX;
	}

	public int getEndY() {
		return endY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setShowSubOptions(boolean showSubOptions) {
		this.showSubOptions = showSubOptions;
	}

	public interface CallBack {
		public void buttonClicked(int id);

		public void callRepaint();
	}

}
