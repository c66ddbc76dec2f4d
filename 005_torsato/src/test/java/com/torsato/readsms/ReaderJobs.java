/*
 * Abstract JUnit base for readers packaged with their own categories. A subclass supplies the jad,
 * screen size and expected strings. The one test opens the first category, checks the heading
 * count and text, swipes between the first two messages, and uses the bottom buttons to go back to
 * the list and then to the menu.
 */
package com.torsato.readsms;

import static org.junit.Assert.assertEquals;

import com.torsato.general.MainMenu;
import com.torsato.test.Phone;

import org.junit.Test;

/**
 * The reader's jobs for a part that brings its own categories (and screen size) to this reader.
 */
public abstract class ReaderJobs
{
	protected abstract String jad();

	protected abstract int width();

	protected abstract int height();

	/** The first heading, the number of headings and the first two messages of the first one. */
	protected abstract String[] expected();

	@Test
	public void readsItsOwnCategories() throws Exception
	{
		String[] expected = expected();
		Phone.bootToMenu("com.torsato.readsms.MainMidlet", jad(), width(), height(), MainMenu.class);
		// Centres the first menu button vertically: on 240×320 this gives (120, 60), and on
		// 360×640 it gives (180, 220).
		Phone.tap(width() / 2, (height() - 240) / 2 + 20);
		TwistCanvas list = (TwistCanvas) Phone.waitFor(TwistCanvas.class);
		assertEquals(Integer.parseInt(expected[1]), list.mJokesCategory.length);
		// Headings are stored as wrapped lines, so they are joined with single spaces before
		// comparing.
		assertEquals(expected[0], join(list.mJokesCategory[0].mDescription));
		// The list starts at y 50, so this taps the middle of the first item.
		Phone.tap(width() / 2, 50 + ListItem.ITEM_HEIGHT / 2);
		DrawMessage message = (DrawMessage) Phone.waitFor(DrawMessage.class);
		assertEquals(expected[2], message.mMessageClass.getContentString());
		// A swipe of width − 80 px, which is 160 on a 240-wide screen, is well past the 40 px
		// threshold.
		Phone.drag(width() - 40, 150, 40, 150);
		assertEquals(expected[3], message.mMessageClass.getContentString());
		Phone.drag(40, 150, width() - 40, 150);
		assertEquals(expected[2], message.mMessageClass.getContentString());
		// A 181 px button row is centred with buttons 47 apart. On 240×320 the buttons fall at x
		// 49, 96, 143 and 190 and y 298; the third returns to the list and the fourth to the menu.
		int buttonX = (width() - 181) / 2 + 20, buttonY = height() - 22;
		Phone.tap(buttonX + 2 * 47, buttonY);
		Phone.waitFor(TwistCanvas.class);
		Phone.tap(width() / 2, 50 + ListItem.ITEM_HEIGHT / 2);
		Phone.waitFor(DrawMessage.class);
		Phone.tap(buttonX + 3 * 47, buttonY);
		Phone.waitFor(MainMenu.class);
	}

	static String join(String[] lines)
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < lines.length; i++) text.append(i == 0 ? "" : " ").append(lines[i]);
		return text.toString();
	}
}
