package com.cyrinix.g2.ld.wdj;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyrinix.g2.GameHost;
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WdjTest {
	static String login(String mode) throws Exception {
		System.setProperty("stub.login", mode);
		GameHost.start("com.cyrinix.g2.ld.wdj.g2", "com.cyrinix.g2.ld.wdj.WanDouJiaApplication");
		return GameHost.run("startLoginJNI {}");
	}

	@After
	public void reset() {
		System.clearProperty("stub.login");
	}

	@Test
	public void loginAnswersIdAndToken() throws Exception {
		assertThat(login(""), containsString("callback androidWDJloginCallback {\"success\":true,\"id\":\"player\",\"token\":\"token-player\"}"));
	}

	@Test
	public void cancelAnswersEmptyFailure() throws Exception {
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
		assertEquals("gems 600 o-1", WandouGamesApi.lastOrder);
	}
}
