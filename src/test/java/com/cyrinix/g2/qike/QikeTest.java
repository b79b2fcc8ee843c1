/*
 * Tests the Qike channel against the QikeGameSDK stub. It covers SDK init setting the sdkIsInit
 * flag, login results on android7k7kLoginCallback, how listener codes map to failures, logout, pay
 * and role data, and quit. The constants hold the exact callback lines compared with
 * NativeGame.received.
 */
package com.cyrinix.g2.qike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrinix.g2.GameHost;
import com.diannaoban.sdk.QikeGameSDK;

import java.util.Arrays;

import libcyrinix.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QikeTest {
	static final String TAG = "callback android7k7kLoginCallback ";
	static final String EMPTY = TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}";
	/**
	 * This failure is sent when login runs before SDK init completes; its text says initialization
	 * is unfinished and asks the player to log in again.
	 */
	static final String NOT_INIT = TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"游戏初始化未完成，请再次登录\"}";
	static final String SUCCESS = TAG + "{\"success\":true,\"vkey\":\"token-player\",\"userID\":\"player\"}";

	static String run(String login, String... lines) throws Exception {
		return GameHost.play("com.cyrinix.g2.qike.g2", "", login, lines);
	}

	@Test
	public void initMakesReadyAndLoginGivesVkeyAndUser() throws Exception {
		run("", "startLoginJNI {}");
		assertTrue(((g2) com.cyrinix.g2.g2.activity).sdkIsInit);
		assertEquals(Arrays.asList(SUCCESS), NativeGame.received);
	}

	@Test
	public void loginBeforeInitWarnsAndStops() throws Exception {
		// After a start, sdkIsInit is forced false, so the next login answers with NOT_INIT alone.
		run("");
		((g2) com.cyrinix.g2.g2.activity).sdkIsInit = false;
		GameHost.run("startLoginJNI {}");
		assertEquals(Arrays.asList(NOT_INIT), NativeGame.received);
	}

	@Test
	public void loginCodesMapToFailures() throws Exception {
		assertTrue(run("cancel", "startLoginJNI {}").contains(EMPTY));
		run("fail", "startLoginJNI {}");
		// Codes 4 and -10 give the empty failure, and code 7 gives NOT_INIT. Idling the main
		// looper runs whatever the callbacks posted before received is read.
		for (int code : new int[] { 4, -10, 7 }) {
			QikeGameSDK.loginListener.callback(code, "");
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(EMPTY, EMPTY, NOT_INIT), NativeGame.received);
	}

	@Test
	public void logoutSignsOut() throws Exception {
		run("", "startLoginJNI {}", "startLogoutJNI {}");
		assertNull(QikeGameSDK.defaultSDK().getUserid(null));
	}

	@Test
	public void payHandsPayArgs() throws Exception {
		run("", "startPayJNI {\"payment\":30,\"goldCount\":\"300\",\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\"}");
		// payment 30 becomes amount 30.0, and goldCount 300 gives the product 300符石 and a body
		// meaning "buy 300符石". The order id is generated, and info joins uid, areaId and chargeId
		// with commas.
		assertTrue(QikeGameSDK.lastOrder.toString().matches("amount=30.0 order=[-0-9a-f]{36} product=300符石 body=购买300符石 info=u1,3,c9"));
	}

	@Test
	public void extendDataHandsRole() throws Exception {
		run("", "startLoginJNI {}", "submitExtendDataJNI {\"roleName\":\"Hero\",\"roleLevel\":12,\"areaId\":3,\"serverName\":\"S3\"}");
		assertEquals("game=G2 roleId=player roleName=Hero level=12 zoneId=3 zoneName=S3", QikeGameSDK.lastRole.toString());
	}

	@Test
	public void quitExitsThroughSdk() throws Exception {
		run("", "askQuitStatic");
		assertEquals(Arrays.asList("quit"), NativeGame.received);
	}
}
