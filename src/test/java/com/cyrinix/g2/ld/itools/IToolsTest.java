/*
 * Tests the itools channel through the IUAnyManager commands, using the m, has, login and values
 * helpers inherited from IUAnyChannel. Before each test, ITSAPI.calls is cleared and the activity
 * is started with its GameApplication, and the start output is kept in the start field. The tests
 * cover the channel's values, sign-in and its reuse, pay and quit, and the delayed cover-scene
 * return after an SDK logout.
 */
package com.cyrinix.g2.ld.itools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import cn.itools.paysdk.ITSAPI;

import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;

import libcyrinix.NativeGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IToolsTest extends IUAnyChannel {
	String start;

	@Before
	public void start() throws Exception {
		ITSAPI.calls.clear();
		start = GameHost.start("com.cyrinix.g2.ld.itools.g2", "com.cyrinix.g2.ld.itools.GameApplication");
	}

	@Test
	public void valuesAndSplash() throws Exception {
		// Channel id androidITools, ld id 200902600, rxdota_itools_chs7 for readableID rxdota_7,
		// and 0 for logout-or-switch.
		values("androidITools", "200902600", "rxdota_itools_chs7", "0");
		has(start, "start com.cyrinix.g2.ld.itools.g2");
		assertEquals(1, GameHost.activities.size());
	}

	@Test
	public void loginGivesSidAndReplaysIt() throws Exception {
		String sid = "callback androidIUAnyloginCallback {\"success\":true,\"sid\":\"token-player\"}";
		// Two logins in a row: the first toasts the token and the user, the second toasts only the
		// token. ITSAPI records just one login call.
		has(login(null) + login(null), sid + "\ntoast token-player,player,player", sid + "\ntoast token-player\n");
		assertEquals(1, ITSAPI.calls.stream().filter(c -> c.startsWith("login")).count());
		start();
		has(login("cancel"), "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}", "toast LOGIN_CANCEL");
	}

	@Test
	public void payAndQuit() throws Exception {
		m("startPayJNI {\"payment\":6,\"orderId\":\"o1\",\"productName\":\"60符石\"}");
		// askQuitStatic shows a yes/no dialog; clicking 是 prints quit, and ITSAPI then records
		// exit after the walletPay.
		has(GameHost.run("askQuitStatic") + GameHost.run("click 是"), "dialog 提示 | 是否退出游戏？ | [否] [是]", "quit");
		// walletPay receives productName, orderId and payment as 6.0.
		has(ITSAPI.calls.toString(), "walletPay 60符石 o1 6.0, exit]");
	}

	@Test
	public void sdkLogoutRemovesFloatThenCoverScene() throws Exception {
		login(null);
		ITSAPI.getInstance().logoutListener.onLogout();
		assertFalse(ITSAPI.getInstance().floatShown);
		// The cover-scene callback comes 500 ms after the logout: it is absent at 499 ms, and one
		// more millisecond makes it the last received message.
		ShadowLooper.idleMainLooper(499, MILLISECONDS);
		assertFalse(NativeGame.received.contains("callback _replaceToCoverScene "));
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals("callback _replaceToCoverScene ", NativeGame.received.get(NativeGame.received.size() - 1));
	}
}
