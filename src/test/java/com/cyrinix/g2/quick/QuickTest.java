/*
 * Tests the QuickSDK channel, started with G2Application, against the Payment, QuickSDK, Sdk and
 * User stubs. It covers the splash activity starting com.cyrinix.g2.quick.g2, login results on
 * androidQuickLoginCallback, and logout and account switch returning to the cover scene. It also
 * covers pay and role upload data, both quit paths, and the lifecycle calls forwarded to the SDK.
 */
package com.cyrinix.g2.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyrinix.g2.GameHost;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.Arrays;

import libcyrinix.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickTest {
	static final String TAG = "callback androidQuickLoginCallback ";
	/**
	 * Upload command prefix; each test appends the reg value true or false and the closing brace.
	 */
	static final String UPLOAD = "startUploadJNI {\"level\":12,\"uid\":\"u1\",\"roleName\":\"Hero\",\"serverName\":\"S3\",\"areaId\":3,\"reg\":";

	static String run(String login, String... lines) throws Exception {
		return GameHost.play("com.cyrinix.g2.quick.g2", "com.cyrinix.g2.quick.G2Application", login, lines);
	}

	@Test
	public void splashEndingOpensGame() throws Exception {
		String out = GameHost.start("com.cyrinix.g2.quick.SplashActivity", "com.cyrinix.g2.quick.G2Application");
		assertTrue(out, out.contains("start com.cyrinix.g2.quick.g2\n"));
		assertTrue(com.cyrinix.g2.g2.activity instanceof g2);
	}

	@Test
	public void loginGivesUserTokenAndChannel() throws Exception {
		assertTrue(run("", "startLoginJNI {}").contains(TAG + "{\"success\":true,\"userID\":\"player\",\"token\":\"token-player\",\"channelCode\":\"0\"}"));
	}

	@Test
	public void cancelGivesNothingAndFailureTheCode() throws Exception {
		assertTrue(run("cancel", "startLoginJNI {}").contains(TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}"));
		// Cancel leaves the message empty. A failure puts the code -1 into errorMessage as text
		// while errorCode stays 0.
		assertTrue(run("fail", "startLoginJNI {}").contains(TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"-1\"}"));
	}

	@Test
	public void logoutAndSwitchReturnToCover() throws Exception {
		run("", "startLogoutJNI {}");
		// An SDK account switch gives the same cover-scene callback as logout, seen after idling
		// the main looper.
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("other", "t"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("callback _replaceToCoverScene ", "callback _replaceToCoverScene "), NativeGame.received);
	}

	@Test
	public void payHandsOrderAndRole() throws Exception {
		run("", "startPayJNI {\"payment\":30,\"goldCount\":300,\"itemId\":\"gold300\",\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\","
				+ "\"platformUserId\":\"p1\",\"level\":12,\"serverName\":\"S3\",\"roleName\":\"Hero\"}");
		// payment 30 becomes amount 30.0, goldCount 300 becomes the count, and itemId becomes the
		// goods id. extras holds areaId, chargeId, uid and platformUserId as JSON, and the order
		// id is generated.
		assertTrue(Payment.lastOrder.toString().matches("order=[-0-9a-f]{36} goods=符石 count=300 amount=30.0 goodsID=gold300 extras="
				+ "\\{\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\",\"platformUserId\":\"p1\"\\}"));
		// The role id is taken from uid, and the server from areaId and serverName.
		assertEquals("server=3 S3 role=u1 Hero level=12", Payment.lastRole.toString());
	}

	@Test
	public void uploadSetsRoleWithRegFlag() throws Exception {
		run("", UPLOAD + "true}");
		assertTrue(User.lastCreate);
		assertEquals("server=3 S3 role=u1 Hero level=12", User.lastRole.toString());
		GameHost.run(UPLOAD + "false}");
		assertFalse(User.lastCreate);
	}

	@Test
	public void quitThroughGameDialogOrSdk() throws Exception {
		assertTrue(run("", "askQuitStatic", "click 是").contains("dialog 提示 | 是否退出游戏？ | [否] [是]"));
		assertEquals(Arrays.asList("quit"), NativeGame.received);
		// When the SDK shows its own exit dialog, askQuitStatic shows no game dialog and still
		// quits once. The finally block switches the flag back off for other tests.
		QuickSDK.getInstance().showExitDialog = true;
		try {
			run("");
			assertFalse(GameHost.run("askQuitStatic").contains("dialog"));
			assertEquals(Arrays.asList("quit"), NativeGame.received);
		} finally {
			QuickSDK.getInstance().showExitDialog = false;
		}
	}

	@Test
	public void lifecycleAndResultsReachSdk() throws Exception {
		Sdk.calls.clear();
		run("");
		((g2) com.cyrinix.g2.g2.activity).onActivityResult(1, Activity.RESULT_OK, null);
		// init is recorded between onCreate and onStart, and Activity.RESULT_OK shows as -1.
		assertEquals(Arrays.asList("onCreate", "init", "onStart", "onResume", "onActivityResult 1 -1"), Sdk.calls);
	}
}
