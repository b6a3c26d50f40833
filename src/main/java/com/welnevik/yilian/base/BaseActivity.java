/*
 * Base class for every screen. onCreate makes sure the shared preference helper exists, marks this
 * activity as the current one, and then rebuilds the static Weibo share handler against it.
 * onResume and onDestroy keep that static pointer on a screen that is in front and not destroyed.
 * Both setContentView overloads bind ButterKnife fields right after the content is set, so
 * subclasses must call setContentView before using bound views. Each activity reuses one progress
 * dialog. Both the already-granted permission path and the callback path end in the same
 * permissinSucceed hook, so a subclass handles a request code in one place.
 */
package com.welnevik.yilian.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import butterknife.ButterKnife;

/**
 * 所有页面的基类
 * Binds the views of the layout set with setContentView, shows and hides the progress dialog,
 * and asks for runtime permissions, reporting a full grant to permissinSucceed.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The app's preference file "yilian" (user, token, cached data). Created by MyApplication, and
     * again here if an activity starts first.
     */
    public static SharePreferenceUtil spUtils;

    /**
     * Log tag of the screen: its class name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Weibo share handler of the activity last created; initWBshare builds it.
     */
    public static WbShareHandler shareHandler;

    /**
     * Topic being shared from the discover pages; empty when the share is not about a topic.
     */
    public static String topicId = "";

    /**
     * The activity in front, which initWBshare binds the share handler to.
     */
    private static Activity currentActivity;

    /**
     * The progress dialog of showProgress; null until first shown.
     */
    protected ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is static and shared by all activities, so only the first activity created
        // here builds it and later ones reuse that instance.
        if (spUtils == null) {
            spUtils = new SharePreferenceUtil(this, "yilian");
        }
        // This must be set before initWBshare, which reads currentActivity. In the other order,
        // the handler would bind to the previous screen, or nothing would happen when there is
        // none.
        currentActivity = this;
        initWBshare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is re-pointed on resume so that, after the user returns from another screen, a
        // later initWBshare call binds to the screen actually in front.
        currentActivity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after super.setContentView, because the views have to exist in the
        // window before ButterKnife can find them.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * 初始化微博分享
     */
    public static void initWBshare() {
        // With no current activity, shareHandler is left as it was, which may be null or a handler
        // bound to an older screen.
        if (currentActivity == null) {
            return;
        }
        shareHandler = new WbShareHandler(currentActivity);
        shareHandler.registerApp();
    }

    /**
     * 显示加载框
     */
    public void showProgress() {
        showProgress("加载中...");
    }

    /**
     * 显示带提示文字的加载框
     */
    public void showProgress(String message) {
        // Nothing is shown on a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused, and only the message changes between calls. For
        // example, showProgress("A") followed by showProgress("B") leaves a single dialog reading
        // B.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideProgress() {
        // This does nothing if the dialog was never created or is already hidden, so it can be
        // called at the end of every request.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 申请权限
     * Calls permissinSucceed at once when every permission is already granted, otherwise asks
     * the user for the missing ones.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        if (checkPermissions(permissions)) {
            permissinSucceed(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which happens when the request dialog is interrupted, calls nothing.
        if (grantResults.length == 0) {
            return;
        }
        // A single denial ends the method silently. For example, camera granted and storage denied
        // gives no callback, and the subclass is never told about the denial.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissinSucceed(requestCode);
    }

    /**
     * 是否已有全部权限
     */
    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提示开启"安装未知应用"权限，去设置页开启
     */
    public void showFaiingDialog() {
        // The positive button opens the system page where this package can be allowed to install
        // unknown apps. The negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("安装新版本需要允许安装未知应用，请到设置中开启")
                .setPositiveButton("去设置", (d, which) -> startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 权限申请成功
     * Subclasses act on the request code here.
     */
    public void permissinSucceed(int requestCode) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so that a dialog still showing is not left tied to a
        // destroyed screen.
        hideProgress();
        // The pointer is cleared only if this activity is still the current one, because a newer
        // activity may already have replaced it in its own onCreate or onResume.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Shows each of the views.
     */
    public void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides each of the views (GONE).
     */
    public void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
