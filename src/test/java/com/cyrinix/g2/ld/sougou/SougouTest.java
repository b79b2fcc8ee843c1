/*
 * Checks the Sogou channel through GameHost and the SogouGamePlatform stub. It covers login
 * results on androidSouGouloginCallback, the cover-scene callback after logout, the order map
 * given for pay, and quit going through the SDK's exit answer.
 */
package com.cyrinix.g2.ld.sougou;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.cyrinix.g2.GameHost;
import com.sogou.gamecenter.sdk.SogouGamePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SougouTest {
	static String login(String mode) throws Exception {
		return GameHost.play("com.cyrinix.g2.ld.sougou.g2", "", mode, "startLoginJNI {}");
	}

	@Test
	public void loginAnswersUidAndSid() throws Exception {
		assertThat(login(""), containsString("callback androidSouGouloginCallback {\"success\":true,\"uid\":\"player\",\"sid\":\"token-player\"}"));
	}

	@Test
	public void failureCodeOneIsEmptyOthersCarryCodeAndText() throws Exception {
		// Cancel gives errorCode 0 with an empty message. The fail mode instead carries the SDK's
		// code -1 and its text "failed".
		assertThat(login("cancel"), containsString("callback androidSouGouloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
		assertThat(login("fail"), containsString("callback androidSouGouloginCallback {\"success\":false,\"errorCode\":-1,\"errorMessage\":\"failed\"}"));
	}

	@Test
	public void logoutReturnsToCoverScene() throws Exception {
		login("");
		assertThat(GameHost.run("doUserLogoutJNI {}"), containsString("callback _replaceToCoverScene "));
	}

	@Test
	public void payHandsCurrencyRateAndOrder() throws Exception {
		login("");
		GameHost.run("startPayJNI {\"payment\":6,\"orderId\":\"o-3\",\"productName\":\"gems\"}");
		// payment 6 and orderId o-3 arrive as amount and app_data. The currency 符石 and rate 10 are
		// not in the JSON, so the channel adds them.
		assertEquals("{amount=6, app_data=o-3, currency=符石, product_name=gems, rate=10}", SogouGamePlatform.lastOrder.toString());
	}

	@Test
	public void quitGoesThroughSdkExit() throws Exception {
		login("");
		// The SDK exit answers true before the quit line is sent.
		assertThat(GameHost.run("askQuitStatic"), containsString("answer true\nquit"));
	}
}
