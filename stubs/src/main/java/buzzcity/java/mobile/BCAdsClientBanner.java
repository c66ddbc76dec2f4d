/*
 * Stand-in for the BuzzCity banner client: no banner is fetched, so getBanner answers null and
 * a click does nothing.
 */
package buzzcity.java.mobile;

import javax.microedition.midlet.MIDlet;

public class BCAdsClientBanner
{
	public BCAdsClientBanner(int partnerId, int refreshRate, MIDlet midlet)
	{
	}

	public Banner getBanner()
	{
		return null;
	}

	public void clickAd()
	{
	}
}
