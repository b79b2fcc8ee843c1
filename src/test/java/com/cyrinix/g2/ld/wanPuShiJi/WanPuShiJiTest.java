/*
 * Tests the WanPuShiJi channel, started with GameApplication, against the recording GameProxy
 * stub. It covers values, login, logout back to the cover scene, pay, and two quit paths: the SDK
 * exiter and the game's own dialog.
 */
package com.cyrinix.g2.ld.wanPuShiJi;

import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;
import com.xinmei365.game.proxy.GameProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WanPuShiJiTest extends IUAnyChannel {
	@Before
	public void start() throws Exception {
		GameProxy.calls.clear();
		GameHost.start("com.cyrinix.g2.ld.wanPuShiJi.g2", "com.cyrinix.g2.ld.wanPuShiJi.GameApplication");
	}

	@Test
	public void valuesLoginLogoutAndPay() throws Exception {
		values("androidWanPuShiJi", "200905200", "rxdota_wpsj_chs7", "1");
		has(login(null) + login("fail"),
				"{\"success\":true,\"uid\":\"player\",\"token\":\"token-player\",\"channelId\":\"1\"}",
				"{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}");
		has(m("logoutJNI {}"), "callback _replaceToCoverScene \n");
		m("startPayJNI {\"payment\":6,\"orderId\":\"o6\",\"productName\":\"60符石\"}");
		// payment 6 reaches pay as 600, followed by the product name, a 1, the order id and the
		// pay callback address.
		has(GameProxy.calls.toString(), "pay 600 60符石 1 o6 http://paycenter.example/paycallbackwpsj.api]");
	}

	@Test
	public void quitThroughExiterOrGameDialog() throws Exception {
		has(GameHost.run("askQuitStatic"), "quit");
		has(GameProxy.calls.toString(), "exit, applicationDestroy]");
		// realAsk, called by reflection, shows the game's dialog. Confirming it quits and adds
		// only applicationDestroy, not exit.
		ReflectionHelpers.callInstanceMethod(com.cyrinix.g2.g2.activity, "realAsk");
		has(GameHost.run("click 是"), "dialog 提示 | 是否退出游戏？ | [否] [是]", "quit");
		has(GameProxy.calls.toString(), "exit, applicationDestroy, applicationDestroy]");
	}
}
