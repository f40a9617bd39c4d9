/*
 * Mirrors the login reply for Gson: userVo nests the account's config switches, a product expiry
 * time and a string map. Fields have no setters and are filled by Gson reflection, so a missing
 * JSON key leaves an object null and a number zero.
 */
package com.telvobex.wlkjdw.net.res;

import java.util.Map;

public class LoginRes {
    private UserVoBean userVo;

    public UserVoBean getUserVo() {
        return userVo;
    }

    /**
     * The nested classes are static so Gson can create them without an outer instance.
     */
    public static class UserVoBean {
        private ConfigBean config;
        private ProductFeatureBean productFeature;
        /**
         * Gson builds this from a JSON object keyed by strings.
         */
        private Map<String, String> map;

        public ConfigBean getConfig() {
            return config;
        }

        public ProductFeatureBean getProductFeature() {
            return productFeature;
        }

        public Map<String, String> getMap() {
            return map;
        }

        public static class ConfigBean {
            private int isCharge;
            private int isAlipay;
            private int isWchat;
            private String wxAppid;
            private String kfqq;

            public int getIsCharge() {
                return isCharge;
            }

            public int getIsAlipay() {
                return isAlipay;
            }

            public int getIsWchat() {
                return isWchat;
            }

            public String getWxAppid() {
                return wxAppid;
            }

            public String getKfqq() {
                return kfqq;
            }
        }

        public static class ProductFeatureBean {
            private long expireTime;

            public long getExpireTime() {
                return expireTime;
            }
        }
    }
}
