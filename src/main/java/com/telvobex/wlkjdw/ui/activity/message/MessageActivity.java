/*
 * Hosts MessageFragment in R.id.content; every setup hook except initData is empty.
 */
package com.telvobex.wlkjdw.ui.activity.message;

import android.os.Bundle;

import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.base.BaseActivity;
import com.telvobex.wlkjdw.ui.fragment.MessageFragment;
import com.telvobex.wlkjdw.ui.viewmodel.FriendViewModel;

/**
 * 通知消息
 */
public class MessageActivity extends BaseActivity<FriendViewModel> {
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
        // A fragment restored after recreation keeps its tag, so checking for it first avoids
        // adding a second copy on rotation.
        if (getSupportFragmentManager().findFragmentByTag("message") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, MessageFragment.newInstance("", ""), "message").commit();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }
}
