// Stand-in for the Qike channel SDK: a sign-in the player cancelled.
package com.diannaoban.sdk.operate;

public interface CancleLoginListener {
	void onCancleLoginListener();
}
