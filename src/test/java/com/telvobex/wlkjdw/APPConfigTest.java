/*
 * Checks what APPConfig reads from the logininfo preference in four cases: no stored info,
 * charging with an unexpired VIP time, an expired VIP time, and after clear. Each test first
 * writes preferences through SPUtils and then asks APPConfig, so what APPConfig returns follows
 * from what the test stored.
 */
package com.telvobex.wlkjdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvobex.wlkjdw.utils.SPUtils;

import org.junit.Test;

public class APPConfigTest extends AppTest {
    /**
     * Wraps the given userVo JSON in the outer object that the logininfo preference holds.
     */
    private static void login(String userVo) {
        SPUtils.setParam("logininfo", "{\"userVo\":" + userVo + "}");
    }

    @Test
    public void noLoginInfoIsFreeWithoutVip() {
        assertFalse(APPConfig.isToll());
        assertFalse(APPConfig.isVip());
        assertEquals("0", APPConfig.getPayPrompt());
        assertEquals("", APPConfig.getQQ());
    }

    @Test
    public void loginInfoGivesTheConfig() {
        // expireTime is a millisecond timestamp one minute ahead, so isVip holds while the test
        // runs, and isCharge 1 makes isToll true.
        login("{\"config\":{\"isCharge\":1,\"isAlipay\":1,\"isWchat\":1,\"wxAppid\":\"wx1\",\"kfqq\":\"10001\"},"
                + "\"productFeature\":{\"expireTime\":" + (System.currentTimeMillis() + 60000) + "},\"map\":{\"isPayPrompt\":\"1\"}}");
        assertTrue(APPConfig.isToll());
        assertTrue(APPConfig.isVip());
        assertEquals("1", APPConfig.getPayPrompt());
        assertTrue(APPConfig.isShowAlipay());
        assertTrue(APPConfig.isShowWxPay());
        assertEquals("wx1", APPConfig.getWXpayId());
        assertEquals("10001", APPConfig.getQQ());
        // The is_city_free flag overrides charging: with the same login info, isToll now reads
        // false.
        SPUtils.setParam("is_city_free", true);
        assertFalse(APPConfig.isToll());
    }

    @Test
    public void expiredVipAndAbsentPayPrompt() {
        // expireTime one second in the past makes isVip false, and a map with no isPayPrompt key
        // gives the default "0".
        login("{\"config\":{\"isCharge\":0},\"productFeature\":{\"expireTime\":" + (System.currentTimeMillis() - 1000) + "},\"map\":{}}");
        assertFalse(APPConfig.isToll());
        assertFalse(APPConfig.isVip());
        assertEquals("0", APPConfig.getPayPrompt());
    }

    @Test
    public void clearSignsOut() {
        // readprotocol is set first, so the assertion below can show that clear reset it along
        // with the user name.
        SPUtils.setParam("readprotocol", true);
        APPConfig.clear();
        assertEquals("", APPConfig.getUserName());
        assertFalse(APPConfig.isReadProtocol());
    }
}
