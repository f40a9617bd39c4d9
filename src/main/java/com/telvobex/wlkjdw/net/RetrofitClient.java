/*
 * Builds one shared ApiService on first use and turns each Call's outcome into a BaseResponse
 * posted to LiveData. Observers therefore see success, server errors and network failures through
 * the same isSuccess() and getMessage().
 */
package com.telvobex.wlkjdw.net;

import androidx.lifecycle.MutableLiveData;

import com.telvobex.wlkjdw.APPConfig;
import com.telvobex.wlkjdw.utils.AppInfoUtils;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static ApiService api;

    /**
     * Synchronized so concurrent first calls build a single instance. The interceptor reads the
     * token from APPConfig on every request, so a token changed later applies without a rebuild.
     */
    public static synchronized ApiService api() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().header("token", APPConfig.getToken()).build())).build();
            api = new Retrofit.Builder().baseUrl(AppInfoUtils.metadata("SERVER_URL")).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        }
        return api;
    }

    public static <T> void enqueue(Call<BaseResponse<T>> call, MutableLiveData<BaseResponse<T>> liveData) {
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
                // Retrofit gives no body for a non-2xx reply, so HTTP 404, for example, becomes
                // code 404 with its reason phrase, and isSuccess() is false.
                liveData.postValue(response.body() != null ? response.body()
                        : new BaseResponse<>(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
                // Network or parse failures get code -1, so isSuccess() is false and the message
                // carries the exception text.
                liveData.postValue(new BaseResponse<>(-1, "网络错误：" + t.getMessage()));
            }
        });
    }
}
