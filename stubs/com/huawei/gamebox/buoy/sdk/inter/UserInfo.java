// Stand-in for the Huawei game buoy SDK: receives the signed-in user's fields.
package com.huawei.gamebox.buoy.sdk.inter;

import java.util.HashMap;

public interface UserInfo {
	void dealUserInfo(HashMap<String, String> userInfoMap);
}
