/*
 * View callbacks that deliver medication records of type T or an error message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

/**
 * 获取用药记录接口
 */
public interface GetMARView<T> extends  BaseView{
     void  getMARSuccess(T obj); //获取用药记录成功
     void  getMARFail(String msg);//获取用药记录失败
}
