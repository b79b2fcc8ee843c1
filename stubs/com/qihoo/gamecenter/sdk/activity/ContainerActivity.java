// Stand-in for the Qihoo 360 game center SDK: the pay screen; records the order and answers unpaid (cancel).
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class ContainerActivity extends Activity {
	public static boolean paid = false;
	public static Bundle lastOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastOrder = getIntent().getExtras();
		System.out.println("360 pay " + lastOrder);
		int code = paid ? 0 : -1;
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		Matrix.callback.onFinished("{\"error_code\":" + code + "}");
		finish();
	}
}
