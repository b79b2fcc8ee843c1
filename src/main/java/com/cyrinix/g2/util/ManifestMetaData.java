/*
 * Reads application meta-data from the manifest, and resource ids by name. readKey returns null on
 * any exception, including a missing key or a meta-data bundle that is null.
 */
package com.cyrinix.g2.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestMetaData {
    public static Object get(Context context, String key) {
        return readKey(context, key);
    }

    public static Boolean getBoolean(Context context, String key) {
        return (Boolean) readKey(context, key);
    }

    public static int getInt(Context context, String key) {
        // Unboxing null throws NullPointerException when the key is absent.
        return (Integer) readKey(context, key);
    }

    public static int getResourceIdentifier(String resource) {
        // Expects three dot-separated parts. For example, "R.drawable.icon" looks up "icon" of
        // type "drawable"; fewer than three parts throw ArrayIndexOutOfBoundsException. This
        // overload needs ChannelUtil.activity to be set.
        String[] values = resource.split("\\.");
        return ChannelUtil.activity.getResources().getIdentifier(values[2], values[1], ChannelUtil.activity.getPackageName());
    }

    public static int getResourceIdentifier(String resource, Context context) {
        String[] values = resource.split("\\.");
        return context.getResources().getIdentifier(values[2], values[1], context.getPackageName());
    }

    public static String getString(Context context, String key) {
        // An absent key yields the string "null", not an empty string.
        return "" + readKey(context, key);
    }

    private static Object readKey(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return bundle.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
