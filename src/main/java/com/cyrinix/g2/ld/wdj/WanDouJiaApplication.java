package com.cyrinix.g2.ld.wdj;

import com.cyrinix.g2.G2Application;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

public class WanDouJiaApplication extends G2Application {
	private static WandouGamesApi wandouGamesApi;

	public static WandouGamesApi getWandouGamesApi() {
		return wandouGamesApi;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity, so g2 finds the api in its onCreate.
		wandouGamesApi = new WandouGamesApi(this, "YOUR_WDJ_APP_KEY", "YOUR_WDJ_SECRET_KEY");
	}

}
