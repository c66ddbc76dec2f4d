/*
 * Stand-in for the JSR-120 (Wireless Messaging API) message, which the emulator lacks.
 */
package javax.wireless.messaging;

public interface Message
{
	public String getAddress();
}
