package com.torsato.Game;

import com.torsato.Apps.TwistMidlet;
import com.torsato.app.GeneralFunction;
import com.torsato.general.GameOptions;
import com.torsato.general.SoundManger;
import com.torsato.general.SubOptions;
import com.torsato.utility.Button;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Class to show the Score of the Game.
 */
public class ScoreCanvas extends Canvas implements Button.ButtonCallback, TwistMidlet.Callback {
	     /**
	      * Image Background Declared. 
	      */
	    private Image bg;//background image.
	    /**
	     * Array for button name.
	     */
	    private final String[] btnNames = {"menu", "replay", "share"};
	    //Button array for showing buttons.
	    private final Button[] buttons;  //button array.
	    private final int btnLenght; //total Buttons.
	    //best Score Calcuated.
	    private float bestScore;  
	    //Current Score.
	    private float score; 
	    //RecrodStore Object.
	    private RecordStore  recordStore;
	    /**
	     * true means Game is Passed and false means Game is failed.
	     */
	    private boolean gameStatus;
	    /**
	     * It will track the row number.
	     */
	    private int rowCount;
        /**
         * Define the Score Canvas :
         * @param score: it will calculte the score.
         * @param rowCount: Total number of rows for the Current level.
         * */
	    public ScoreCanvas(float score, int rowCount) {
	        // Order matters: the store must be open before setRecord reads it, and setRecord sets
	        // gameStatus, which then picks the background and the cheer sound.
	        setFullScreenMode(true);
	        this.score = score;
	        this.rowCount = rowCount;
	        openRecordStore();
	        setRecord(SubOptions.INDEX);
	        try {
	            recordStore.closeRecordStore();
	        } catch (RecordStoreException ex) {
	        }
	        btnLenght = btnNames.length;
	        buttons = new Button[btnLenght];
	        if (gameStatus){
	            bg = GeneralFunction.createImage("scorecanvas/clearbg.png");
	        } else {
	            bg = GeneralFunction.createImage("scorecanvas/failedbg.png");
	        }

	        for (int i = 0; i < btnLenght; i++) {
	            buttons[i] = new Button(GeneralFunction.createImage("scorecanvas/" + btnNames[i]+".png"), i, i, i, this);
	            // Centers each button in its own third of the screen; at width 240 with 60-px
	            // buttons, x is 10, 90 and 170.
	            int x = (this.getWidth() / 3 - buttons[i].getWidth()) / 2 + i * this.getWidth() / 3;
	            // All buttons share one row, 80 px above the bottom edge.
	            int y = this.getHeight() - 80;
	            buttons[i].SetCordinate(x, y);
	        }
	        //Playing Chrering sound when user passes the level.
	        if(gameStatus)
	             SoundManger.playAudioSound.PlaySample("sounds/cheer.mp3", false, 1, "audio/mpeg");
	    }
	    /**
	     * Hook method called when the next screen is drawn.
	     * it will register the listerners.
	     */
	    protected void showNotify() {
	        // This canvas gets both down and up events, which lead back to callRepaint.
	        TwistMidlet.mMidlet.registerForDown(this);
	        TwistMidlet.mMidlet.registerForUP(this);
	    }
	    /**
	     * Open the Record strore. so that  we can record and get the score from the RecoStore.
	     */
	    private void openRecordStore() {
	        try {
	          //time based scores start high, since a lower time is better.
        	    bestScore=1000000.0f;
        	    recordStore = RecordStore.openRecordStore("pianoScore12345", true);
        	    String string=String.valueOf(bestScore);
        	    byte[] bytes = string.getBytes();
        	  
	                // Records 1 to 3 are seeded with 1000000.0, so any first timed score is lower
	                // and counts as a new best.
	                if (recordStore.getNumRecords() <= 0) {
                	for (int i = 0; i <3 ; i++) {
                		 //initially adding 1000000.0f.
        	            recordStore.addRecord(bytes, 0, bytes.length);
        	          }
	            }
	                //point based scores start at zero.
	                bestScore=0;
	                string=String.valueOf(bestScore);
	                bytes = string.getBytes();
	                // Records 4 to 15 start at 0.0, so any positive point score beats them. This
	                // only runs while the store has at most three records.
	                if (recordStore.getNumRecords() <= 3) {
            for (int i = 3; i <15 ; i++) {
            		 //initially adding 0.0f.
    	            recordStore.addRecord(bytes, 0, bytes.length);
            }
	                }
	            
	        } catch (RecordStoreException ex) {
	        }
	    }

