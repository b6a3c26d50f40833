/*
 * View callbacks for a registration request: success passes T, failure a message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface RegisterView<T> extends BaseView {
    //请求成功视图层
    void getRegisterOnsuccess(T obj);

    //请求失败视图层
    void getRegisterFail(String msg);
}
