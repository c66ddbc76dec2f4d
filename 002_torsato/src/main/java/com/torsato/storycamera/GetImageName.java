package com.torsato.storycamera;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

public class GetImageName implements CommandListener
{
	Form mForm = new Form("");
	/** TextField For Entering ImageName */
	private TextField mTextField;
	/* Current String Entered by User */
	static String mTextString = "Picture ";
	/** OK Command */
	private Command mOk;
	/** Cancel Command */
	private Command mCancel;
	/* Canvas shown after text entry */
	TwistCanvas mEffectCanvas;
	/** Name Text Alert */
	private Alert mNameAlert;
	/* ImageName x Cordinate */
	private int mCurrentXCordi = 50;
	/* ImageName Y Cordinate  */
	private int mCurrentYCordi = 300;
	/* Font for Text */
	static Font mFont;
	/* Font Style */
	private static int TEXT_STYLE = Font.STYLE_ITALIC;
	/* Font Size */
	private static int TEXT_SIZE = Font.SIZE_SMALL;
	/* Font Color */
	static int TEXT_COLOR = 0xff0000;
	/* String Length */
	static int TEXT_WIDTH;
	/* String Height */
	static int TEXT_HEIGHT;
	static int mMid_BW_Image_And_slidericon;
	/** Vector For Total String */
	static Vector mVectorString = new Vector();
	/** Vector For Style of String */
	Vector mVectorStyle = new Vector();
	/** Vector For Color of String */
	Vector mVectorColor = new Vector();
	/** Vector For Size of String */
	Vector mVectorSize = new Vector();
	/* String X values, reset in emptyVariables */
	static int mString_X[] = new int[4];

	PicturFrame mPicturFrame = new PicturFrame();

	public GetImageName()
	{

	}

	public GetImageName(TwistCanvas mEffectCanvas)
	{
		this.mEffectCanvas = mEffectCanvas;
		mTextField = new TextField("Enter your Text", "", 30, TextField.ANY);
		mOk = new Command("Ok", Command.OK, 0);
		mCancel = new Command("Cancel", Command.SCREEN, 0);
		mForm.append(mTextField);
		mForm.addCommand(mOk);
		mForm.addCommand(mCancel);
		mNameAlert = new Alert("", "text can't be blank! ", null, AlertType.INFO);
		mNameAlert.addCommand(mOk);
		mNameAlert.addCommand(mCancel);
		mForm.setCommandListener(this);
		TwistMidlet.mDisplay.setCurrent(mForm);
	}

	/** To Obtained events of the command */
	public void commandAction(Command c, Displayable d)
	{

		// Commands are matched by label, so these strings must equal the Command labels.
		if (c.getLabel().equals("Ok"))
		{
			mTextString = mTextField.getString().trim();
			// mVectorString must already hold an element at RETURN_IMAGE_ID, or setElementAt
			// throws. The trimmed text is stored before the blank check, so an empty entry still
			// replaces it.
			mVectorString.setElementAt(mTextString, PicturFrame.RETURN_IMAGE_ID);
			if (mTextString.length() != 0)
			{
				TwistMidlet.mDisplay.setCurrent(mEffectCanvas);
			}
			else
			{
				TwistMidlet.mDisplay.setCurrent(mNameAlert);
			}

		}

		if (c.getLabel().equals("Cancel"))
		{
			// Cancel leaves the stored strings unchanged.
			TwistMidlet.mDisplay.setCurrent(mEffectCanvas);
		}
	}

	/* To Paint Text */
	public void paint(Graphics g)
	{
		if (mTextString.trim().length() != 0)
		{
			// The font is rebuilt on every paint so style and size changes show. getx and
			// getStringHeight read mFont, so this call must come first.
			g.setFont(setFontinpaint());
			g.setColor(TEXT_COLOR);

			for (int i = 0; i < mVectorString.size(); i++)
			{
				// Anchor 0 is treated as TOP|LEFT.
				g.drawString((String) mVectorString.elementAt(i), getx(i), getYCordinate(), 0);
			}
		}
	}

	/* Method Used for removing values of variables after new text entered. */
	static void emptyVariables()
	{
		mVectorString.removeAllElements();
		for (int i = 0; i < mString_X.length; i++)
		{
			mString_X[i] = 0;

		}
		// The colour resets to white, not to the initial red.
		TEXT_COLOR = 0xFFFFFF;
		TEXT_WIDTH = 0;
		TEXT_HEIGHT = 0;
	}

	/* Centers the string over the image and adds the frame's X offset */
	private int getx(int index)
	{
		String passString = (String) mVectorString.elementAt(index);
		TEXT_WIDTH = mFont.stringWidth(passString);
		// With IMAGE_WIDTH 176 and a text 76 wide, the offset is 50. Text wider than the image
		// gives a negative offset.
		return (PicturFrame.IMAGE_WIDTH - TEXT_WIDTH) / 2 + mPicturFrame.getCurrentXCordinate(index);
	}

	/** To Set Text Style */
	static void setTextStyle(int style)
	{
		TEXT_STYLE = style;
	}

	/** To Get Text Style */
	static int getTextStyle()
	{
		return TEXT_STYLE;
	}

	/** To Set Text Size */
	static void setTextSize(int size)
	{
		TEXT_SIZE = size;
	}

	/** To Get Text Size */
	static int getTextSize()
	{
		return TEXT_SIZE;
	}

	/** To Set Text Color */
	public void setTextColor(int color)
	{
		TEXT_COLOR = color;
	}

	/** To Get Text Color */
	public int getTextColor()
	{
		return TEXT_COLOR;
	}

	/* To Set Font */
	static Font setFontinpaint()
	{
		mFont = Font.getFont(Font.FACE_PROPORTIONAL, TEXT_STYLE, TEXT_SIZE);
		return mFont;
	}

	/* To Get Font */
	static Font getFont()
	{
		return mFont;
	}

	/** Return String Height */
	public int getStringHeight()
	{
		TEXT_HEIGHT = mFont.getHeight();
		return TEXT_HEIGHT;
	}

	/** To Get String Y Cordinate */
	public int getYCordinate()
	{
		// Centers the text vertically in the gap between the frame bottom (mYCORDINATE +
		// IMAGE_HEIGHT) and the slider top. With mYCordi 300, IMAGE_HEIGHT 200 and font height 20:
		// (60 - 20) / 2 = 20, so y = 260.
		int gap = SliderItem.mYCordi - (PicturFrame.mYCORDINATE + PicturFrame.IMAGE_HEIGHT);
		mCurrentYCordi = (PicturFrame.mYCORDINATE + PicturFrame.IMAGE_HEIGHT + (gap - getStringHeight()) / 2);
		return mCurrentYCordi;
	}

}
