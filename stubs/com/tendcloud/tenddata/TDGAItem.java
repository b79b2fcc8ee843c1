// Stand-in for the TalkingData game analytics SDK: item purchases.
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onPurchase(String item, int itemNumber, double virtualCurrencyAmount) {
		TalkingDataGA.record("onPurchase " + item + " " + itemNumber + " " + virtualCurrencyAmount);
	}
}
