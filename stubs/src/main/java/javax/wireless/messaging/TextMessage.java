/*
 * Stand-in for the JSR-120 (Wireless Messaging API) text message, which the emulator lacks.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message
{
	public String getPayloadText();

	public void setPayloadText(String text);
}
