/*
 * Checks the huawei activity. Starting shows the buoy, and login reports an access_token or a
 * failure depending on stub.login. Logout clears OpenHwID.signedIn, the hide and show commands
 * flip BuoyOpenSDK.shown, and a changeUserLogin broadcast opens the game activity again only when
 * its value is 1.
 */
package com.cyrinix.g2.ld.huawei;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.hwid.openapi.OpenHwID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuaweiTest {
	/**
	 * Tests append the value and closing braces, e.g. "1}}".
	 */
	static final String BROADCAST = "broadcast com.huawei.gamebox.changeUserLogin {\"gamebox_extra_data\":{\"gamebox_changeUserLogin\":";

	static String start() throws Exception {
		return GameHost.start("com.cyrinix.g2.ld.huawei.g2", "");
	}

	@After
	public void reset() {
		System.clearProperty("stub.login");
	}

	@Test
	public void startShowsBuoy() throws Exception {
		// shown is static, so it is cleared first to make the assert prove that this start set it.
		BuoyOpenSDK.shown = false;
		start();
		assertTrue(BuoyOpenSDK.shown);
	}

	@Test
	public void loginAnswersAccessTokenOrFailure() throws Exception {
		start();
		assertThat(GameHost.run("startLoginJNI {}"), containsString("callback androidHuaWeiloginCallback {\"success\":true,\"access_token\":\"token-player\"}"));
		System.setProperty("stub.login", "fail");
		assertThat(GameHost.run("startLoginJNI {}"), containsString("callback androidHuaWeiloginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"登录失败\"}"));
	}

	@Test
	public void logoutSignsOut() throws Exception {
		start();
		GameHost.run("startLoginJNI {}");
		GameHost.run("startLogoutJNI {}");
		assertFalse(OpenHwID.signedIn);
	}

	@Test
	public void buoyHidesAndShows() throws Exception {
		start();
		// Each command answers back its own argument (h, s).
		assertThat(GameHost.run("hideFloationJNI h"), containsString("answer h"));
		assertFalse(BuoyOpenSDK.shown);
		assertThat(GameHost.run("showFloationJNI s"), containsString("answer s"));
		assertTrue(BuoyOpenSDK.shown);
		GameHost.run("hideFloationJNI h");
		// After a hide, a pause and resume shows the buoy again.
		GameHost.activities.get(0).pause().resume();
		assertTrue(BuoyOpenSDK.shown);
	}

	@Test
	public void changeUserValueOneOpensGame() throws Exception {
		start();
		// Value 2 starts nothing. Value 1 toasts and then starts g2 again, so GameHost.activities
		// holds two entries.
		assertThat(GameHost.run(BROADCAST + "2}}"), not(containsString("start")));
		assertThat(GameHost.run(BROADCAST + "1}}"), containsString("toast 即将跳转到首页\nstart com.cyrinix.g2.ld.huawei.g2"));
		assertEquals(2, GameHost.activities.size());
	}
}
