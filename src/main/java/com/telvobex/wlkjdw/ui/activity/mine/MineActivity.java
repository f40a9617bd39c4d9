/*
 * Shows the user name as the phone number and the VIP state, and edits the emergency contact. Both
 * fields load from APPConfig, and the save button writes them to preferences under "sosphone" and
 * "sosremarks".
 */
package com.telvobex.wlkjdw.ui.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvobex.wlkjdw.APPConfig;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.utils.SPUtils;
import com.telvobex.wlkjdw.utils.ToastUtils;

/**
 * 我的
 */
public class MineActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + APPConfig.getUserName());
        ((TextView) findViewById(R.id.tv_vip)).setText(APPConfig.isVip() ? "VIP会员" : "未开通VIP");
        EditText etSosPhone = findViewById(R.id.et_sos_phone);
        EditText etSosRemarks = findViewById(R.id.et_sos_remarks);
        etSosPhone.setText(APPConfig.getSOSPhone());
        etSosRemarks.setText(APPConfig.getSOSRemarks());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The phone is trimmed, so " 110 " saves as "110"; remarks are stored exactly as
            // typed.
            SPUtils.setParam("sosphone", etSosPhone.getText().toString().trim());
            SPUtils.setParam("sosremarks", etSosRemarks.getText().toString());
            ToastUtils.showToast("已保存");
        });
    }
}
