package com.telvobex.wlkjdw.net.res;

/**
 * check: 0 the number is not registered, 1 already a friend, 2 may be added.
 */
public class CheckFriendRes {
    private int check;

    public int getCheck() {
        return check;
    }
}
