package com.torsato.general;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Sound of the game: a beep on every tap when on, the next note of a tune when piano, nothing
 * when off. Samples play through playAudioSound unless sound is off.
 */
public class SoundManger
{
	public static final int SOUND_ON = 0;
	public static final int SOUND_PIANO = 1;
	public static final int SOUND_OFF = 2;

	public static int soundStatus = SOUND_ON;
	/**
	 * Index of the next note of the tune in piano mode.
	 */
	public static int currentSound;

	public static final PlayAudioSound playAudioSound = new PlayAudioSound();

	// Notes of the tune (MIDI note numbers, middle C is 60).
	private static final int[] TUNE = {60, 60, 67, 67, 69, 69, 67, 65, 65, 64, 64, 62, 62, 60};
	private static final int BEEP_NOTE = 84;

	public void playSound(String name)
	{
		try
		{
			if (soundStatus == SOUND_ON)
			{
				Manager.playTone(BEEP_NOTE, 100, 80);
			}
			else if (soundStatus == SOUND_PIANO)
			{
				Manager.playTone(TUNE[currentSound], 250, 80);
				currentSound = (currentSound + 1) % TUNE.length;
			}
		}
		catch (Exception e)
		{
		}
	}

	public static class PlayAudioSound
	{
		/**
		 * Plays a resource under /res/; loop repeats it without end, else it plays count times.
		 */
		public void PlaySample(String path, boolean loop, int count, String mimeType)
		{
			if (soundStatus == SOUND_OFF) return;
			try
			{
				InputStream in = getClass().getResourceAsStream("/res/" + path);
				Player player = Manager.createPlayer(in, mimeType);
				player.setLoopCount(loop ? -1 : count);
				player.start();
			}
			catch (Exception e)
			{
			}
		}
	}
}
