/*
 * Relays events between the host Activity and the channel through one eagerly built singleton. The
 * Activity calls the lifecycle methods, which go unchanged to the single registered
 * ActivityCallbackAdapter. Callers of onLoginResult and onSwitchAccount hand their result string
 * on to the game's WTSDKListener. Both targets are plain fields, and a later setter call replaces
 * the earlier target.
 */
package com.wt.sdk;

import android.content.Intent;

import com.wt.sdk.interfaces.WTSDKListener;

/**
 * The game's side: lifecycle events go on to the channel's adapter, login results to the game.
 */
public class WTSDK {
	private static final WTSDK s_instance = new WTSDK();
	/**
	 * Starts as the empty adapter, so lifecycle calls made before a channel registers are dropped
	 * instead of failing.
	 */
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private WTSDKListener listener;

	public static WTSDK getInstance() {
		return s_instance;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		// Passing null makes every later lifecycle call throw NullPointerException.
		activityCallback = callback;
	}

	public void setListener(WTSDKListener listener) {
		this.listener = listener;
	}

	public void onLoginResult(String result) {
		// With no listener set, the result is dropped and is not kept for later.
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onSwitchAccount(String result) {
		if (listener != null) {
			listener.onSwitchAccount(result);
		}
	}

	public void onCreate() {
		activityCallback.onCreate();
	}

	public void onStart() {
		activityCallback.onStart();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		activityCallback.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}
}
