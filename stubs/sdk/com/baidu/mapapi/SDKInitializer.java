package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's set-up (a renderer, not served here): nothing to set up.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
