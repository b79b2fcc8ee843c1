// Stand-in for the Downjoy SDK: the sign-in listener.
package com.downjoy;

import android.os.Bundle;

public interface CallbackListener {
	void onError(Error error);

	void onLoginError(DownjoyError downjoyError);

	void onLoginSuccess(Bundle bundle);
}
