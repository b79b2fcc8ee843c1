/*
 * Tests the 37x channel, started with sy37xApplication, against the recording SQwanCore stub. It
 * covers login, pay, role info, account switch and quit, and the activity lifecycle forwarded to
 * the SDK. The before-test method clears the log so each expected list starts clean.
 */
package com.cyrinix.g2.ld.sy37x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;
import com.sqwan.msdk.SQwanCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Sy37xTest extends IUAnyChannel {
	@Before
	public void start() throws Exception {
		SQwanCore.calls.clear();
		GameHost.start("com.cyrinix.g2.ld.sy37x.g2", "com.cyrinix.g2.ld.sy37x.sy37xApplication");
	}

	@Test
	public void valuesAndLogin() throws Exception {
		values("android37x", "200904800", "rxdota_37wan_chs7", "0");
		// A cancelled login sends the failure and then shows a cancel toast.
		has(login(null) + login("cancel"),
				"{\"success\":true,\"token\":\"token-player\",\"gid\":\"1\",\"pid\":\"1\",\"sign\":\"1\"}",
				"{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}\ntoast cancel");
	}

	@Test
	public void payRoleSwitchAndQuit() throws Exception {
		has(m("startPayJNI {\"serverId\":\"12\",\"sname\":\"s12\",\"payment\":6,\"orderId\":\"o4\",\"productName\":\"60符石\","
				+ "\"uid\":\"u\",\"userName\":\"hero\",\"userLevel\":5}"), "toast cancel");
		m("enterMainSceneJNI {\"serverid\":\"12\",\"serverName\":\"s12\",\"roleID\":\"r1\",\"rolename\":\"hero\","
				+ "\"rolelevel\":\"5\",\"gold\":\"100\",\"partyName\":\"p\",\"roleVIP\":\"2\"}");
		has(m("switchJNI {}"), "callback _replaceToCoverScene \n");
		has(GameHost.run("askQuitStatic") + GameHost.run("click 是"), "quit");
		// Pay receives orderId twice, the product name, the currency 符石, server id and name, uid,
		// user name, level, payment 6 as 6.0, and a 10. switchJNI becomes changeAccount, and a
		// confirmed quit becomes logout.
		has(SQwanCore.calls.toString(), "pay o4 60符石 符石 12 s12 o4 u hero 5 6.0 10, submitRoleInfo {balance=100, "
				+ "partyName=p, roleId=r1, roleLevel=5, roleName=hero, serverId=12, serverName=s12, vipLevel=2}, "
				+ "changeAccount, logout]");
	}

	@Test
	public void lifecycleAndResultsReachTheSdk() throws Exception {
		// The log is cleared again because the before-test start has already recorded calls.
		SQwanCore.calls.clear();
		// setup runs the activity through create to resume, which the SDK records only as init and
		// onResume.
		ActivityController<g2> c = Robolectric.buildActivity(g2.class).setup();
		shadowOf(c.get()).callOnActivityResult(5, 1, null);
		c.newIntent(new Intent()).pause().stop().destroy();
		assertEquals("[init YOUR_APP_KEY, onResume, onActivityResult 5 1, onNewIntent, onPause, "
				+ "onStop, onDestroy]", SQwanCore.calls.toString());
	}
}
