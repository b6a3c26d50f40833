/*
 * Connects IntegralTransactionRecordActivity to its layout. The two-argument constructor looks up
 * each bound view in the given source view and assigns it to the matching activity field, and for
 * the five clickable views it attaches a debouncing listener that forwards to the activity's
 * onClick. The one-argument constructor uses the window's decor view as the source. unbind may be
 * called only once; it nulls the activity fields and detaches the listeners it stored.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.IntegralXCDropDownListView;
import com.welnevik.yilian.widget.MyListView;

public class IntegralTransactionRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private IntegralTransactionRecordActivity target;

    /**
     * The five click views are kept only so unbind can remove their listeners.
     */
    private View view2131298406;
    private View view2131298762;
    private View view2131298605;
    private View view2131298946;
    private View view2131298984;

    @UiThread
    public IntegralTransactionRecordActivity_ViewBinding(IntegralTransactionRecordActivity target) {
        // The content view must already be set, or the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralTransactionRecordActivity_ViewBinding(final IntegralTransactionRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout and these fields must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mlistView, "field 'mListView'", MyListView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", IntegralXCDropDownListView.class);
        // Views that are both fields and click targets are found untyped first, cast into the
        // field, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_colectSwitch, "field 'tv_colectSwitch' and method 'onClick'");
        target.tv_colectSwitch = Utils.castView(view, R.id.tv_colectSwitch, "field 'tv_colectSwitch'", TextView.class);
        view2131298406 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on a toggle does not flip it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_outSwitch, "field 'tv_outSwitch' and method 'onClick'");
        target.tv_outSwitch = Utils.castView(view, R.id.tv_outSwitch, "field 'tv_outSwitch'", TextView.class);
        view2131298762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_healthSwitch, "field 'tv_healthSwitch' and method 'onClick'");
        target.tv_healthSwitch = Utils.castView(view, R.id.tv_healthSwitch, "field 'tv_healthSwitch'", TextView.class);
        view2131298605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
        target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
        // tv_sure and tv_try_again have no field, so only their listener and stored view are kept.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view2131298946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
        view2131298984 = view;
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
        IntegralTransactionRecordActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity throws NullPointerException.
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_back = null;
        target.iv_right = null;
        target.swipeToLoadLayout = null;
        target.mListView = null;
        target.mDrawerLayout = null;
        target.dropDownListView = null;
        target.tv_colectSwitch = null;
        target.tv_outSwitch = null;
        target.tv_healthSwitch = null;
        target.ll_no_internet = null;
        target.ll_remind_no_data = null;

        // The listeners reach the activity through target, so they are removed before the stored
        // views are dropped.
        view2131298406.setOnClickListener(null);
        view2131298406 = null;
        view2131298762.setOnClickListener(null);
        view2131298762 = null;
        view2131298605.setOnClickListener(null);
        view2131298605 = null;
        view2131298946.setOnClickListener(null);
        view2131298946 = null;
        view2131298984.setOnClickListener(null);
        view2131298984 = null;
    }
}
