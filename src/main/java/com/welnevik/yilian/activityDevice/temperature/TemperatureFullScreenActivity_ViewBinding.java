/*
 * Binds the title, time-text and chart fields of TemperatureFullScreenActivity from a source view,
 * and routes tv_back clicks to its OnClick. The one-argument constructor uses the window's decor
 * view as source. unbind nulls the three fields and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.github.mikephil.charting.charts.LineChart;

public class TemperatureFullScreenActivity_ViewBinding implements Unbinder {
    private TemperatureFullScreenActivity target;
    /**
     * Held only so that unbind can remove the listener it put on tv_back.
     */
    private View view2131231166;

    @UiThread
    public TemperatureFullScreenActivity_ViewBinding(TemperatureFullScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemperatureFullScreenActivity_ViewBinding(final TemperatureFullScreenActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description when the id is absent or the view's
        // class does not match, so the layout must provide all three views.
        target.titleView = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'titleView'", TextView.class);
        target.temperatureTime = Utils.findRequiredViewAsType(source,R.id.temperature_and_time, "field 'temperatureTime'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source,R.id.line_chart, "field 'lineChart'", LineChart.class);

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
        TemperatureFullScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.temperatureTime = null;
        target.lineChart = null;

        view2131231166.setOnClickListener(null);
        view2131231166 = null;
    }
}
