/*
 * Stand-in for the phone's camera (a device): a Player whose VideoControl snapshot is the picture
 * file named by the system property camera.picture, or a plain grey PNG of the viewfinder's size
 * when none is named. The viewfinder itself shows nothing.
 */
package javax.microedition.media;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.microedition.media.control.VideoControl;

class CameraPlayer implements Player, VideoControl
{
	private int state = UNREALIZED;
	private int width = 160, height = 120;

	public byte[] getSnapshot(String imageType) throws MediaException
	{
		try
		{
			String picture = System.getProperty("camera.picture");
			if (picture != null) return Files.readAllBytes(new File(picture).toPath());
			BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.GRAY);
			g.fillRect(0, 0, width, height);
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			return png.toByteArray();
		}
		catch (IOException e)
		{
			throw new MediaException(e.toString());
		}
	}

	public Object initDisplayMode(int mode, Object container)
	{
		return null;
	}

	public void setDisplayLocation(int x, int y)
	{
	}

	public void setDisplaySize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public void setDisplayFullScreen(boolean fullScreenMode)
	{
	}

	public void setVisible(boolean visible)
	{
	}

	public Control getControl(String type)
	{
		if (state == UNREALIZED || state == CLOSED) throw new IllegalStateException();
		return type.endsWith("VideoControl") ? this : null;
	}

	public Control[] getControls()
	{
		return new Control[] {getControl("VideoControl")};
	}

	public void realize()
	{
		if (state == UNREALIZED) state = REALIZED;
	}

	public void prefetch()
	{
		realize();
		if (state == REALIZED) state = PREFETCHED;
	}

	public void start()
	{
		prefetch();
		// Unlike the MMAPI Player, which throws IllegalStateException when closed, this start
		// moves even a closed player to STARTED.
		state = STARTED;
	}

	public void stop()
	{
		if (state == STARTED) state = PREFETCHED;
	}

	public void deallocate()
	{
		if (state == PREFETCHED) state = REALIZED;
	}

	public void close()
	{
		state = CLOSED;
	}

	public int getState()
	{
		return state;
	}

	public long setMediaTime(long now)
	{
		return 0;
	}

	public long getMediaTime()
	{
		return TIME_UNKNOWN;
	}

	public long getDuration()
	{
		return TIME_UNKNOWN;
	}

	public String getContentType()
	{
		return "image/png";
	}

	public void setLoopCount(int count)
	{
	}

	/**
	 * Listeners are dropped here, so none receives player events, unlike the MMAPI Player.
	 */
	public void addPlayerListener(PlayerListener listener)
	{
	}

	public void removePlayerListener(PlayerListener listener)
	{
	}
}
