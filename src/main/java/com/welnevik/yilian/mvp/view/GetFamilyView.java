/*
 * View callbacks that deliver family member data of type T or an error message.
 */
package com.welnevik.yilian.mvp.view;

import com.welnevik.yilian.mvp.base.BaseView;

public interface GetFamilyView<T> extends BaseView {
    //获取家庭成员信息成功
    void getFamilySuccess(T obj);
    //获取家庭成员信息失败
    void getFamilyFail(String msg);
}
