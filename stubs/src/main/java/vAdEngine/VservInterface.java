/*
 * Stand-in for the Vserv ad SDK's callback interface: no ads are fetched; VservManager calls
 * these members in place of showing an ad.
 */
package vAdEngine;

public interface VservInterface
{
	public void constructorMainApp();

	public void startMainApp();

	public void resumeMainApp();
}
