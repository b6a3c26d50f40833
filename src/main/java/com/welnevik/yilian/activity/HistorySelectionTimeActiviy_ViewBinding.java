/*
 * Connects the activity's annotated fields to views looked up by id under a root view. Clicks on
 * the confirm, start, end and back views go to the activity's onClick through debounced listeners.
 * The constructor does all binding at once, and unbind reverses it by clearing the fields and
 * detaching the four listeners, so unbind may be called only once per instance.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.welnevik.yilian.R;

public class HistorySelectionTimeActiviy_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses its null state to detect a second
     * call.
     */
    private HistorySelectionTimeActiviy target;

    /**
     * Hold the four clickable views so unbind can detach their listeners; the back view has no
     * matching field on the activity.
     */
    private View view2131298361;
    private View view2131298818;
    private View view2131298936;
    private View view2131298494;

    @UiThread
    public HistorySelectionTimeActiviy_ViewBinding(HistorySelectionTimeActiviy target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistorySelectionTimeActiviy_ViewBinding(final HistorySelectionTimeActiviy target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type.
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
        target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timePickerView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
        target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        view2131298936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
        target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        view2131298494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_start_line = Utils.findRequiredViewAsType(source, R.id.tv_start_line, "field 'tv_start_line'", TextView.class);
        target.tv_end_line = Utils.findRequiredViewAsType(source, R.id.tv_end_line, "field 'tv_end_line'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // The back view is looked up only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Subclasses that override this must call it, as the annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a repeated call fail at the check below
        // instead of clearing twice.
        HistorySelectionTimeActiviy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.year = null;
        target.month = null;
        target.day = null;
        target.timePickerView = null;
        target.tv_right = null;
        target.tv_title = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_start_line = null;
        target.tv_end_line = null;
        target.tv_hint = null;
        view2131298818.setOnClickListener(null);
        view2131298818 = null;
        view2131298936.setOnClickListener(null);
        view2131298936 = null;
        view2131298494.setOnClickListener(null);
        view2131298494 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
    }
}
