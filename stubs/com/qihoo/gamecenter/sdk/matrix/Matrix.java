// Stand-in for the Qihoo 360 game center SDK: starts the SDK screen, which answers the callback.
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
	public static IDispatcherCallback callback;

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Matrix.callback = callback;
		context.startActivity(intent);
	}
}
