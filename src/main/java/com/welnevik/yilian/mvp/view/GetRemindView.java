/*
 * View callbacks where onSuccess carries a result of type T and onFail a string.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface GetRemindView<T> extends BaseView {

    void onSuccess(T obj);

    void onFail(String obj);
}
