package com.torsato.sendmessage;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Form that sends the message shown as a text SMS to the number typed in. Back returns to the
 * message.
 */
public class SendSMSForm implements CommandListener
{
	/**
	 * Static and shared by all instances; the payload reads it at send time, so a later
	 * SetMessageSring changes what is sent.
	 */
	private static String mMessage;

	private Displayable mPrevious;
	private TextField mNumberField = new TextField("Number", "", 20, TextField.PHONENUMBER);
	private Command mSend = new Command("Send", Command.OK, 1);
	private Command mBack = new Command("Back", Command.BACK, 2);

	public static void SetMessageSring(String message)
	{
		mMessage = message;
	}

	public void showMain()
	{
		// Remembered so Back and the result alert both lead back to it.
		mPrevious = MainMidlet.display.getCurrent();
		Form form = new Form("Send SMS");
		form.append(mMessage);
		form.append(mNumberField);
		form.addCommand(mSend);
		form.addCommand(mBack);
		form.setCommandListener(this);
		MainMidlet.display.setCurrent(form);
	}

	public void commandAction(Command c, Displayable d)
	{
		if (c == mBack)
		{
			MainMidlet.display.setCurrent(mPrevious);
		}
		else if (c == mSend)
		{
			// Sending blocks, so it runs outside the event thread.
			new Thread(new Runnable() {
				public void run()
				{
					send(mNumberField.getString());
				}
			}).start();
		}
	}

	private void send(String number)
	{
		String result = "Message sent";
		try
		{
			MessageConnection connection = (MessageConnection) Connector.open("sms://" + number);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(mMessage);
			connection.send(message);
			connection.close();
		}
		catch (Exception e)
		{
			// Any failure (opening, the casts or sending) reports the message as not sent.
			result = "Message not sent";
		}
		Alert alert = new Alert("Send SMS", result, null, AlertType.INFO);
		alert.setTimeout(2000);
		// The alert stays for 2000 ms; Display then shows mPrevious.
		MainMidlet.display.setCurrent(alert, mPrevious);
	}
}
