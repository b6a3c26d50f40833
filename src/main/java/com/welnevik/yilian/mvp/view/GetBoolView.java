/*
 * View callback pair: success delivers a result of type T, failure a message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface GetBoolView<T> extends BaseView {
    //获取数据成功
    void getBoolSuccess(T obj);
    //获取数据失败
    void getBoolFail(String msg);

}
