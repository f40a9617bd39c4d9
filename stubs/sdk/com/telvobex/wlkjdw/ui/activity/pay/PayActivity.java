package com.telvobex.wlkjdw.ui.activity.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the pay screen (billing is not rebuilt here): it always answers unpaid, and VIP
 * stays as the stored login info has it.
 */
public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("支付不可用：未支付，未开通VIP");
        setContentView(textView);
    }
}
