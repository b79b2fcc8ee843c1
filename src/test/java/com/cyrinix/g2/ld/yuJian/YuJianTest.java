/*
 * Tests the YuJian channel in its ewan2 and ewan3 variants against the recording CwPlatform stub.
 * It covers login, pay outcomes shown as toasts, game data collection, the float shown on entering
 * the main scene, and the release of SDK resources on quit or SDK logout.
 */
package com.cyrinix.g2.ld.yuJian;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cw.platform.open.CwPlatform;
import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class YuJianTest extends IUAnyChannel {
	static String start(String variant) throws Exception {
		// Nulls CwPlatform's static instance field so state from an earlier start is not reused.
		ReflectionHelpers.setStaticField(CwPlatform.class, "instance", null);
		CwPlatform.calls.clear();
		return GameHost.start("com.cyrinix.g2.ld.yuJian." + variant + ".g2", "");
	}

	@Test
	public void valuesAndLoginOfBothVariants() throws Exception {
		for (String variant : new String[] { "ewan2", "ewan3" }) {
			start(variant);
			values("androidYuJian", "200903800", "rxdota_locojoy_yujian_chs7", "0");
			has(login(null), "{\"success\":true,\"openid\":\"player\",\"token\":\"token-player\"}");
			String cancel = login("cancel");
			has(cancel, "toast 取消登录");
			// A cancelled login only shows a toast meaning login cancelled, and no callback
			// reaches the game.
			assertFalse(cancel.contains("callback"));
		}
	}

	@Test
	public void payGameDataAndFloat() throws Exception {
		start("ewan2");
		String pay = "startPayJNI {\"serverId\":12,\"payment\":6,\"orderId\":\"o7\",\"productName\":\"60符石\"}";
		has(m(pay), "toast 取消充值");
		// paid switches the stub between the cancelled and completed top-up toasts; the finally
		// block restores it for other tests.
		CwPlatform.paid = true;
		try {
			has(m(pay), "toast 完成充值");
		} finally {
			CwPlatform.paid = false;
		}
		m("gameLoginJNI {\"dataType\":1,\"serverid\":12,\"rolename\":\"hero\",\"rolelevel\":\"5\",\"extend\":\"x\"}");
		m("gameRegisterJNI {\"dataType\":2,\"serverid\":12,\"rolename\":\"hero\",\"rolelevel\":\"1\",\"extend\":\"x\"}");
		m("enterMainSceneJNI {}");
		assertTrue(CwPlatform.getInstance().floatShown);
		has(CwPlatform.calls.toString(), "enterPayCenterView 12 o7 6 60符石, collectGameData 1 12 hero 5 x, "
				+ "collectGameData 2 12 hero 1 x, float shown]");
	}

	@Test
	public void quitOrSdkLogoutReleasesThenQuits() throws Exception {
		start("ewan3");
		GameHost.run("askQuitStatic");
		has(GameHost.run("click 是"), "quit");
		has(CwPlatform.calls.toString(), "releaseRes, float recycled]");
		CwPlatform.getInstance().logoutListener.callback(0);
		// SDK logout code 0 shows a toast meaning the account has logged out and then quits. The
		// log gains two releaseRes entries and one float recycle.
		has(GameHost.run("getChannelID"), "toast 账号已退出登录", "quit");
		has(CwPlatform.calls.toString(), "releaseRes, float recycled, releaseRes, releaseRes, float recycled]");
	}
}
