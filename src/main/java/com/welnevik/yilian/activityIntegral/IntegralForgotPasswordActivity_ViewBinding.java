/*
 * Looks up IntegralForgotPasswordActivity's toolbar, title, back text, four input fields and two
 * action texts from a root view and assigns them to the activity's fields. Taps on the send-code
 * and commit texts are both sent to the activity's single onClick, which tells them apart by view
 * id. unbind nulls the fields and detaches both listeners, and a second call throws. Every lookup
 * is required, so each id must exist in the layout when the constructor runs.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class IntegralForgotPasswordActivity_ViewBinding implements Unbinder {
    private IntegralForgotPasswordActivity target;

    /**
     * These two fields keep the send-code and commit views so unbind can detach their listeners
     * after the activity's fields are cleared.
     */
    private View view7f090c1f;
    private View view7f090c4d;

    @UiThread
    public IntegralForgotPasswordActivity_ViewBinding(IntegralForgotPasswordActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralForgotPasswordActivity_ViewBinding(final IntegralForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.et_mailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'et_mailbox'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // The untyped View is kept for the listener and the saved reference, while castView gives
        // the activity's field its TextView type; the description names both field and method so a
        // failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.tv_send_yzm, "field 'tv_send_yzm' and method 'onClick'");
        target.tv_send_yzm = Utils.castView(view, R.id.tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
        view7f090c1f = view;
        // Both listeners forward the tapped view unchanged, and the activity's onClick switches on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_newPasswordOne = Utils.findRequiredViewAsType(source, R.id.et_newPasswordOne, "field 'et_newPasswordOne'", EditText.class);
        target.et_newPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_newPasswordTwo, "field 'et_newPasswordTwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        view7f090c4d = view;
        // The commit text gets its own debouncing listener, so a burst of taps runs commitValue
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralForgotPasswordActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.et_mailbox = null;
        target.et_code = null;
        target.tv_send_yzm = null;
        target.et_newPasswordOne = null;
        target.et_newPasswordTwo = null;
        target.tv_commit = null;

        // Each anonymous listener captures the activity, so removing both stops the views from
        // holding on to it.
        view7f090c1f.setOnClickListener(null);
        view7f090c1f = null;
        view7f090c4d.setOnClickListener(null);
        view7f090c4d = null;
    }
}
