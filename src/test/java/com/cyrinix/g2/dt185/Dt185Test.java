/*
 * Checks the dt185 channel through GameHost.play, which starts the dt185 activity with a login
 * mode ("" for success, "fail" for failure) and runs the given lines. A successful login reports
 * userID player and shows the floating window. A failed one passes the SDK's message as
 * errorMessage and leaves the window hidden. Logout and pay are then checked on the SDK's static
 * fields.
 */
package com.cyrinix.g2.dt185;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.game.syball.FloatWindowUtl;
import com.sdk185.main.SDK185Utl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dt185Test {
	static String run(String login, String... lines) throws Exception {
		// shown is static, so each run resets it; otherwise a window shown in one test would
		// satisfy the next test's check.
		FloatWindowUtl.shown = false;
		return GameHost.play("com.cyrinix.g2.dt185.g2", "", login, lines);
	}

	@Test
	public void loginGivesUserAndFloatWindow() throws Exception {
		assertTrue(run("", "startLoginJNI {}").contains("callback android185LoginCallback {\"success\":true,\"userID\":\"player\"}"));
		assertTrue(FloatWindowUtl.shown);
	}

	@Test
	public void failedLoginGivesSdkMessage() throws Exception {
		assertTrue(run("fail", "startLoginJNI {}").contains(
				"callback android185LoginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"login failed\"}"));
		assertFalse(FloatWindowUtl.shown);
	}

	@Test
	public void logoutSignsOut() throws Exception {
		run("", "startLoginJNI {}", "startLogoutJNI {}");
		assertFalse(SDK185Utl.signedIn);
	}

	@Test
	public void payHandsOrderToBuy() throws Exception {
		run("", "startLoginJNI {}", "startPayJNI {\"payment\":30,\"goldCount\":\"300\",\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\","
				+ "\"platformUserId\":\"p1\",\"roleName\":\"Hero\"}");
		// areaId becomes server, payment becomes money and roleName becomes role. info is the
		// input JSON without payment, goldCount and roleName, in the input's key order.
		assertEquals("user=player server=3 money=30 role=Hero uid=u1 info={\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\","
				+ "\"platformUserId\":\"p1\"}", SDK185Utl.lastOrder);
	}
}
