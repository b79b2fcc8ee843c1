/*
 * Runs a Cocos2d-x game activity and offers static helpers that mostly take and return strings,
 * for device data, storage paths, channel ids, links and toasts. Nearly all helpers reach the app
 * through the static activity field, which only the first onCreate sets, so they must not run
 * before that. Location results and the quit request go back to native code on the GL thread
 * through runOnGLThread. openURLView builds a web notice overlay held in m_rootView, and
 * removeWebView tears it down. A screen wake lock is held from onResume to onPause, and
 * TalkingDataGA analytics is started per channel.
 */
package com.cyrinix.g2;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrinix.g2.util.ChannelUtil;
import com.cyrinix.g2.util.Lang;
import com.cyrinix.g2.util.ManifestMetaData;
import com.cyrinix.g2.util.MyLocation;
import com.cyrinix.g2.util.Param;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class g2 extends Cocos2dxActivity {

	static {
		// Runs when the class is first loaded, so the native methods declared below can bind
		// before any of them is called.
		System.loadLibrary("cyrinix");
	}

	/**
	 * Set only by the first onCreate and never cleared, so every later instance keeps pointing at
	 * the first one.
	 */
	public static g2 activity = null;
	/**
	 * onCreate swaps in a second key for two channels before it is passed to TalkingDataGA.init.
	 */
	public static String TalkingDataGA_KEY = "YOUR_TALKINGDATA_APP_ID";
	public static String APP_NAME = "";
	/**
	 * Overwritten from the native isDebug on every onCreate, including onCreate of later
	 * instances.
	 */
	public static boolean PAY_MONEY_DEBUG = false;

	ImageView m_imageView;
	FrameLayout m_rootLayout;
	FrameLayout m_webLayout;
	LinearLayout m_topLayout;
	Button m_backgroundButton;
	Button m_backButton;
	WebView m_webView;

	PowerManager powerManager = null;
	/**
	 * Created only in the first onCreate, so later instances keep null; the null checks in onPause
	 * and onResume rely on this.
	 */
	PowerManager.WakeLock wakeLock = null;
	/**
	 * Gates each TalkingDataGA lifecycle call, so those calls only happen after init has run for
	 * this instance.
	 */
	public boolean hasTGA = false;

	/**
	 * Returns false, with no dialog, while no activity is registered; otherwise askQuit always
	 * returns true.
	 */
	public static boolean askQuitStatic() {
		if (activity != null) {
			return activity.askQuit();
		}
		return false;
	}

	public static native boolean isDebug();

	/**
	 * Ignores its parameter and always answers "false".
	 */
	public static String canPlayVideo(final String param) {
		return "false";
	}

	/**
	 * The parameter is JSON read through Param; appFile names the asset and docFileFullPath the
	 * destination on disk.
	 */
	public static void copyAppFileToDocument(final String param) {

		final Param paramJSON = new Param(param);
		String appFile = paramJSON.getString("appFile");
		paramJSON.getString("docFile");
		paramJSON.getString("appFullPath");
		String docFileFullPath = paramJSON.getString("docFileFullPath");

		File dst = new File(docFileFullPath);

		// Writing to a sibling ".tmp" and renaming only after the full copy means an interrupted
		// copy leaves only the .tmp file behind.
		File tmpFile = new File(docFileFullPath + ".tmp");

		AssetManager am = activity.getAssets();
		InputStream is;
		try {
			is = am.open(appFile);
			OutputStream os = new FileOutputStream(tmpFile);
			// Copies in 32 KB chunks, so large assets are never held in memory whole.
			byte buffer[] = new byte[32768];
			int len = -1;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			is.close();
			os.flush();
			os.close();
			tmpFile.renameTo(dst);

		} catch (IOException e) {
			System.out.println(e + "\nFailed to copy asset file: " + param);
		}

		System.out.println("Success to copy asset file: " + param);
	}

	/**
	 * Callers pass a byte count. With the threshold of 200, a value of 150 returns false and posts
	 * a long toast on the UI thread, while 200 returns true.
	 */
	private static boolean enoughAvailableSize(final long availableSize) {
		boolean enoughAvailableSize = false;
		int smallestSize = 200;

		if (availableSize < smallestSize) {
			enoughAvailableSize = false;

			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(
							g2.activity,
							Lang.XLLocalized("\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3\uff0c\u8bf7\u53ca\u65f6\u6e05\u7406"),
							Toast.LENGTH_LONG).show();
				}
			});
		} else {
			enoughAvailableSize = true;
		}

		return enoughAvailableSize;
	}

	/**
	 * Only "LeDongAndroidCPS" is rewritten. With IU_LD_CHANNEL set to "12" it gives "cps12", and
	 * with the key missing it gives plain "cps". Any other id comes back unchanged.
	 */
	public static String getAnalyticsChannelID(String channelID) {
		// 添加cps的子渠道
		if ("LeDongAndroidCPS".equals(channelID)) {
			channelID = "cps" + getAndroidMetaData("IU_LD_CHANNEL");
		}
		return channelID;
	}

	public static native String getAnalyticsChannelIDNative();

	/**
	 * A missing key or any exception yields "". Non-string metadata values are turned into text by
	 * concatenation.
	 */
	public static String getAndroidMetaData(String key) {
		String result = "";

		try {
			Object value = ManifestMetaData.get(activity, key);
			if (value != null) {
				result = "" + value;
			}
		} catch (Exception e) {
		}

		return result;
	}

	public static String getBundleID(String param) {
		return activity.getPackageName();
	}

	/**
	 * The parameter is ignored. A missing or empty IU_CHANNEL_ID falls back to
	 * "android_channel_nodef".
	 */
	public static String getChannelID(String param) {
		String channelID = ManifestMetaData.getString(activity,
				"IU_CHANNEL_ID");
		if (channelID == null || channelID.isEmpty()) {
			channelID = "android_channel_nodef";
		}
		return channelID;
	}

	public static String getDevice(String param) {
		String result = "";
		if (Build.MODEL != null && Build.MODEL.length() > 0) {
			result = android.os.Build.MODEL;
		}
		return result;
	}

	/**
	 * Three channels get fixed directory names; every other channel builds the name from its save
	 * key and version name.
	 */
	public static String getExternalDirectoryName() {
		String channelID = getChannelID("");
		// This default applies when reading the version throws; for example channel "abc" gives
		// "com.cyrinix.g2/abc_1114".
		String externalDirectoryName = "com.cyrinix.g2/" + channelID + "_1114";
		if ("zhHant2".equals(channelID)) {
			externalDirectoryName = "com.cyrinix.g2/zhhant20904";
		} else if ("zhHant".equals(channelID)) {
			externalDirectoryName = "com.cyrinix.g2/zhHant0904";
		} else if ("LeDongAndroidCPS".equals(channelID)) {
			// For example, IU_LD_CHANNEL "12" gives "com.cyrinix.g2/LeDongAndroidCPS12_0919".
			externalDirectoryName = "com.cyrinix.g2/" + channelID
					+ getAndroidMetaData("IU_LD_CHANNEL") + "_" + "0919";
		} else {
			try {
				String versionName = g2.activity
						.getPackageManager().getPackageInfo(
								g2.activity.getPackageName(), 0).versionName;
				// For example channel "abc", IU_SAVE_KEY "k" and version "1.2" give
				// "com.cyrinix.g2/abc_k_1.2".
				externalDirectoryName = "com.cyrinix.g2/" + channelID + "_"
						+ ManifestMetaData.getString(activity, "IU_SAVE_KEY")
						+ "_" + versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.out.println("externalDirectoryName: " + externalDirectoryName);
		return externalDirectoryName;
	}

	/**
	 * Uses integer division by 1048576, so 3,000,000,000 available bytes give "2861". Any
	 * Throwable makes it report "1024".
	 */
	public static String getFreeMemoryMB(String param) {
		String result = "0";
		try {
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) g2.activity
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			result = Long.toString(mi.availMem / 1048576L);
		} catch (Throwable e) {
			result = Long.toString(1024);
		}
		return result;
	}

	/**
	 * Tries the last GPS fix, then the last network fix, then an active request through
	 * MyLocation. The answer always reaches native code through getLocationFinished, possibly
	 * later, while this method returns "" at once.
	 */
	public static String getLocation(String param) {
		try {
			// Get the location manager
			LocationManager locationManager = (LocationManager) g2.activity
					.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager != null) {
				// 优先获取GPS定位
				Location location = locationManager
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);

				if (location == null) {
					// 更换获取网络定位
					location = locationManager
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}

				if (location != null) {
					getLocationFinished(location);
				}

				else {
					// 如果都无法获取，开始主动请求定位
					MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
						public void gotLocation(Location location) {
							getLocationFinished(location);
						}
					};
					MyLocation myLocation = new MyLocation();
					myLocation.getLocation(g2.activity,
							locationResult);
				}
			} else {
				getLocationFinished(null);
			}
		} catch (Throwable e) {
			// Any failure, including a missing location permission, is still reported, as a result
			// with no location.
			getLocationFinished(null);
		}

		return "";
	}

	private static native void nativeGetLocationFinished(final String jsonStr);

	/**
	 * A null location produces errorCode 0, enable true and success false. The JSON is handed to
	 * the GL thread so the native callback runs on the game's render thread.
	 */
	public static void getLocationFinished(Location location) {
		JSONObject json = new JSONObject();
		try {
			if (location != null) {
				json.put("longitude", location.getLongitude()); // 经度
				json.put("latitude", location.getLatitude()); // 纬度
				json.put("timestamp", location.getTime()); // 经纬度采集时间
				json.put("horizontalAccuracy", location.getAccuracy()); // 水平精度
				json.put("enable", true); // 定位未禁止
				json.put("success", true); // 定位成功
			} else {
				json.put("errorCode", 0); // 错误代码
				json.put("enable", true); // 定位未禁止
				json.put("success", false); // 定位失败
			}
		} catch (JSONException e) {

		}

		final String jsonStr = json.toString();
		System.out.println("[android xlib] localtion = " + jsonStr);

		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeGetLocationFinished(jsonStr);
			}
		});
	}

	public static String getMac(String param) {
		WifiManager wifi = (WifiManager) g2.activity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// A null or empty MAC address is turned into "".
		String result = info.getMacAddress();
		if (result == null || result.length() <= 0) {
			result = "";
		}
		return result;
	}

	/**
	 * Measures the internal data partition. For example, 1000 available blocks of 4096 bytes give
	 * 4,096,000 bytes.
	 */
	private static boolean getRomAvailableSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();

		long availableSize = availableBlocks * blockSize;

		return enoughAvailableSize(availableSize);
	}

	private static boolean getSDAvailableSize() {

		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();

		long availableSize = availableBlocks * blockSize;

		return enoughAvailableSize(availableSize);
	}

	/**
	 * Returns the absolute path of the game directory on external storage, creating it if needed,
	 * or "" when storage is unusable. In both cases a space check runs only for its low-space
	 * toast.
	 */
	public static String getSDPath(String param) {
		String result = "";

		boolean sdCardExist = true;
		boolean sdCardWritable = true;

		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			sdCardWritable = false;

		} else {
			sdCardExist = false;
		}

		if (sdCardExist && sdCardWritable) {
			File sdPath = Environment.getExternalStorageDirectory();
			if (sdPath != null && sdPath.exists()) {
				File sdDir = new File(sdPath, getExternalDirectoryName());

				// The return value of mkdirs is not relied on; isDirectory below covers both a
				// directory that already existed and one just made.
				sdDir.mkdirs();

				if (sdDir.isDirectory()) {
					result = sdDir.getAbsolutePath();

					getSDAvailableSize();
					return result;
				}
			}
		}

		// 外部存储不可用时检查内部存储空间
		getRomAvailableSize();
		result = "";
		return result;
	}

	/**
	 * Yields "" when the package lookup fails.
	 */
	public static String getVersion(String param) {
		String result = "";

		try {
			result = g2.activity
					.getPackageManager()
					.getPackageInfo(g2.activity.getPackageName(), 0).versionName;
		} catch (Exception e) {

		}

		return result;
	}

	/**
	 * True only when there is an active network and it is Wi-Fi; no active network gives false.
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null
				&& mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	/**
	 * Both helpers post their work to the UI thread and return "" before the intent or overlay has
	 * appeared.
	 */
	public static String openURL(final String param) {
		g2.activity.runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(param));
				g2.activity.startActivity(intent);
			}
		});
		return "";
	}

	public static String openURLView(final String param) {
		g2.activity.runOnUiThread(new Runnable() {
			public void run() {
				g2.activity.openURLViewWithURL2(param);
			}
		});

		return "";
	}

	public static String postToast(final String param) {
		g2.activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(g2.activity, param, Toast.LENGTH_SHORT)
						.show();
			}
		});
		return "";
	}

	/**
	 * Prefers assets.bin under the external game directory; calling getSDPath may create that
	 * directory. It falls back to the param directory and does nothing when both paths are empty.
	 * It always returns "".
	 */
	public static String removeWritablePath(String param) {
		System.out.println("removeWritablePath start, param = " + param);
		String result = "";

		File dstFile = null;

		String sdPath = getSDPath("");
		if (sdPath != null && sdPath.length() > 0) {
			dstFile = new File(sdPath, "assets.bin");
		} else if (param != null && param.length() > 0) {
			dstFile = new File(param, "assets.bin");
		}

		if (dstFile != null && dstFile.exists()) {
			dstFile.delete();
		}

		System.out.println("removeWritablePath start, file = " + dstFile);

		return result;
	}

	private static native void nativeQuitGame();

	/**
	 * The dialog cannot be dismissed from outside. The positive button only closes it, and the
	 * negative one runs realQuit, which reaches nativeQuitGame on the GL thread. The method
	 * returns true at once, before the user chooses.
	 */
	public boolean askQuit() {
		new AlertDialog.Builder(activity)
				.setTitle(Lang.XLLocalized("\u63d0\u793a"))
				.setMessage(Lang.XLLocalized("\u662f\u5426\u9000\u51fa\u6e38\u620f\uff1f"))
				.setCancelable(false)
				// 点击空白区域无反应
				.setPositiveButton(Lang.XLLocalized("\u5426"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// 否的回调方法
							}
						})
				.setNegativeButton(Lang.XLLocalized("\u662f"),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// 是的回调方法
								realQuit();
							}
						}).show();

		return true;
	}

	/**
	 * Both checks are false only for "zhHant"; any other channel, null included, gives true.
	 */
	public boolean getHasTDCPA(String channelID) {
		return !"zhHant".equals(channelID);
	}

	public boolean getHasTGA(String channelID) {
		return !"zhHant".equals(channelID);
	}

	/**
	 * Looks the id up in the package R$id class by reflection; returns -1 when the class or field
	 * is missing.
	 */
	public int getID(String param) {
		int result = -1;
		String idClassName = getPackageName() + ".R$id";
		try {
			Class<?> idClass = Class.forName(idClassName);
			if (idClass != null) {
				// getField throws rather than returning null for an unknown name, so a missing
				// field lands in the catch and -1 is kept.
				Field field = idClass.getField(param);
				if (field != null) {
					result = field.getInt(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns 0 when no resource with that name and type exists in the package.
	 */
	public int getResID(String name, String type) {
		return getResources().getIdentifier(name, type,
				activity.getPackageName());
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PAY_MONEY_DEBUG = isDebug();

		// Only the first instance registers itself, reads APP_NAME, creates the wake lock and
		// starts analytics; later instances skip all of it.
		if (activity == null) {
			activity = this;

			ChannelUtil.setActivity(activity);

			APP_NAME = getString(getResID("app_name", "string"));

			powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(
					PowerManager.FULL_WAKE_LOCK, "==KeepScreenOn==");

			// 根据不同渠道初始化数据统计代码
			String channelID = getChannelID("");

			// TGA
			hasTGA = getHasTGA(channelID);
			if (hasTGA) {
				// These two channels report under the alternate TalkingData key.
				if ("android456".equals(channelID)
						|| "androidbt".equals(channelID)) {
					TalkingDataGA_KEY = "YOUR_TALKINGDATA_APP_ID_2";
				}

				TalkingDataGA.init(this, TalkingDataGA_KEY,
						g2.getAnalyticsChannelID(channelID));
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (hasTGA) {
			TalkingDataGA.onPause(this);
		}

		// Releases what onResume acquired, so the screen may turn off while paused.
		if (wakeLock != null) {
			wakeLock.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (hasTGA) {
			TalkingDataGA.onResume(this);
		}

		if (wakeLock != null) {
			wakeLock.acquire();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	View m_rootView;

	/**
	 * Builds the overlay only while m_rootView is null; a call made while it is open is ignored,
	 * URL included. The overlay is sized to the full display and centered.
	 */
	public void openURLViewWithURL2(String param) {
		if (m_rootView == null) {

			int frameWidth = getWindowManager().getDefaultDisplay().getWidth();
			int frameHeight = getWindowManager().getDefaultDisplay()
					.getHeight();
			m_rootView = LayoutInflater.from(this).inflate(
					getResID("cyrinix_notice", "layout"), null);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					frameWidth, frameHeight);
			lp.gravity = Gravity.CENTER;
			addContentView(m_rootView, lp);

			WebView webView = (WebView) this.findViewById(getResID(
					"cyrinix_notice_webView", "id"));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setBuiltInZoomControls(false);

			webView.loadUrl(param);
			webView.requestFocus();

			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Links containing "tel:" or "mailto:" anywhere are swallowed: returning true
					// with no load leaves the page as is. All other links load inside the same
					// WebView.
					if (url.indexOf("tel:") < 0 && url.indexOf("mailto:") < 0) {
						view.loadUrl(url);
					}

					return true;
				}
			});
			Button buttonClose = (Button) this.findViewById(getResID(
					"cyrinix_notice_buttonclose", "id"));
			buttonClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeWebView();
				}
			});
		}
	}

	/**
	 * Runs nativeQuitGame on the GL thread, where native game code runs.
	 */
	public void quitGame() {
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeQuitGame();
			}
		});
	}

	public void realQuit() {
		activity.quitGame();
	}

	/**
	 * Returns false when no overlay is showing. Clearing m_rootView lets the next
	 * openURLViewWithURL2 build a fresh overlay, and focus goes back to the game surface.
	 */
	public boolean removeWebView() {
		boolean result = false;
		if (m_rootView != null) {
			ViewGroup root = (ViewGroup) m_rootView.getParent();
			root.removeView(m_rootView);
			m_rootView = null;

			mGLSurfaceView.requestFocus();

			result = true;
		}
		return result;
	}

	/**
	 * Empty body, so calling it has no effect.
	 */
	public void startLoginSDK() {

	}

}
