/*
 * Shows one friend, passed in as the Serializable extra "friend". It centres the Baidu map on
 * their coordinates and prints the name with them; without a latitude only a no-location note is
 * shown.
 */
package com.telvobex.wlkjdw.ui.activity.location;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.net.res.QueryFriendRes.PageInfoBean.ListBean;

/**
 * 好友位置
 */
public class ViewLocationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_location);
        ListBean friend = (ListBean) getIntent().getSerializableExtra("friend");
        TextView tvAddress = findViewById(R.id.tv_address);
        // Only latitude is checked; the early return leaves the map at its default view.
        if (friend.getLatitude() == null) {
            tvAddress.setText(friend.getFriendUsername() + "：暂无位置信息");
            return;
        }
        MapView mapView = findViewById(R.id.bmapView);
        // LatLng takes latitude first, then longitude; both Doubles unbox here.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(friend.getLatitude(), friend.getLongitude())));
        tvAddress.setText(friend.getFriendUsername() + "：" + friend.getLatitude() + "," + friend.getLongitude());
    }
}
