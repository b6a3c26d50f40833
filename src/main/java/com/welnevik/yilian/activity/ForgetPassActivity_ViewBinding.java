/*
 * Binds the views of ForgetPassActivity into its fields and sends clicks on the code button, back
 * text and next button to the activity's onClick. The constructor finds each view by resource id
 * under the source view and casts it to the field's type. It also keeps the three clickable views
 * so that unbind can detach their listeners later. unbind may run only once: it clears the target
 * reference first, then nulls every bound field and removes the listeners.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.ClearEditText;

/**
 * Holds the bound activity until unbind, which uses a null target to mark the bindings as already
 * cleared.
 */
public class ForgetPassActivity_ViewBinding implements Unbinder {
    private ForgetPassActivity target;
    private View view2131297873;
    private View view2131298361;
    private View view2131296424;

    @UiThread
    public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
        // Uses the activity window's decor view as the search root, so every view in the window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws, naming the quoted field, if the id is missing or the view is
        // not of the requested type.
        target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", ClearEditText.class);
        target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_send_yzm, "field 'btnVercode' and method 'onClick'");
        target.btnVercode = Utils.castView(view, R.id.register_send_yzm, "field 'btnVercode'", TextView.class);
        // The view is kept so that unbind can remove the listener set on the next line.
        view2131297873 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so one tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share target.onClick, so that method must tell them
                // apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view2131298361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.login_dotted_line_bg = Utils.findRequiredViewAsType(source, R.id.login_dotted_line_bg, "field 'login_dotted_line_bg'", ImageView.class);
        target.sl_center = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'sl_center'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_mobile = null;
        target.ed_code = null;
        target.btnVercode = null;
        target.tv_back = null;
        target.btn_next = null;
        target.login_dotted_line_bg = null;
        target.sl_center = null;

        // Clearing the listeners drops the anonymous listeners' references to the old activity.
        view2131297873.setOnClickListener(null);
        view2131297873 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
