/*
 * Holds the friend requests for the friend and message screens: each method starts one ApiService
 * call, and RetrofitClient.enqueue posts its BaseResponse to the matching LiveData field that
 * screens observe. Posts go through postValue, so if two replies land before the main thread runs,
 * observers see only the latter. The fields live as long as the view model, so a screen that
 * observes again after rotation receives the last reply again.
 */
package com.telvobex.wlkjdw.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvobex.wlkjdw.net.BaseResponse;
import com.telvobex.wlkjdw.net.RetrofitClient;
import com.telvobex.wlkjdw.net.res.FindUserIsShareRes;
import com.telvobex.wlkjdw.net.res.QueryFriendRequestRes;
import com.telvobex.wlkjdw.net.res.QueryFriendRes;

import java.util.ArrayList;
import java.util.List;

public class FriendViewModel extends ViewModel {
    /**
     * One LiveData per call, so an observer of one reply never sees another call's result.
     */
    public final MutableLiveData<BaseResponse<FindUserIsShareRes>> findUserLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<QueryFriendRes>> queryFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<QueryFriendRequestRes>> queryFriendRequestLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> dealFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> dealAllFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> requestLocationLiveData = new MutableLiveData<>();

    public void findUserIsShare(String username) {
        RetrofitClient.enqueue(RetrofitClient.api().findUserIsShare(username), findUserLiveData);
    }

    public void queryFriend(int pageNum, int pageSize) {
        RetrofitClient.enqueue(RetrofitClient.api().queryFriend(pageNum, pageSize), queryFriendLiveData);
    }

    public void queryFriendRequest(int pageNum, int pageSize) {
        RetrofitClient.enqueue(RetrofitClient.api().queryFriendRequest(pageNum, pageSize), queryFriendRequestLiveData);
    }

    public void dealFriendRequest(long id, boolean agree) {
        RetrofitClient.enqueue(RetrofitClient.api().dealFriendRequest(id, agree), dealFriendLiveData);
    }

    public void dealAllFriendRequest(List<QueryFriendRequestRes.PageInfoBean.ListBean> list) {
        // Builds a comma-separated id list, e.g. ids "3" and "7" give "3,7"; the list passed in
        // must be non-null.
        List<String> ids = new ArrayList<>();
        for (QueryFriendRequestRes.PageInfoBean.ListBean bean : list) {
            ids.add(bean.getId());
        }
        RetrofitClient.enqueue(RetrofitClient.api().dealAllFriendRequest(String.join(",", ids)), dealAllFriendLiveData);
    }

    public void requestFriendLocation(String friendUsername) {
        RetrofitClient.enqueue(RetrofitClient.api().requestFriendLocation(friendUsername), requestLocationLiveData);
    }
}
