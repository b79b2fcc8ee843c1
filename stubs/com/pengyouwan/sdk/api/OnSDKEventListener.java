// Stand-in for the PengYouWan channel SDK: the game's listener for the SDK's events.
package com.pengyouwan.sdk.api;

import android.os.Bundle;

public interface OnSDKEventListener {
	void onEvent(int what, Bundle bundle);
}
