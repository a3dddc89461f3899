/*
 * Declares every hook of the host Activity's lifecycle with an empty body, so an instance that
 * overrides nothing ignores every event; WTSDK starts with such an instance.
 */
package com.wt.sdk;

import android.content.Intent;

/**
 * The host Activity's lifecycle events from WTSDK; a channel overrides the ones it needs.
 */
public class ActivityCallbackAdapter {
	public void onCreate() {}

	public void onStart() {}

	public void onRestart() {}

	public void onPause() {}

	public void onResume() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
