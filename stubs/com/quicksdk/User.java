/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** The channel's account: login answers with the account a run signed in with (uid, token), or cancels. */
public class User {
	private static final User instance = new User();
	public String uid;
	public String token;
	public GameRoleInfo lastRoleInfo;
	public boolean lastRoleIsCreate;

	public static User getInstance() {
		return instance;
	}

	/**
	 * Answers at once from uid and token, whereas QuickSDK opens the channel's login screen.
	 */
	public void login(Activity activity) {
		QuickSDK quick = QuickSDK.getInstance();
		if (quick.loginNotifier == null) {
			return;
		}
		if (uid != null) {
			quick.loginNotifier.onSuccess(new UserInfo(uid, token));
		} else {
			quick.loginNotifier.onCancel();
		}
	}

	public void logout(Activity activity) {
		if (QuickSDK.getInstance().logoutNotifier != null) {
			QuickSDK.getInstance().logoutNotifier.onSuccess();
		}
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
		lastRoleInfo = info;
		lastRoleIsCreate = isCreate;
	}
}
