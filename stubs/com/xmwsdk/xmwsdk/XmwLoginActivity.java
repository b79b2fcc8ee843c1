// Stand-in for the xmw SDK: the login screen; sets its result from stub.* properties.
package com.xmwsdk.xmwsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class XmwLoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			setResult(RESULT_CANCELED);
		} else {
			String user = System.getProperty("stub.user", "player");
			setResult(RESULT_OK, new Intent().putExtra("authorization_code", System.getProperty("stub.token", "token-" + user)));
		}
		finish();
	}
}
