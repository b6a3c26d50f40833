/*
 * View callbacks for adding a medication reminder: success passes T, failure a message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface PutRemindView<T> extends BaseView {

    //添加吃药提醒成功

    void PutRemindSuccess(T obj);

    //添加吃药提醒失败

    void PutRemindFail(String msg);
}
