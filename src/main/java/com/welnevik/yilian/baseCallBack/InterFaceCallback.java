/*
 * Single-method generic listener whose MsgCallback receives a result of type T that may be null.
 */
package com.welnevik.yilian.baseCallBack;

import android.support.annotation.Nullable;

public interface InterFaceCallback<T> {
    public void MsgCallback(@Nullable T msg);
}
