/*
 * Connects the activity's layout views to its fields and routes taps on four views to the
 * activity's onClick, then undoes both in unbind. Each required lookup throws if its id is missing
 * or has the wrong type, naming the field in the message. Every listener is a
 * DebouncingOnClickListener that forwards the tapped view, so onClick switches on its id. unbind
 * nulls the fields and detaches the listeners, and may be called only once.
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

public class InspectSelectionTimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private InspectSelectionTimeActivity target;

    /**
     * Views that got listeners are kept so unbind can detach them, including the back view, which
     * has no field on the activity.
     */
    private View view2131298818;
    private View view2131298936;
    private View view2131298494;
    private View view2131298361;

    @UiThread
    public InspectSelectionTimeActivity_ViewBinding(InspectSelectionTimeActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectSelectionTimeActivity_ViewBinding(final InspectSelectionTimeActivity target, View source) {
        this.target = target;

        View view;
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
        target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timePickerView'", LinearLayout.class);
        // tv_right is both a field and a click source, so one lookup serves both and the cast
        // checks its type.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
        target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        view2131298936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
        target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        view2131298494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_start_line = Utils.findRequiredViewAsType(source, R.id.tv_start_line, "field 'tv_start_line'", TextView.class);
        target.tv_end_line = Utils.findRequiredViewAsType(source, R.id.tv_end_line, "field 'tv_end_line'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // The back view is looked up only to attach the listener; nothing is stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298361 = view;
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
        InspectSelectionTimeActivity target = this.target;
        // A second unbind throws instead of clearing again.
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

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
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
