/*
 * Robolectric tests that drive five game activities through GameHost. They compare the ordered
 * record of SDK calls in QWSDK.calls and the messages in NativeGame.received with expected text.
 * Each test loops over GAMES by index, so the expected arrays must keep that order. stub.login and
 * QWSDK.serverCode steer the SDK's answers, and reset restores both after each test.
 */
package com.alvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;
import com.qw.sdk.core.QWConst;
import com.qw.sdk.view.QWSDK;

import java.util.Arrays;

import libcyrinix.NativeGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QWGamesTest {
	/**
	 * Order matters: indexes 0 and 1 are expected to take a shorter path at start and at purchase
	 * than the rest.
	 */
	static final String[] GAMES = { "doutachuanqi.g2", "dajianshizhinu.g2", "dajianshizhinu.blueStack", "zhaohuanshizhilv.g2", "zzjtol.g2" };
	/**
	 * The setPayExt call each purchase must record, echoing uid, areaId and chargeId from the
	 * order.
	 */
	static final String EXT = "setPayExt {\"success\":true,\"uid\":\"u1\",\"areaId\":3,\"chargeId\":\"c9\"}";

	@After
	public void reset() {
		System.clearProperty("stub.login");
		QWSDK.serverCode = 0;
	}

	/** Starts the game, then runs the line with a fresh record of SDK calls; answers those calls. */
	static String run(int game, String line) throws Exception {
		GameHost.start("com.alvoria." + GAMES[game], "");
		// Cleared after start so that only calls caused by the line are answered.
		QWSDK.calls.clear();
		GameHost.run(line);
		return String.join("\n", QWSDK.calls);
	}

	@Test
	public void startInitsTheSdkThenSetsStoreChannelMolAndKey() throws Exception {
		String[] ids = { "201 true", "YOUR_QW_GAME_ID true", "YOUR_QW_GAME_ID false", "206 false", "205 false" };
		for (int i = 0; i < GAMES.length; i++) {
			QWSDK.calls.clear();
			GameHost.start("com.alvoria." + GAMES[i], "");
			// Only games from index 2 on are expected to end start with the store info call.
			String key = i < 2 ? "" : "\nsetStoreInfo googleplay googleplay_p_key=YOUR_GOOGLE_PLAY_LICENSE_KEY";
			assertTrue(GAMES[i], String.join("\n", QWSDK.calls).endsWith("init tw " + ids[i]
					+ "\nopenStoreChannel tw\nsetMolInfo YOUR_MOL_APP_ID YOUR_MOL_SECRET_KEY false" + key));
			// The SDK must be initialised just once per start.
			assertEquals(GAMES[i], 1, QWSDK.calls.stream().filter(call -> call.startsWith("init ")).count());
		}
	}

	@Test
	public void loginInitsTheServerOnTheGamesChannel() throws Exception {
		String[] channels = { "1", "1", "3", QWConst.CHANNEL_ANDROID_EGAME101, "2" };
		for (int i = 0; i < GAMES.length; i++) {
			assertTrue(GAMES[i], run(i, "startLoginJNI {\"serverId\":\"12\"}").endsWith("directLogin 0\ninitServer 12 " + channels[i] + " 0"));
			assertEquals(GAMES[i], Arrays.asList("callback kaixinUserLogin {\"success\":true,\"uid\":\"player\",\"userToken\":\"token-player\",\"userName\":\"player\",\"loginSuccess\":true}"), NativeGame.received);
		}
	}

	@Test
	public void failedServerInitOrLoginSendsItsCode() throws Exception {
		for (int i = 0; i < GAMES.length; i++) {
			// A nonzero server code fails server init, and the cancel login stub fails login with
			// -1; reset clears both before the next game.
			QWSDK.serverCode = 5;
			run(i, "startLoginJNI {\"serverId\":\"12\"}");
			assertEquals(GAMES[i], Arrays.asList("callback kaixinUserLogin {\"success\":false,\"errorCode\":5,\"errorMessage\":\"\"}"), NativeGame.received);
			System.setProperty("stub.login", "cancel");
			run(i, "startLoginJNI {\"serverId\":\"12\"}");
			assertEquals(GAMES[i], Arrays.asList("callback kaixinUserLogin {\"success\":false,\"errorCode\":-1,\"errorMessage\":\"\"}"), NativeGame.received);
			reset();
		}
	}

	@Test
	public void purchaseSetsStoresUserAndExtThenStores() throws Exception {
		String order = "purchase {\"uid\":\"u1\",\"areaId\":3,\"chargeId\":\"c9\",\"GooglePlay\":true,\"Gash\":true,\"paypal\":true,"
				+ "\"userName\":\"Ann\",\"level\":\"12\",\"goods_id\":\"g100\",\"payment\":30}";
		String stores = "enableStore mycard_cashcard false\nenableStore gash true\nenableStore googleplay true\n";
		for (int i = 0; i < GAMES.length; i++) {
			// Games 0 and 1 skip initUserinfo and the fortumo and paypal switches, and send
			// updateUserInfo before the ext call instead of after it.
			assertEquals(GAMES[i], i < 2 ? stores + "updateUserInfo u1 Ann\n" + EXT + "\nstore g100 30"
					: "initUserinfo u1 Ann 12\n" + stores + "enableStore fortumo false\nenableStore paypal true\n" + EXT
							+ "\nupdateUserInfo u1 Ann\nstore g100 30", run(i, order));
		}
	}

	@Test
	public void updateUserInfoSendsUidNameAndLevel() throws Exception {
		// Starts at index 2; games 0 and 1 are not checked here.
		for (int i = 2; i < GAMES.length; i++) {
			assertEquals(GAMES[i], "initUserinfo u1 Ann 13", run(i, "updateUserInfo {\"uid\":\"u1\",\"userName\":\"Ann\",\"level\":\"13\"}"));
		}
	}
}
