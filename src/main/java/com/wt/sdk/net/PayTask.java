/*
 * Builds a POST to "/pay" from seven PayParam fields.
 */
package com.wt.sdk.net;

import android.content.Context;

import com.wt.sdk.PayParam;

/**
 * Asks the WT server for the order ID of a payment.
 */
public class PayTask extends ServerTask {
	public PayTask(Context context, PayParam payParam) {
		super("/pay");
		form.appendQueryParameter("puId", payParam.getPuId());
		form.appendQueryParameter("serverId", payParam.getServerId());
		form.appendQueryParameter("roleId", payParam.getRoleId());
		form.appendQueryParameter("productId", payParam.getProductId());
		form.appendQueryParameter("productName", payParam.getProductName());
		// Sent as a decimal count of cents, for example "650".
		form.appendQueryParameter("money", String.valueOf(payParam.getMoney()));
		// rewardCount is sent as a plain decimal string.
		form.appendQueryParameter("rewardCount", String.valueOf(payParam.getRewardCount()));
	}
}
