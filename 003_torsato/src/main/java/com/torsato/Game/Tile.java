package com.torsato.Game;

import com.torsato.app.GeneralFunction;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
  * Class to represent Each tile in the game.
  */
public class  Tile {
	 public interface CallBack {
		 /**
		  * Called when a tile is pressed.
		  * @param id id of the pressed tile.
		  */
			public void tilePressed(int id);
    }
	/**
	 * Id for Black Tile.
	 */
	public static final int BLACK_ID = 0;
	 /**
     * Id for White Tile.
     */
	public static final int WHITE_ID = 1;
	 /**
     * Image of White Tile.
     */
	public static final Image TILE_WHITE=GeneralFunction.createImage("maincanvas/whitetile.png");  
	 /**
     * Image of Black Tile.
     */
	public static final Image TILE_BLACK=GeneralFunction.createImage("maincanvas/blacktile.png");  
	 /**
     * Image of Yellow Tile.
     */
	public static final Image TILE_YELLOW=GeneralFunction.createImage("maincanvas/yellowtile.png"); 
	 /**
     * Image of Red Tile.
     */
	public static final Image TILE_RED=GeneralFunction.createImage("maincanvas/redtile.png"); 
	 /**
     * Image of Blue Tile.
     */
	public static final Image TILE_BLUE=GeneralFunction.createImage("maincanvas/bluetile.png"); 
	     /**
	      * Tile Image Declared; initially TILE_BLACK, TILE_WHITE or TILE_YELLOW
	      * according to the color Id. 
	      */
	 private Image TileImage;
	   /**
	    * width of the Image;
	    */
	public static final int width = TILE_WHITE.getWidth();
	  /**
       *  height of the Image;
       */
	public static final int height = TILE_WHITE.getHeight();
		  /**
	       *  X-cordinate of tile
	       */
	 private int X; 
	 /**
       *  y-cordinate of tile
       */

	private int Y;
	//represent the last X.
	private int lastX; 
	//represents the last Y.
	private int lastY; 
	//represent the color Id.
	private int ColorId ; 
	//represent the Tile id.
	private int id ; 
	/**
	 * Used to callback method.
	 */
	private CallBack callBack;
	/**
	 * Constructor of tile
	 * @param ColorId
	 * @param id
	 * @param X1
	 * @param Y1
	 * @param callb
	 */
    public Tile(int ColorId,int id,int X1,int Y1,CallBack callb) {
    	callBack=callb;
        this.ColorId = ColorId;
        this.id=id;
    	// Any color id other than BLACK_ID or WHITE_ID gets the yellow image.
    	if (ColorId ==BLACK_ID) {
    		TileImage = TILE_BLACK;
    	} else if (ColorId == WHITE_ID) {
    		TileImage = TILE_WHITE;
    	} else {
    		TileImage = TILE_YELLOW;
    	}
    	X = X1;
    	Y = Y1;
    	// lastX and lastY are the exclusive right and bottom edges, and setX and setY keep them in
    	// step. Every tile uses the white tile's size.
    	lastX = X + width;
    	lastY = Y + height;
    }
    /**
     * paint method .
     * @param g
     */
    public void paint(Graphics g ) {
    	g.drawImage(TileImage, X, Y, 0);  
    }
    /**
     * Method to put call back for pointer pressed at which tile.
     * @param x
     * @param y
     */
    public void pointerPressed(int x, int y) {
    	// The comparisons are strict, so a press exactly on a tile edge does not count.
    	if( (x > X && x < lastX) &&  (y > Y && y < lastY)) {
    		callBack.tilePressed(id);
    	}
    }
	/**
	 * @return the colorId
	 */
	public int getColorId() {
		return ColorId;
	}
	/**
	 * @return the x
	 */
	public int getX() {
		return X;
	}
	/**
	 * @param x the x to set
	 */
	public void setX(int x) {
		// lastX moves with X so the hit area follows the tile.
		X = x;
		lastX = x + width;
	}
	/**
	 * @return the y
	 */
	public int getY() {
		return Y;
	}
	/**
	 * @param y the y to set
	 */
	public void setY(int y) {
		Y = y;
		lastY = y + height;
	}
	/**
	 * @return the lastX
	 */
	public int getLastX() {
		return lastX;
	}
	/**
	 * @return the lastY
	 */
	public int getLastY() {
		return lastY;
	}
	
	/**
	 * This does not change ColorId, and setColorId does not change the image. Update both to keep
	 * them matching.
	 */
	public void setTileImage(Image tileImage) {
		TileImage = tileImage;
	}
	/**
	 * @param colorId the colorId to set
	 */
	public void setColorId(int colorId) {
		ColorId = colorId;
	}
	
}
