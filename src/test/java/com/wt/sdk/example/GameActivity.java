/*
 * Plays the host game for the tests. onCreate points ServerTask at the server named in the intent,
 * registers itself as WTSDK's listener and starts SDKSDK with fixed app and channel settings. Each
 * lifecycle callback then goes to WTSDK after the framework's own handling. Login and switch
 * results are only stored in public fields, which the tests read.
 */
package com.wt.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wt.sdk.SDKParams;
import com.wt.sdk.SDKSDK;
import com.wt.sdk.WTSDK;
import com.wt.sdk.interfaces.WTSDKListener;
import com.wt.sdk.net.ServerTask;

import java.util.HashMap;
import java.util.Map;

/** An example game doing the host's part; the WT server's address comes in the "serverUrl" extra. */
public class GameActivity extends Activity implements WTSDKListener {
	/**
	 * Null until a verified login is delivered; the tests treat null as nothing having reached the
	 * game.
	 */
	public String loginResult;
	public String switchResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because notifyUrl below and every later task read it. A missing extra leaves
		// it null, so requests go to "null/login", which is malformed, and end as "".
		ServerTask.serverUrl = getIntent().getStringExtra("serverUrl");
		// Set before initSDK, because WTSDK drops any result that arrives while no listener is
		// set.
		WTSDK.getInstance().setListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("WT_AppID", "1001");
		params.put("WT_AppKey", "example-key");
		// The tests read this back as WT_ChannelID 77 in the login data.
		params.put("WT_ChannelID", "77");
		params.put("notifyUrl", ServerTask.serverUrl + "/notify");
		SDKSDK.getInstance().initSDK(this, new SDKParams(params));
		// Runs after initSDK, so it reaches whatever adapter is registered with WTSDK by then;
		// before any is registered, the empty default ignores it.
		WTSDK.getInstance().onCreate();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Expects the two results in the order they were requested. Any denial skips initSDK(),
		// and the tests then see no exit dialog.
		if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
			SDKSDK.getInstance().initSDK();
		}
	}

	@Override
	public void onLoginResult(String result) {
		loginResult = result;
	}

	@Override
	public void onSwitchAccount(String result) {
		switchResult = result;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// super runs first, so the channel sees each event after the Activity has handled it; the
		// other forwards keep the same order.
		WTSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		WTSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		WTSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		WTSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		WTSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WTSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		WTSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WTSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
