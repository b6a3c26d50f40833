/*
 * View callbacks that deliver the user's sleep data as type T or a failure message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

/**
 * 获取用户睡眠情况接口
 */
public interface GetSleepView<T> extends BaseView {


    void getSleepSuccess(T obj);  //获取用户睡眠情况成功接口
    void getSleepFail(String msg); //获取用户睡眠情况失败接口
}
