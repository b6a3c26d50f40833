/*
 * View callbacks reporting a validation result of type T or a failure message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface GetCodeView<T> extends BaseView {

    void validSuccess(T obj);
    void validFail(String msg);
}
