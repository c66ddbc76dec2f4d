/*
 * Stand-in for the Inneractive ad fetcher: no ad is fetched, so CURRENT_AD_IMAGE stays null and
 * a registered canvas is never called back.
 */
package com.torsato.advertisement;

import javax.microedition.lcdui.Image;

public class InneractiveAdSample
{
	public static Image CURRENT_AD_IMAGE;

	public interface CallBackForNewImage
	{
		public void callRepaint(Image mCurrentAdImage);
	}

	public void registerCanvas(CallBackForNewImage canvas)
	{
	}

	public void stopAdFetching()
	{
	}

	public void bannerClicked()
	{
	}
}
