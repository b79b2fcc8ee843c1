package com.cyrinix.g2.ld.lenovo;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.cyrinix.g2.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LenovoTest {
	static String login(String mode) throws Exception {
		System.setProperty("stub.login", mode);
		GameHost.start("com.cyrinix.g2.ld.lenovo.g2", "");
		return GameHost.run("startLoginJNI {}");
	}

	@After
	public void reset() {
		System.clearProperty("stub.login");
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
