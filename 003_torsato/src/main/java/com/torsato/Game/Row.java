/*
 * Holds one row of four tiles and moves them as a unit. The constructor places the row by its
 * index according to SubOptions.CURRENT_TARGET and marks the canvas's current black column. A tap
 * inside the row's band goes to every tile, and the tiles answer through tilePressed: a black tile
 * beeps and reports to the canvas, while a white tile plays an error sound and stops the game.
 * update shifts the row each step, and reset parks it off-screen for reuse.
 */
package com.torsato.Game;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.general.SoundManger;
import com.torsato.general.SubOptions;

import javax.microedition.lcdui.Graphics;

public class Row implements Tile.CallBack
{

	private final Tile[] tiles = new Tile[4];

	private int rowY;
	private int rowLastY;

	private final CallBack callBack;
	
	public Row(int rowNo,CallBack callBack)
	{
		this.callBack = callBack;

		// With CURRENT_TARGET -1 the rows stack down from y 0. Otherwise row 0 sits at 400 minus
		// one tile height, and each following row sits one tile height higher.
		if (SubOptions.CURRENT_TARGET == -1)
			rowY = rowNo * Tile.height;
		else
			rowY = 400 - ((rowNo + 1) * Tile.height);
		rowLastY = rowY + Tile.height;

		MainCanvas.mainCanvas.getRandomUniqueNo();
		// Row 0 gets id -1 tiles with no black tile; other rows are white with one black.
		if (rowNo != 0)
		{
			for (int i = 0; i < tiles.length; i++)
			{
				tiles[i] = new Tile(Tile.WHITE_ID, i, i * Tile.width, rowY, this);
			}
			tiles[MainCanvas.mainCanvas.blackTileId].setColorId(Tile.BLACK_ID);
			tiles[MainCanvas.mainCanvas.blackTileId].setTileImage(Tile.TILE_BLACK);
		}
		else
		{
			for (int i = 0; i < tiles.length; i++)
			{
				tiles[i] = new Tile(-1, i, i * Tile.width, rowY, this);
			}
		}

	}

	public void paint(Graphics g)
	{

		for (int i = 0; i < tiles.length; i++)
		{
			tiles[i].paint(g);
		}

	}
	public boolean pointerPressed(int x, int y)
	{

		// Bounds are strict, so a tap exactly on rowY or rowLastY misses. The result is true for
		// any tap in the band, whatever tile it lands on.
		if (y > rowY && y < rowLastY)
		{
			for (int i = 0; i < tiles.length; i++)
			{
				tiles[i].pointerPressed(x, y);
			}
			return true;
		}
		return false;	

	}

	public int getRowY()
	{
		return rowY;
	}

	public void setRowY(int rowY)
	{
		this.rowY = rowY;
		rowLastY = rowY + Tile.height;
	}

	public int getRowLastY()
	{
		return rowLastY;
	}

	
	int index;
	
	public void tilePressed(int id)
	{
		// Kept in a field so the blink thread can read it.
		index = id;
		
		// Tiles with colour id -1, as in row 0, match neither branch.
		if (tiles[id].getColorId() == Tile.BLACK_ID)
		{
			TwistMidlet.soundManger.playSound("beep");
			tiles[id].setTileImage(Tile.TILE_BLUE);
			callBack.rowPressed();
		}
		else if (tiles[id].getColorId() == Tile.WHITE_ID)
		{
			SoundManger.playAudioSound.PlaySample("sounds/error.mp3", false, 1, "audio/mpeg");
			// blink the wrong tile red and white
			new Thread(new Runnable() {
				
				public void run()
				{
					 int count=0;
					MainCanvas.threadStatus=false;
					// Ten steps with a sleep of 100 between them, alternating red and white and
					// ending on white.
					while(count<10)
					{
						if (count%2==0)
						{
							tiles[index].setTileImage(Tile.TILE_RED);
						}
						else
						{
							tiles[index].setTileImage(Tile.TILE_WHITE);
						}
						MainCanvas.mainCanvas.repaint();
						GeneralFunction.sleepThread(100);
						count++;
					}
				}
			}).start();
			
		}

	}
	int speed;
	public void update(int mode)
	{
		// Step modes move one full tile height per correct tap; arcade and rush move 10 pixels per
		// game tick.
		if(mode == MainCanvas.MODE_CLASSIC ||mode == MainCanvas.MODE_RELAY || mode == MainCanvas.MODE_ZEN)
			speed=Tile.height;
		else
			speed = 10;
		
		if (SubOptions.CURRENT_TARGET == -1)
		{
			rowY -= speed;
			rowLastY -= speed;

			for (int i = 0; i < tiles.length; i++)
			{

				tiles[i].setY(tiles[i].getY() - speed);
			}
		}
		else
		{
			rowY += speed;
			rowLastY += speed;

			for (int i = 0; i < tiles.length; i++)
			{

				tiles[i].setY(tiles[i].getY() + speed);
			}
		}

	}

	public Tile getTile(int i)
	{
		return tiles[i];
	}

	public void reset()
	{
		// Parks the row off-screen on the side it will enter from: y 480 when rows move up, y -160
		// when they move down.
		if (SubOptions.CURRENT_TARGET == -1)
		{
			for (int i = 0; i < tiles.length; i++)
			{
				tiles[i].setTileImage(Tile.TILE_WHITE);
				tiles[i].setY(480);
				tiles[i].setColorId(Tile.WHITE_ID);
			}

			setRowY(480);
		}
		else
		{
			for (int i = 0; i < tiles.length; i++)
			{
				tiles[i].setTileImage(Tile.TILE_WHITE);
				tiles[i].setY(-160);
				tiles[i].setColorId(Tile.WHITE_ID);
			}

			setRowY(-160);
		}

		// Uses the column the game thread last picked, so a reused row gets a fresh black tile.
		tiles[MainCanvas.mainCanvas.blackTileId].setTileImage(Tile.TILE_BLACK);
		tiles[MainCanvas.mainCanvas.blackTileId].setColorId(Tile.BLACK_ID);

	}

	public interface CallBack
	{
		public void rowPressed();
	}
}
