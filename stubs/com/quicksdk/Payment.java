/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** A billing stand-in: keeps the last order and always answers unpaid. */
public class Payment {
	private static final Payment instance = new Payment();
	public OrderInfo lastOrder;
	public GameRoleInfo lastRoleInfo;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
		lastOrder = order;
		lastRoleInfo = roleInfo;
		// Fails every order at once, whereas QuickSDK opens the channel's payment.
		QuickSDK.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "no billing in this stand-in");
	}
}
