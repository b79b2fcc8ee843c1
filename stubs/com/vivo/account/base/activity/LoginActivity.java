// Stand-in for the vivo account SDK: the login screen; sets its result from stub.* properties.
package com.vivo.account.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String login = System.getProperty("stub.login", "");
		if ("cancel".equals(login) || "fail".equals(login)) {
			setResult(RESULT_CANCELED);
		} else {
			String user = System.getProperty("stub.user", "player");
			String token = System.getProperty("stub.token", "token-" + user);
			String result = "{\"openid\":\"" + user + "\",\"authtoken\":\"" + token + "\"}";
			setResult(RESULT_OK, new Intent().putExtra("LoginResult", result));
		}
		finish();
	}
}
