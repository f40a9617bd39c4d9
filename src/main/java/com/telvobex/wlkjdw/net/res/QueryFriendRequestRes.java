package com.telvobex.wlkjdw.net.res;

import java.util.List;

/**
 * Gson target for one page of friend requests: pageInfo.list holds each requester's id and user
 * name, which MessageAdapter shows and FriendViewModel.dealAllFriendRequest joins.
 */
public class QueryFriendRequestRes {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String username;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
