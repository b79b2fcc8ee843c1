/*
 * Robolectric tests for the base game activity and its shared helpers. Each test starts the game
 * through GameHost and feeds it lines as the game or the player would. Assertions read the text
 * GameHost returns (answers, toasts, dialogs, started intents, finishes), the call record
 * TalkingDataGA.calls, and shadows for wake locks, alarms, web views and locations. start resets
 * the TalkingData key and Analytics.account first, so one test's setup does not carry into the
 * next.
 */
package com.cyrinix.g2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.webkit.WebView;

import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class G2Test {
	/**
	 * Writes the channel into the manifest meta-data before start, because the activity reads it
	 * while starting.
	 */
	static String start(String channel) throws Exception {
		g2.TalkingDataGA_KEY = "YOUR_TALKINGDATA_APP_ID";
		Analytics.account = null;
		GameHost.channel(channel);
		return GameHost.start("com.cyrinix.g2.g2", "");
	}

	static String run(String line) throws Exception {
		return GameHost.run(line);
	}

	@Test
	public void startReadsTheChannelAndStartsTalkingDataWithItsKey() throws Exception {
		start("android");
		assertEquals("G2", g2.APP_NAME);
		// TalkingData must be initialised with the key and the channel, then told of the resume.
		assertEquals("[init YOUR_TALKINGDATA_APP_ID android, onResume]", TalkingDataGA.calls.toString());
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		// The wake lock is held while the activity runs and released on pause.
		assertTrue(lock.isHeld());
		GameHost.activities.get(0).pause();
		assertFalse(lock.isHeld());

		start("android456");
		// The android456 channel is expected to start TalkingData with a different key from the
		// default.
		assertEquals("init YOUR_TALKINGDATA_APP_ID_2 android456", TalkingDataGA.calls.get(0));
		start("LeDongAndroidCPS");
		// Some channels are reported to TalkingData under another id than their own, here cpsld.
		assertEquals("init YOUR_TALKINGDATA_APP_ID cpsld", TalkingDataGA.calls.get(0));
		start("zhHant");
		// The zhHant channel starts no TalkingData at all, and hasTGA stays false.
		assertTrue(TalkingDataGA.calls.isEmpty());
		assertFalse(g2.activity.hasTGA);
	}

	@Test
	public void quitAsksFirstAndOnlyYesQuits() throws Exception {
		start("android");
		// The first call only asks. Clicking the no button keeps the game; after asking again, the
		// yes button quits.
		assertTrue(run("askQuitStatic").contains("dialog 提示 | 是否退出游戏？ | [否] [是]"));
		assertFalse(run("click 否").contains("quit"));
		run("askQuitStatic");
		assertTrue(run("click 是").contains("quit"));
	}

	@Test
	public void deviceAndAppFacts() throws Exception {
		start("android");
		Context context = RuntimeEnvironment.getApplication();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 536870912 bytes is 512 × 1048576, so getFreeMemoryMB must answer 512.
		memory.availMem = 536870912L;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// A connected Wi-Fi network, for the isWifi answer.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		assertEquals("answer android", answer("getChannelID"));
		assertEquals("answer cpsld", answer("getAnalyticsChannelID LeDongAndroidCPS"));
		assertEquals("answer android456", answer("getAnalyticsChannelID android456"));
		assertEquals("answer com.cyrinix.g2", answer("getBundleID"));
		assertEquals("answer robolectric", answer("getDevice"));
		assertEquals("answer 1.0", answer("getVersion"));
		assertEquals("answer g2", answer("getAndroidMetaData IU_SAVE_KEY"));
		assertEquals("answer 512", answer("getFreeMemoryMB"));
		assertEquals("answer 02:00:00:00:00:00", answer("getMac"));
		assertEquals("answer true", answer("isWifi"));
		assertEquals("answer " + R.id.cyrinix_notice_webView, answer("getID cyrinix_notice_webView"));
		// Unknown names answer -1 from getID but 0 from getResID.
		assertEquals("answer -1", answer("getID missing"));
		assertEquals("answer " + R.string.app_name, answer("getResID app_name string"));
		assertEquals("answer 0", answer("getResID missing string"));

		// An empty channel id falls back to android_channel_nodef.
		start("");
		assertEquals("answer android_channel_nodef", answer("getChannelID"));
		// Without IU_LD_CHANNEL in the meta-data, the CPS channel maps to plain cps instead of
		// cpsld.
		GameHost.metaData().remove("IU_LD_CHANNEL");
		assertEquals("answer cps", answer("getAnalyticsChannelID LeDongAndroidCPS"));
	}

	/**
	 * Cuts the answer line out of the line's output. The output must hold "answer" followed later
	 * by a newline; otherwise indexOf gives -1 and substring throws.
	 */
	static String answer(String line) throws Exception {
		String out = run(line);
		return out.substring(out.indexOf("answer"), out.indexOf('\n', out.indexOf("answer")));
	}

	@Test
	public void storageFolderRemovalAndAssetCopy() throws Exception {
		start("android");
		// The path must end in the package name and a folder built from the channel and the
		// version.
		String path = answer("getSDPath").substring("answer ".length());
		assertTrue(path.endsWith("com.cyrinix.g2/android_g2_1.0"));
		assertTrue(new File(path).isDirectory());
		File bin = new File(path, "assets.bin");
		assertTrue(bin.createNewFile());
		// removeWritablePath must delete files inside the folder.
		run("removeWritablePath");
		assertFalse(bin.exists());

		File copy = new File(path, "data.txt");
		run("copyAppFileToDocument {\"appFile\":\"data.txt\",\"docFile\":\"\",\"appFullPath\":\"\",\"docFileFullPath\":\""
				+ copy + "\"}");
		assertEquals("asset of the tests\n", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
		// No .tmp file may be left beside the copy.
		assertFalse(new File(copy + ".tmp").exists());

		// Registering zero free blocks makes storage look full, so getSDPath must show the
		// low-storage toast.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
		assertTrue(run("getSDPath").contains("toast 存储空间不足，请及时清理"));
	}

	@Test
	public void locationIsReportedToTheGameLater() throws Exception {
		start("android");
		String out = run("getLocation");
		// Without a fix, the call answers an empty string at once, and the location message comes
		// later, marked unsuccessful.
		assertTrue(out.contains("answer \n"));
		assertTrue(out.contains("location {\"errorCode\":0,\"enable\":true,\"success\":false}"));

		// After a simulated fix, a new request reports that longitude and latitude.
		run("fix 31.2 121.5");
		assertTrue(run("getLocation").contains("location {\"longitude\":121.5,\"latitude\":31.2,"));
	}

	@Test
	public void aFixThatComesWhileWaitingIsReported() throws Exception {
		start("android");
		g2.getLocation("");
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(10);
		fix.setLongitude(20);
		// A network fix arrives while the request waits; idling the main looper delivers it to the
		// listener.
		shadowOf((LocationManager) g2.activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(libcyrinix.NativeGame.received.toString().contains("\"longitude\":20,\"latitude\":10,"));
	}

	@Test
	public void urlsOpenOutsideOrInTheNoticeView() throws Exception {
		start("android");
		assertTrue(run("openURL http://localhost/a").contains("start android.intent.action.VIEW http://localhost/a"));
		// openURL leaves the activity running, whereas the ChannelUtil variant below also finishes
		// it.
		assertFalse(g2.activity.isFinishing());

		run("openURLView http://localhost/notice");
		WebView web = g2.activity.findViewById(R.id.cyrinix_notice_webView);
		assertEquals("http://localhost/notice", shadowOf(web).getLastLoadedUrl());
		// Clicking the close button removes the notice web view.
		run("click 关闭");
		assertNull(g2.activity.findViewById(R.id.cyrinix_notice_webView));
		run("openURLView http://localhost/notice");
		// removeWebView answers whether there was a view to remove, so the second call answers
		// false.
		assertEquals("answer true", answer("removeWebView"));
		assertEquals("answer false", answer("removeWebView"));

		assertTrue(run("com.cyrinix.g2.util.ChannelUtil.openURLJNI http://localhost/b")
				.contains("start android.intent.action.VIEW http://localhost/b"));
		assertTrue(g2.activity.isFinishing());
	}

	@Test
	public void toastsAndWaiting() throws Exception {
		start("android");
		assertTrue(run("postToast hello").contains("toast hello"));
		assertTrue(run("com.cyrinix.g2.util.ChannelUtil.showToast hi").contains("toast hi"));
		assertTrue(run("com.cyrinix.g2.util.ChannelUtil.showWaiting").contains("加载中，请稍后……"));
		// A second showWaiting while already waiting shows no new dialog.
		assertFalse(run("com.cyrinix.g2.util.ChannelUtil.showWaiting").contains("dialog"));
		run("com.cyrinix.g2.util.ChannelUtil.hideWaiting");
		// hideWaiting dismisses the waiting dialog.
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void languageTableChangesTheWordsShown() throws Exception {
		start("android");
		// Mapped words are replaced. An empty mapping (否) keeps the original word, as does a word
		// the table lacks.
		run("com.cyrinix.g2.util.Lang.setLang {\"提示\":\"Notice\",\"是\":\"Yes\",\"否\":\"\"}");
		assertTrue(run("askQuitStatic").contains("dialog Notice | 是否退出游戏？ | [否] [Yes]"));
	}

	@Test
	public void localNotificationsFireAsNotificationsThatOpenTheGame() throws Exception {
		start("android");
		run("com.cyrinix.g2.Alarm.addLocalNotification {\"notifs\":[{\"fireDate\":1000,\"alertBody\":\"Energy full\"},"
				+ "{\"fireDate\":2000,\"alertBody\":\"Come back\",\"repeatInterval\":\"NSCalendarUnitDay\"}]}");
		AlarmManager am = (AlarmManager) g2.activity.getSystemService(Context.ALARM_SERVICE);
		assertEquals(2, shadowOf(am).getScheduledAlarms().size());
		// A notification without repeatInterval gets no interval; NSCalendarUnitDay repeats daily.
		assertEquals(0, shadowOf(am).getScheduledAlarms().get(0).getIntervalMs());
		assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(am).getScheduledAlarms().get(1).getIntervalMs());
		// alarms fires each scheduled alarm's receiver, which must post a notification that opens
		// the game.
		String out = run("alarms");
		assertTrue(out.contains("notification G2 | Energy full -> com.cyrinix.g2.g2"));
		assertTrue(out.contains("notification G2 | Come back -> com.cyrinix.g2.g2"));
	}

	@Test
	public void analyticsReachTalkingDataOnceTheAccountIsSet() throws Exception {
		start("android");
		// With no account set, the charge request is dropped, while onEvent still reaches
		// TalkingData as the third record, after init and onResume.
		run("com.cyrinix.g2.Analytics.onChargeRequest {\"orderId\":\"o0\"}");
		run("com.cyrinix.g2.Analytics.onEvent {\"eventID\":\"open\",\"from\":\"menu\"}");
		assertEquals("onEvent open {from=menu}", TalkingDataGA.calls.get(2));
		assertEquals(3, TalkingDataGA.calls.size());
		// The empty account name must be dropped, so only Ann follows setAccount in the record.
		for (String line : new String[] {
				"setAccount {\"accountId\":\"u1\",\"isRegistered\":true,\"gameServer\":\"s1\"}",
				"setAccountName {\"accountName\":\"\"}", "setAccountName {\"accountName\":\"Ann\"}", "setLevel {\"level\":7}",
				"onChargeRequest {\"orderId\":\"o1\",\"iapId\":\"gold\",\"currencyAmount\":6,\"currencyType\":\"CNY\","
						+ "\"virtualCurrencyAmount\":60,\"paymentType\":\"ali\"}",
				"onChargeSuccess {\"orderId\":\"o1\"}", "onReward {\"virtualCurrencyAmount\":5,\"reason\":\"login\"}",
				"onPurchase {\"item\":\"sword\",\"itemNumber\":2,\"virtualCurrencyAmount\":30}",
				"onMissionBegin {\"missionId\":\"m1\"}", "onMissionCompleted {\"missionId\":\"m1\"}",
				"onMissionFailed {\"missionId\":\"m2\",\"cause\":\"dead\"}" }) {
			run("com.cyrinix.g2.Analytics." + line);
		}
		// setAccount expands into account, type and server calls, and amounts come back as
		// doubles.
		assertEquals("[setAccount u1, setAccountType u1 REGISTERED, setGameServer u1 s1, setAccountName u1 Ann, "
				+ "setLevel u1 7, onChargeRequest o1 gold 6.0 CNY 60.0 ali, onChargeSuccess o1, onReward 5.0 login, "
				+ "onPurchase sword 2 30.0, onBegin m1, onCompleted m1, onFailed m2 dead]",
				TalkingDataGA.calls.subList(3, TalkingDataGA.calls.size()).toString());
	}

	@Test
	public void leDongPayAndHelpPages() throws Exception {
		GameHost.start("com.cyrinix.g2.ledong2.g2", "");
		// At a target above 16 a page reaches only the bridge methods marked for script.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 22;
		// Paying starts the pay activity with the URL as an extra, and its web view loads that
		// URL.
		assertTrue(run("com.cyrinix.g2.channel.LeDongUtil.buyProductJNI http://localhost/pay")
				.contains("start com.cyrinix.g2.ledong.LeDongPayActivity { ledong_url=http://localhost/pay }"));
		assertEquals("http://localhost/pay", shadowOf((WebView) GameHost.front().findViewById(R.id.cyrinix_ledong_pay_webView))
				.getLastLoadedUrl());
		// Back asks before leaving the pay page: no keeps it, yes finishes it.
		assertTrue(run("back").contains("dialog  | 退出支付？ | [是] [否]"));
		assertFalse(run("click 否").contains("finish"));
		run("back");
		assertTrue(run("click 是").contains("finish com.cyrinix.g2.ledong.LeDongPayActivity"));
		run("com.cyrinix.g2.channel.LeDongUtil.buyProductJNI http://localhost/pay");
		// The page's PayPage bridge can also finish the pay activity.
		assertTrue(run("script PayPage.clickOnAndroid tpl m true").contains("finish com.cyrinix.g2.ledong.LeDongPayActivity"));

		assertTrue(run("com.cyrinix.g2.channel.LeDongUtil.showGameHelpJNI http://localhost/help")
				.contains("start com.cyrinix.g2.ledong.LeDongGameHelpActivity { ledong_url=http://localhost/help }"));
		assertTrue(run("click 返回").contains("finish com.cyrinix.g2.ledong.LeDongGameHelpActivity"));
		run("com.cyrinix.g2.channel.LeDongUtil.showGameHelpJNI http://localhost/help");
		// The help page finishes through the ledong bridge's payBack as well as through its back
		// button.
		assertTrue(run("script ledong.payBack").contains("finish com.cyrinix.g2.ledong.LeDongGameHelpActivity"));
	}
}
