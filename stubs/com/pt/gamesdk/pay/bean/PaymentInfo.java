// Stand-in for the TiZi game SDK: the order handed to pay.
package com.pt.gamesdk.pay.bean;

public class PaymentInfo {
	private String gameRole, amount, extraInfo, orderId, paySubjectInfo, payBodyInfo;
	private int roleLevel, serverId;

	public void setGameRole(String gameRole) {
		this.gameRole = gameRole;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPaySubjectInfo(String paySubjectInfo) {
		this.paySubjectInfo = paySubjectInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setPayBodyInfo(String payBodyInfo) {
		this.payBodyInfo = payBodyInfo;
	}

	@Override
	public String toString() {
		return gameRole + " " + roleLevel + " " + amount + " " + extraInfo + " " + orderId + " "
				+ paySubjectInfo + " " + serverId + " " + payBodyInfo;
	}
}
