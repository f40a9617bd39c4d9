/*
 * Hosts FriendFragment in R.id.content and handles location requests. showAskForFriendDialog asks
 * for confirmation, the confirm button calls viewModel.requestFriendLocation, and the reply in
 * requestLocationLiveData is shown as a toast: a fixed sent note on success, else the server
 * message.
 */
package com.telvobex.wlkjdw.ui.activity.friend;

import android.os.Bundle;
import android.widget.TextView;

import com.kongzue.dialog.v2.CustomDialog;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.base.BaseActivity;
import com.telvobex.wlkjdw.ui.fragment.FriendFragment;
import com.telvobex.wlkjdw.ui.viewmodel.FriendViewModel;
import com.telvobex.wlkjdw.utils.ToastUtils;

/**
 * 好友列表
 */
public class FriendActivity extends BaseActivity<FriendViewModel> {
    /**
     * Assigned to the shown dialog so its own buttons can dismiss it; holds only the most recent
     * dialog.
     */
    private CustomDialog customDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewModel() {
        // Bound to this activity's lifecycle, so a reply arriving while it is stopped is delivered
        // on return, latest value only.
        viewModel.requestLocationLiveData.observe(this, response ->
                ToastUtils.showToast(response.isSuccess() ? "请求已发送，等待好友同意" : response.getMessage()));
    }

    @Override
    protected void initData() {
        // After recreation the fragment manager restores the tagged fragment itself, so it is
        // added only once.
        if (getSupportFragmentManager().findFragmentByTag("friend") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, FriendFragment.newInstance("", ""), "friend").commit();
        }
    }

    public void showAskForFriendDialog(String friendUserName) {
        customDialog = CustomDialog.show(this, R.layout.dialog_ask_friend_location, (dialog, v) -> {
            TextView tv_prompt = v.findViewById(R.id.tv_prompt);
            TextView tv_comfirm = v.findViewById(R.id.tv_comfirm);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_prompt.setText("查看好友" + friendUserName + "的位置需要对方同意，是否发送请求？");
            tv_comfirm.setText("发送请求");
            tv_cancel.setText("取消");
            tv_cancel.setOnClickListener(view -> customDialog.doDismiss());
            tv_comfirm.setOnClickListener(view -> {
                viewModel.requestFriendLocation(friendUserName);
                customDialog.doDismiss();
            });
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }
}
