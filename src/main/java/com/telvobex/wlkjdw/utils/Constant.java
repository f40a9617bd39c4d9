package com.telvobex.wlkjdw.utils;

import com.telvobex.wlkjdw.bean.ReplyViewFriendBean;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * Friends' agreements to one view of their location, each used up by that view.
     */
    public static final List<ReplyViewFriendBean> agreeList = new ArrayList<>();
}
