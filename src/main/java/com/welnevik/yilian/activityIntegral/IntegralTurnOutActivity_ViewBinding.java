/*
 * Binds IntegralTurnOutActivity's annotated fields and click handler with Butter Knife: the
 * two-argument constructor finds each view by id under source, assigns it to the matching field,
 * and sends transfer-button clicks to target.onClick. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class IntegralTurnOutActivity_ViewBinding implements Unbinder {
    private IntegralTurnOutActivity target;

    /**
     * Holds the transfer button so unbind can remove its listener.
     */
    private View view2131298983;

    @UiThread
    public IntegralTurnOutActivity_ViewBinding(IntegralTurnOutActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralTurnOutActivity_ViewBinding(final IntegralTurnOutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.et_colect_account = Utils.findRequiredViewAsType(source, R.id.et_colect_account, "field 'et_colect_account'", EditText.class);
        target.et_out_numbers = Utils.findRequiredViewAsType(source, R.id.et_out_numbers, "field 'et_out_numbers'", EditText.class);
        target.tv_serviceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tv_serviceCharge'", TextView.class);
        target.tv_usableNumbers = Utils.findRequiredViewAsType(source, R.id.tv_usableNumbers, "field 'tv_usableNumbers'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_transferAccounts, "method 'onClick'");
        view2131298983 = view;
        // DebouncingOnClickListener drops further clicks that come before the current one has
        // finished.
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
        IntegralTurnOutActivity target = this.target;
        // A second unbind fails because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.iv_right = null;
        target.et_colect_account = null;
        target.et_out_numbers = null;
        target.tv_serviceCharge = null;
        target.tv_usableNumbers = null;

        view2131298983.setOnClickListener(null);
        view2131298983 = null;
    }
}
