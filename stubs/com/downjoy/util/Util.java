// Stand-in for the Downjoy SDK: its alert.
package com.downjoy.util;

import android.app.AlertDialog;
import android.content.Context;

public class Util {
	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).show();
	}
}
