/*
 * Runs one round of the tile game on a full-screen canvas. The first tap starts a game thread that
 * updates the timer, picks the next black tile column and, in arcade and rush modes, scrolls the
 * rows. Each tap goes to the handler for the current mode, which tests the current row, counts
 * rows and sets score. Rows report correct taps back through rowPressed, which steps them in
 * classic, zen and relay modes. Clearing the static threadStatus ends the loop; after a second it
 * shows ScoreCanvas, with a mid ad on every third round.
 */
package com.torsato.Game;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.general.SubOptions;
import com.torsato.utility.Button;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements Row.CallBack,TwistMidlet.Callback,Button.ButtonCallback
{

	public static final int MODE_CLASSIC = 0;
	public static final int MODE_ARCADE = 1;
	public static final int MODE_ZEN = 2;
	public static final int MODE_RUSH = 3;
	public static final int MODE_RELAY = 4;
	
	public static MainCanvas mainCanvas ;
	
	private Image instructionImage;

	private final int target;
	private final int mode;

	private final Image bg;

	/**
	 * Static, so every MainCanvas shares it, and the constructor refills it. Index 0 is the row
	 * that leaves the screen first.
	 */
	private static final Row[] rows = new Row[7];

	private int rowCount=0;
	
	private long startTime;
	private float score;
	
	private Button btnBack;
	public MainCanvas(int mode , int target)
	{
		setFullScreenMode(true);
		// Must be set before the rows are built, because the Row constructor reads
		// MainCanvas.mainCanvas for the black tile column.
		mainCanvas = this;
		instructionImage = GeneralFunction.createImage("maincanvas/inst.png");
		this.bg = GeneralFunction.createImage("maincanvas/bg.png");
		this.mode = mode;
		this.target = target;

		for (int i = 0; i < rows.length; i++)
		{
			rows[i] = new Row(i,this);
		}

		// Classic and rush count up from zero; the other modes count down from target seconds.
		if (mode == MODE_CLASSIC || mode == MODE_RUSH) this.totalTime = 0f;
		else totalTime = target; 
		
		// These two targets start with a shorter sleepTime of 45 instead of 60.
		if(target==-5 || target==-28)
		{
			sleepTime=45;
		}
		btnBack = new Button(GeneralFunction.createImage("general/back.png"), 0, 0, 100, this);
		btnBack.SetCordinate(getWidth()-btnBack.getWidth(), getHeight()-btnBack.getHeight());
	}

	

	protected void showNotify()
	{
		TwistMidlet.mMidlet.registerForUP(this);
		TwistMidlet.mMidlet.registerForDown(this);

	}

	protected void hideNotify()
	{
		// Leaving the screen ends the game loop, which then moves on to the score screen.
		threadStatus = false;
	}

	Font f = Font.getFont(0, 1, 16);

	protected void paint(Graphics g)
	{
		g.drawImage(bg, 0, 0, 0);

		for (int i = 0; i < rows.length; i++)
		{
			rows[i].paint(g);
		}
		TwistMidlet.mMidlet.paintAd(g);


		g.setFont(f);
		g.setColor(0xff0000);

		// Arcade is the only mode that shows the row count instead of the timer.
		if (mode == MODE_CLASSIC || mode == MODE_RUSH || mode == MODE_ZEN || mode==MODE_RELAY)
		{
			g.drawString(timerString, (getWidth() - f.stringWidth(timerString)) / 2, 10, 0);
		}
		else
		{
			String str = rowCount + "";
			g.drawString(str, (getWidth() - f.stringWidth(str)) / 2, 10, 0);
		}

		// The instruction image shows before the first tap and again after the game ends.
		if (!threadStatus)
		{
			g.drawImage(instructionImage, (getWidth() - instructionImage.getWidth()) / 2, getHeight() - 60, 0);
		}
		g.setColor(0xff00ff);
		g.fillRect(btnBack.getX()-2, btnBack.getY(), btnBack.getWidth(), btnBack.getHeight());
		btnBack.paint(g);
		
	}

	int count = 0;
	private int currentRow = 1;
	
	/**
	 * Static so that Row's error blink can stop the game.
	 */
	public static boolean threadStatus ;
	
	protected void pointerPressed(int x, int y)
	{

		// The first tap starts the round, and that same tap is then also played.
		if (count == 0)
		{
			count=1;
			threadStatus = true;
			startThread();
		}
		
		if (count==1 && threadStatus )
		{
			
			switch (mode)
			{
			case MODE_CLASSIC:
				classicModeGame(x, y); break;
			case MODE_ARCADE:
			case MODE_RUSH:
				arcadeOrRushModePlay(x, y); break;
			case MODE_ZEN:
			case MODE_RELAY:
				zenOrRelayModeGame(x, y); break; 
			default:break;
				
			}
		}
		// Only taps in the left 40 pixels are passed on as ad clicks.
		if(x<40)
		{
			TwistMidlet.mMidlet.adClicked(x, y);
		}
		btnBack.pointerPressed(x, y);
	}

	public void rowPressed()
	{
		if (mode == MODE_CLASSIC || mode==MODE_RELAY || mode==MODE_ZEN)
		{
			for (int i = 0; i < rows.length; i++)
			{
				rows[i].update(mode);
			}

			if(mode == MODE_CLASSIC)
			{
				// Classic stops recycling once rowCount reaches target-6, so no new rows are fed
				// in near the end.
				if(rowCount < target-6 && rows[0].getRowY() >= 400)
				{
					resetRows();
				}
			}
			else
			{
				if(rows[0].getRowY() >= 400)
				{
					resetRows();
					
				}
			}
		}

		MainCanvas.this.repaint();

	}

	private void resetRows()
	{
		// Row 0 is reset off-screen and moved to the end while the others shift down one index.
		// runningTiles therefore lowers currentRow by one so it keeps pointing at the same row.
		final Row row = rows[0];

		row.reset();

		for (int i = 1; i < rows.length; i++)
		{
			rows[i-1] = rows[i];
		}

		rows[rows.length-1] = row;

	}
	private int sleepTime=60;
	
	static int adcount;
	
	private void startThread()
	{
		new Thread(new Runnable() {

			public void run()
			{			
				startTime=System.currentTimeMillis();
				
				while(threadStatus)
				{
					getRandomUniqueNo(); 
					
					CountDownTimer();
					
					//if running tiles then this will run
					if(mode==MODE_RUSH || mode==MODE_ARCADE)
					{
						runningTiles();
					}
					else
					{
						GeneralFunction.sleepThread(47);
					}
					 
					MainCanvas.this.repaint();
				}
				
				MainCanvas.this.repaint();
				
				GeneralFunction.sleepThread(1000);

				// adcount is static and counts across rounds, so the first round and every third
				// one after it show the mid ad first.
				if(adcount%3==0)
				{
					TwistMidlet.mMidlet.showMiddleAd(new ScoreCanvas(score, rowCount));
				}
				else
				{
					TwistMidlet.mDisplay.setCurrent(new ScoreCanvas(score, rowCount));
				}
				adcount++;
			}
		}).start();
	}

	private void runningTiles()
	{
		for (int i = 0; i < rows.length; i++)
		{
			rows[i].update(mode);
		}
		//if Running Tiles
		 if(SubOptions.CURRENT_TARGET==-1)
		{
			// With CURRENT_TARGET -1 the rows travel upward and recycle at y -80; otherwise they
			// travel down and recycle at y 400.
			if(rows[0].getRowY() <= -80)
			{
				synchronized (rows)
				{
					resetRows();
					currentRow--;
				}
			}
		}
		else
		{
			if(rows[0].getRowY() >= 400)
			{
				synchronized (rows)
				{
					resetRows();
					currentRow--;
				}
			}
		}
		
		// A negative currentRow means the row to tap was recycled before it was hit, which ends
		// the game.
		if(currentRow <0)
		{
			threadStatus = false;
		}
		GeneralFunction.sleepThread(sleepTime);
	
	}
	
	public int blackTileId=0;
	private Random random=new Random();
	public void getRandomUniqueNo()
	{
		// Keeps drawing from 0..3 until the result differs from the previous call's column.
		int temp=random.nextInt(4);
		while(blackTileId==temp)
		{
			temp=random.nextInt(4);
		}
		blackTileId=temp;
	}
	
	/*************************
	 * Timer
	 */
	
	private String timerString = "00.000";
	private float totalTime;

	private void CountDownTimer()
	{
		// Example: 5.5 s elapsed gives "5.50000" and then "5.5000"; in a 30 s countdown it gives
		// "24.5000000" and then "24.500". The zero padding keeps substring from running short.
		double currentTime = (System.currentTimeMillis()-startTime)/(double)1000;
		
		if(mode==MODE_CLASSIC || mode==MODE_RUSH)
		{
			totalTime = (float) currentTime;
			timerString = currentTime+"0000";
		}
		else
		{
			double tempTime = target - currentTime;
			totalTime=(float) tempTime;
			timerString = tempTime+"000000";
		}
		timerString = timerString.substring(0, 6);
	}

/**************************************************
 * Classic Game Play
 */
	private void classicModeGame(int x, int y)
	{
		// Past target-6 the rows no longer recycle, so the row to tap moves one index up per tap
		// until index 6 ends the game.
		if(currentRow<6 && rowCount>target-6)
		{
			currentRow++;
		}
		if(rows[currentRow].pointerPressed(x, y))
		{
			rowCount++;
		}
		else if(rowCount>target-6)
		{
			// a tap beside the row moves no row, so the next tap is again on this one
			currentRow--;
		}
		if(currentRow==6)
		{
			threadStatus=false;
		}
		score=totalTime;
	}
/**************************************************
	 * Arcade and Rush Game Play
	 */
	private void arcadeOrRushModePlay(int x, int y)
	{
		// speed up every 20 rows
		if(rowCount%20 ==0 && sleepTime>30)
		{
			sleepTime-=3;
		}
		// the game thread shifts the rows and currentRow at the same time
		synchronized (rows)
		{
			if(currentRow>=0)
			{
				if(rows[currentRow].pointerPressed(x, y))
				{
					rowCount++;
					currentRow++;
				}
			}
			else
			{
				threadStatus=false;
			}
		}
		if(mode==MODE_ARCADE)
			score=rowCount;
		else
			score=totalTime;
	}
	
	/**************************************************
	 * Zen and Relay Game Play
	 */
	private void zenOrRelayModeGame(int x, int y)
	{
		// Once the countdown reaches zero, the next tap ends the round instead of being played.
		if(totalTime>0)
		{
			if(rows[currentRow].pointerPressed(x, y))
			{
				rowCount++;
			}			
		}
		else
		{
			threadStatus=false;
		}
		score=rowCount;
	}

	/**************************
	 * Paint Call And On Click
	 */
	
	
	public void callRepaint(int x, int y, int width, int height)
	{
		MainCanvas.this.repaint();
	}
	
	public void buttonClicked(int buttonId)
	{
		threadStatus=false;
		
	}
}
