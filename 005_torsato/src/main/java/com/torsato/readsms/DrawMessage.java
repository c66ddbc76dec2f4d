/*
 * Shows one text message at a time on a full-screen canvas. The screen has a background, a strip
 * of four lower buttons and, when the canvas reports no pointer events, previous and next buttons
 * with a drawn selection box. Text layout, scrolling and paging are handed to MessageClass, which
 * calls back here to repaint. The constructor reads element 0 of
 * ReadStringfromTextFile.mMessageVector, so the vector must already hold at least one message. Key
 * presses move a selection index from 0 to 6, and that index is the same id buttonClicked switches
 * on, so Button callbacks and the keypad select share one numbering.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;
import com.torsato.sendmessage.SendSMSForm;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawMessage extends Canvas implements MessageClass.Callback, Button.ButtonCallback {
	MessageClass mMessageClass ;
	SendSMSForm mSendSMSForm ;
	Image mBackground = GeneralFunction.createImage("background.png");
	Image mUnpressed;
	private int mMargin = 7;
	Image mButtonStrip = GeneralFunction.createImage("button/button_strip.png");
	Button[] mLowerButton = new Button[4];
	String[] mButtonstring = new String[] {"fb", "msg", "back", "home" };
	/**
	 * Raw key codes compared directly in keyPressed, not mapped through getGameAction.
	 */
	static final int KEY_UP = -1;
	static final int KEY_DOWN = -2;
	static final int KEY_LEFT = -3;
	static final int KEY_RIGHT = -4;
	static final int KEY_SELECT = -5;
	/**
	 * Keypad selection: 0 is the previous button, 1 to 4 are the lower buttons, 5 is the next
	 * button and 6 is the top ad area; drawingForKeypad and buttonClicked both rely on this
	 * numbering.
	 */
	int mCurrentButtonSelected = 0;
	Button mLeftButton;
	Button mRightButton;
	Command mback = new Command("Back",
			Command.BACK, 2);

	public DrawMessage() {
		setFullScreenMode(true);
		addCommand(mback);
		setCommandListener(new CommandListener() {

			public void commandAction(Command c, Displayable d) {
				if (c == mback) {
					// Builds a new TwistCanvas on each Back, unlike buttonClicked case 3, which
					// reuses MainMidlet.mTwistCanvas.
					MainMidlet.display.setCurrent(new TwistCanvas());
				}

			}
		});
		int y = 0;
			for (int i = 0; i < mLowerButton.length; i++) {
				// Ids start at 1 so the four lower buttons line up with buttonClicked cases 1 to
				// 4.
				mLowerButton[i] = new Button(GeneralFunction.createImage("button/"
				+ mButtonstring[i] + ".png"),10,10,i+1,this);
				// Centres the row using button 0's width for every button: four widths plus three
				// 7-px margins. For example, a 240-px screen with 50-px buttons gives (240 - (200
				// + 21)) / 2 = 9, so x = 9, 66, 123, 180.
				int xCordi = (this.getWidth() - (mLowerButton[0].getWidth()
						* mLowerButton.length + mMargin
						* (mLowerButton.length - 1))) / 2;
				int x = xCordi
						+ mLowerButton[0].getWidth()
						* i + mMargin * i;
				// After the loop, y holds the top of the lower row, and the previous and next
				// buttons below are placed on that same row.
				y=GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight()-2;
				mLowerButton[i].SetCordinate(x,y );
			}
			if( !this.hasPointerEvents()){
				mLeftButton =new Button(GeneralFunction.createImage("button/bak.png"),2,y,0,this);
				mRightButton=new Button(GeneralFunction.createImage("button/nxt.png"),205,y,5,this);
			}
			mMessageClass = new MessageClass((String)ReadStringfromTextFile.mMessageVector.elementAt(0), this);
	}

	protected void hideNotify() {
		super.hideNotify();
		// The message index is reset both on hide and on show, so the canvas always reopens at the
		// first message.
		MessageClass.mCurrentJokeNo = 0;
	}

	protected void showNotify() {
		super.showNotify();
		MessageClass.mCurrentJokeNo = 0;
		// registerForUP(Callback) ignores the call while the top ad is already registered, so the
		// first registered callback keeps receiving repaints.
		MainMidlet.mMainMidlet.registerForUP(new MainMidlet.Callback() {
			public void callRepaint(int x, int y, int width, int height) {
				DrawMessage.this.repaint(x, y, width, height);

			}
		});
		MainMidlet.mMainMidlet.unregisterDown();		
		// Highest valid message index, one less than the vector size.
		MessageClass.mTotalNoOfJokes = ReadStringfromTextFile.mMessageVector.size() - 1;
	}

	public void setJokeCategory(int categoryno) {
		mMessageClass.loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
				(String) ReadStringfromTextFile.mMessageVector.elementAt(0));
	}

	protected void paint(Graphics g) {
		GeneralFunction.SetColor(g);
		g.drawImage( mBackground, 0, 0, 0);
		this.mMessageClass.paint(g);
		// The strip is drawn 5 px lower than flush with the bottom edge, so its last 5 rows fall
		// off-screen.
		g.drawImage(mButtonStrip, 0, getHeight() -mButtonStrip.getHeight()+5, 0);
		g.setColor(255, 0, 0);
		for (int i = 0; i < mLowerButton.length; i++) {
				mLowerButton[i].paint(g);
		}
		if (!this.hasPointerEvents()){
			drawingForKeypad(g);
		}
		MainMidlet.mMainMidlet.paintAd(g);

	}
	private void drawingForKeypad(Graphics g){
		if (mCurrentButtonSelected == 0) {
			g.drawRect(mLeftButton.getX() - 2, mLeftButton.getY() - 2, mLeftButton.getWidth() + 2, mLeftButton.getHeight() + 2);
		} else if (mCurrentButtonSelected ==5) {
			g.drawRect( mRightButton.getX() - 2, mRightButton.getY() - 2, mRightButton.getWidth() + 2, mRightButton.getHeight() + 2 );
		}else if (mCurrentButtonSelected ==6){
			// Selection 6 highlights the top ad by filling the top 40 px in the current red
			// colour.
			g.fillRect(0, 0, this.getWidth(), 40);
		}else  {
			// Lower buttons occupy selection values 1 to 4, hence the minus one into the 0-based
			// array.
			g.drawRect(mLowerButton[ mCurrentButtonSelected - 1 ].getX() - 2, mLowerButton[ mCurrentButtonSelected - 1 ].getY() - 2, mLowerButton[mCurrentButtonSelected -1].getWidth() + 1, mLowerButton[mCurrentButtonSelected - 1 ].getHeight() + 1 );
		}
		mLeftButton.paint(g);
		mRightButton.paint(g);
	}

	protected void pointerPressed(int x,int y){
			for (int i = 0; i < mLowerButton.length; i++) {
				mLowerButton[i].pointerPressed(x, y);
			}
			if(!hasPointerEvents()){
				mLeftButton.pointerPressed(x,y);
				mRightButton.pointerPressed(x,y);
			}
			mMessageClass.pointerPressed(x, y);
			MainMidlet.mMainMidlet.adClicked(x, y);
			repaint();
}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		System.out.println("test 0");
		mMessageClass.pointerDragged(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		mMessageClass.pointerReleased(x, y);
	}

	int y1 = 0;

	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
		switch (keyCode) {
		case KEY_UP:
			// Scrolling up moves the text 10 px per press and stops once it is back at its
			// starting y.
			if (mMessageClass.mCurrentYCordi < GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS) {
				mMessageClass.mCurrentYCordi += 10;
			}
			break;
		case KEY_DOWN:
			// Scrolling down stops once the text has moved up by MessageClass.y_drag minus the
			// screen height.
			if (mMessageClass.mCurrentYCordi > -(MessageClass.y_drag - GeneralInfo.SCREEN_HEIGHT)) {
				mMessageClass.mCurrentYCordi -= 10;
			}
			break;
		case KEY_RIGHT:
			// Left and right wrap around the seven slots: right from 6 goes to 0, and left from 0
			// goes to 6.
			mCurrentButtonSelected++;
			if (mCurrentButtonSelected > 6) {
				mCurrentButtonSelected = 0;			
			} 
			break;
		case KEY_LEFT:
			mCurrentButtonSelected--;
			if (mCurrentButtonSelected < 0) {
				mCurrentButtonSelected = 6;
			} 
			break;
		case KEY_SELECT:
			buttonClicked(mCurrentButtonSelected);
			break;
		default:
			break;
		}
		this.repaint();
	}
	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case 0:
			this.mMessageClass.showPreviousMessage();
			break;
		case 1:
			try{
				MainMidlet.mMainMidlet.platformRequest("http://m.social.example/pages/SampleStudio");
			}catch(ConnectionNotFoundException ex){
				ex.printStackTrace();
			}

			break;
		case 2:
			// The form gets the current message text through a static setter before it is
			// constructed.
			SendSMSForm.SetMessageSring(this.mMessageClass.getContentString());
			mSendSMSForm = new SendSMSForm();
			mSendSMSForm.showMain();

			break;
		case 3:
			// Case 3 returns to the shared TwistCanvas, and case 4 goes through StartMainMenu,
			// which may show an ad first.
			MainMidlet.display.setCurrent(MainMidlet.mMainMidlet.mTwistCanvas);
			break;
		case 4:
			MainMidlet.mMainMidlet.StartMainMenu();
			break;
		case 5:
			this.mMessageClass.showNextMessage();
			break;
		case 6:
			MainMidlet.mMainMidlet.adUpClicked();
			break;
		default:
			break;
		}
	}
	public void callRepaint() {
		this.repaint();
	}
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		this.repaint(xcordi, ycordi, width, height);
	}
}
