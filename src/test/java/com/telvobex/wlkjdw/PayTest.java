/*
 * Feeds WeChat payment results to WXPayEntryActivity and checks that success posts a
 * PaySuccessEvent on EventBus, while cancel and failure show a toast giving the reason. The test
 * registers itself as a subscriber for the duration and counts the events it receives in paid.
 */
package com.telvobex.wlkjdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.tangdi.wxapi.WXPayEntryActivity;
import com.telvobex.wlkjdw.event.PaySuccessEvent;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTest {
    /**
     * Counts the PaySuccessEvents delivered to onPaySuccess while this test is registered.
     */
    private int paid;

    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        paid++;
    }

    /** WeChat's answer to a payment, as WeChat sends it to the pay result screen. */
    private WXPayEntryActivity payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response's fields go into the extras, next to the message fields and a checksum
        // computed over the content, the SDK version and the package name.
        resp.toBundle(bundle);
        String content = "weixin://pay";
        Intent intent = new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        return start(WXPayEntryActivity.class, intent);
    }

    @Test
    public void payResultPostsSuccessOrToastsWhy() {
        EventBus.getDefault().register(this);
        // errCode 0 finishes the screen and posts exactly one event.
        assertTrue(payResult(0).isFinishing());
        assertEquals(1, paid);
        assertTrue(payResult(-2).isFinishing());
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        // errCode -1 gives the failure toast, and paid is still 1 afterwards, so of the three
        // results only success posted an event.
        payResult(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, paid);
        EventBus.getDefault().unregister(this);
    }
}
