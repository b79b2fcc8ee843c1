// Stand-in for the Huawei account (HWID) SDK: receives the sign-in's user info.
package com.huawei.hwid.openapi.out;

public interface IHwIDCallBack {
	void onUserInfo(String userInfoResultData);
}
