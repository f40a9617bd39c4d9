/*
 * Holds the home-screen requests: each method starts one ApiService call, and
 * RetrofitClient.enqueue posts the reply to its own LiveData field. Checking, adding, answering a
 * location request and uploading a location therefore report separately. HomeFragment calls
 * uploadLocation for every location fix.
 */
package com.telvobex.wlkjdw.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvobex.wlkjdw.net.BaseResponse;
import com.telvobex.wlkjdw.net.RetrofitClient;
import com.telvobex.wlkjdw.net.res.CheckFriendRes;

public class MainViewModel extends ViewModel {
    public final MutableLiveData<BaseResponse<CheckFriendRes>> checkSendFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> addFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> dealLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Object>> uploadLocationLiveData = new MutableLiveData<>();

    /**
     * The reply's check value tells whether the user can be added; CheckFriendRes lists its codes.
     */
    public void checkSendFriendRequest(String friendUsername) {
        RetrofitClient.enqueue(RetrofitClient.api().checkSendFriendRequest(friendUsername), checkSendFriendLiveData);
    }

    public void addFriend(String friendUsername) {
        RetrofitClient.enqueue(RetrofitClient.api().addFriend(friendUsername), addFriendLiveData);
    }

    /**
     * type is passed through unchanged as a form field.
     */
    public void dealFriendLocationRequest(String friendUsername, String type) {
        RetrofitClient.enqueue(RetrofitClient.api().dealFriendLocationRequest(friendUsername, type), dealLocationLiveData);
    }

    public void uploadLocation(double latitude, double longitude) {
        RetrofitClient.enqueue(RetrofitClient.api().uploadLocation(latitude, longitude), uploadLocationLiveData);
    }
}
