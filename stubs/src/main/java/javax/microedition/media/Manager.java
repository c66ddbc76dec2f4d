/*
 * Stand-in for the phone's camera, ahead of the emulator's own Manager on the class path (that one
 * gives no player for any locator). "capture://" gives a CameraPlayer; sampled and MIDI audio and
 * tones are handed on to the emulator's players, as its Manager does.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;
import org.microemu.midp.media.audio.PCTone;

public final class Manager
{
	public static final String TONE_DEVICE_LOCATOR = "device://tone";

	private static final PCTone pcTone = new PCTone();

	public static Player createPlayer(String locator) throws IOException, MediaException
	{
		if (locator.startsWith("capture://")) return new CameraPlayer();
		throw new MediaException("no player for " + locator);
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException
	{
		if ("audio/x-wav".equals(type) || "audio/basic".equals(type) || "audio/mpeg".equals(type))
		{
			SampledAudioPlayer player = new SampledAudioPlayer();
			player.open(stream, type);
			MIDletBridge.addMediaPlayer(player);
			return player;
		}
		if ("audio/midi".equals(type))
		{
			MidiAudioPlayer player = new MidiAudioPlayer();
			player.open(stream, type);
			MIDletBridge.addMediaPlayer(player);
			return player;
		}
		return null;
	}

	public static synchronized void playTone(int note, int duration, int volume) throws MediaException
	{
		pcTone.play(note, duration, volume);
	}
}
