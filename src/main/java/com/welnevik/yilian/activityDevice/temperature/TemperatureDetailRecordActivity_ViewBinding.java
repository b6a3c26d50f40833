/*
 * Binds the annotated view fields of TemperatureDetailRecordActivity to views found under a source
 * view, and routes tv_back clicks to its OnClick. The one-argument constructor uses the window's
 * decor view as that source. unbind nulls the fields and detaches the listener, and it can run
 * only once per binding.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class TemperatureDetailRecordActivity_ViewBinding implements Unbinder {
    private TemperatureDetailRecordActivity target;
    /**
     * Kept so that unbind can detach the click listener from the tv_back view.
     */
    private View view2131231166;

    @UiThread
    public TemperatureDetailRecordActivity_ViewBinding(TemperatureDetailRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemperatureDetailRecordActivity_ViewBinding(final TemperatureDetailRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing from the layout or
        // the view has a different type. The layout ids and the field types must therefore stay in
        // step with the activity.
        target.recyclerView  = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tv_title'", TextView.class);
        target.swipeToLoadLayout =  Utils.findRequiredViewAsType(source,R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ll_no_internet_layout = Utils.findRequiredViewAsType(source,R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
        target.ll_no_data_layout = Utils.findRequiredViewAsType(source,R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
        view2131231166 = view;
        // ButterKnife's debouncing listener ignores clicks that follow too soon after one it has
        // just handled, so a quick double tap calls OnClick once.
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
        TemperatureDetailRecordActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_title = null;
        target.swipeToLoadLayout = null;
        target.ll_no_internet_layout = null;
        target.ll_no_data_layout = null;

        view2131231166.setOnClickListener(null);
        view2131231166 = null;
    }
}
