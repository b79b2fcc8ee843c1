// Stand-in for the Qike channel SDK: an order.
package com.diannaoban.sdk.pay.bean;

public class PayArgs {
	public float amount;
	public String customerorderId, productname, body, customInfo, qikeOrderId;
	public int payway;

	public String getPaywayname(int payway) {
		return "payway " + payway;
	}

	@Override
	public String toString() {
		return "amount=" + amount + " order=" + customerorderId + " product=" + productname + " body=" + body
				+ " info=" + customInfo;
	}
}
