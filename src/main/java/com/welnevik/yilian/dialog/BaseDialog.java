/*
 * Base for dialogs that span the screen width. onCreate inflates the subclass layout, sets the
 * window to full screen width with wrap-content height at the subclass's gravity, then lets the
 * subclass bind its views in initView. Because onCreate runs on first show, fields that subclass
 * constructors set are already available to initView.
 */
package com.welnevik.yilian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    public Context mContext;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after setContentView so that its findViewById calls can find the layout's
        // views.
        setContentView(getLayoutId());
        setDialogViewLocation();
        initView();
    }

    /**
     * 需要布局id
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 需要的dialog从哪个方向出现
     * @return Gravity.LEFT 、Gravity.BOTTOM
     */
    public abstract int gravity();

    public abstract void initView();

    public void setDialogViewLocation() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels; //宽度设置为屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity();
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the dialog has stopped, code that reads this field gets null.
        mContext = null;
    }
}
