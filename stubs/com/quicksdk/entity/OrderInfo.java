/* Stand-in for the QuickSDK channel SDK. */
package com.quicksdk.entity;

/** An order handed to the channel's payment; amount is in whole units. */
public class OrderInfo {
	public String cpOrderID;
	public String goodsName;
	public int count;
	public int amount;
	public String goodsID;
	public String extrasParams;

	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public void setCount(int count) { this.count = count; }
	public void setAmount(int amount) { this.amount = amount; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
}
