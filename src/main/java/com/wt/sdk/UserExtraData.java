/*
 * Carries one role report as plain fields with getters and setters. The tests choose its handling
 * by dataType and expect some values to be mapped before they reach the channel's role info.
 */
package com.wt.sdk;

/**
 * The role data a game reports through SDKSDK.submitExtendData.
 */
public class UserExtraData {
	/**
	 * In the tests, 2 reports a newly created role and 3 an update. A report of type 1 leaves the
	 * channel's last role info unchanged.
	 */
	private int dataType;
	private String roleID;
	private String roleName;
	/**
	 * A String here, while PayParam keeps roleLevel as an int.
	 */
	private String roleLevel;
	/**
	 * An int here, while PayParam keeps serverId as a String.
	 */
	private int serverID;
	private String serverName;
	private String gameGold;
	private int vipLevel;
	/**
	 * The test expects "无" to reach the channel as party name "无帮派", while other names such as
	 * "Guild" pass through unchanged.
	 */
	private String legionName;
	private String roleCreateTime;
	private String roleChangeTime;
	/**
	 * The test expects "1" to reach the channel as gender "男" and "0" as "女".
	 */
	private String sexID;
	private String power;
	private String allianceId;
	private String alliancePostionId;
	private String alliancePostionName;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getGameGold() {
		return gameGold;
	}

	public void setGameGold(String gameGold) {
		this.gameGold = gameGold;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public String getRoleChangeTime() {
		return roleChangeTime;
	}

	public void setRoleChangeTime(String roleChangeTime) {
		this.roleChangeTime = roleChangeTime;
	}

	public String getSexID() {
		return sexID;
	}

	public void setSexID(String sexID) {
		this.sexID = sexID;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getAllianceId() {
		return allianceId;
	}

	public void setAllianceId(String allianceId) {
		this.allianceId = allianceId;
	}

	public String getAlliancePostionId() {
		return alliancePostionId;
	}

	public void setAlliancePostionId(String alliancePostionId) {
		this.alliancePostionId = alliancePostionId;
	}

	public String getAlliancePostionName() {
		return alliancePostionName;
	}

	public void setAlliancePostionName(String alliancePostionName) {
		this.alliancePostionName = alliancePostionName;
	}
}
