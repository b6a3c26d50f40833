/*
 * Adapts an RxJava 1 Subscriber to three callbacks: each item goes to onSuccess, an error becomes
 * a readable message for onFailure, and onFinish follows either terminal event.
 */
package com.welnevik.yilian.mvp.retrofit;

import android.util.Log;

import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 定义访问 API 操作的回调
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    private static final String TAG = "Callback";
    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: ");
        String msg = "";
        e.printStackTrace();
        if (e instanceof HttpException) {     //HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            msg = httpException.getMessage();
            // For example, a 404 or 502 gives the server-error text, a 504 gives the weak-network
            // text, and any other status keeps the exception message.
            if(code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }else if(code == 504){
                msg = "网络不给力";
            }
        } else if (e instanceof UnknownHostException) {
            msg = ((UnknownHostException) e).getMessage();
            msg = "网络不给力";
        } else {
            msg = e.getMessage();

        }
        // Failure is reported before onFinish, and because RxJava delivers only one of onError or
        // onCompleted, onFinish runs once per subscription.
        onFailure(msg);
        onFinish();
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
