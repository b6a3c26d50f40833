/*
 * View callbacks for uploading pulse data: success passes T, failure a message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface PutHeartView<T> extends BaseView {

    //上传脉搏数据成功

    void getPutHeartSuccess(T obj);

    //上传脉搏数据失败

    void getPutHeartFail(String msg);
}
