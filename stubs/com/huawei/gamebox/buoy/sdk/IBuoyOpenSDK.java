// Stand-in for the Huawei game buoy SDK: the buoy (float window) the game shows.
package com.huawei.gamebox.buoy.sdk;

import android.app.Activity;
import android.content.Context;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

public interface IBuoyOpenSDK {
	void init(Context context, InitParams params);

	void setShowType(int type);

	void showSmallWindow(Context context);

	void hideSmallWindow(Context context);

	void hideBigWindow(Context context);

	void destroy(Context context);

	boolean onUserInfo(String userInfo, UserInfo callback, Activity activity);
}
