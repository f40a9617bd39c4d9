/*
 * Declares the server calls as Retrofit form-encoded POSTs, each argument sent under the name in
 * its @Field annotation and each reply parsed into a BaseResponse wrapping the given data type.
 * RetrofitClient.api() builds the implementation, and the view models pass the returned Call
 * objects to RetrofitClient.enqueue. Where the data type is Object, Gson maps whatever JSON
 * arrives to maps, lists or primitives.
 */
package com.telvobex.wlkjdw.net;

import com.telvobex.wlkjdw.net.res.CheckFriendRes;
import com.telvobex.wlkjdw.net.res.FindUserIsShareRes;
import com.telvobex.wlkjdw.net.res.QueryFriendRequestRes;
import com.telvobex.wlkjdw.net.res.QueryFriendRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("friend/checkSendFriendRequest")
    Call<BaseResponse<CheckFriendRes>> checkSendFriendRequest(@Field("friendUsername") String friendUsername);

    @FormUrlEncoded
    @POST("friend/addFriend")
    Call<BaseResponse<Object>> addFriend(@Field("friendUsername") String friendUsername);

    @FormUrlEncoded
    @POST("friend/queryFriend")
    Call<BaseResponse<QueryFriendRes>> queryFriend(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("friend/findUserIsShare")
    Call<BaseResponse<FindUserIsShareRes>> findUserIsShare(@Field("username") String username);

    @FormUrlEncoded
    @POST("friend/queryFriendRequest")
    Call<BaseResponse<QueryFriendRequestRes>> queryFriendRequest(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * The boolean is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("friend/dealFriendRequest")
    Call<BaseResponse<Object>> dealFriendRequest(@Field("id") long id, @Field("agree") boolean agree);

    /**
     * ids is one comma-joined string, built by FriendViewModel.dealAllFriendRequest.
     */
    @FormUrlEncoded
    @POST("friend/dealAllFriendRequest")
    Call<BaseResponse<Object>> dealAllFriendRequest(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("location/requestFriendLocation")
    Call<BaseResponse<Object>> requestFriendLocation(@Field("friendUsername") String friendUsername);

    @FormUrlEncoded
    @POST("location/dealFriendLocationRequest")
    Call<BaseResponse<Object>> dealFriendLocationRequest(@Field("friendUsername") String friendUsername, @Field("type") String type);

    /**
     * Doubles are sent in their Java string form, e.g. 39.9 becomes latitude=39.9.
     */
    @FormUrlEncoded
    @POST("location/uploadLocation")
    Call<BaseResponse<Object>> uploadLocation(@Field("latitude") double latitude, @Field("longitude") double longitude);
}
