/*
 * Sets App's static context by reflection, then stores user 13800000001's name and token1 along
 * with the first-run flags, all before App.onCreate runs.
 */
package com.telvobex.wlkjdw;

import com.telvobex.wlkjdw.utils.SPUtils;

import java.lang.reflect.Field;

/** The app as a signed-in user 13800000001 (token1 on the server's data) starts it. */
public class SignedInApp extends App {
    @Override
    public void onCreate() {
        try {
            Field context = App.class.getDeclaredField("context");
            context.setAccessible(true);
            // The target is null because the field is static.
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SPUtils.setParam("username", "13800000001");
        SPUtils.setParam("token", "token1");
        SPUtils.setParam("first_enter", false);
        SPUtils.setParam("first_help", true);
        super.onCreate();
    }
}
