/*
 * Binds BodyTemperatureActivity's title, settings, reading, tab and container views into its
 * fields and routes clicks on the settings view, the three tab views and the back view to its
 * OnClick. The one-argument constructor searches the window's decor view. Each clickable view is
 * also saved in a view field of its own so that unbind can reach it. unbind clears the activity
 * fields first, then removes and drops all five listeners.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class BodyTemperatureActivity_ViewBinding implements Unbinder {
    private BodyTemperatureActivity target;

    /**
     * These hold the clickable views in binding order: tv_right, day, month, year and back. unbind
     * needs them because some of these views have no activity field it could use.
     */
    private View view2131298818;
    private View view2131296516;
    private View view2131297421;
    private View view2131299162;
    private View view2131298361;

    @UiThread
    public BodyTemperatureActivity_ViewBinding(BodyTemperatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BodyTemperatureActivity_ViewBinding(final BodyTemperatureActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131298818 = view;
        // Every clickable view forwards to the same OnClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.realTemperature = Utils.findRequiredViewAsType(source, R.id.real_time_temperature, "field 'realTemperature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.day_temperature, "field 'dayTemperature' and method 'OnClick'");
        target.dayTemperature = Utils.castView(view, R.id.day_temperature, "field 'dayTemperature'", TextView.class);
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_temperature, "field 'monthTemperature' and method 'OnClick'");
        target.monthTemperature = Utils.castView(view, R.id.month_temperature, "field 'monthTemperature'", TextView.class);
        view2131297421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.year_temperature, "field 'yearTemperature' and method 'OnClick'");
        target.yearTemperature = Utils.castView(view, R.id.year_temperature, "field 'yearTemperature'", TextView.class);
        view2131299162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The container is bound for the activity, but the fragments are placed into it by id, not
        // through this field.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", FrameLayout.class);
        // The back view has no activity field, so its description names only the method, and
        // view2131298361 is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
        view2131298361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BodyTemperatureActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.realTemperature = null;
        target.dayTemperature = null;
        target.monthTemperature = null;
        target.yearTemperature = null;
        target.containerLayout = null;

        // Listeners are detached in the same order the views were bound, each saved reference
        // being nulled right after.
        view2131298818.setOnClickListener(null);
        view2131298818 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131297421.setOnClickListener(null);
        view2131297421 = null;
        view2131299162.setOnClickListener(null);
        view2131299162 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
    }
}
