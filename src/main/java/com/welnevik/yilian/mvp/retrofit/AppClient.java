/*
 * Hands out one Retrofit instance whose base URL follows Config.getOpenApi(), rebuilding it when
 * that value changes. Each build makes its own OkHttpClient with the same timeouts as
 * MyApplication's client, adds Gson parsing and RxJava call adapters, and delivers callbacks
 * through the main looper.
 */
package com.welnevik.yilian.mvp.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.welnevik.yilian.okHttpUtils.Config;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for ApiStores against Config.getOpenApi().
 */
public class AppClient {

    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    /**
     * Rebuilt when the base URL changes, so a changed server setting takes effect.
     */
    public static synchronized Retrofit retrofit() {
        // Example: calls with URL A reuse one instance; once the setting becomes B, the next call
        // builds a new one, while services made earlier keep pointing at A.
        String baseUrl = Config.getOpenApi();
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    // Callbacks update views, so they always come on the main thread.
                    .callbackExecutor(new Executor() {
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            // post queues the command on the main thread even when the caller is
                            // already there, so it runs after the current main-thread work.
                            handler.post(command);
                        }
                    })
                    .build();
            // Stored only after build succeeds, so if Retrofit rejects the URL the old pair stays
            // and the next call tries again.
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }
}
