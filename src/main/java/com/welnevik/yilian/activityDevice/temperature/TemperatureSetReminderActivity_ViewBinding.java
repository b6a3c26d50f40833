/*
 * Binds the view fields of TemperatureSetReminderActivity and sends clicks on tv_right and tv_back
 * to its OnClick. tv_right is both a field and a click target, so it is found once as a plain
 * View, cast to TextView, and kept for unbinding. unbind clears all four fields and both
 * listeners, and it throws if called a second time.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class TemperatureSetReminderActivity_ViewBinding implements Unbinder {
    private TemperatureSetReminderActivity target;
    /**
     * These two fields hold the clickable views so that unbind can remove their listeners.
     */
    private View view2131231716;
    private View view2131231166;

    @UiThread
    public TemperatureSetReminderActivity_ViewBinding(TemperatureSetReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemperatureSetReminderActivity_ViewBinding(final TemperatureSetReminderActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title , "field 'tv_title'", TextView.class);
        // Looked up once and used twice: the cast fills the field, and the raw view receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_right , "field 'tv_right' and method 'OnClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131231716 = view;
        // Clicks that follow too soon after one just handled are ignored, so a double tap finishes
        // the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type.
        target.recyclerView  = Utils.findRequiredViewAsType(source, R.id.recycler_view , "field 'recyclerView'", RecyclerView.class);
        target.checkedTextView = Utils.findRequiredViewAsType(source,R.id.open_setting , "field 'checkedTextView'", CheckedTextView.class);

        view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
        view2131231166 = view;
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
        TemperatureSetReminderActivity target = this.target;
        // target is cleared right after this check, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.recyclerView = null;
        target.checkedTextView = null;

        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131231166.setOnClickListener(null);
        view2131231166 = null;
    }
}
