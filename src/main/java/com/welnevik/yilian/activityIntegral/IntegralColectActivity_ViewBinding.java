/*
 * Looks up IntegralColectActivity's toolbar, title, back text, scan image, number field,
 * account-name text and layout from a root view, assigns them to the activity's fields, and sends
 * taps on the account-name text to the activity's onClick. unbind later nulls those fields and
 * detaches the listener. Every lookup is required, so each id must exist in the layout when the
 * constructor runs, and a second call to unbind throws.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class IntegralColectActivity_ViewBinding implements Unbinder {
    private IntegralColectActivity target;

    /**
     * Holds the account-name view so unbind can still detach its listener after the activity's own
     * field has been set to null.
     */
    private View view7f090c4b;

    @UiThread
    public IntegralColectActivity_ViewBinding(IntegralColectActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralColectActivity_ViewBinding(final IntegralColectActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.iv_sacn = Utils.findRequiredViewAsType(source, R.id.iv_sacn, "field 'iv_sacn'", ImageView.class);
        target.et_colect_numbers = Utils.findRequiredViewAsType(source, R.id.et_colect_numbers, "field 'et_colect_numbers'", EditText.class);
        // One lookup serves both the field and the click binding, which is why the error text
        // names the field and the method together.
        view = Utils.findRequiredView(source, R.id.tv_accountName, "field 'tv_accountName' and method 'onClick'");
        target.tv_accountName = Utils.castView(view, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
        view7f090c4b = view;
        // The debouncing listener lets Butter Knife drop repeated taps that arrive together, so
        // onClick is not run twice for one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_ed = Utils.findRequiredViewAsType(source, R.id.rl_ed, "field 'rl_ed'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralColectActivity target = this.target;
        // Clearing target first makes any later unbind fail at once instead of nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.iv_sacn = null;
        target.et_colect_numbers = null;
        target.tv_accountName = null;
        target.rl_ed = null;

        // The anonymous listener captures the activity, so removing it keeps the view from holding
        // on to the activity.
        view7f090c4b.setOnClickListener(null);
        view7f090c4b = null;
    }
}
