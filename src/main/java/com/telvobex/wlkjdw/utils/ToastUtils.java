/*
 * Keeps one Context, stored by init, and shows short toasts through it, so init must run before
 * any showToast call.
 */
package com.telvobex.wlkjdw.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context context) {
        ToastUtils.context = context;
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
