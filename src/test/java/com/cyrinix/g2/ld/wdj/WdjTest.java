/*
 * Tests the Wandoujia channel, started with WanDouJiaApplication. It covers login results on
 * androidWDJloginCallback, logout clearing the stub's signedIn flag, and the order string given to
 * WandouGamesApi.
 */
package com.cyrinix.g2.ld.wdj;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyrinix.g2.GameHost;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WdjTest {
	static String login(String mode) throws Exception {
		return GameHost.play("com.cyrinix.g2.ld.wdj.g2", "com.cyrinix.g2.ld.wdj.WanDouJiaApplication", mode, "startLoginJNI {}");
	}

	@Test
	public void loginAnswersIdAndToken() throws Exception {
		assertThat(login(""), containsString("callback androidWDJloginCallback {\"success\":true,\"id\":\"player\",\"token\":\"token-player\"}"));
	}

	@Test
	public void cancelAnswersEmptyFailure() throws Exception {
		// Cancel gives errorCode 0 with an empty message.
		assertThat(login("cancel"), containsString("callback androidWDJloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
	}

	@Test
	public void logoutSignsOut() throws Exception {
		login("");
		GameHost.run("logoutJNI {}");
		assertFalse(WandouGamesApi.signedIn);
	}

	@Test
	public void payHandsNamePriceAndOrder() throws Exception {
		login("");
		GameHost.run("startPayJNI {\"productName\":\"gems\",\"payment\":6,\"orderId\":\"o-1\"}");
		// The order string is the product name, then the payment scaled by 100 (6 becomes 600),
		// then the order id.
		assertEquals("gems 600 o-1", WandouGamesApi.lastOrder);
	}
}
