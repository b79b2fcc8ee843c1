/*
 * Checks the jinShan activity. Login answers mutk, client_ip and time, and gives the same answer
 * again until a logout. entryGameJNI and pay reach KSGameSdkManager, and logout clears its
 * signedIn flag.
 */
package com.cyrinix.g2.ld.jinShan;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.ijinshan.ksmglogin.manager.KSGameSdkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JinShanTest {
	static void start() throws Exception {
		// savedTime is a static field of g2, so it is set back to 0 through reflection before
		// every start; otherwise it would keep a value from an earlier test.
		ReflectionHelpers.setStaticField(g2.class, "savedTime", 0L);
		GameHost.start("com.cyrinix.g2.ld.jinShan.g2", "");
	}

	@After
	public void reset() {
		// Both properties are cleared after each test so that a cancel mode or other token does
		// not carry over.
		System.clearProperty("stub.login");
		System.clearProperty("stub.token");
	}

	@Test
	public void loginAnswersMutkAndIsReplayed() throws Exception {
		start();
		String first = GameHost.run("startLoginJNI {}");
		assertThat(first, containsString("callback androidJinShanloginCallback {\"success\":true,\"mutk\":\"token-player\",\"client_ip\":"));
		assertThat(first, containsString(",\"time\":"));
		System.setProperty("stub.token", "other");
		// stub.token now names a different token, yet the second login prints exactly the first's
		// text, so the earlier answer is reused.
		assertEquals(first, GameHost.run("startLoginJNI {}"));
	}

	@Test
	public void cancelAnswersEmptyFailure() throws Exception {
		start();
		System.setProperty("stub.login", "cancel");
		assertThat(GameHost.run("startLoginJNI {}"), containsString("callback androidJinShanloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
	}

	@Test
	public void entryGameTellsSdk() throws Exception {
		start();
		GameHost.run("entryGameJNI {}");
		assertTrue(KSGameSdkManager.entered);
	}

	@Test
	public void payHandsAmountTimes100() throws Exception {
		start();
		GameHost.run("startPayJNI {\"payment\":6,\"orderId\":\"o-2\",\"sname\":\"gems\"}");
		// Order id first, then payment 6 × 100 = 600, then 1, then sname.
		assertEquals("o-2 600 1 gems", KSGameSdkManager.lastOrder);
	}

	@Test
	public void logoutSignsOut() throws Exception {
		start();
		GameHost.run("startLoginJNI {}");
		GameHost.run("doUserLogoutJNI {}");
		assertFalse(KSGameSdkManager.signedIn);
		System.setProperty("stub.token", "other");
		// After logout, a new login picks up the changed token instead of reusing the old answer.
		assertThat(GameHost.run("startLoginJNI {}"), containsString("\"mutk\":\"other\""));
	}
}
