// Stand-in for OkGo (com.lzy.okgo), which is not served here: GET requests with file / bitmap
// download on okhttp3, results handed to the callback on the main thread.
package com.lzy.okgo.model;

/** The outcome of a request: the converted body on success, the error otherwise. */
public class Response<T> {
    private T mBody;
    private Throwable mException;
    private okhttp3.Response mRawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.mBody = body;
        response.mRawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.mRawResponse = rawResponse;
        response.mException = exception;
        return response;
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mRawResponse == null ? -1 : mRawResponse.code();
    }

    public String message() {
        if (mRawResponse != null) {
            return mRawResponse.message();
        }
        return mException == null ? null : mException.getMessage();
    }

    public Throwable getException() {
        return mException;
    }

    public boolean isSuccessful() {
        return mException == null;
    }
}
