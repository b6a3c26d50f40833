/*
 * Base for dialogs whose window spans the full screen width at content height, anchored where the
 * subclass says. onCreate inflates the subclass layout, sizes and places the window, then calls
 * initView. Each subclass supplies layout id, gravity and view setup through the three abstract
 * methods.
 */
package com.welnevik.yilian.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public Context mContext;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setDialogViewLocation() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity();
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Runs after setContentView so the window is sized only once its content exists, and
        // before initView so subclasses start with a placed window.
        setDialogViewLocation();
        initView();
    }

    public abstract void initView();

    public abstract int getLayoutId();

    public abstract int gravity();
}