	    /**
	     * Decides whether the level is passed and stores the score if it beats the best one.
	     * @param recordId: record Id of the current level.
	     */
	    private void setRecord(int recordId) {
	    	getRecord(recordId);
	    	 // Classic is timed: a pass needs a lower time and rowCount equal to the target. Other
	    	 // modes pass on a higher score. An equal score is a fail.
	    	 if((SubOptions.CURRENT_MODE==MainCanvas.MODE_CLASSIC && score < bestScore && rowCount == SubOptions.CURRENT_TARGET)||
	    			 (SubOptions.CURRENT_MODE!=MainCanvas.MODE_CLASSIC && score > bestScore)) {
	    		gameStatus = true;
	    	} else {
	    		 gameStatus = false;
	    	}
	    	 System.out.println(gameStatus+"");
	    	if (gameStatus) {
	    		String string=String.valueOf(score); 
	    		byte[] bytes = string.getBytes();
	    		try {
					// The stored best is overwritten only on a pass, using the same +1 mapping as
					// getRecord.
					recordStore.setRecord(recordId + 1, bytes, 0, bytes.length);
				} catch (InvalidRecordIDException ex) {
				} catch (RecordStoreException ex) {
				}
	    	}
	    }
	
	    /**
	     * Mathod to get the Recordstore Values.
	     * @param recordId: record Id whose value will be required.
	     */
	
	    private void getRecord(int recordId) {
	        try {
	            // RMS record ids start at 1, so level index n is stored in record n+1. If the read
	            // fails, bestScore keeps its last value.
	            byte[] bytes = recordStore.getRecord(recordId + 1);
	            String string =  new String(bytes);
	            // Records hold String.valueOf(float) text, so they parse back with
	            // Float.parseFloat.
	            bestScore = Float.parseFloat(string);
	        } catch (InvalidRecordIDException ex) {
	            ex.printStackTrace();
	        } catch (RecordStoreException ex) {
	            ex.printStackTrace();
	        }
	    }
	    //Font to used in the Score canvas.
	    Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	    /**
	     * Paint metho of the Score Cavas.
	     * @param g: Graphice Object.
	     */
	    public void paint(Graphics g) {
	        g.drawImage(bg, 0, 0, 0);
	        for (int i = 0; i < btnLenght; i++) {
	            buttons[i].paint(g);
	        }
	        g.setFont(f);
	        String text = "";

	        if (!gameStatus) {
	            text = "Failed";
	            String best= "";
	            // Classic and rush show decimals; other modes show the score cut down to an int.
	            if(SubOptions.CURRENT_MODE==MainCanvas.MODE_CLASSIC || SubOptions.CURRENT_MODE == MainCanvas.MODE_RUSH) {
	            	// A best of 1000000 or more is still the untouched seed, so it is shown as
	            	// 0.0.
	            	if(bestScore>=1000000)
		      	    best="best score : "+0.0f;
	            	else 
	      	     best="best score : "+bestScore;
	            } else { 
	            	best="best score : "+((int)bestScore);
	            }
	           
	            g.drawString(best, (this.getWidth() - f.stringWidth(best))/2 , 190, 0);
	        } else {
	        	 if(SubOptions.CURRENT_MODE==MainCanvas.MODE_CLASSIC || SubOptions.CURRENT_MODE == MainCanvas.MODE_RUSH) 
	        		 text=""+score;
	        	 else
	        		text=""+((int)score); 
	        }


	        g.drawString(text, (this.getWidth() - f.stringWidth(text))/2 , 150,0);
	        // The ad is painted last so it lies over the background and buttons.
	        TwistMidlet.mMidlet.paintAd(g);

	    }
	    /**
	     * Mehod to regidter the Pointer Press.
	     * @param x: X centroid of the Mobile Phone.
	     * @param y:Y centroid of the Mobile Phone.
	     */
	    protected void pointerPressed(int x, int y) {
	        // Every button gets the press and does its own hit test.
	        for (int i = 0; i < btnLenght; i++) {
	            buttons[i].pointerPressed(x, y);
	        }
	        TwistMidlet.mMidlet.adClicked(x, y);

	    }
	    /**
	     * method declared in the interface.
	     * @param xcordi: X cordinate.
	     * @param ycordi: y cordinat.
	     * @param width : weidth of the area whose is to be reapinted.
	     * @param height: height of the area whose is to be reapinted.
	     */
	    public void callRepaint(int xcordi, int ycordi, int width, int height) {
	        repaint();
	    }
	    /**
	     * method declared in interface.
	     * @param buttonId: Button id which is clicked.
	     */
	    public void buttonClicked(int buttonId) {
	        switch (buttonId) {
	            case 0:
	                // buttonId equals the index in btnNames, because each Button was built with id
	                // i.
	                TwistMidlet.mDisplay.setCurrent(new GameOptions());
	                break;

	            case 1:
	                // A replay keeps the current mode and target.
	                TwistMidlet.mDisplay.setCurrent(new MainCanvas(SubOptions.CURRENT_MODE, SubOptions.CURRENT_TARGET));
	                break;
                case 2:
                    try {
                        TwistMidlet.mMidlet.platformRequest("https://www.facebook.com/pages/ExampleStudio/000000000000000");
                    } catch (ConnectionNotFoundException ex) {
                    }
                    break;
	            default:
	                break;
	        }

	    }
	}
