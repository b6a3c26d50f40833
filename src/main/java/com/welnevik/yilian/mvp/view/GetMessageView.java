/*
 * View callbacks delivering a fetched message result of type T or an error text.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface GetMessageView<T> extends BaseView{
    void getMessageSuccess(T obj);
    void getMessageFail(String msg);
}
