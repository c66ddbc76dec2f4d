/*
 * Stand-in for the phone's SMS network: the emulator's Connector opens "sms://<number>" through
 * this class (found by its name), and send() prints the number and the text instead of sending.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection
{
	private String address;

	public javax.microedition.io.Connection open(String name) throws IOException
	{
		address = name;
		return this;
	}

	public Message newMessage(String type)
	{
		if (!TEXT_MESSAGE.equals(type)) throw new IllegalArgumentException(type);
		return new TextMessage() {
			private String text;

			public String getAddress()
			{
				return address;
			}

			public String getPayloadText()
			{
				return text;
			}

			public void setPayloadText(String text)
			{
				this.text = text;
			}
		};
	}

	public void send(Message message) throws IOException
	{
		String number = message.getAddress().substring("sms://".length());
		if (number.length() == 0) throw new IOException("no number");
		System.out.println("SMS to " + number + ": " + ((TextMessage) message).getPayloadText());
	}

	public void close()
	{
	}
}
