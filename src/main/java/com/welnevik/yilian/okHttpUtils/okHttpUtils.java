/*
 * Every public entry point builds an OkHttp Request and passes it to enqueue. The three POST
 * variants differ only in how the body arrives, and all of them go through post as
 * application/json. enqueue runs the call on the client chosen by getClient and turns each outcome
 * into exactly one listener call. Results leave OkHttp's worker thread through deliver, which
 * posts them to the main thread and drops them once the calling Activity is destroyed. The token
 * read when the call is queued is kept, so it can be compared again at delivery before deciding on
 * a logout.
 */
package com.welnevik.yilian.okHttpUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具
 * Sends the app's JSON requests with the session token in the "token" header and hands the
 * answer to the NetWorkListener on the main thread: onSucceed with the whole answer and its
 * statusCode/errorDesc, onFail for a non-2xx HTTP answer, onError when the request or the parsing
 * fails. An expired session (statusCode "401") logs the user out.
 */
public class okHttpUtils {

    private static final String TAG = "okHttpUtils";
    /**
     * Shared by every POST body; the charset part makes OkHttp encode the body string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread whichever OkHttp
     * thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily by getClient and used only while MyApplication.okHttpClient is null; read and
     * written only under the class lock.
     */
    private static OkHttpClient defaultClient;

    /**
     * 获取公共参数
     * The body every request starts from; callers add their own keys.
     */
    public static JSONObject getJsonParams() {
        return new JSONObject();
    }

    /**
     * POST 提交 JSON
     */
    public static void postJson(String url, JSONObject json, int what, NetWorkListener listener, Context context) {
        post(url, json.toString(), what, listener, context);
    }

    /**
     * POST 提交 JSON，用于返回富文本内容的接口
     */
    public static void postJsonRichText(String url, JSONObject json, int what, NetWorkListener listener, Context context) {
        // Builds exactly the same request as postJson, and the answer goes through the same
        // handling in enqueue.
        post(url, json.toString(), what, listener, context);
    }

    /**
     * POST 提交 JSON 字符串（如数组）
     */
    public static void postJsonString(String url, String json, int what, NetWorkListener listener, Context context) {
        post(url, json, what, listener, context);
    }

    /**
     * GET 请求，路径参数拼接在 url 后
     */
    public static void getJson(String url, String path, int what, NetWorkListener listener, Context context) {
        // The path is appended as is, so the caller supplies any slash and encoding; e.g. url
        // "base/api" and path "/7" request "base/api/7".
        Request request = new Request.Builder()
                .url(url + path)
                .header("token", getToken())
                .get()
                .build();
        enqueue(request, what, listener, context);
    }

    private static void post(String url, String body, int what, NetWorkListener listener, Context context) {
        Request request = new Request.Builder()
                .url(url)
                .header("token", getToken())
                .post(RequestBody.create(JSON, body))
                .build();
        enqueue(request, what, listener, context);
    }

    /**
     * Returns an empty token until spUtils exists; an empty token also turns off the 401 logout in
     * enqueue, whose check needs a non-empty token.
     */
    private static String getToken() {
        if (BaseActivity.spUtils == null) {
            return "";
        }
        return BaseActivity.spUtils.getToken();
    }

    /**
     * Prefers the application-wide client. The fallback has 15 s connect and 20 s read and write
     * timeouts, and the double check under the lock builds it at most once.
     */
    private static OkHttpClient getClient() {
        if (MyApplication.okHttpClient != null) {
            return MyApplication.okHttpClient;
        }
        synchronized (okHttpUtils.class) {
            if (defaultClient == null) {
                defaultClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .build();
            }
            return defaultClient;
        }
    }

    private static void enqueue(Request request, final int what, final NetWorkListener listener, final Context context) {
        // Read when the call is queued, not when it answers, so a 401 for a request sent under an
        // older token does not log out a session that has a different token by then.
        final String token = getToken();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(TAG, call.request().url() + " failed: " + e);
                deliver(context, new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(what, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status closes the response without reading its body and ends in
                // onFail, so an error page is never parsed.
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(context, new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail(what);
                        }
                    });
                    return;
                }
                final JSONObject result;
                final CommonalityModel model;
                try {
                    // string() reads the whole body into memory. The body must be a JSON object:
                    // an array or plain text throws JSONException and ends in onError.
                    result = new JSONObject(response.body().string());
                    // Only the two envelope keys are mapped, whatever "data" holds.
                    JSONObject envelope = new JSONObject();
                    envelope.put("statusCode", result.optString("statusCode"));
                    envelope.put("errorDesc", result.optString("errorDesc"));
                    // optString turns a missing key into an empty string, so the envelope never
                    // holds null; e.g. {"data":1} maps to statusCode "" and errorDesc "".
                    model = new Gson().fromJson(envelope.toString(), CommonalityModel.class);
                } catch (final IOException | JSONException e) {
                    deliver(context, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(what, e);
                        }
                    });
                    return;
                } finally {
                    // Runs on both the success and the parse-error path after the body is already
                    // in result, so the connection is released before any listener call.
                    response.close();
                }
                deliver(context, new Runnable() {
                    @Override
                    public void run() {
                        // The session ran out: log out once, while a token is still stored.
                        if ("401".equals(model.getStatusCode()) && token.length() > 0 && token.equals(getToken())) {
                            CommonPresenter.exitLogin(MyApplication.getContext());
                        }
                        try {
                            // onSucceed may throw JSONException while reading result; it is logged
                            // here so it does not propagate out of the main-thread Runnable.
                            listener.onSucceed(result, what, model);
                        } catch (JSONException e) {
                            Log.e(TAG, "onSucceed " + what + " could not read the answer", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs the callback on the main thread, unless the calling page is already destroyed.
     */
    private static void deliver(final Context context, final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only Activity contexts are checked; with an application or service context the
                // callback always runs.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    return;
                }
                runnable.run();
            }
        });
    }
}
