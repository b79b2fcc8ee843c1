/*
 * Tests the 37 channel against the recording FGwan stub. It checks login results, the pay and role
 * calls built from game JSON, an SDK account switch that sends the game back to its cover scene,
 * and quit. Before each test the FGwan log is cleared and the game is started again.
 */
package com.cyrinix.g2.ld.sy37;

import static org.junit.Assert.assertEquals;

import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;
import com.fgwansdk.FGwan;

import libcyrinix.NativeGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Sy37Test extends IUAnyChannel {
	@Before
	public void start() throws Exception {
		FGwan.calls.clear();
		GameHost.start("com.cyrinix.g2.ld.sy37.g2", "");
	}

	@Test
	public void valuesAndLogin() throws Exception {
		values("android37game", "200904800", "rxdota_37wan_chs7", "0");
		has(login(null) + login("fail"), "{\"success\":true,\"token\":\"token-player\",\"sign\":\"1\"}",
				"{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}");
	}

	@Test
	public void payAndRole() throws Exception {
		m("startPayJNI {\"serverId\":\"12\",\"payment\":6,\"orderId\":\"o3\",\"productName\":\"60符石\"}");
		m("enterMainSceneJNI {\"serverid\":\"12\",\"serverName\":\"s12\",\"roleID\":\"r1\",\"rolename\":\"hero\","
				+ "\"rolelevel\":\"5\",\"gold\":\"100\",\"partyName\":\"p\",\"roleVIP\":\"2\"}");
		// serverId "12" reaches pay as S12. submitRoleInfo takes server id, server name, role id,
		// name, level, gold, party and VIP, in that order.
		has(FGwan.calls.toString(), "pay 60符石 6 o3 S12, submitRoleInfo 12 s12 r1 hero 5 100 p 2]");
	}

	@Test
	public void sdkSwitchGivesCoverScene() throws Exception {
		FGwan.switchAccountListener.onSuccess(null);
		has(GameHost.run("getChannelID"), "callback _replaceToCoverScene \n");
	}

	@Test
	public void quitLogsOutThenQuitsOnce() throws Exception {
		GameHost.run("askQuitStatic");
		GameHost.run("click 是");
		assertEquals("logout", FGwan.calls.get(FGwan.calls.size() - 1));
		// Confirming quit logs out of the SDK first, and the quit line is received exactly once.
		assertEquals(1, NativeGame.received.stream().filter("quit"::equals).count());
	}
}
