/*
 * Drives this package's channel wrappers through GameHost by sending text commands of the form
 * "Class.method {json}". Each test checks the printed output (callback, start, toast and answer
 * lines) and the static fields the SDK classes record, such as lastOrder, loginShown and
 * loggedOut. The system properties stub.login and stub.user pick how sign-in ends: unset means
 * success, "cancel" and "fail" are the other outcomes, and stub.user names the user. The run,
 * login and duoKu helpers wrap starting the activity and then running lines on it.
 */
package com.cyrinix.g2.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.baidu.gamesdk.BDGameSDK;
import com.bbkmobile.iqoo.payment.PaymentActivity;
import com.cyrinix.g2.GameHost;
import com.duoku.platform.DkPlatform;
import com.gionee.gamesdk.GamePayer;
import com.muzhiwan.sdk.login.MzwApiFactory;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.xmwsdk.control.XmwMatrix;

import libcyrinix.NativeGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {
	/**
	 * Failure payload expected for a cancelled sign-in, and for AndroidOppoUtil a failed one:
	 * success false, errorCode 0 and an empty errorMessage.
	 */
	static final String FAIL = "{\"success\":false,\"errorCode\":0,\"errorMessage\":\"\"}";

	/**
	 * Runs after every test so that a "cancel", "fail" or named-user mode set by one test cannot
	 * reach a later test that expects the default success.
	 */
	@After
	public void reset() {
		System.clearProperty("stub.login");
		System.clearProperty("stub.user");
	}

	/** Starts the activity (and application), runs the lines, answers what was printed during them. */
	static String run(String activity, String application, String... lines) throws Exception {
		// Output from start comes first, so asserts can match text printed while the activity
		// launches as well as text printed by the lines.
		StringBuilder out = new StringBuilder(GameHost.start("com.cyrinix.g2." + activity, application));
		// Lines run in order on the one started host, so each line sees the state the earlier ones
		// left; for example, a logout after a login.
		for (String line : lines) {
			out.append(GameHost.run(line));
		}
		return out.toString();
	}

	static String login(String mode, String activity, String line) throws Exception {
		// The mode is set before run starts the activity, and the test then runs a single line
		// with no application class.
		System.setProperty("stub.login", mode);
		return run(activity, "", line);
	}

	static void idle() {
		// Runs the work queued on the main looper; the DuoKu listener test calls this before it
		// counts NativeGame.received.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anZhiOpensLoginAndPays() throws Exception {
		// Reset first because loginShown is static and would otherwise still be true from an
		// earlier test.
		AnzhiUserCenter.loginShown = false;
		run("g2", "", "com.cyrinix.g2.channel.AnZhi.startLoginJNI {}",
				"com.cyrinix.g2.channel.AnZhi.buyProductJNI {\"payNumber\":2,\"payment\":6,\"productName\":\"P\",\"ext\":\"A100\"}");
		assertTrue(AnzhiUserCenter.loginShown);
		// The JSON fields reach the order as payNumber 2, payment 6 printed as 6.0 (so it is held
		// as a floating value), productName P and ext A100.
		assertEquals("2 6.0 P A100", AnzhiUserCenter.lastOrder);
	}

	@Test
	public void qihooPayStartsContainerWithOrder() throws Exception {
		GameHost.start("com.cyrinix.g2.ld.a360.g2", "");
		// These static util fields are set after start and before the pay line, so the container's
		// extras carry them as access_token=qt and qihoo_user_id=qu.
		com.cyrinix.g2.ld.a360.g2.util.qiHooToken = "qt";
		com.cyrinix.g2.ld.a360.g2.util.qiHooUID = "qu";
		String out = GameHost.run("com.cyrinix.g2.channel.Android360Util.buyProductJNI {\"payment\":6,\"exchangeRate\":10,\"orderId\":\"Q1\"}");
		assertTrue(out, out.contains("start com.qihoo.gamecenter.sdk.activity.ContainerActivity { access_token=qt amount=6"));
		// amount comes from payment, rate from exchangeRate and app_order_id from orderId.
		assertTrue(out, out.contains("app_order_id=Q1") && out.contains("function_code=1025") && out.contains("qihoo_user_id=qu rate=10"));
		assertTrue(out, out.contains("toast 支付取消"));
	}

	@Test
	public void qihooPayCodesMapToToasts() throws Exception {
		GameHost.start("com.cyrinix.g2.ld.a360.g2", "");
		// Payloads go straight to mPayCallback.onFinished. Codes 0, 1 and -2 each have their own
		// toast, while the unknown code 5 and the non-JSON "x" both get the same fallback toast.
		String[] data = { "{error_code:0}", "{error_code:1}", "{error_code:-2}", "{error_code:5}", "x" };
		String[] toasts = { "支付成功", "支付失败", "正在进行", "用于测试数据格式是否异常。", "用于测试数据格式是否异常。" };
		for (int i = 0; i < data.length; i++) {
			Android360Util.sharedUtil().mPayCallback.onFinished(data[i]);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}

	static String duoKu(String... lines) throws Exception {
		// DuoKu needs its Application class, so every run passes DuoKuApplication along with the
		// ld.duoku.g2 activity.
		return run("ld.duoku.g2", "com.cyrinix.g2.ld.duoku.DuoKuApplication", lines);
	}

	@Test
	public void duoKuLoginLogoutAndPay() throws Exception {
		DkPlatform.loggedOut = false;
		String out = duoKu("com.cyrinix.g2.channel.AndroidDuoKuUtil.startLoginJNI {}",
				"com.cyrinix.g2.channel.AndroidDuoKuUtil.doDKUserLogoutJNI {}",
				"com.cyrinix.g2.channel.AndroidDuoKuUtil.startPayDuoKuJNI {\"payment\":6,\"orderId\":\"D1\"}");
		// The sid is "token-" plus the default user "player", the same pattern the other channels'
		// callbacks show.
		assertTrue(out, out.contains("callback androidDuoKuloginCallback {\"success\":true,\"sid\":\"token-player\"}"));
		assertTrue(DkPlatform.loggedOut);
		// Payment 6 appears as 60 with the unit (6 × 10) and as 600 (6 × 100), after orderId D1
		// and followed by 1.
		assertEquals("D1 60符石 600 1 ", BDGameSDK.lastOrder);
	}

	@Test
	public void duoKuFailuresAndListenersReturnToCover() throws Exception {
		System.setProperty("stub.login", "cancel");
		assertTrue(duoKu("com.cyrinix.g2.channel.AndroidDuoKuUtil.startLoginJNI {}")
				.endsWith("callback androidDuoKuloginCallback " + FAIL + "\n"));
		System.setProperty("stub.login", "fail");
		// With "fail" there is no failure payload: the run answers empty and sends the game back
		// to the cover scene.
		assertTrue(duoKu("com.cyrinix.g2.channel.AndroidDuoKuUtil.startLoginJNI {}").endsWith("answer \ncallback _replaceToCoverScene \n"));
		// Cleared so that the count below only sees messages from the listener calls.
		NativeGame.received.clear();
		// Five listener calls in all (codes 0 and 1 on sessionInvalidListener, then -21, 0 and 1
		// on changeAccountListener) must yield exactly three messages, the third being the
		// cover-scene callback.
		for (int code : new int[] { 0, 1 }) {
			BDGameSDK.sessionInvalidListener.onResponse(code, "", null);
		}
		for (int code : new int[] { -21, 0, 1 }) {
			BDGameSDK.changeAccountListener.onResponse(code, "", null);
		}
		idle();
		assertEquals(3, NativeGame.received.size());
		assertEquals("callback _replaceToCoverScene ", NativeGame.received.get(2));
	}

	static final String JINLI = "com.cyrinix.g2.channel.AndroidJinLiUtil.";

	@Test
	public void gioneeLoginAndPay() throws Exception {
		String out = run("ledong.am.g2", "", JINLI + "startLoginJNI {}",
				JINLI + "startPayJinLiJNI {\"orderId\":\"G1\",\"submitTime\":\"T1\"}", JINLI + "startPayJinLiJNI {\"orderId\":\"G2\"}");
		assertTrue(out, out.contains("callback androidJinLiloginCallback {\"success\":true,\"uid\":\"player\",\"code\":\"token-player\"}"));
		// The G2 pay line has no submitTime, so it never reaches GamePayer: lastOrder still holds
		// G1 T1, and the output ends with a toast instead.
		assertEquals("YOUR_API_KEY G1 T1", GamePayer.lastOrder);
		assertTrue(out, out.endsWith("toast 请先输入服务器创建成功的订单信息\n"));
	}

	@Test
	public void gioneeLoginCancelAndError() throws Exception {
		assertTrue(login("cancel", "ledong.am.g2", JINLI + "startLoginJNI {}").contains(FAIL));
		// "fail" gives a fixed errorMessage, whereas "cancel" gives the plain FAIL payload.
		assertTrue(login("fail", "ledong.am.g2", JINLI + "startLoginJNI {}").contains("\"errorMessage\":\"登录失败，请重新登录\""));
	}

	@Test
	public void kaiFuLoginAndPay() throws Exception {
		String out = run("ld.kaifu.g2", "", "loginGameJNI {}", "com.cyrinix.g2.channel.AndroidKaiFu.loginGameJNI {}",
				"com.cyrinix.g2.channel.AndroidKaiFu.buyProductJNI {\"orderId\":\"K2\",\"price\":6,\"User_Id\":\"u7\"}",
				"com.cyrinix.g2.channel.AndroidKaiFu.loginGame {}", "back");
		assertTrue(out, out.contains("start com.xmwsdk.xmwsdk.XmwLoginActivity { action=login color=blue isLandScape=true transparent=true }"));
		// doReLogin(true, false) starts the login activity for a result, and its intent's action
		// extra reads relogin.
		AndroidKaiFu.sharedUtil().doReLogin(true, false);
		assertEquals("relogin", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent.getStringExtra("action"));
		// split yields one more piece than there are matches, hence the minus 1; two success
		// callbacks split the output into three pieces.
		assertEquals(2, out.split("callback xmwlogincallback \\{\"success\":true,\"code\":\"token-player\"}").length - 1);
		// The description's 60 is price 6 × 10, and access_token is empty here.
		assertTrue(out, out.contains("start com.xmwsdk.xmwsdk.PayActivity { access_token= amount=6 app_description=您将购买60符石！"));
		assertTrue(out, out.contains("app_order_id=K2") && out.contains("app_user_id=u7"));
		// The bare buyProductJNI splits app_order_id on "|": "K1|S9" gives K1 and S9.
		GameHost.run("buyProductJNI {\"app_order_id\":\"K1|S9\",\"amount\":6}");
		assertTrue(XmwMatrix.lastOrder, XmwMatrix.lastOrder.startsWith("K1 S9 6 "));
		// With an empty part after "|", the whole id "K3|" is passed on, followed by an empty
		// field.
		GameHost.run("buyProductJNI {\"app_order_id\":\"K3|\",\"amount\":6}");
		assertTrue(XmwMatrix.lastOrder, XmwMatrix.lastOrder.startsWith("K3|  6 "));
		assertTrue(login("cancel", "ld.kaifu.g2", "loginGameJNI {}").contains("callback xmwlogincallback " + FAIL));
	}

	/**
	 * Shared pay JSON in which %s is the orderId; String.format(PAY, "M1") gives payment 6,
	 * productName P and orderId M1, which the SDK records as "6 P M1".
	 */
	static final String PAY = " {\"payment\":6,\"productName\":\"P\",\"orderId\":\"%s\"}";

	@Test
	public void muZhiWanLoginLogoutAndPay() throws Exception {
		MzwApiFactory.loggedOut = false;
		String out = run("g2", "", "com.cyrinix.g2.channel.AndroidMuZhiWanUtil.startLoginJNI {}",
				"com.cyrinix.g2.channel.AndroidMuZhiWanUtil.logout {}",
				"com.cyrinix.g2.channel.AndroidMuZhiWanUtil.buyProductJNI" + String.format(PAY, "M1"));
		assertTrue(out, out.contains("callback androidMuZhiWanloginCallback {\"success\":true,\"token\":\"token-player\"}"));
		assertTrue(MzwApiFactory.loggedOut);
		assertEquals("6 P M1", MzwApiFactory.lastOrder);
		assertTrue(login("cancel", "g2", "com.cyrinix.g2.channel.AndroidMuZhiWanUtil.startLoginJNI {}").contains(FAIL));
	}

	@Test
	public void oppoLoginAndPay() throws Exception {
		// With stub.user set to "ok", the callback carries token_key ok and token_secret token-ok.
		System.setProperty("stub.user", "ok");
		String out = run("g2", "", "com.cyrinix.g2.channel.AndroidOppoUtil.startLoginJNI {}",
				"com.cyrinix.g2.channel.AndroidOppoUtil.buyProductJNI" + String.format(PAY, "O1"));
		assertTrue(out, out.contains("callback androidOppologinCallback {\"success\":true,\"token_key\":\"ok\",\"token_secret\":\"token-ok\"}"));
		assertEquals("6 P O1", GameCenterSDK.lastOrder);
		assertTrue(login("fail", "g2", "com.cyrinix.g2.channel.AndroidOppoUtil.startLoginJNI {}").contains(FAIL));
	}

	@Test
	public void vivoLoginSwitchAndPay() throws Exception {
		System.setProperty("stub.user", "vu");
		String ok = "callback androidViVologinCallback {\"success\":true,\"authtoken\":\"token-vu\",\"uid\":\"vu\"}";
		String out = run("ld.vivo.g2", "", "com.cyrinix.g2.channel.AndroidViVoUtil.startLoginJNI {}");
		assertTrue(out, out.contains("start com.vivo.account.base.activity.LoginActivity\n") && out.contains(ok));
		// This logout reopens the login activity with switchAccount=true and signs in again with
		// the same success callback.
		out = GameHost.run("doViVoUserLogoutJNI {}");
		assertTrue(out, out.contains("LoginActivity { switchAccount=true }") && out.contains(ok));
		out = GameHost.run("startPayViVoJNI {\"payment\":6,\"orderId\":\"V1\",\"signature\":\"s\",\"productName\":\"P\"}");
		assertTrue(out, out.contains("start com.bbkmobile.iqoo.payment.PaymentActivity"));
		Bundle order = PaymentActivity.lastOrder;
		// userId comes from the signed-in user vu, and price is stored as a double, 6.0, from
		// payment 6.
		assertEquals("V1 s P vu 6.0", order.getString("transNo") + " " + order.getString("signature") + " "
				+ order.getString("productName") + " " + order.getString("userId") + " " + order.getDouble("price"));
		assertTrue(login("cancel", "ld.vivo.g2", "startLoginJNI {}").contains("callback androidViVologinCallback " + FAIL));
	}
}
