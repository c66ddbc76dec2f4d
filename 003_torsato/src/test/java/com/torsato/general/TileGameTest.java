/*
 * JUnit tests that boot the tile game MIDlet on a 240 by 400 emulated phone and drive it through
 * Phone. Menu and options are tapped by grid position, and game rows are found by sampling pixel
 * colours. Results are read from the score screen's colour, from the record store pianoScore12345
 * and from static fields of SubOptions and SoundManger. A green score screen (0x99cc99) follows a
 * pass and a red one (0xcc9999) a failure.
 */
package com.torsato.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torsato.Game.MainCanvas;
import com.torsato.Game.ScoreCanvas;
import com.torsato.test.Phone;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class TileGameTest
{
	static final int BLACK = 0x000000, BLUE = 0x0000ff;

	static void menu() throws Exception
	{
		Phone.bootToMenu("com.torsato.Apps.TwistMidlet", "TileGame.jad", 240, 400, MainMenu.class);
	}

	/** Opens a mode (or sound) tile of the options screen and taps its choice. */
	static void choose(int tile, int choice)
	{
		// Options tiles lie two to a row, 120 by 133 px, with a tile's choices 42 px apart from 5
		// px below its top; tile 5, choice 1 taps (180, 332) then (160, 331).
		int x = tile % 2 * 120, y = tile / 2 * 133;
		Phone.tap(x + 60, y + 66);
		Phone.tap(x + 40, y + 5 + choice * 42 + 18);
	}

	/** The column of the black tile in the row band around y. */
	static int blackColumn(int y)
	{
		for (int c = 0; c < 4; c++)
			if (Phone.pixel(c * 60 + 30, y) == BLACK) return c;
		throw new AssertionError("no black tile at y " + y);
	}

	static String best(int index) throws Exception
	{
		// Record ids start at 1, so best score i is record i + 1, kept as text such as 3.0.
		RecordStore store = RecordStore.openRecordStore("pianoScore12345", true);
		String best = new String(store.getRecord(index + 1));
		store.closeRecordStore();
		return best;
	}

	@Test
	public void startShowsSplashThenPolicyThenMenu() throws Exception
	{
		Phone.boot("com.torsato.Apps.TwistMidlet", "TileGame.jad", 240, 400);
		Phone.waitFor(Canvas.class);
		assertEquals(0x336699, Phone.pixel(10, 10));
		Phone.sleep(600);
		// The splash colour gives way to a second screen's colour within 600 ms, before the
		// privacy Form appears.
		assertEquals(0x669933, Phone.pixel(10, 10));
		Form form = (Form) Phone.waitFor(Form.class);
		assertTrue(((StringItem) form.get(0)).getText().indexOf("Privacy Policy") >= 0);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void menuOpensEachScreen() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		Phone.tap(220, 380);
		Phone.waitFor(MainMenu.class);
		Phone.tap(180, 66);
		Phone.waitFor(AboutOrHelp.class);
		Phone.key(AboutOrHelp.KEY_SELECT);
		Phone.waitFor(MainMenu.class);
		Phone.tap(60, 200);
		Phone.waitFor(Form.class);
		Phone.command("Back");
		Phone.waitFor(MainMenu.class);
		Phone.tap(180, 200);
		assertEquals("http://store.ovi.com/publisher/SamplePublisher", Phone.waitForRequest());
		Phone.tap(60, 333);
		assertEquals(0xeeeecc, Phone.pixel(10, 10));
		Phone.key(AboutOrHelp.KEY_BACK);
		Phone.tap(180, 333);
		Phone.waitFor(FBLikeCanvas.class);
	}

	@Test
	public void optionsStartTheChosenModeAndSetSound() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		Phone.tap(180, 66);
		// Opening tile 1 greys the top of its area; its choice 2 then starts mode 1 with the
		// reverse arcade target.
		assertEquals(0xaaaaaa, Phone.pixel(180, 23));
		Phone.tap(160, 5 + 2 * 42 + 18);
		Phone.waitFor(MainCanvas.class);
		assertEquals(1, SubOptions.CURRENT_MODE);
		assertEquals(SubOptions.TARGET_ARCADE_REVERSE, SubOptions.CURRENT_TARGET);

		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		choose(5, 1);
		assertEquals(SoundManger.SOUND_PIANO, SoundManger.soundStatus);
		choose(5, 2);
		assertEquals(SoundManger.SOUND_OFF, SoundManger.soundStatus);
		choose(5, 0);
		assertEquals(SoundManger.SOUND_ON, SoundManger.soundStatus);
		// Choices of the sound tile keep the options screen current, unlike mode choices, which
		// start the game.
		assertTrue(Phone.current() instanceof GameOptions);
		choose(4, 2);
		Phone.waitFor(MainCanvas.class);
		assertEquals(4, SubOptions.CURRENT_MODE);
		assertEquals(12, SubOptions.CURRENT_TARGET);
	}

	@Test
	public void classicTapMovesRowsAndWhiteTileEndsWithBlink() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		choose(0, 0);
		Phone.waitFor(MainCanvas.class);
		int c = blackColumn(280);
		Phone.tap(c * 60 + 30, 280);
		// the tapped tile turned blue and moved one row down
		assertEquals(BLUE, Phone.pixel(c * 60 + 10, 330));
		assertEquals(0xff0000, topTextColour());
		// The column right of the black tile, wrapping from 3 to 0, is white; tapping it blinks
		// red there before the score screen.
		int white = (blackColumn(280) + 1) % 4;
		Phone.tap(white * 60 + 30, 280);
		Phone.sleep(20);
		assertEquals(0xff0000, Phone.pixel(white * 60 + 30, 280));
		Phone.waitFor(ScoreCanvas.class);
		// 1 row of 25: failed, and the seeded best stays
		assertEquals(0xcc9999, Phone.pixel(5, 100));
		assertEquals("1000000.0", best(0));
	}

	@Test
	public void classicTapBesideTheLastRowsKeepsTheRowToTap() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		choose(0, 0);
		Phone.waitFor(MainCanvas.class);
		// Twenty correct taps; with the five below they make the 25 rows of this mode.
		for (int i = 0; i < 20; i++) Phone.tap(blackColumn(280) * 60 + 30, 280);
		// once the rows stop recycling, a tap above the row to tap moves nothing
		Phone.tap(120, 150);
		for (int i = 0; i < 5; i++) Phone.tap(blackColumn(280) * 60 + 30, 280);
		Phone.waitFor(ScoreCanvas.class);
		assertEquals(0x99cc99, Phone.pixel(5, 100));
	}

	/** Any pixel of the timer or row count drawn in red at the top. */
	static int topTextColour()
	{
		// Scans the 60 by 18 px box at the top centre where the timer or row count is drawn.
		for (int x = 90; x < 150; x++)
			for (int y = 10; y < 28; y++)
				if (Phone.pixel(x, y) == 0xff0000) return 0xff0000;
		return -1;
	}

	@Test
	public void runningModesEndWhenARowPassesAndScorePasses() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		choose(1, 0);
		Phone.waitFor(MainCanvas.class);
		Phone.tap(blackColumn(280) * 60 + 30, 280);
		ScoreCanvas score = (ScoreCanvas) Phone.waitFor(ScoreCanvas.class);
		assertEquals(0x99cc99, Phone.pixel(5, 100));
		// One tap in the running mode passes and stores 1.0 as best 3.
		assertEquals("1.0", best(3));

		// rush reverse: the rows start at the top and move up
		Phone.tap(40, 350);
		Phone.waitFor(GameOptions.class);
		choose(3, 2);
		Phone.waitFor(MainCanvas.class);
		Phone.tap(blackColumn(120) * 60 + 30, 120);
		Phone.waitFor(ScoreCanvas.class);
		// The reverse game ends on a new score screen, not the earlier one.
		assertNotEquals(score, Phone.current());
	}

	@Test
	public void scoreScreenKeepsTheBestPerChoice() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		choose(4, 0);
		MainCanvas game = (MainCanvas) Phone.waitFor(MainCanvas.class);
		for (int i = 0; i < 2; i++) Phone.tap(blackColumn(280) * 60 + 30, 280);
		Phone.tap((blackColumn(280) + 1) % 4 * 60 + 30, 280);
		Phone.waitFor(ScoreCanvas.class);
		// Two correct taps and a wrong one store 3.0 as best 12, record 13.
		assertEquals("3.0", best(12));
		// replay with the same choice; a lower count fails and keeps the best
		Phone.tap(120, 350);
		assertNotEquals(game, Phone.waitFor(MainCanvas.class));
		// A replay with the same choice gives target 8 again and a new MainCanvas.
		assertEquals(8, SubOptions.CURRENT_TARGET);
		Phone.tap((blackColumn(280) + 1) % 4 * 60 + 30, 280);
		Phone.waitFor(ScoreCanvas.class);
		assertEquals(0xcc9999, Phone.pixel(5, 100));
		assertEquals("3.0", best(12));
		// (200, 350) on the score screen opens the like page, and (40, 350) goes back to the
		// options.
		Phone.tap(200, 350);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/000000000000000", Phone.waitForRequest());
		Phone.tap(40, 350);
		Phone.waitFor(GameOptions.class);
	}

	@Test
	public void aboutScrollsByDragAndKeysAndHelpShowsItsImage() throws Exception
	{
		menu();
		Phone.tap(180, 66);
		Phone.waitFor(AboutOrHelp.class);
		assertEquals(0x3366cc, Phone.pixel(120, 100));
		Phone.drag(120, 300, 120, 250);
		assertEquals(0xd0d0d0, Phone.pixel(120, 100));
		// The upward drag shifts the blue heading from y 100 to y 15, and two up keys bring it
		// back.
		assertEquals(0x3366cc, Phone.pixel(120, 15));
		Phone.key(AboutOrHelp.KEY_UP);
		Phone.key(AboutOrHelp.KEY_UP);
		assertEquals(0x3366cc, Phone.pixel(120, 100));
		Phone.tap(215, 375);
		Phone.waitFor(MainMenu.class);
		Phone.tap(60, 333);
		Phone.waitFor(AboutOrHelp.class);
		assertEquals(0xeeeecc, Phone.pixel(10, 10));
		Phone.tap(215, 375);
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void likeScreenHandsOnThePageAndExitEndsTheMidlet() throws Exception
	{
		menu();
		Phone.tap(180, 333);
		Phone.waitFor(FBLikeCanvas.class);
		Phone.tap(120, 330);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/000000000000000", Phone.waitForRequest());
		Phone.tap(120, 370);
		Phone.sleep(300);
		// Like is tapped at (120, 330) and exit at (120, 370); after exit the emulator shows its
		// launcher.
		assertTrue(Phone.midlet() instanceof org.microemu.app.launcher.Launcher);
	}

	@Test
	public void pianoPlaysTheNextNoteAndOffStaysSilent() throws Exception
	{
		menu();
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		// the tap on piano itself plays the first note
		choose(5, 1);
		assertEquals(1, SoundManger.currentSound);
		Phone.tap(220, 380);
		Phone.waitFor(MainMenu.class);
		// In piano mode the taps here each play one note, so leaving options and opening them
		// again each move currentSound on by one.
		assertEquals(2, SoundManger.currentSound);
		Phone.tap(60, 66);
		Phone.waitFor(GameOptions.class);
		assertEquals(3, SoundManger.currentSound);
		choose(5, 2);
		Phone.tap(220, 380);
		Phone.waitFor(MainMenu.class);
		// With sound off the taps play nothing, and the index stays 3.
		assertEquals(3, SoundManger.currentSound);
		// Sound is off here, so PlaySample returns before loading the sample.
		SoundManger.playAudioSound.PlaySample("sounds/cheer.mp3", false, 1, "audio/mpeg");
	}
}
