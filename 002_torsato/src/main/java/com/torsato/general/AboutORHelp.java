/*
 * Shows either a scrolling credits page or a single help image, fixed by the constructor argument.
 * For credits, paint stacks the logo, the name and version line and each credit line downward from
 * a top offset shifted by mScrollY. scroll clamps that offset using a page height built with the
 * same spacing. Pointer presses record mLastY so drags scroll by the finger's movement, and the
 * back button and the select key both return to the main menu.
 */
package com.torsato.general;

import com.torsato.storycamera.TwistMidlet;
import com.torsato.utill.Button;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * About (logo, the application's name, vendor and version, and credits, scrolled by drag or the
 * up and down keys) or help (one image). The back button and the select key return to the menu.
 */
public class AboutORHelp extends Canvas implements Button.ButtonCallback {

	public static final int ABOUT = 1;
	public static final int HELP = 2;
	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_SELECT = -5;
	private final String[] mAbout = { "Developed And Published By", "", "support@studio.example", "www.studio.example",
			"Director", "Alex Doe", "Programmer", "Lee Poe", "Graphic Designer", "Pat Loe", "QA", "Jo Hoe" };
	private final int mSelect;
	private Image mBackground, mLogo, mHelp;
	private Button mBackButton;
	private Font mFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int mScrollY;
	private int mLastY;

	public AboutORHelp(int selectAboutOrHelp) {
		setFullScreenMode(true);
		mSelect = selectAboutOrHelp;
		// The empty second credit entry is filled with the vendor property, so it appears under
		// the first heading.
		mAbout[1] = TwistMidlet.mMainMidlet.getAppProperty("MIDlet-Vendor");
		mBackground = GeneralFunction.createImage("menu/bg_abt.png");
		mLogo = GeneralFunction.createImage("appicon.png");
		mHelp = GeneralFunction.createImage("menu/helpimage.png");
		mBackButton = new Button(GeneralFunction.createImage("menu/back.png"), 10, 10, 1, this);
		// Places the back button 5 pixels in from the bottom-right corner of the full screen.
		mBackButton.SetCordinate(getWidth() - mBackButton.getWidth() - 5, getHeight() - mBackButton.getHeight() - 5);
	}

	protected void paint(Graphics g) {
		g.drawImage(mBackground, 0, 0, 0);
		if (mSelect == ABOUT) {
			g.setColor(0xffffff);
			g.setFont(mFont);
			int y = 20 + mScrollY;
			g.drawImage(mLogo, (getWidth() - mLogo.getWidth()) / 2, y, 0);
			y += mLogo.getHeight() + 10;
			String name = TwistMidlet.mMainMidlet.getAppProperty("MIDlet-Name") + " " + TwistMidlet.mMainMidlet.getAppProperty("MIDlet-Version");
			g.drawString(name, (getWidth() - mFont.stringWidth(name)) / 2, y, 0);
			for (int i = 0; i < mAbout.length; i++) {
				y += mFont.getHeight() + 4;
				g.drawString(mAbout[i], (getWidth() - mFont.stringWidth(mAbout[i])) / 2, y, 0);
			}
		} else {
			g.drawImage(mHelp, 0, 0, 0);
		}
		mBackButton.paint(g);
	}

	/**
	 * The page scrolls up until its end and down until its start.
	 */
	private void scroll(int dy) {
		// Mirrors the layout in paint: a 20 top margin, the logo, a 10 gap, the name line plus
		// each credit line at font height plus 4, and a 20 bottom margin.
		int pageHeight = 20 + mLogo.getHeight() + 10 + (mAbout.length + 1) * (mFont.getHeight() + 4) + 20;
		// Keeps mScrollY between 0 and the overflow. With a 320 screen and a 400 page it stays in
		// -80..0, and a page that fits never scrolls.
		mScrollY = Math.max(Math.min(mScrollY + dy, 0), Math.min(getHeight() - pageHeight, 0));
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		mLastY = y;
		mBackButton.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		// The content follows the finger, since dragging down gives a positive dy.
		scroll(y - mLastY);
		mLastY = y;
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == KEY_UP) {
			scroll(20);
		} else if (keyCode == KEY_DOWN) {
			scroll(-20);
		} else if (keyCode == KEY_SELECT) {
			buttonClicked(1);
		}
	}

	public void buttonClicked(int buttonId) {
		TwistMidlet.mMainMidlet.startMainMenu();
	}

	public void callRepaint(int xcordi, int ycordi, int width, int height) {
		repaint();
	}
}
