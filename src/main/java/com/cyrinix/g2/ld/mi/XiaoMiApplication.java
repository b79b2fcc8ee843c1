/*
 * Application subclass that, after the base setup, builds the Mi app info and initialises the Mi
 * platform with it at process start, keeping the info in the static appInfo.
 */
package com.cyrinix.g2.ld.mi;

import com.cyrinix.g2.G2Application;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class XiaoMiApplication extends G2Application {
	public static MiAppInfo appInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID");
		appInfo.setAppKey("YOUR_MI_APP_KEY");
		MiCommplatform.Init(this, appInfo);
	}

}
