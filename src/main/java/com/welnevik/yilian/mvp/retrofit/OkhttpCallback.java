/*
 * Implements Retrofit's Callback so a call can be enqueued without using its result: any response
 * only logs a line of asterisks, and failures are dropped.
 */
package com.welnevik.yilian.mvp.retrofit;

import com.welnevik.yilian.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OkhttpCallback<M> implements Callback<M> {
    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        LogUtils.e("*************************");
    }

    @Override
    public void onFailure(Call<M> call, Throwable t) {
    }
}
