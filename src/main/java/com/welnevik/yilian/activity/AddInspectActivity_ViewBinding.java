/*
 * Connects AddInspectActivity's view fields to views found by id under a source view and sends
 * taps on tv_right, tv_selectTimes and rl_bottom to the activity's onClick. unbind clears the
 * fields and click listeners; it works once, and a second call throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class AddInspectActivity_ViewBinding implements Unbinder {
    private AddInspectActivity target;

    private View tvRightView;
    private View tvSelectTimesView;
    private View rlBottomView;

    @UiThread
    public AddInspectActivity_ViewBinding(AddInspectActivity target) {
        // With no source given, the activity's decor view is searched, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddInspectActivity_ViewBinding(final AddInspectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View tvRightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(tvRightView, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The three clickable views are kept in fields so unbind can detach their listeners.
        this.tvRightView = tvRightView;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap on save does not call onClick twice.
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.et_hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'et_hospital'", EditText.class);
        target.et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'et_department'", EditText.class);

        View tvSelectTimesView = Utils.findRequiredView(source, R.id.tv_selectTimes, "field 'tv_selectTimes' and method 'onClick'");
        target.tv_selectTimes = Utils.castView(tvSelectTimesView, R.id.tv_selectTimes, "field 'tv_selectTimes'", TextView.class);
        this.tvSelectTimesView = tvSelectTimesView;
        tvSelectTimesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View rlBottomView = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
        target.rl_bottom = Utils.castView(rlBottomView, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        this.rlBottomView = rlBottomView;
        rlBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddInspectActivity target = this.target;
        // target is cleared before anything else, so a second unbind fails here instead of
        // touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.tv_back = null;
        target.mRecyclerView = null;
        target.et_hospital = null;
        target.et_department = null;
        target.tv_selectTimes = null;
        target.rl_bottom = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSelectTimesView.setOnClickListener(null);
        tvSelectTimesView = null;
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
    }
}
