/*
 * Checks the Xiaomi channel login, started with XiaoMiApplication, through the
 * androidMIloginCallback handler. Success carries uid and session, and both the "cancel" and
 * "fail" modes give the same failure: errorCode 0 with an empty message.
 */
package com.cyrinix.g2.ld.mi;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.cyrinix.g2.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiTest {
	static String login(String mode) throws Exception {
		return GameHost.play("com.cyrinix.g2.ld.mi.g2", "com.cyrinix.g2.ld.mi.XiaoMiApplication", mode, "startLoginJNI {}");
	}

	@Test
	public void loginAnswersUidAndSession() throws Exception {
		assertThat(login(""), containsString("callback androidMIloginCallback {\"success\":true,\"uid\":\"player\",\"session\":\"token-player\"}"));
	}

	@Test
	public void cancelAndFailureAnswerFailure() throws Exception {
		// Looping lets one test require an identical failure body from both modes.
		for (String mode : new String[] { "cancel", "fail" }) {
			assertThat(login(mode), containsString("callback androidMIloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
		}
	}
}
