/*
 * As in MvpActivity, the presenter exists before super.onCreate runs. It is detached only in
 * onDestroy, not when the fragment's view goes, so callbacks may still report while the view is
 * gone.
 */
package com.welnevik.yilian.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welnevik.yilian.base.BaseFragment;

/**
 * Fragment of the MVP pages: creates its presenter first and detaches it on destroy.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mvpPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * May return null when the page sends no presenter requests.
     */
    protected abstract P createPresenter();

    /**
     * These match BaseView's methods, so implementing subclasses inherit them.
     */
    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
