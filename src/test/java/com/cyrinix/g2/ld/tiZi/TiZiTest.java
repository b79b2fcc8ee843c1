package com.cyrinix.g2.ld.tiZi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.cyrinix.g2.GameHost;
import com.cyrinix.g2.ld.iuAny.IUAnyChannel;
import com.pt.gamesdk.PTGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tests the TiZi channel against the recording PTGameSDK stub. It covers login and pay, the float
 * shown only after a successful login, the gate held in the static is_init field, the agent id
 * read from application meta-data, and quit destroying the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class TiZiTest extends IUAnyChannel {
	/**
	 * This pay command is shared by two tests; the expected pay line shows that orderId and
	 * productName each reach the SDK twice.
	 */
	static final String PAY = "startPayJNI {\"serverId\":12,\"payment\":6,\"orderId\":\"o5\",\"productName\":\"60符石\","
			+ "\"userName\":\"hero\",\"userLevel\":5}";

	static void start() throws Exception {
		PTGameSDK.calls.clear();
		PTGameSDK.floatShown = false;
		GameHost.start("com.cyrinix.g2.ld.tiZi.g2", "");
	}

	@Test
	public void valuesLoginAndPay() throws Exception {
		start();
		values("androidTiZi", "200905800", "rxdota_pt_chs7", "0");
		has(login("cancel"), "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}");
		assertFalse(PTGameSDK.floatShown);
		has(login(null), "{\"success\":true,\"sid\":\"token-player\"}");
		assertTrue(PTGameSDK.floatShown);
		m(PAY);
		assertEquals("pay hero 5 6 o5 o5 60符石 12 60符石", PTGameSDK.calls.get(PTGameSDK.calls.size() - 1));
	}

	@Test
	public void nothingUntilInitAnswers2() throws Exception {
		start();
		// With is_init forced false, login sends no callback and pay adds no SDK call.
		ReflectionHelpers.setStaticField(g2.class, "is_init", false);
		int calls = PTGameSDK.calls.size();
		assertFalse(login(null).contains("callback"));
		m(PAY);
		assertEquals(calls, PTGameSDK.calls.size());
	}

	@Test
	public void agentIdFromMetaDataElseTheDefault() throws Exception {
		start();
		// Without meta-data the agent id falls back to 1001-1002-34. The finally block removes the
		// added key so later starts see the default again.
		assertEquals("init 20 1001-1002-34", PTGameSDK.calls.get(0));
		Bundle meta = GameHost.metaData();
		meta.putString("agentid", "7-8-9");
		try {
			start();
			assertEquals("init 20 7-8-9", PTGameSDK.calls.get(0));
		} finally {
			meta.remove("agentid");
		}
	}

	@Test
	public void quitDestroysSdkFirst() throws Exception {
		start();
		GameHost.run("askQuitStatic");
		has(GameHost.run("click 是"), "quit");
		assertEquals("onDestroy", PTGameSDK.calls.get(PTGameSDK.calls.size() - 1));
	}
}
