/*
 * Checks the dtbt channel's login callbacks and pay order. Also checks that starting reaches the
 * SDK and that the floating view follows onStop and onResume.
 */
package com.cyrinix.g2.dtbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.game.sdk.YTSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DtbtTest {
	static final YTSDKManager sdk = YTSDKManager.getInstance(null);

	static String run(String login, String... lines) throws Exception {
		return GameHost.play("com.cyrinix.g2.dtbt.g2", "", login, lines);
	}

	@Test
	public void loginGivesUserOrSdkCode() throws Exception {
		assertTrue(run("", "startLoginJNI {}").contains("callback androidbtLoginCallback {\"success\":true,\"userID\":\"player\"}"));
		// "fail" carries the SDK's own code -2 and its message.
		assertTrue(run("fail", "startLoginJNI {}").contains(
				"callback androidbtLoginCallback {\"success\":false,\"errorCode\":-2,\"errorMessage\":\"login failed\"}"));
	}

	@Test
	public void payShowsOrderWithoutRole() throws Exception {
		run("", "startPayJNI {\"payment\":30,\"goldCount\":\"300\",\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\",\"platformUserId\":\"p1\"}");
		// The same fields as dtay, but here the missing roleName prints as role=null.
		assertEquals("order=u1 money=30 server=3 product=300符石 body=购买300符石 role=null info={\"areaId\":3,\"chargeId\":\"c9\","
				+ "\"uid\":\"u1\",\"platformUserId\":\"p1\"}", YTSDKManager.lastOrder);
	}

	@Test
	public void startReachesSdkAndFloatViewFollowsResumeAndStop() throws Exception {
		// started is reset before run, so the assert proves that this start set it.
		sdk.started = false;
		run("");
		g2 activity = (g2) com.cyrinix.g2.g2.activity;
		assertTrue(sdk.started && sdk.floatShown);
		activity.onStop();
		assertFalse(sdk.floatShown);
		activity.onResume();
		assertTrue(sdk.floatShown);
	}
}
