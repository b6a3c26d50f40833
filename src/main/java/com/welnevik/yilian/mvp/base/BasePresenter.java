/*
 * attachView stores the view and builds a new ApiStores from AppClient's Retrofit instance.
 * detachView only clears the view, so apiStores stays usable afterward.
 */
package com.welnevik.yilian.mvp.base;

import com.welnevik.yilian.mvp.retrofit.ApiStores;
import com.welnevik.yilian.mvp.retrofit.AppClient;

/**
 * 基础 Presenter
 * Holds the attached view and the Retrofit service its requests go through.
 */
public class BasePresenter<V> {

    /**
     * Null once the view is detached; callbacks check it before reporting.
     */
    public V mvpView;
    protected ApiStores apiStores;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        apiStores = AppClient.retrofit().create(ApiStores.class);
    }

    public void detachView() {
        this.mvpView = null;
    }
}
