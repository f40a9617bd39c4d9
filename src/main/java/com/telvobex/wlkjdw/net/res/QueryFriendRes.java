/*
 * Gson target for one page of friends: pageInfo.list holds each friend's user name and
 * coordinates.
 */
package com.telvobex.wlkjdw.net.res;

import java.io.Serializable;
import java.util.List;

public class QueryFriendRes {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so JumpUtils can put a friend into an Intent extra for
         * ViewLocationActivity. Latitude and longitude are boxed so an absent value stays null.
         */
        public static class ListBean implements Serializable {
            private String friendUsername;
            private Double latitude;
            private Double longitude;

            public String getFriendUsername() {
                return friendUsername;
            }

            public Double getLatitude() {
                return latitude;
            }

            public Double getLongitude() {
                return longitude;
            }
        }
    }
}
