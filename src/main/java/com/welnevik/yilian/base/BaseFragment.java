/*
 * Base class for fragments. onAttach stores the host activity and opens the preference file.
 * onCreateView inflates getLayoutRes, binds ButterKnife fields to that view and only then runs
 * initView, so initView can use bound views. The progress dialog lives on the host activity and is
 * dismissed in onDestroyView. Both the already-granted path and a full grant end in
 * permissionsSucceed.
 */
package com.welnevik.yilian.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnevik.yilian.utils.SharePreferenceUtil;

/**
 * Fragment 基类
 * Inflates getLayoutRes, binds its views and calls initView; subclasses that inflate the layout
 * themselves override onCreateView. Runtime permissions end in permissionsSucceed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The activity this fragment is attached to.
     */
    protected Activity mActivity;

    /**
     * The app's preference file "yilian" (user, token, cached data).
     */
    protected SharePreferenceUtil spUtils;

    private ProgressDialog progressDialog;

    public abstract int getLayoutRes();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host context must be an Activity, or this cast throws
        // ClassCastException.
        mActivity = (Activity) context;
        // Each attach makes a new helper, unlike the single static one that BaseActivity shares.
        spUtils = new SharePreferenceUtil(context, "yilian");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 显示加载框
     */
    public void showProgress() {
        // This is skipped before the fragment is attached and while the host activity is
        // finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            // The message is fixed when the dialog is created, and this class offers no way to
            // change it.
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 申请权限
     * Calls permissionsSucceed at once when every permission is already granted.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        boolean granted = true;
        for (String permission : permissions) {
            // getContext is only non-null while the fragment is attached, so call this method only
            // after onAttach.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            permissionsSucceed(requestCode);
        } else {
            // This uses the fragment's own requestPermissions so the result comes back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The rule is the same as in BaseActivity: nothing happens on an empty result or on any
        // denied permission.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionsSucceed(requestCode);
    }

    /**
     * 权限申请成功
     */
    public void permissionsSucceed(int requestCode) {
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity's window, so it is dismissed when the fragment's view
        // goes away, even though the activity lives on.
        hideProgress();
        super.onDestroyView();
    }
}
