// Stand-in for the vivo payment SDK: the payment screen; records the order and answers unpaid.
package com.bbkmobile.iqoo.payment;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
	public static boolean paid = false;
	public static Bundle lastOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastOrder = getIntent().getBundleExtra("payment_params");
		System.out.println("vivo pay " + lastOrder);
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
