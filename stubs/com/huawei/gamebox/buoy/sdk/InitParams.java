// Stand-in for the Huawei game buoy SDK: the buoy's init parameters.
package com.huawei.gamebox.buoy.sdk;

public class InitParams {
	private String appid;

	public InitParams(String appid, String cpId, String privateKey, IGameCallBack callBack) {
		this.appid = appid;
	}

	public String getAppid() {
		return appid;
	}
}
