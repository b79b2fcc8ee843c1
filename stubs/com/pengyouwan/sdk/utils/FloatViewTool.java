// Stand-in for the PengYouWan channel SDK: the float view.
package com.pengyouwan.sdk.utils;

import android.app.Activity;

public class FloatViewTool {
	private static final FloatViewTool tool = new FloatViewTool();

	public boolean shown;

	public static FloatViewTool instance(Activity activity) {
		return tool;
	}

	public void showFloatView() {
		shown = true;
		System.out.println("PengYouWan float view shown");
	}

	public void destroyFloatView() {
		shown = false;
		System.out.println("PengYouWan float view destroyed");
	}
}
