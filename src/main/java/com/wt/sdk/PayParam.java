/*
 * Holds one purchase as plain fields with getters and setters. PayTask sends seven of them to the
 * WT server: puId, serverId, roleId, productId, productName, money and rewardCount. The tests
 * expect the channel order to carry puId, the user ID, roleId, serverId and productId, joined by
 * "**", in its extras.
 */
package com.wt.sdk;

/**
 * A payment a game starts through SDKSDK.pay; money is the amount in cents.
 */
public class PayParam {
	private String puId;
	/**
	 * In cents; the test's 650 reaches the channel order as 6 whole units, so the remainder is
	 * dropped.
	 */
	private int money;
	/**
	 * The test expects an empty product ID to start no channel payment.
	 */
	private String productId;
	private String productName;
	private int rewardCount;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private int roleLevel;
	/**
	 * PayTask sends none of the fields from serverName to partyName; any use of them happens
	 * elsewhere.
	 */
	private String vip;
	private String gameGold;
	/**
	 * The test expects "无" here to reach the channel's role info as "无帮派".
	 */
	private String partyName;

	public String getPuId() {
		return puId;
	}

	public void setPuId(String puId) {
		this.puId = puId;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getRewardCount() {
		return rewardCount;
	}

	public void setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getGameGold() {
		return gameGold;
	}

	public void setGameGold(String gameGold) {
		this.gameGold = gameGold;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
}
