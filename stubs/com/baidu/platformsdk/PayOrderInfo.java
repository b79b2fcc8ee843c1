// Stand-in for the Baidu platform SDK: the pay order.
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String serial;
	private String productName;
	private long totalPriceCent;
	private int ratio;
	private String extInfo;

	public void setCooperatorOrderSerial(String serial) {
		this.serial = serial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	@Override
	public String toString() {
		return serial + " " + productName + " " + totalPriceCent + " " + ratio + " " + extInfo;
	}
}
