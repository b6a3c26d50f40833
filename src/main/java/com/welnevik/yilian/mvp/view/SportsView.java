/*
 * View callbacks whose method names match LoginView's: success passes T, failure a message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface SportsView<T> extends BaseView {

    //请求成功视图层
    void getLoginOnsuccess(T obj);

    //请求失败视图层
    void getLoginFail(String msg);
}
