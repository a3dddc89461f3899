/*
 * Drives the example GameActivity under Robolectric against a WTServer started on a free port for
 * each test. The tests check what reaches the game, the channel classes and the dialogs.
 * Background work runs at once on the calling thread, while results posted to the main looper wait
 * until idle() runs them. So each test calls idle() after a login, logout or payment and only then
 * asserts. SDKSDK's singleton and the last order are cleared before every test; other channel
 * fields carry over and are set again where a test depends on them.
 */
package com.wt.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;
import com.wt.sdk.example.GameActivity;
import com.wt.sdk.net.ServerTask;
import com.wt.server.WTServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKSDKTest {
	private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		server = WTServer.start(0);
		// With this executor, doInBackground runs inside execute(). A task therefore uses the
		// server URL that is set at the moment the call starts it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// SDKSDK and the channel stand-in are singletons: start each test from a new game.
		Field instance = SDKSDK.class.getDeclaredField("s_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Cleared so that a test expecting no payment sees null rather than an earlier test's
		// order.
		Payment.getInstance().lastOrder = null;
	}

	@After
	public void tearDown() {
		// A delay of zero stops the server without waiting for open exchanges.
		server.stop(0);
	}

	private ActivityController<GameActivity> startGame(boolean granted) {
		if (granted) {
			// Granted before create(), because the refusal test shows that the permission request
			// is made during onCreate.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("serverUrl", "http://127.0.0.1:" + server.getAddress().getPort());
		// create() runs only onCreate; tests that need later steps chain them on the controller.
		return Robolectric.buildActivity(GameActivity.class, intent).create();
	}

	private GameActivity loggedIn(String uid) {
		GameActivity game = startGame(true).get();
		// The test server accepts any extension with three non-empty parts, so "token-u1" verifies
		// as u1.
		signIn(uid, "token-" + uid);
		SDKSDK.getInstance().login();
		// Delivers the LoginTask result, so loginResult is already set when this returns.
		idle();
		return game;
	}

	private static void signIn(String uid, String token) {
		User.getInstance().uid = uid;
		User.getInstance().token = token;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String userId(String result) throws Exception {
		// Throws JSONException when the result has no data.userID, which fails the test instead of
		// returning null.
		return new JSONObject(result).getJSONObject("data").getString("userID");
	}

	private static AlertDialog exitDialog() {
		// Passes a null listener. If no dialog has been shown, the latest dialog is null, as the
		// first test checks before the grant.
		SDKSDK.getInstance().exit(null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void initWithoutPermissionsRequestsThemAndWaitsForTheResult() {
		GameActivity game = startGame(false).get();
		// Code 1 is the code GameActivity checks before it calls initSDK() again.
		assertEquals(1, shadowOf(game).getLastRequestedPermission().requestCode);
		assertEquals(2, shadowOf(game).getLastRequestedPermission().requestedPermissions.length);
		assertNull(exitDialog());

		// Calls the Activity directly, as the framework would once both permissions are granted.
		game.onRequestPermissionsResult(1, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertTrue(exitDialog().isShowing());
	}

	@Test
	public void lifecycleEventsReachTheChannel() {
		startGame(true).start().resume().pause();
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("QuickSDK");
		// pause() is the last step, so the newest "QuickSDK" log line shows that the event passed
		// through WTSDK's adapter to Sdk.
		assertEquals("onPause", events.get(events.size() - 1).msg);
	}

	@Test
	public void verifiedLoginReachesTheGameWithChannelId() throws Exception {
		GameActivity game = loggedIn("u1");
		JSONObject data = new JSONObject(game.loginResult).getJSONObject("data");
		assertEquals("u1", data.getString("userID"));
		// channelID comes from the first part of the login extension, here the channel type 9; 77
		// is the WT_ChannelID that GameActivity passed to initSDK.
		assertEquals(Extend.CHANNEL_TYPE, data.getInt("channelID"));
		assertEquals(77, data.getInt("WT_ChannelID"));
	}

	@Test
	public void refusedLoginReachesNothingAndLeavesPayAndLogoutIdle() throws Exception {
		GameActivity game = startGame(true).get();
		// An empty token makes the test server answer state 0, so no result reaches the game.
		signIn("u1", "");
		SDKSDK.getInstance().login();
		idle();
		assertNull(game.loginResult);

		signIn("u1", "t1");
		// With no verified login, neither logout nor pay may reach the game or the channel's
		// payment.
		SDKSDK.getInstance().logout();
		SDKSDK.getInstance().pay(game, payParam("p1"));
		idle();
		assertNull(game.loginResult);
		assertNull(Payment.getInstance().lastOrder);

		// An answer that isn't JSON opens the login again.
		ServerTask.serverUrl += "/none";
		// The task reads serverUrl during login(), so it posts to "/none/login". No context serves
		// that path, so the request fails and the result is "". The URL is restored before idle(),
		// so the login opened again goes to "/login" and verifies u1.
		SDKSDK.getInstance().login();
		ServerTask.serverUrl = ServerTask.serverUrl.replace("/none", "");
		idle();
		assertEquals("u1", userId(game.loginResult));
	}

	@Test
	public void logoutOpensTheLoginAgain() throws Exception {
		GameActivity game = loggedIn("u1");
		// The channel account changes before the logout, so the login opened afterwards verifies
		// u2.
		signIn("u2", "t2");
		SDKSDK.getInstance().logout();
		idle();
		assertEquals("u2", userId(game.loginResult));
	}

	@Test
	public void accountSwitchesReachOnSwitchAccount() throws Exception {
		GameActivity game = loggedIn("u1");
		signIn("u2", "t2");
		SDKSDK.getInstance().switchLogin();
		idle();
		assertEquals("u2", userId(game.switchResult));
		// A switch leaves loginResult at the first account.
		assertEquals("u1", userId(game.loginResult));

		// The channel's own switch menu is verified and reaches onSwitchAccount too.
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u3", "t3"));
		// Calling the notifier directly plays the part of the channel's own menu; idle() delivers
		// the verification.
		idle();
		assertEquals("u3", userId(game.switchResult));
		assertEquals("u1", userId(game.loginResult));
	}

	private static UserExtraData role(int type, String legion, String sex) {
		UserExtraData data = new UserExtraData();
		data.setDataType(type);
		data.setLegionName(legion);
		data.setSexID(sex);
		return data;
	}

	@Test
	public void roleDataIsReportedByType() {
		loggedIn("u1");
		// Type 2 is reported as a new role: "无" becomes "无帮派" and sex "1" becomes "男".
		SDKSDK.getInstance().submitExtendData(role(2, "无", "1"));
		GameRoleInfo created = User.getInstance().lastRoleInfo;
		assertTrue(User.getInstance().lastRoleIsCreate);
		assertEquals("无帮派", created.partyName);
		assertEquals("男", created.gameRoleGender);

		// Type 3 is reported as an update; "Guild" is kept and "0" becomes "女".
		SDKSDK.getInstance().submitExtendData(role(3, "Guild", "0"));
		GameRoleInfo updated = User.getInstance().lastRoleInfo;
		assertFalse(User.getInstance().lastRoleIsCreate);
		assertEquals("Guild", updated.partyName);
		assertEquals("女", updated.gameRoleGender);

		SDKSDK.getInstance().submitExtendData(role(1, "Guild", "1"));
		// Type 1 is not reported, so the channel still holds the very object from the update.
		assertSame(updated, User.getInstance().lastRoleInfo);
	}

	private static PayParam payParam(String productId) {
		PayParam param = new PayParam();
		param.setPuId("pu1");
		// 650 cents, which the channel order should carry as 6 whole units.
		param.setMoney(650);
		param.setProductId(productId);
		param.setServerId("s1");
		param.setRoleId("r1");
		param.setPartyName("无");
		return param;
	}

	@Test
	public void payStartsTheChannelPaymentWithTheServersOrderOnly() {
		GameActivity game = loggedIn("u1");
		// The test server refuses an empty product ID, so no channel order is made.
		SDKSDK.getInstance().pay(game, payParam(""));
		idle();
		assertNull(Payment.getInstance().lastOrder);

		SDKSDK.getInstance().pay(game, payParam("p1"));
		idle();
		// The order ID comes from the server: "WT" followed by its counter.
		assertTrue(Payment.getInstance().lastOrder.cpOrderID.startsWith("WT"));
		assertEquals(6, Payment.getInstance().lastOrder.amount);
		// Expected extras: puId, user ID, roleId, serverId, productId and "1", joined by "**".
		assertEquals("pu1**u1**r1**s1**p1**1", Payment.getInstance().lastOrder.extrasParams);
		assertEquals("无帮派", Payment.getInstance().lastRoleInfo.partyName);
	}

	@Test
	public void exitAsksFirstAndCancelDoesNothing() {
		startGame(true);
		AlertDialog dialog = exitDialog();
		assertTrue(dialog.isShowing());
		// Cancel only closes the dialog; no exit follows.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}
}
