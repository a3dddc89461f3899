/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/** Inits the channel and logs each lifecycle event that reaches it under TAG. */
public class Sdk {
	public static final String TAG = "QuickSDK";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK quick = QuickSDK.getInstance();
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			quick.initNotifier.onFailed("product code and key are required", "init");
		} else {
			quick.initNotifier.onSuccess();
		}
	}

	/**
	 * Each event is only logged here, whereas QuickSDK passes it on to the channel.
	 */
	public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
	public void onStart(Activity activity) { Log.i(TAG, "onStart"); }
	public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
	public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
	public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
	public void onStop(Activity activity) { Log.i(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.i(TAG, "onActivityResult"); }

	/**
	 * Reports success at once with no prompt, whereas QuickSDK runs the channel's exit flow.
	 */
	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}
}
