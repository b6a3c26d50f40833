/*
 * Loads the mall page once when the view is created and keeps the shared JS bridge pointed at this
 * tab's activity and web view while the tab is visible. The web view is created in onCreateView,
 * rebound in onResume and onHiddenChanged when visible, and destroyed in onDestroyView.
 * bindJsInterface does nothing when there is no web view or no activity.
 */
package com.welnevik.yilian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.sonic.X5WebViewJSInterface;
import com.welnevik.yilian.tools.PreferenceUtils;

/**
 * 商城（主页第三个标签）
 * The mall home page (Config.getShopMallUrl()) in an X5WebView, signed in with the stored token.
 * Its pages reach the app through the shared "android" JS bridge as a mall page (type 0), which
 * the tab claims again each time it is shown.
 */
public class ShoppingMallFragment extends BaseFragment {

    private X5WebView mX5WebView;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    public void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mX5WebView = (X5WebView) view.findViewById(R.id.x5_web_view);
        mX5WebView.setCanBackPreviousPage(true, getActivity());
        bindJsInterface();
        // With no stored token, the preference default leaves "uc_token=" with no value in the
        // query.
        mX5WebView.loadUrl(Config.getShopMallUrl() + "/mobile/index.php?uc_token="
                + PreferenceUtils.getPrefString(getContext(), "token", ""));
        return view;
    }

    private void bindJsInterface() {
        if (mX5WebView != null && getActivity() != null) {
            // The bridge comes from getInstance and is repointed with setContext on every call,
            // because another screen may have taken it over since this tab was last shown.
            X5WebViewJSInterface.getInstance(getActivity(), mX5WebView).setContext(getActivity(), mX5WebView, 0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            bindJsInterface();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the tab is hidden behind another tab; this check stops a hidden
        // mall from taking the bridge.
        if (!isHidden()) {
            bindJsInterface();
        }
    }

    @Override
    public void onDestroyView() {
        if (mX5WebView != null) {
            // Child views are removed and the web view destroyed before super.onDestroyView;
            // nulling the field makes any later bindJsInterface call skip.
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroyView();
    }
}
