/*
 * Two loading hooks the presenter calls; implementers decide how progress shows.
 */
package com.welnevik.yilian.mvp.base;

/**
 * 视图层基础接口
 * The presenter calls these around a request; MvpActivity shows its progress dialog for them.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();
}
