/*
 * Wraps a string map and reads values by key; getInt turns a missing key into 0.
 */
package com.wt.sdk;

import java.util.Map;

/**
 * The settings a game hands to SDKSDK.initSDK, read by key.
 */
public class SDKParams {
	private final Map<String, String> params;

	public SDKParams(Map<String, String> params) {
		this.params = params;
	}

	public String getString(String key) {
		return params.get(key);
	}

	public int getInt(String key) {
		String value = params.get(key);
		// "77" gives 77; a value that is not a decimal int throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value);
	}
}
