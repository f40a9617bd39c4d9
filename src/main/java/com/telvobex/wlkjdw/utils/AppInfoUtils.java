/*
 * Reads string values from the application's manifest meta-data; init must run first with a
 * Context, since metadata uses the stored one.
 */
package com.telvobex.wlkjdw.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    private static Context context;

    public static void init(Context context) {
        AppInfoUtils.context = context;
    }

    public static String metadata(String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package returns the same empty default that getString gives for a missing
            // key.
            return "";
        }
    }
}
