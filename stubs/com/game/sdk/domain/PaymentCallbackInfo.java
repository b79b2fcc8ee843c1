// Stand-in for the AY and BT channel SDK: a payment made.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public int money;
	public String msg;
}
