/*
 * Builds a POST to "/login" whose only form field is the extension.
 */
package com.wt.sdk.net;

import android.content.Context;

/**
 * Asks the WT server to verify a channel login; extension is "channel*+*uid*+*token".
 */
public class LoginTask extends ServerTask {
	public LoginTask(Context context, String extension) {
		// The path is added to ServerTask.serverUrl only when the task runs.
		super("/login");
		form.appendQueryParameter("extension", extension);
	}
}
