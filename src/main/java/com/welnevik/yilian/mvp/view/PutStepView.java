/*
 * View callbacks for uploading step counts: success passes T, failure a message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface PutStepView<T> extends BaseView {
  void getPutStepSuccess(T obj); //上传步数计数成功

    void getPutStepFail(String msg);//上传步数计划失败

}
