/*
 * Runs ReaderJobs on TweetReader.jad at 240×320, expecting four headings, the first being LOVE
 * TWEETS.
 */
package com.torsato.readsms;

public class TweetReaderTest extends ReaderJobs
{
	protected String jad()
	{
		return "TweetReader.jad";
	}

	protected int width()
	{
		return 240;
	}

	protected int height()
	{
		return 320;
	}

	protected String[] expected()
	{
		return new String[] {"LOVE TWEETS", "4", "Love is a short word with a long meaning.", "You are my favourite notification."};
	}
}
