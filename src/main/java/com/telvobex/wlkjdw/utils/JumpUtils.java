/*
 * Opens each screen from the application Context. go sets the target class on the intent and adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-Activity
 * context. goViewLocation attaches the friend as the Serializable extra "friend" that
 * ViewLocationActivity reads.
 */
package com.telvobex.wlkjdw.utils;

import android.content.Intent;

import com.telvobex.wlkjdw.App;
import com.telvobex.wlkjdw.net.res.QueryFriendRes.PageInfoBean.ListBean;
import com.telvobex.wlkjdw.ui.activity.friend.FriendActivity;
import com.telvobex.wlkjdw.ui.activity.location.ViewLocationActivity;
import com.telvobex.wlkjdw.ui.activity.message.MessageActivity;
import com.telvobex.wlkjdw.ui.activity.mine.MineActivity;
import com.telvobex.wlkjdw.ui.activity.pay.PayActivity;

public class JumpUtils {
    private static void go(Class<?> cls, Intent intent) {
        // Intent.setClass returns the same intent, so the flag and any extras chain onto it.
        App.getContext().startActivity(intent.setClass(App.getContext(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void goPay() {
        go(PayActivity.class, new Intent());
    }

    public static void goMessage() {
        go(MessageActivity.class, new Intent());
    }

    public static void goFriend() {
        go(FriendActivity.class, new Intent());
    }

    public static void goMine() {
        go(MineActivity.class, new Intent());
    }

    public static void goViewLocation(ListBean listBean) {
        go(ViewLocationActivity.class, new Intent().putExtra("friend", listBean));
    }
}
