/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String msg, String err);
}
