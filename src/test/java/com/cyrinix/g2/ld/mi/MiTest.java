package com.cyrinix.g2.ld.mi;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.cyrinix.g2.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiTest {
	static String login(String mode) throws Exception {
		System.setProperty("stub.login", mode);
		GameHost.start("com.cyrinix.g2.ld.mi.g2", "com.cyrinix.g2.ld.mi.XiaoMiApplication");
		return GameHost.run("startLoginJNI {}");
	}

	@After
	public void reset() {
		System.clearProperty("stub.login");
	}

	@Test
	public void loginAnswersUidAndSession() throws Exception {
		assertThat(login(""), containsString("callback androidMIloginCallback {\"success\":true,\"uid\":\"player\",\"session\":\"token-player\"}"));
	}

	@Test
	public void cancelAndFailureAnswerFailure() throws Exception {
		for (String mode : new String[] { "cancel", "fail" }) {
			assertThat(login(mode), containsString("callback androidMIloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
		}
	}
}
