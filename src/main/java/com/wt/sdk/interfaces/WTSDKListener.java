/*
 * WTSDK calls these methods only while this listener is the registered one.
 */
package com.wt.sdk.interfaces;

/**
 * Where WTSDK hands the verified login and account switch results (JSON) to the game.
 */
public interface WTSDKListener {
	void onLoginResult(String result);

	void onSwitchAccount(String result);
}
