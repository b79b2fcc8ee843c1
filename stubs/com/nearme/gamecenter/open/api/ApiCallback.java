// Stand-in for the Oppo game center SDK: the answer of a login or pay call.
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
	void onSuccess(String resultMsg, int resultCode);

	void onFailure(String resultMsg, int resultCode);
}
