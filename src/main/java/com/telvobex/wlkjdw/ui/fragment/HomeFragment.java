/*
 * Runs the home screen: it shows the user name, registers a location listener with the app-wide
 * LocationService while its view lives, and routes the bound buttons to other screens or actions.
 * Tapping the locate icon starts location; each fix hides the no-map overlay, centres the map and
 * uploads the coordinates through MainViewModel. The SOS button opens an SMS to the saved contact,
 * while the add-friend dialog and first-run help dialog are delegated to MainActivity, which must
 * host this fragment.
 */
package com.telvobex.wlkjdw.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.telvobex.wlkjdw.APPConfig;
import com.telvobex.wlkjdw.App;
import com.telvobex.wlkjdw.MainActivity;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.base.BaseFragment;
import com.telvobex.wlkjdw.ui.viewmodel.MainViewModel;
import com.telvobex.wlkjdw.utils.JumpUtils;
import com.telvobex.wlkjdw.utils.ToastUtils;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<MainViewModel> {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.ic_mine)
    AppCompatImageView icMine;
    @BindView(R.id.ll_add_friend)
    LinearLayout llAddFriend;
    @BindView(R.id.iv_location)
    AppCompatImageView ivLocation;
    @BindView(R.id.iv_home_sos)
    AppCompatImageView ivHomeSos;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_phone_prompt)
    TextView tvPhonePrompt;
    @BindView(R.id.ll_map_no)
    LinearLayout llMapNo;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * One listener instance for the fragment's whole life, so the same object passed to
     * registerListener can later be removed in onDestroyView.
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The placeholder is hidden on the first fix and stays hidden; each later fix
            // recentres the map and posts another upload.
            llMapNo.setVisibility(View.GONE);
            bmapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            viewModel.uploadLocation(location.getLatitude(), location.getLongitude());
        }
    };

    /**
     * Both strings go into the arguments Bundle, which the framework keeps across recreation,
     * unlike constructor fields.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tvPhonePrompt.setText(APPConfig.getUserName());
        // Registered once per view: onDestroyView removes it, so a new view after back navigation
        // registers again without duplicates.
        App.getInstance().locationService.registerListener(locationListener);
        // The help dialog appears on each new view until APPConfig reports it read; the cast
        // requires MainActivity as host.
        if (!APPConfig.isReadFirstDialog()) {
            ((MainActivity) getActivity()).showReadHelpDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so no fix reaches the views that BaseFragment unbinds next.
        App.getInstance().locationService.unregisterListener(locationListener);
        super.onDestroyView();
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ic_mine, R.id.ll_add_friend, R.id.iv_location, R.id.iv_home_sos, R.id.tv_friend})
    public void onViewClicked(View view) {
        // A switch on view ids needs R ids to be constants, as they are in an application module.
        switch (view.getId()) {
            case R.id.ic_mine:
                JumpUtils.goMine();
                break;
            case R.id.ll_add_friend:
                ((MainActivity) getActivity()).showAddFriendDialog();
                break;
            case R.id.iv_location:
                // Only starts the client; fixes arrive through locationListener.
                App.getInstance().locationService.start();
                break;
            case R.id.iv_home_sos:
                String phone = APPConfig.getSOSPhone();
                // With no saved contact the user is sent to MineActivity to set one, and no SMS is
                // opened.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请先设置紧急联系人");
                    JumpUtils.goMine();
                    break;
                }
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the phone,
                // with the body prefilled from the saved remarks; phone 110 gives smsto:110.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone))
                        .putExtra("sms_body", APPConfig.getSOSRemarks()));
                break;
            case R.id.tv_friend:
                JumpUtils.goFriend();
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }
}
