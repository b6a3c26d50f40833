// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.manager;

/** Outcome of one request: status 0 = success, -1 not connected, -2 timeout, -3 failed, -4 Bluetooth off. */
public class CallbackData<T> {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_DISCONNECT = -1;
    public static final int STATUS_TIMEOUT = -2;
    public static final int STATUS_FAILED = -3;

    private final int status;
    private final T result;

    public CallbackData(int status, T result) {
        this.status = status;
        this.result = result;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public T getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
