/*
 * Static accessors over values persisted through SPUtils. Most methods read the "logininfo" JSON
 * string, parse it into LoginRes with a fresh Gson on each call, and check one field of the user's
 * config or product-feature bean. When the info string is empty or the config bean is null, they
 * fall back to false, "" or "0". The remaining getters read single keys directly. clear resets the
 * saved credentials and the protocol flag.
 */
package com.telvobex.wlkjdw;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvobex.wlkjdw.net.res.LoginRes;
import com.telvobex.wlkjdw.utils.SPUtils;

import java.util.Map;

public class APPConfig {

    public static boolean isToll() {
        // The free-city flag is checked first: when it is true, the method returns false without
        // reading the login info.
        boolean isFree = (boolean) SPUtils.getParam("is_city_free", false);
        if (isFree) {
            return false;
        }
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean configBean = ui.getUserVo().getConfig();
            // Only an isCharge of exactly 1 counts as charged; 0, 2 or any other value gives
            // false.
            if (configBean != null && configBean.getIsCharge() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 短信验证码
     *
     * @return
     */
    public static boolean isShowVerification() {
        // The cast requires the stored value to be a Boolean; a value of another type would throw
        // ClassCastException.
        return (boolean) SPUtils.getParam("isShowVerification", false);
    }

    /**
     * 获取提示信息
     *
     * @return
     */
    public static String getPayPrompt() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            Map<String, String> map = ui.getUserVo().getMap();
            // The result is the "isPayPrompt" entry, or "0" when the info is empty, the map is
            // null or the key is absent. A key present with a null value still returns null.
            if (map != null && map.containsKey("isPayPrompt")) {
                return ui.getUserVo().getMap().get("isPayPrompt");
            }
        }
        return "0";
    }


    public static boolean isShowAlipay() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean configBean = ui.getUserVo().getConfig();
            // Alipay is shown only when isAlipay equals 1.
            if (configBean != null && configBean.getIsAlipay() == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShowWxPay() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean  configBean = ui.getUserVo().getConfig();
            // WeChat Pay is shown only when isWchat equals 1.
            if (configBean != null && configBean.getIsWchat() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 微信支付id
     * @return
     */
    public static String getWXpayId(){
        // The result stays "" when there is no login info or no config bean. WXPayEntryActivity
        // passes this value straight to createWXAPI.
        String s = "";
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean  configBean = ui.getUserVo().getConfig();
            if (configBean != null) {
                configBean.getWxAppid();
                s = configBean.getWxAppid();
            }
        }
        return s;
    }
    public static String getQQ(){
        String qq = "";
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean  configBean = ui.getUserVo().getConfig();
            if (configBean != null) {
                // kfqq is copied only when it is non-empty, so the caller gets "" rather than
                // null.
                if (!TextUtils.isEmpty(configBean.getKfqq())){
                    qq = configBean.getKfqq();
                }
            }
        }
        return qq;
    }

    public static boolean isVip() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes ui = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ProductFeatureBean configBean = ui.getUserVo().getProductFeature();
            // expireTime is compared with System.currentTimeMillis, so it is treated as epoch
            // milliseconds. An expiry equal to the current time counts as expired.
            if (configBean != null && configBean.getExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    public static String getUserName() {
        return (String) SPUtils.getParam("username", "");
    }

    public static String getUserPassword() {
        return (String) SPUtils.getParam("userpassword", "");
    }


    public static String getSOSPhone() {
        return (String) SPUtils.getParam("sosphone", "");
    }

    public static String getSOSRemarks() {
        return (String) SPUtils.getParam("sosremarks", "");
    }


    public static boolean isReadProtocol() {
        return (boolean) SPUtils.getParam( "readprotocol", false);
    }

    public static boolean isReadFirstDialog() {
        return (boolean) SPUtils.getParam( "first_help", false);
    }

    public static String getToken() {
        return (String) SPUtils.getParam("token", "");
    }

    /**
     * Only username, password, savetime (stored as the long 0L) and readprotocol are reset. The
     * token, SOS values and logininfo are left as they are.
     */
    public static void clear() {
        SPUtils.setParam("username", "");
        SPUtils.setParam("userpassword", "");
        SPUtils.setParam("savetime", 0L);
        SPUtils.setParam( "readprotocol", false);
    }
}
