/*
 * Stand-in for the JSR-120 (Wireless Messaging API) message connection, which the emulator
 * lacks; org.microemu.cldc.sms.Connection implements it.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection
{
	public static final String TEXT_MESSAGE = "text";

	public Message newMessage(String type);

	public void send(Message message) throws IOException;
}
