/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk;

/** Names the channel this stand-in plays. */
public class Extend {
	public static final int CHANNEL_TYPE = 9;
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	/**
	 * Always 9 here, whereas QuickSDK returns the type of the channel the package was built for.
	 */
	public int getChannelType() {
		return CHANNEL_TYPE;
	}
}
