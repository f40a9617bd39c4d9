/*
 * Drives the add-friend dialog on the home screen against the local server and checks the toast
 * that each phone number leads to. A charging build without VIP is expected to open the pay screen
 * instead.
 */
package com.telvobex.wlkjdw;

import android.app.Dialog;
import android.widget.EditText;

import com.telvobex.wlkjdw.ui.activity.pay.PayActivity;
import com.telvobex.wlkjdw.utils.SPUtils;

import org.junit.Test;

public class AddFriendTest extends AppTest {
    /**
     * Opens the dialog, types the number and presses OK. The outcome arrives later, which is why
     * callers wait for its toast.
     */
    private static void add(MainActivity main, String phone) {
        main.findViewById(R.id.ll_add_friend).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        click(dialog, R.id.tv_ok);
    }

    @Test
    public void eachBranchReachesItsToast() throws Exception {
        startServer();
        MainActivity main = start(MainActivity.class, null);
        add(main, "1380000");
        waitForToast("请输入正确的手机号码");
        add(main, "13800000001");
        waitForToast("不能添加自己好友");
        add(main, "13800000009");
        waitForToast("他还没有注册本软件");
        add(main, "13800000002");
        waitForToast("他已经是您的好友！");
        add(main, "13800000005");
        waitForToast("好友请求已经发送成功");
        // With a token the server's data does not know, the last add is expected to end in the
        // sign-in toast.
        SPUtils.setParam("token", "unknown");
        add(main, "13800000004");
        waitForToast("请先登录");
    }

    @Test
    public void paidBuildWithoutVipGoesToPay() {
        paidWithoutVip();
        add(start(MainActivity.class, null), "13800000002");
        startNext(PayActivity.class);
    }
}
