// Stand-in for OkGo (com.lzy.okgo), which is not served here: GET requests with file / bitmap
// download on okhttp3, results handed to the callback on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** Told on the main thread: start, progress, then success or error, then finish. */
public interface Callback<T> {
    /**
     * Lacks the library's onCacheSuccess and uploadProgress callbacks.
     */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the HTTP response into the body (called on the network thread). */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
