/*
 * Test harness that plays Android's launcher and the native game. start resets shared static state
 * and launches an activity. run turns one text line into a game call, click, key, alarm,
 * broadcast, location fix or page script call, then settle drains the main looper and reports. All
 * output goes through print into out, and run answers only what was added since it began. The
 * counters and the seen map track how much of each record is already printed; activities is a
 * stack whose last entry is in front.
 */
package com.cyrinix.g2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrinix.g2.util.Lang;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import libcyrinix.NativeGame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does what Android and the native game do, no more.
 * mvn -q test -Dtest=GameHost -Dactivity=CLASS [-Dapplication=CLASS] [-Dchannel=ID] [-Djni='LINES']
 * Each line of jni is one of: "method json", "package.Class.method json" (the game's call; no json:
 * no argument), "click TEXT", "back", "alarms", "broadcast ACTION {extras}", "fix LAT LON",
 * "script NAME.method ARGS" (the front page's script calls its bridge NAME).
 * It prints what the game receives, each toast, dialog, notification and started intent.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	/**
	 * Stack of live activities in start order; the last is in front, and report removes each one
	 * that finishes.
	 */
	public static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/**
	 * Notifications already printed, keyed by identity, so report prints each notification only
	 * the first time it sees it.
	 */
	static final Map<Object, Boolean> seen = new IdentityHashMap<>();
	/**
	 * Maps an activity started for a result to the activity that started it, so the result can be
	 * handed back on finish.
	 */
	static final Map<Activity, Activity> callers = new IdentityHashMap<>();
	static StringBuilder out = new StringBuilder();
	/**
	 * How many native messages, toasts and dialogs report has already printed. start sets toasts
	 * and dialogs to the current counts because it does not clear those lists.
	 */
	static int natives, toasts, dialogs;

	@Test
	public void start() throws Exception {
		String activity = System.getProperty("activity", "");
		// A channel given as a property is written into the meta-data before the activity starts.
		if (!System.getProperty("channel", "").isEmpty()) {
			channel(System.getProperty("channel"));
		}
		start(activity.isEmpty() ? "com.cyrinix.g2.g2" : activity, System.getProperty("application", ""));
		for (String line : System.getProperty("jni", "").split("\n")) {
			if (!line.trim().isEmpty()) {
				run(line.trim());
			}
		}
	}

	/** The manifest's application meta-data, which a channel's build carries. */
	public static Bundle metaData() {
		Context context = RuntimeEnvironment.getApplication();
		return shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
	}

	/** Sets the channel id, as that channel's build carries it in its manifest. */
	public static void channel(String id) {
		metaData().putString("IU_CHANNEL_ID", id);
	}

	/** Creates the Application class (when given) and the activity, unless the Application starts its own, as Android starts the game. */
	public static String start(String activity, String application) throws Exception {
		// Clears static state left by an earlier start in the same test, so answers and records
		// begin empty.
		g2.activity = null;
		Lang.lang = null;
		NativeGame.received.clear();
		TalkingDataGA.calls.clear();
		activities.clear();
		callers.clear();
		out = new StringBuilder();
		natives = 0;
		toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
		dialogs = ShadowDialog.getShownDialogs().size();
		Context context = RuntimeEnvironment.getApplication();
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Both providers are enabled, so location requests are registered instead of falling back
		// to the last known fix.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (File dir : new File[] { Environment.getExternalStorageDirectory(), Environment.getDataDirectory() }) {
			// Storage of 1048576 blocks with 524288 free and available, so free space looks ample.
			ShadowStatFs.registerStats(dir, 1 << 20, 1 << 19, 1 << 19);
		}
		if (application != null && !application.isEmpty()) {
			// The Application is built and attached by hand, as Android does before any activity,
			// then its onCreate runs.
			Application app = (Application) Class.forName(application).getDeclaredConstructor().newInstance();
			Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
			attach.setAccessible(true);
			attach.invoke(app, context);
			app.onCreate();
			print("application " + application);
			settle();
		}
		// An Application may already have started an activity in its onCreate; only otherwise is
		// the named one launched.
		if (activities.isEmpty()) {
			launch(new Intent(context, Class.forName(activity)), null);
		}
		settle();
		return out.toString();
	}

	/** Starts the activity with stub.login set to login, then runs the lines; answers all that happened. */
	public static String play(String activity, String application, String login, String... lines) throws Exception {
		// stub.login steers the login stub, and the finally clears it even when a line throws.
		System.setProperty("stub.login", login);
		try {
			String out = start(activity, application);
			for (String line : lines) {
				out += run(line);
			}
			return out;
		} finally {
			System.clearProperty("stub.login");
		}
	}

	/** Runs one line as the game or the player would, and answers what happened. */
	public static String run(String line) throws Exception {
		// Marks where this line's output starts, so only that output is answered.
		int mark = out.length();
		print("> " + line);
		String[] words = line.split(" ", 2);
		// Everything after the first space stays one argument; it is null when there is none.
		String rest = words.length > 1 ? words[1] : null;
		Activity front = front();
		if (words[0].equals("click")) {
			if (!click(rest)) {
				print("nothing shows " + rest);
			}
		} else if (words[0].equals("back")) {
			// Down then up, as a real key press arrives.
			front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (words[0].equals("alarms")) {
			AlarmManager am = (AlarmManager) front.getSystemService(Context.ALARM_SERVICE);
			for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
				// Each alarm's saved intent names its receiver class, which is built and called
				// directly instead of waiting for the alarm time.
				Intent intent = shadowOf(alarm.operation).getSavedIntent();
				print("alarm " + describe(intent));
				BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName())
						.getDeclaredConstructor().newInstance();
				receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
			}
		} else if (words[0].equals("broadcast")) {
			String[] parts = rest.split(" ", 2);
			Intent intent = new Intent(parts[0]);
			if (parts.length > 1) {
				// Extras go through bundle, so JSON whole numbers arrive as ints.
				intent.putExtras(bundle(new JSONObject(parts[1])));
			}
			RuntimeEnvironment.getApplication().sendBroadcast(intent);
		} else if (words[0].equals("fix")) {
			String[] latLon = rest.split(" ");
			LocationManager lm = (LocationManager) front.getSystemService(Context.LOCATION_SERVICE);
			// The same fix is simulated for both providers, so a listener on either one receives
			// it.
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				Location location = new Location(provider);
				location.setLatitude(Double.parseDouble(latLon[0]));
				location.setLongitude(Double.parseDouble(latLon[1]));
				location.setTime(System.currentTimeMillis());
				location.setAccuracy(5);
				shadowOf(lm).simulateLocation(location);
			}
		} else if (words[0].equals("script")) {
			script(rest, front);
		} else {
			call(words[0], rest, front);
		}
		// Every kind of line is followed by settling, which runs queued work and reports what came
		// of it.
		settle();
		return out.substring(mark);
	}

	/** The game's call of a static method, or of one of the activity's own. */
	static void call(String name, String json, Activity front) throws Exception {
		int dot = name.lastIndexOf('.');
		// A bare name is a method of the front activity's class; a dotted name names its class.
		Class<?> type = dot < 0 ? front.getClass() : Class.forName(name.substring(0, dot));
		String methodName = name.substring(dot + 1);
		Method found = null;
		for (Method method : type.getMethods()) {
			// The first match is kept unless a later overload fits better: the no-argument one
			// when no JSON is given, one with arguments otherwise.
			if (method.getName().equals(methodName)
					&& (found == null || (json == null) == (method.getParameterCount() == 0))) {
				found = method;
			}
		}
		if (found == null) {
			throw new NoSuchMethodException(name);
		}
		Class<?>[] types = found.getParameterTypes();
		// With several parameters, the text is split at spaces into at most that many parts. For
		// example, two String parameters and "a b c" give "a" and "b c". With no JSON, one empty
		// string is supplied.
		String[] strings = json == null ? new String[] { "" } : types.length > 1 ? json.split(" ", types.length) : new String[] { json };
		Object[] args = new Object[types.length];
		for (int i = 0, s = 0; i < types.length; i++) {
			// Context parameters get the front activity and use up no string; missing strings
			// become empty.
			args[i] = Context.class.isAssignableFrom(types[i]) ? front : s < strings.length ? strings[s++] : "";
		}
		Object target = Modifier.isStatic(found.getModifiers()) ? null : front;
		for (Field field : type.getFields()) {
			// An instance method of a class the front activity is not takes its target from a
			// public static field of that class's own type, such as a shared instance.
			if (target == front && !type.isInstance(front) && Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
				target = field.get(null);
			}
		}
		try {
			Object answer = found.invoke(target, args);
			if (found.getReturnType() != void.class) {
				print("answer " + answer);
			}
		} catch (InvocationTargetException e) {
			// Rethrows the method's own exception instead of the reflection wrapper.
			throw (Exception) e.getCause();
		}
	}

	/** A page's script call: Android hands it only methods marked @JavascriptInterface, or any at target SDK 16 or lower. */
	static void script(String line, Activity front) throws Exception {
		String[] words = line.split(" ");
		String[] name = words[0].split("\\.");
		// The first web view in the front window is taken as the page.
		WebView page = (WebView) find(front.getWindow().getDecorView(), view -> view instanceof WebView);
		Object bridge = shadowOf(page).getJavascriptInterface(name[0]);
		for (Method method : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
			if (method.getName().equals(name[1]) && (method.isAnnotationPresent(JavascriptInterface.class)
					|| front.getApplicationInfo().targetSdkVersion <= 16)) {
				Object[] args = new Object[method.getParameterCount()];
				for (int i = 0; i < args.length; i++) {
					// Words after the name fill the parameters in order. Missing words become
					// empty strings, and boolean parameters are parsed, so "true" gives true.
					String arg = i + 1 < words.length ? words[i + 1] : "";
					args[i] = method.getParameterTypes()[i] == boolean.class ? (Object) Boolean.parseBoolean(arg) : arg;
				}
				method.setAccessible(true);
				method.invoke(bridge, args);
				return;
			}
		}
		// Reached when the bridge is missing or has no callable method of that name.
		print("the page can't call " + words[0]);
	}

	/** JSON as extras: whole numbers as ints, objects as bundles, the rest as strings. */
	static Bundle bundle(JSONObject json) throws Exception {
		Bundle bundle = new Bundle();
		for (String key : json.keySet()) {
			Object value = json.get(key);
			// JSONObject gives Integer for whole numbers that fit an int. Larger ones, like every
			// other value but objects, end up as strings here.
			if (value instanceof Integer) {
				bundle.putInt(key, (Integer) value);
			} else if (value instanceof JSONObject) {
				bundle.putBundle(key, bundle((JSONObject) value));
			} else {
				bundle.putString(key, String.valueOf(value));
			}
		}
		return bundle;
	}

	static boolean click(String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Showing dialogs are searched newest first, before any activity window, so a matching
		// text in the top dialog wins.
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (dialog.isShowing() && click(dialog.getWindow().getDecorView(), text)) {
				return true;
			}
		}
		// Then the activities, from the front back.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (click(activities.get(i).get().getWindow().getDecorView(), text)) {
				return true;
			}
		}
		return false;
	}

	static boolean click(View view, String text) {
		// Only shown text views with exactly that text match, and the first in tree order is
		// clicked.
		View found = find(view, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
		if (found != null) {
			found.performClick();
		}
		return found != null;
	}

	/** The first view in the tree, parents before children, that passes the test. */
	static View find(View view, Predicate<View> test) {
		if (test.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), test);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static Activity front() {
		// Throws when no activity is left.
		return activities.get(activities.size() - 1).get();
	}

	/** Starts the activity as Android does: only one the manifest declares. */
	static void launch(Intent intent, Activity caller) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
			throw new ActivityNotFoundException(intent.getComponent().getClassName() + " is not declared in AndroidManifest.xml");
		}
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) type, intent);
		activities.add(controller);
		if (caller != null) {
			// Recorded only for starts made for a result, so report knows which activity gets the
			// result on finish.
			callers.put(controller.get(), caller);
		}
		controller.setup();
	}

	/** Runs the main looper, delayed tasks too, and shows what came of it, until nothing more comes. */
	static void settle() throws Exception {
		// At most 20 rounds, so work that keeps producing more work cannot loop forever.
		for (int round = 0; round < 20; round++) {
			ShadowLooper looper = shadowOf(Looper.getMainLooper());
			looper.idle();
			// runToEndOfTasks also runs delayed tasks, so timeouts fire at once instead of after
			// their delay.
			looper.runToEndOfTasks();
			// A round that started or finished an activity may have queued more work, so another
			// round runs.
			if (!report() && looper.isIdle()) {
				return;
			}
		}
	}

	/** Prints what is new; true when an activity was started or finished. */
	static boolean report() throws Exception {
		// Each loop resumes at its counter, printing only entries added since the last report.
		for (; natives < NativeGame.received.size(); natives++) {
			out.append(NativeGame.received.get(natives)).append('\n');
		}
		List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shownToasts.size(); toasts++) {
			print("toast " + ReflectionHelpers.getField(shadowOf(shownToasts.get(toasts)), "text"));
		}
		List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
		for (; dialogs < shownDialogs.size(); dialogs++) {
			print("dialog " + describe(shownDialogs.get(dialogs)));
		}
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(nm).getAllNotifications()) {
			// put answers null only for a notification not seen before.
			if (seen.put(notification, true) == null) {
				print("notification " + notification.extras.get(Notification.EXTRA_TITLE) + " | "
						+ notification.extras.get(Notification.EXTRA_TEXT) + " -> "
						+ describe(shadowOf(notification.contentIntent).getSavedIntent()));
			}
		}
		boolean changed = false;
		ShadowActivity.IntentForResult started;
		// Each started intent is printed. One that names an activity class is also launched, with
		// the front activity as caller when it was started for a result.
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
			print("start " + describe(started.intent));
			changed = true;
			Intent intent = started.intent;
			if (intent.getComponent() != null && isActivity(intent.getComponent().getClassName())) {
				// front() is read before the new activity is added, so the caller is the activity
				// that was in front.
				launch(intent, started.requestCode >= 0 ? front() : null);
			}
		}
		// Walks from the front down, so removing an entry does not shift entries still to be
		// visited.
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = activities.get(i);
			Activity activity = controller.get();
			if (activity.isFinishing()) {
				activities.remove(i);
				// Runs the rest of the lifecycle, so the finished activity's pause, stop and
				// destroy code is exercised.
				controller.pause().stop().destroy();
				print("finish " + activity.getClass().getName());
				Activity caller = callers.remove(activity);
				if (caller != null) {
					ShadowActivity shadow = shadowOf(activity);
					print("result " + shadow.getResultCode() + " " + describe(shadow.getResultIntent()));
					// The caller receives the finished activity's result code and intent as an
					// activity result.
					shadowOf(caller).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
				}
				changed = true;
			}
		}
		return changed;
	}

	static boolean isActivity(String className) {
		try {
			return Activity.class.isAssignableFrom(Class.forName(className));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	static String describe(Dialog dialog) {
		if (!(dialog instanceof AlertDialog)) {
			return dialog.getClass().getName();
		}
		AlertDialog alert = (AlertDialog) dialog;
		ShadowAlertDialog shadow = shadowOf(alert);
		StringBuilder text = new StringBuilder(shadow.getTitle() + " | " + shadow.getMessage() + " |");
		// Buttons in positive, negative, neutral order; buttons without text are left out.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			if (alert.getButton(which) != null && alert.getButton(which).getText().length() > 0) {
				text.append(" [").append(alert.getButton(which).getText()).append(']');
			}
		}
		return text.toString();
	}

	static String describe(Intent intent) {
		if (intent == null) {
			return "null";
		}
		// Explicit intents are named by their class, others by their action and data.
		StringBuilder text = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName()
				: intent.getAction() + " " + intent.getDataString());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			text.append(" {");
			// Extras are sorted by key, so the printed text is the same from run to run.
			for (String key : new TreeSet<String>(extras.keySet())) {
				text.append(' ').append(key).append('=').append(extras.get(key));
			}
			text.append(" }");
		}
		return text.toString();
	}

	static void print(String line) {
		out.append(line).append('\n');
		System.out.println(line);
	}
}
