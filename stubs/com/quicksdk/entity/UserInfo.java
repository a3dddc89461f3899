/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk.entity;

/** The channel account that signed in. */
public class UserInfo {
	private final String uid;
	private final String token;

	public UserInfo(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUID() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
