/*
 * All three public methods take the same path. initOSS builds the one shared HTTP client on first
 * use and server() reads the store address. upLoad checks that address and the file, then POSTs
 * the file body asynchronously and calls the listener exactly once. Checks that fail before the
 * request call the listener on the caller's own thread.
 */
package com.welnevik.yilian.tools;

import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.utils.LogUtils;

import java.io.File;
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
 * Uploads the app's files (images, videos, ECG sample files) to the file store and hands back the
 * address they are served from. The store is the backend named by the system property
 * "yilian.server": the bytes are POSTed to {server}/oss/{objectName} and that same address is the
 * file's URL. The bucket names of the callers are kept for their logs only. Callbacks arrive on a
 * background thread.
 */
public class OSSUpLoadImage {
    /**
     * Every file is sent as raw bytes with this type, whatever it holds.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Built once by initOSS and shared by all uploads for the life of the process.
     */
    private static OkHttpClient client;

    /**
     * synchronized, so two first uploads at the same moment still build only one client.
     */
    public static synchronized void initOSS() {
        if (client == null) {
            // Connecting may take up to 15 s; writing the file and reading the answer may each
            // take up to 60 s.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Head picture.
     */
    public static void upLoadImage(String bucketName, String objectName, String path, OSSCallbackListener listener) {
        upLoad(bucketName, objectName, path, listener);
    }

    /**
     * Pictures and videos of cases, reports, feedback, inquiries and posts.
     */
    public static void upLoadImageAddCase(String bucketName, String objectName, String path, OSSCallbackListener listener) {
        upLoad(bucketName, objectName, path, listener);
    }

    /**
     * ECG sample files ("ecgdata/..." names).
     */
    public static void upLoadEcgData(String bucketName, String objectName, String path, OSSCallbackListener listener) {
        upLoad(bucketName, objectName, path, listener);
    }

    /**
     * The address the file store answers on, without a trailing slash; null when none is set.
     */
    private static String server() {
        String server = System.getProperty("yilian.server");
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        // Only one trailing slash is removed, so the joined address below has a single slash
        // before "oss".
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    private static void upLoad(String bucketName, String objectName, String path, final OSSCallbackListener listener) {
        // Makes sure the client exists even when no one has called initOSS before.
        initOSS();
        String server = server();
        if (server == null) {
            listener.onFailUrl("no file store configured (yilian.server)");
            return;
        }
        // A null path or a directory fails here rather than in the request.
        if (path == null || !new File(path).isFile()) {
            listener.onFailUrl("file not found: " + path);
            return;
        }
        // objectName is joined as it is, so "ecgdata/x" posts to {server}/oss/ecgdata/x.
        final String url = server + "/oss/" + objectName;
        LogUtils.e("OSSUpLoadImage", bucketName + " -> " + url);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(OCTET_STREAM, new File(path)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null exception message is replaced by fixed text, so the listener always gets
                // a message.
                listener.onFailUrl(e.getMessage() == null ? "upload failed" : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                // Only the status is used, so the response is closed at once to free the
                // connection.
                response.close();
                // Any 2xx status counts as success. The URL reported is the one the file was
                // posted to; nothing is read from the answer.
                if (code >= 200 && code < 300) {
                    listener.onSucceedUrl(url);
                } else {
                    listener.onFailUrl("upload failed: HTTP " + code);
                }
            }
        });
    }
}
