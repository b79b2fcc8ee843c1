/*
 * Checks the dt456 channel. The login mode decides the callback under TAG, logout clears
 * VqsManager.signedIn, and each pay writes a new order line to VqsManager.lastOrder.
 */
package com.cyrinix.g2.dt456;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.vqs.sdk.VqsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dt456Test {
	static final String TAG = "callback android456LoginCallback ";

	static String run(String login, String... lines) throws Exception {
		return GameHost.play("com.cyrinix.g2.dt456.g2", "", login, lines);
	}

	@Test
	public void loginGivesUser() throws Exception {
		assertTrue(run("", "startLoginJNI {}").contains(TAG + "{\"success\":true,\"userID\":\"player\"}"));
	}

	@Test
	public void failedLoginGivesErrorIdAndCancelNothing() throws Exception {
		// "fail" passes the SDK's error id -2 as errorMessage, while "cancel" leaves it empty.
		assertTrue(run("fail", "startLoginJNI {}").contains(TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"-2\"}"));
		assertTrue(run("cancel", "startLoginJNI {}").contains(TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
	}

	@Test
	public void logoutSignsOut() throws Exception {
		run("", "startLoginJNI {}", "startLogoutJNI {}");
		assertFalse(VqsManager.signedIn);
	}

	@Test
	public void payInCentsWithNewOrderEachTime() throws Exception {
		String pay = "startPayJNI {\"payment\":30,\"goldCount\":\"300\",\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\"}";
		run("", pay);
		String first = VqsManager.lastOrder;
		// The second pay runs on the host that run already started, with no restart.
		GameHost.run(pay);
		// Payment 30 becomes money=3000 (30 × 100) and goldCount 300 becomes the product name. The
		// order id is 36 hex digits or dashes, and info drops payment and goldCount.
		assertTrue(first, first.matches("money=3000 product=300符石 order=[-0-9a-f]{36} info=\\{\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\"\\}"));
		assertNotEquals(first, VqsManager.lastOrder);
		// With the order ids removed the two lines are equal, so only the order id changes between
		// pays.
		assertEquals(first.replaceAll("order=\\S+", ""), VqsManager.lastOrder.replaceAll("order=\\S+", ""));
	}
}
