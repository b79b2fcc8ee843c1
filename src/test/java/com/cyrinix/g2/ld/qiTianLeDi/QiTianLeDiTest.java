/*
 * Runs the QiTianLeDi channel in its variants a and b against the recording Operate class. It
 * checks the init and pay arguments, shows that the float view depends on login, window focus and
 * pause, and walks the quit flow, where confirming quit leads to a second question about the
 * forum.
 */
package com.cyrinix.g2.ld.qiTianLeDi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;
import com.ledi.util.Operate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QiTianLeDiTest extends IUAnyChannel {
	/**
	 * Operate's call log and float flag are static, so they are reset before each start; otherwise
	 * earlier calls would shift the index 0 and last-entry checks.
	 */
	static String start(String variant) throws Exception {
		Operate.calls.clear();
		Operate.floatShown = false;
		return GameHost.start("com.cyrinix.g2.ld.qiTianLeDi." + variant + ".g2", "");
	}

	@Test
	public void valuesOfBothVariants() throws Exception {
		for (String variant : new String[] { "a", "b" }) {
			start(variant);
			values("androidQiTianLeDi", "200905500", "rxdota_qltd_chs7", "0");
			has(GameHost.run("doUserLogoutJNI {}"), "answer \n");
			String pk = "com.cyrinix.g2.ld.qiTianLeDi." + variant;
			// The init call names the package and then the package plus g2; for variant a that
			// gives "init 2044 com.cyrinix.g2.ld.qiTianLeDi.a com.cyrinix.g2.ld.qiTianLeDi.ag2".
			assertEquals("init 2044 " + pk + " " + pk + "g2", Operate.calls.get(0));
		}
	}

	@Test
	public void loginThenFloatOnFocusUntilPause() throws Exception {
		start("a");
		// Gaining focus before any login must not show the float. Focus after a successful login
		// shows it, and onPause hides it again.
		com.cyrinix.g2.g2.activity.onWindowFocusChanged(true);
		assertFalse(Operate.floatShown);
		has(login(null), "{\"success\":true,\"sid\":\"token-player\",\"uid\":\"player\"}");
		com.cyrinix.g2.g2.activity.onWindowFocusChanged(true);
		assertTrue(Operate.floatShown);
		ReflectionHelpers.callInstanceMethod(com.cyrinix.g2.g2.activity, "onPause");
		assertFalse(Operate.floatShown);
		start("b");
		has(login("cancel"), "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}");
	}

	@Test
	public void pay() throws Exception {
		start("b");
		m("startPayJNI {\"serverId\":3,\"payment\":6,\"orderId\":\"o2\"}");
		assertEquals("payMoney 3 6 o2", Operate.calls.get(Operate.calls.size() - 1));
	}

	@Test
	public void quitAsksForForum() throws Exception {
		start("a");
		// Answering 是 (yes) to quit brings up the forum question, and 否 (no) there still quits.
		has(GameHost.run("askQuitStatic") + GameHost.run("click 是") + GameHost.run("click 否"),
				"dialog 提示 | 是否进入论坛？ | [否] [是]", "quit");
		GameHost.run("askQuitStatic");
		GameHost.run("click 是");
		// Answering 是 to both dialogs quits and then starts a VIEW intent for the forum address.
		has(GameHost.run("click 是"), "quit\nstart android.intent.action.VIEW http://bbs.game-forum.example");
	}
}
