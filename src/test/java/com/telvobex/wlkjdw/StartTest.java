/*
 * Starts MainActivity as the signed-in user and checks the home fragment, the help prompt, the
 * locate-me button and the SOS button. Locate-me reads the device's last GPS fix from
 * Robolectric's LocationManager shadow, centres the map on it and uploads it. The upload is
 * confirmed by reading friend data from the server as the other user. The SOS button needs an
 * emergency contact saved on the mine screen.
 */
package com.telvobex.wlkjdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.map.MapView;
import com.telvobex.wlkjdw.net.RetrofitClient;
import com.telvobex.wlkjdw.net.res.QueryFriendRes.PageInfoBean.ListBean;
import com.telvobex.wlkjdw.ui.activity.mine.MineActivity;
import com.telvobex.wlkjdw.ui.fragment.HomeFragment;
import com.telvobex.wlkjdw.ui.viewmodel.MainViewModel;
import com.telvobex.wlkjdw.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start, the home screen and the screens it opens itself. */
public class StartTest extends AppTest {
    @Test
    public void startShowsHomeScreenSignedIn() {
        MainActivity main = start(MainActivity.class, null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        // The phone prompt shows the user name that SignedInApp stored.
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_phone_prompt)).getText().toString());
        // 0xFFFFFFFF is opaque white as an ARGB int.
        assertEquals(0xFFFFFFFF, main.getWindow().getStatusBarColor());
        assertNull(dialog());
        // After recreating, there is still exactly one fragment, so the restored fragment is
        // reused rather than stacked on a new one.
        started.get(0).recreate();
        assertEquals(1, ((MainActivity) started.get(0).get()).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void helpPromptWhileUnset() {
        // first_help false means the help prompt counts as unread, so starting the home screen
        // shows it.
        SPUtils.setParam("first_help", false);
        start(MainActivity.class, null);
        click(dialog(), R.id.tv_comfirm);
        assertTrue(APPConfig.isReadFirstDialog());
        // Reset so that the second start shows the prompt again; cancelling it there finishes the
        // activity.
        SPUtils.setParam("first_help", false);
        MainActivity main = start(MainActivity.class, null);
        assertFalse(main.isFinishing());
        click(dialog(), R.id.tv_cancel);
        assertTrue(main.isFinishing());
    }

    @Test
    public void locateMeCentresTheMapAndSendsTheLocation() throws Exception {
        startServer();
        MainActivity main = start(MainActivity.class, null);
        // With no location yet, the no-map panel is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_map_no).getVisibility());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.3);
        // The locate click reads this fix through LocationClient.start, which calls its listeners
        // at once. That is why the map is already centred when the assertions run.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        main.findViewById(R.id.iv_location).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_map_no).getVisibility());
        assertEquals(30.5, ((MapView) main.findViewById(R.id.bmapView)).getMap().getMapStatus().target.latitude, 0);
        // The model is taken from the fragment tagged home, which owns it, not from the activity.
        MainViewModel viewModel = new ViewModelProvider(main.getSupportFragmentManager().findFragmentByTag("home")).get(MainViewModel.class);
        waitFor(() -> viewModel.uploadLocationLiveData.getValue() != null);
        // As token2, the first entry of the friend list is expected to be the signed-in user,
        // carrying the uploaded longitude.
        ListBean me = call("token2", RetrofitClient.api().queryFriend(0, 30)).getData().getPageInfo().getList().get(0);
        assertEquals(114.3, me.getLongitude(), 0);
    }

    @Test
    public void sosNeedsAPhoneSetOnTheMineScreen() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.iv_home_sos).performClick();
        // With no emergency contact saved yet, SOS only shows a toast and opens the mine screen.
        waitForToast("请先设置紧急联系人");
        MineActivity mine = startNext(MineActivity.class);
        assertEquals("手机号：13800000001", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("未开通VIP", ((TextView) mine.findViewById(R.id.tv_vip)).getText().toString());
        ((EditText) mine.findViewById(R.id.et_sos_phone)).setText("13900000000");
        ((EditText) mine.findViewById(R.id.et_sos_remarks)).setText("救命");
        // Saving stores the contact, so the next SOS click starts an SMS intent to that number
        // with the remarks as its body.
        mine.findViewById(R.id.tv_save).performClick();
        main.findViewById(R.id.iv_home_sos).performClick();
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("smsto:13900000000", sms.getDataString());
        assertEquals("救命", sms.getStringExtra("sms_body"));
    }
}
