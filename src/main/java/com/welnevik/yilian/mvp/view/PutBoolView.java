/*
 * View callbacks reporting the outcome of a submission as T or a failure message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface PutBoolView<T> extends BaseView {

    void getPutBoolSuccess(T obj);

    void getPutBoolFail(String msg);
}
