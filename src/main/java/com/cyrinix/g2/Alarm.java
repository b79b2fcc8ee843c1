/*
 * Schedules local notifications through AlarmManager and shows them when the alarms fire.
 * addLocalNotification reads a JSON list of notifications. For each one it cancels and
 * re-registers an alarm whose broadcast comes back to this same receiver, carrying the body, title
 * and slot index as extras. onReceive turns those extras into a system notification that opens the
 * main activity built by getMainIntent. The slot index serves as alarm request code, notification
 * id and content-intent request code, so a slot holds at most one pending alarm and one visible
 * notification.
 */
package com.cyrinix.g2;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.cyrinix.g2.util.ManifestMetaData;
import com.cyrinix.g2.util.Param;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Alarm extends BroadcastReceiver {

    static public String addLocalNotification(String in_param) {
        try {
            Param param = new Param(in_param);
            Alarm alarm = new Alarm();
            g2 context = g2.activity;
            JSONObject json = param.getJSONObject();
            JSONArray notifs = json.optJSONArray("notifs");
            // Each entry's array index becomes its request code, so a list of three entries uses
            // slots 0, 1 and 2; slots left over from an earlier, longer list are not cancelled
            // here.
            for(int i=0; i< notifs.length(); i++) {
                JSONObject oneNotif = notifs.getJSONObject(i);
                long fireDate = oneNotif.optLong("fireDate", 0);
                String alertBody = oneNotif.optString("alertBody", "");
                String alertAction = g2.APP_NAME;
                String repeatInterval = oneNotif.optString("repeatInterval", "");
                long timeZone = oneNotif.optLong("timeZone", 0);
                long alarmInterval = 0;
                // Only the day unit produces a repeat interval; any other string leaves the
                // interval at 0.
                if(repeatInterval.equals("NSCalendarUnitDay")) {
                    alarmInterval = AlarmManager.INTERVAL_DAY;
                }
                // Android ignores extras when it compares intents, so this cancel matches the
                // alarm set earlier for the same slot and target class and clears it before the
                // new alarm is registered.
                alarm.CancelAlarm(context, i);
                alarm.SetAlarm(context, fireDate, i, alarmInterval, alertBody, alertAction);
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop here, while alarms already set for earlier entries
            // stay scheduled.
            e.printStackTrace();
        }
        return "";
    }

    public void CancelAlarm(Context context, int requestCode)
    {
        Intent intent = new Intent(context, Alarm.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    // fireDate: millisecond after 1970-1-1
    public void SetAlarm(Context context, long fireDate, int requestCode, long repeatInterval, String alertBody, String alertAction)
    {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, Alarm.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("body", alertBody);
        intent.putExtra("title", alertAction);
        // FLAG_CANCEL_CURRENT drops any existing pending intent for this slot, so the extras
        // delivered are the ones just set.
        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        am.setRepeating(AlarmManager.RTC_WAKEUP, fireDate, repeatInterval, sender);
    }

    public Intent getMainIntent(Context context)
    {
        try {
            String packageName = context.getPackageName();
            if(packageName!=null && packageName.length()>0)
            {
                Intent intent = new Intent();
                // The target activity class is the package name plus .g2; for example, package
                // com.cyrinix.g2 gives com.cyrinix.g2.g2.
                intent.setComponent(new ComponentName(packageName, packageName + ".g2"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                return intent;
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        // Null is returned when the package name is empty or any error occurs, and onReceive then
        // posts nothing.
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        // The partial wake lock keeps the CPU running while the notification is built and posted,
        // and it is released at the end.
        wl.acquire();
        Bundle bundle = intent.getExtras();
        int requestCode = bundle.getInt("requestCode");
        String text = bundle.getString("body");
        String title = bundle.getString("title");

        int icon = ManifestMetaData.getResourceIdentifier("R.drawable.icon", context);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setContentText(text)
                .setTicker(text)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);
        // An empty title string leaves the notification without a content title.
        if(title.length()>0)
            mBuilder.setContentTitle(title);

        Intent resultIntent = getMainIntent(context);
        if(resultIntent!=null) {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, requestCode, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Because the slot is the notification id, a later alarm in the same slot replaces
            // that slot's earlier notification.
            mNotificationManager.notify(requestCode, mBuilder.build());
        }

        wl.release();
    }

}
