/*
 * Sets the window's status bar to an opaque colour scaled toward black.
 */
package com.telvobex.wlkjdw.utils;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {
    /**
     * Colours the status bar, darkened by statusBarAlpha (0 to 255).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // For example, alpha 51 gives a = 0.8, so red 200 becomes 160; alpha 0 keeps the colour
        // and 255 gives black.
        float a = 1 - statusBarAlpha / 255f;
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a),
                (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }
}
