/*
 * The presenter is created before super.onCreate, so code the base class runs during creation can
 * already reach it. onDestroy detaches it after the base teardown, so later presenter callbacks
 * find a null view.
 */
package com.welnevik.yilian.mvp.base;

import android.os.Bundle;

import com.welnevik.yilian.base.BaseActivity;

/**
 * Activity of the MVP screens: creates its presenter before the page is built and detaches it
 * when the page goes away.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * May return null when the page sends no presenter requests.
     */
    protected abstract P createPresenter();

    /**
     * These match BaseView, so subclasses that implement it need not write them.
     */
    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
