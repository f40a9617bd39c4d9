/*
 * Pairs a friend's user name with a yes-or-no answer; both values are fixed once constructed.
 */
package com.telvobex.wlkjdw.bean;

public class ReplyViewFriendBean {
    private final String friendUserName;
    private final boolean agree;

    public ReplyViewFriendBean(String friendUserName, boolean agree) {
        this.friendUserName = friendUserName;
        this.agree = agree;
    }

    public String getFriendUserName() {
        return friendUserName;
    }
}
