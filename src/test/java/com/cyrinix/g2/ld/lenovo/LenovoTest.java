/*
 * Drives the Lenovo channel's login through GameHost and checks the JSON sent to the
 * androidlenovologinCallback handler. Success carries the token, and cancel gives errorCode 0 with
 * a fixed Chinese text meaning "login failed...".
 */
package com.cyrinix.g2.ld.lenovo;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.cyrinix.g2.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LenovoTest {
	/**
	 * Passes an empty application class name; the tests use mode "" for success and "cancel" for a
	 * cancelled login.
	 */
	static String login(String mode) throws Exception {
		return GameHost.play("com.cyrinix.g2.ld.lenovo.g2", "", mode, "startLoginJNI {}");
	}

	@Test
	public void loginAnswersToken() throws Exception {
		assertThat(login(""), containsString("callback androidlenovologinCallback {\"success\":true,\"token\":\"token-player\"}"));
	}

	@Test
	public void cancelAnswersFailure() throws Exception {
		assertThat(login("cancel"), containsString("callback androidlenovologinCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"登录失败...\"}"));
	}
}
