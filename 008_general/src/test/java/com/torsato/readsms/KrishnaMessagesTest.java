/*
 * Runs ReaderJobs on KrishnaMessages.jad at 360×640, expecting eight headings, the first being
 * "Happy janmashtami", and its first two messages.
 */
package com.torsato.readsms;

public class KrishnaMessagesTest extends ReaderJobs
{
	protected String jad()
	{
		return "KrishnaMessages.jad";
	}

	protected int width()
	{
		return 360;
	}

	protected int height()
	{
		return 640;
	}

	protected String[] expected()
	{
		return new String[] {"Happy janmashtami", "8", "Happy Janmashtami! May Krishna fill your life with joy.", "On this Janmashtami may the flute of Krishna bring you peace."};
	}
}
