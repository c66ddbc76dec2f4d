/*
 * Stand-in for the JSR-135 VideoControl (the camera's viewfinder and snapshot), which the
 * emulator lacks: only the members the programs call. The camera Player of the stand-in Manager
 * implements it.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

public interface VideoControl extends Control
{
	public static final int USE_DIRECT_VIDEO = 1;

	public Object initDisplayMode(int mode, Object container);

	public void setDisplayLocation(int x, int y);

	public void setDisplaySize(int width, int height) throws MediaException;

	public void setDisplayFullScreen(boolean fullScreenMode) throws MediaException;

	public void setVisible(boolean visible);

	public byte[] getSnapshot(String imageType) throws MediaException;
}
