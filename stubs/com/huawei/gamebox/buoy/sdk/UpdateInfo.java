// Stand-in for the Huawei game buoy SDK: the result of an update check.
package com.huawei.gamebox.buoy.sdk;

public class UpdateInfo {
	private String newFeatures;

	public String getNewFeatures() {
		return newFeatures;
	}
}
