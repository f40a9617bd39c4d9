package com.telvobex.wlkjdw.net.res;

/**
 * isShare: 0 the user shares their location, else not.
 */
public class FindUserIsShareRes {
    private int isShare;

    public int getIsShare() {
        return isShare;
    }
}
