/*
 * A full-screen canvas that alternates between two splash images for six frames, 500 ms apart, and
 * then constructs a PrivacyPolicyForm. The images load in showNotify, where a new background
 * thread runs the animation. hideNotify drops the two image fields and requests garbage
 * collection.
 */
package com.torsato.utility;

import com.torsato.app.GeneralFunction;
import com.torsato.general.PrivacyPolicyForm;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Splash extends Canvas {

	private Image imgSplash1;
	private Image imgSplash2;
	private Image imgTemp;

	public Splash() {
		setFullScreenMode(true);
	}

	/**
	 * Each time the canvas is shown, the images reload and another animation thread starts.
	 */
	protected void showNotify() {
		imgSplash1 = GeneralFunction.createImage("general/splash1.png");
		imgSplash2 = GeneralFunction.createImage("general/splash2.png");
		imgTemp = imgSplash1;

		new Thread(new Runnable() {

			public void run() {
				for (int i = 0; i < 6; i++) {
					// Even frames show the first image and odd frames the second, giving 1, 2, 1,
					// 2, 1, 2 over about 3 seconds.
					if (i % 2 == 0) {
						imgTemp = imgSplash1;
					} else {
						imgTemp = imgSplash2;
					}
					repaint();
					GeneralFunction.sleepThread(500);
				}

				new PrivacyPolicyForm();

			}
		}).start();
	}

	protected void hideNotify() {
		imgSplash1 = null;
		imgSplash2 = null;
		Runtime.getRuntime().gc();
	}

	protected void paint(Graphics g) {
		g.drawImage(imgTemp, 0, 0, 0);
	}

}
