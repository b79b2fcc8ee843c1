package com.cyrinix.g2.ld.uc;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.uc.gamesdk.UCGameSDK;

import com.cyrinix.g2.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests the UC channel through GameHost and the public fields of the UCGameSDK stub. It covers the
 * network check on start, login results on androidUcloginCallback, showing and hiding the float
 * button, role data passed on, and quit through the SDK exit. Here the login outcome follows the
 * stub.login system property.
 */
@RunWith(RobolectricTestRunner.class)
public class UcTest {
	static String start() throws Exception {
		return GameHost.start("com.cyrinix.g2.ld.uc.g2", "");
	}

	/**
	 * Clears stub.login after every test so a cancel set in one test cannot make later logins
	 * fail.
	 */
	@After
	public void reset() {
		System.clearProperty("stub.login");
	}

	@Test
	public void startChecksNetwork() throws Exception {
		assertThat(start(), not(containsString("dialog")));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, start shows a dialog whose text means the network is not
		// connected, with Settings and Exit buttons.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertThat(start(), containsString("| 网络未连接,请设置网络 | [设置] [退出]"));
	}

	@Test
	public void loginAnswersSidOrFailure() throws Exception {
		start();
		assertThat(GameHost.run("startLoginJNI {}"), containsString("callback androidUcloginCallback {\"success\":true,\"sid\":\"token-player\"}"));
		System.setProperty("stub.login", "cancel");
		assertThat(GameHost.run("startLoginJNI {}"), containsString("callback androidUcloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"登录失败...\"}"));
	}

	@Test
	public void floatButtonShowsAndHides() throws Exception {
		start();
		// Each float command echoes its argument back as the answer.
		assertThat(GameHost.run("showFloationJNI a"), containsString("answer a"));
		assertTrue(UCGameSDK.floatButtonShown);
		assertThat(GameHost.run("hideFloationJNI b"), containsString("answer b"));
		assertFalse(UCGameSDK.floatButtonShown);
	}

	@Test
	public void logoutNoticeRemovesFloatButton() throws Exception {
		start();
		GameHost.run("showFloationJNI a");
		// logoutJNI alone, without a hide command, must take the float button away.
		GameHost.run("logoutJNI {}");
		assertFalse(UCGameSDK.floatButtonShown);
	}

	@Test
	public void extendDataHandsRoleToSdk() throws Exception {
		start();
		GameHost.run("submitUCExtendDataJNI {\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\",\"zoneId\":3,\"zoneName\":\"S3\"}");
		// The extend-data JSON is passed on unchanged, prefixed by loginGameRole.
		assertEquals("loginGameRole {\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"7\",\"zoneId\":3,\"zoneName\":\"S3\"}", UCGameSDK.lastExtendData);
	}

	@Test
	public void quitGoesThroughSdkExit() throws Exception {
		start();
		assertThat(GameHost.run("askQuitStatic"), containsString("answer true\nquit"));
	}
}
