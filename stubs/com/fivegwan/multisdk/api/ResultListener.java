// Stand-in for the 37wan SDK: listener for an answer.
package com.fivegwan.multisdk.api;

import android.os.Bundle;

public interface ResultListener {
	void onSuccess(Bundle bundle);

	void onFailture(int code, String message);
}
