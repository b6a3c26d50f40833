// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.interfs;

import com.sleepace.sdk.manager.CallbackData;

public interface IResultCallback<T> {
    void onResultCallback(CallbackData<T> data);
}
