/*
 * Tests the PengYouWan channel, started with g2application, against the PYWPlatform and
 * FloatViewTool stubs. It covers login with the float view, failures from the login call or from
 * an SDK event, the charge order, quit, and an SDK logout event. The main looper is driven by hand
 * so that posted work runs at known times.
 */
package com.cyrinix.g2.pyw.fq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrinix.g2.GameHost;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.utils.FloatViewTool;

import java.time.Duration;

import libcyrinix.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PengYouWanTest {
	static final String TAG = "callback androidpengywLoginCallback ";

	static String run(String login, String... lines) throws Exception {
		// Resets the float flag before each run so a float shown by an earlier test does not
		// count.
		FloatViewTool.instance(null).shown = false;
		return GameHost.play("com.cyrinix.g2.pyw.fq.g2", "com.cyrinix.g2.pyw.fq.g2application", login, lines);
	}

	@Test
	public void loginGivesUidAndFloatView() throws Exception {
		assertTrue(run("", "startLoginJNI {}").contains(TAG + "{\"success\":true,\"uid\":\"player\"}"));
		assertTrue(FloatViewTool.instance(null).shown);
	}

	@Test
	public void failedOrUserlessLoginGivesFailure() throws Exception {
		assertTrue(run("fail", "startLoginJNI {}").contains(TAG + "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"login failed\"}"));
		// Event 1 with no user data produces the second callback, read at index 1 after idling the
		// looper. It has an empty message, and the float stays hidden.
		PYWPlatform.listener.onEvent(1, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("callback androidpengywLoginCallback {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}",
				NativeGame.received.get(1));
		assertFalse(FloatViewTool.instance(null).shown);
	}

	@Test
	public void payOpensChargeCentre() throws Exception {
		run("", "startPayJNI {\"payment\":30,\"goldCount\":\"300\",\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\",\"platformUserId\":\"p1\"}");
		assertEquals("300符石", PYWPlatform.lastOrder.get("product_name"));
		assertEquals(30, PYWPlatform.lastOrder.get("pay_money"));
		// The order id is generated as a 36-character string of hex digits and dashes.
		// product_extra carries areaId, chargeId, uid and platformUserId as JSON.
		assertTrue(PYWPlatform.lastOrder.get("order_id").toString().matches("[-0-9a-f]{36}"));
		assertEquals("{\"areaId\":3,\"chargeId\":\"c9\",\"uid\":\"u1\",\"platformUserId\":\"p1\"}", PYWPlatform.lastOrder.get("product_extra"));
	}

	@Test
	public void quitExitsThroughSdk() throws Exception {
		run("", "askQuitStatic");
		assertEquals("quit", NativeGame.received.get(0));
	}

	@Test
	public void sdkLogoutReturnsToCoverASecondLater() throws Exception {
		run("");
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		PYWPlatform.listener.onEvent(3, null);
		// After 999 ms nothing has arrived, and one more millisecond delivers the cover-scene
		// callback, so the delay is exactly 1000 ms.
		looper.idleFor(Duration.ofMillis(999));
		assertTrue(NativeGame.received.isEmpty());
		looper.idleFor(Duration.ofMillis(1));
		assertEquals("callback _replaceToCoverScene {\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}", NativeGame.received.get(0));
	}
}
