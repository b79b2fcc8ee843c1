// Stand-in for the xmw SDK: the pay screen; records the order and answers unpaid.
package com.xmwsdk.xmwsdk;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {
	public static boolean paid = false;
	public static Bundle lastOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastOrder = getIntent().getExtras();
		System.out.println("xmw pay screen " + lastOrder);
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
