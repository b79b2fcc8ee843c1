/*
 * Signs in to the dangle channel through GameHost.play with the given mode and checks the
 * callback. Success gives mid player and token token-player. "fail" gives an errorMessage that
 * joins the SDK's code 101 and its text "failed".
 */
package com.cyrinix.g2.ld.dangle;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import com.cyrinix.g2.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DangleTest {
	static String login(String mode) throws Exception {
		return GameHost.play("com.cyrinix.g2.ld.dangle.g2", "", mode, "startLoginJNI {}");
	}

	@Test
	public void loginAnswersMidAndToken() throws Exception {
		assertThat(login(""), containsString("callback androidDangLeloginCallback {\"success\":true,\"mid\":\"player\",\"token\":\"token-player\"}"));
	}

	@Test
	public void failureCarriesSdkCodeAndText() throws Exception {
		assertThat(login("fail"), containsString("callback androidDangLeloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"登录失败101，failed\"}"));
	}
}
