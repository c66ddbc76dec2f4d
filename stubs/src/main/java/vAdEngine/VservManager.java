/*
 * Stand-in for the Vserv ad SDK's manager: no ad is fetched or shown. For "showAt" start it
 * starts the application, for mid it resumes it, and for end it ends the MIDlet.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager
{
	public VservManager(MIDlet midlet, Hashtable config)
	{
		String showAt = (String) config.get("showAt");
		VservInterface app = (VservInterface) midlet;
		if ("start".equals(showAt))
		{
			app.constructorMainApp();
			app.startMainApp();
		}
		else if ("mid".equals(showAt))
		{
			app.resumeMainApp();
		}
		else if ("end".equals(showAt))
		{
			midlet.notifyDestroyed();
		}
	}
}
