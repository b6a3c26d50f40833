/*
 * View callbacks that deliver fetched health data of type T or an error message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface HealthyDataView<T> extends BaseView {
    //获取数据成功

      void getOnsuccess(T obj);
    //获取数据失败
    void getFail(String msg);
}
