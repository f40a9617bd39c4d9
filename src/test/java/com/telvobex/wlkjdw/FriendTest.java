/*
 * Opens the friend list from the home screen against the local server, waits for its two rows and
 * checks what a row click leads to. A plain click opens the location screen centred on the
 * friend's last point, while a charging build without VIP opens the pay screen. Under a channel
 * that needs consent, the result depends on the friend's sharing setting and Constant.agreeList: a
 * toast, the location screen, or a dialog asking for agreement.
 */
package com.telvobex.wlkjdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.telvobex.wlkjdw.bean.ReplyViewFriendBean;
import com.telvobex.wlkjdw.ui.activity.friend.FriendActivity;
import com.telvobex.wlkjdw.ui.activity.location.ViewLocationActivity;
import com.telvobex.wlkjdw.ui.activity.message.MessageActivity;
import com.telvobex.wlkjdw.ui.activity.pay.PayActivity;
import com.telvobex.wlkjdw.utils.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FriendTest extends AppTest {
    /**
     * Each test calls this first, so the server and the main screen start here; the wait covers
     * the list's asynchronous load.
     */
    private RecyclerView friends() throws Exception {
        startServer();
        start(MainActivity.class, null).findViewById(R.id.tv_friend).performClick();
        RecyclerView recyclerView = startNext(FriendActivity.class).findViewById(R.id.recyclerview);
        waitFor(() -> rows(recyclerView).size() == 2);
        return recyclerView;
    }

    @Test
    public void friendListShowsEachFriendsLastLocation() throws Exception {
        RecyclerView recyclerView = friends();
        row(recyclerView, 0).performClick();
        ViewLocationActivity location = startNext(ViewLocationActivity.class);
        assertEquals("13800000002：31.23,121.473", ((TextView) location.findViewById(R.id.tv_address)).getText().toString());
        // The map's target is the point the location screen centred it on; a delta of 0 requires
        // the exact value.
        assertEquals(121.473, ((MapView) location.findViewById(R.id.bmapView)).getMap().getMapStatus().target.longitude, 0);
        recyclerView.getRootView().findViewById(R.id.iv_message).performClick();
        startNext(MessageActivity.class);
    }

    @Test
    public void paidBuildWithoutVipGoesToPay() throws Exception {
        RecyclerView recyclerView = friends();
        // The login info changes after the list has loaded, so this shows the charging check is
        // made at click time.
        paidWithoutVip();
        row(recyclerView, 0).performClick();
        startNext(PayActivity.class);
    }

    @Test
    public void vivoChannelNeedsTheFriendsShareAndAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the UMENG_CHANNEL metadata into the package info that Robolectric serves, before
        // any screen reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("UMENG_CHANNEL", "vivo");
        RecyclerView recyclerView = friends();
        row(recyclerView, 1).performClick();
        // The second row's friend is expected to give the toast for location sharing being turned
        // off.
        waitForToast("好友关闭了位置共享功能");

        // An agreement recorded for the first row's number lets its click open the location
        // screen. The entry is used up by that click, which is why agreeList empties.
        Constant.agreeList.add(new ReplyViewFriendBean("13800000002", true));
        row(recyclerView, 0).performClick();
        waitFor(() -> Constant.agreeList.isEmpty());
        startNext(ViewLocationActivity.class);

        // With the agreement used up, a second click has to ask again, through a dialog that names
        // the friend.
        row(recyclerView, 0).performClick();
        waitFor(() -> dialog() != null && text(dialog(), R.id.tv_prompt).contains("13800000002"));
        assertTrue(dialog().isShowing());
    }
}
