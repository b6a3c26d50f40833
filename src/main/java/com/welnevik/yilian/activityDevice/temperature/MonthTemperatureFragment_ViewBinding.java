/*
 * Binds each of the fragment's ten annotated view fields to the view with its id in the inflated
 * layout, and clears them again on unbind. Each lookup is ButterKnife's required, type-checked
 * kind, so construction fails when an id is missing or the view has another type. unbind may run
 * once; after that, the cleared target makes a second call throw IllegalStateException.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.flowWidget.TagFlowLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class MonthTemperatureFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; setting it to null marks the bindings as
     * cleared.
     */
    private MonthTemperatureFragment target;

    @UiThread
    public MonthTemperatureFragment_ViewBinding(MonthTemperatureFragment target, View source) {
        // The field name strings are used only in ButterKnife's error message when a lookup fails.
        this.target = target;

        target.horizontalView = Utils.findRequiredViewAsType(source, R.id.auto_locate_view, "field 'horizontalView'", AutoLocateHorizontalView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChart'", PieChart.class);
        target.soaringFeverFlowLayout = Utils.findRequiredViewAsType(source, R.id.soaring_fever_layout, "field 'soaringFeverFlowLayout'", TagFlowLayout.class);
        target.lowFeverFlowLayout = Utils.findRequiredViewAsType(source, R.id.low_fever_layout, "field 'lowFeverFlowLayout'", TagFlowLayout.class);
        target.lowTemperatureFlowLayout = Utils.findRequiredViewAsType(source, R.id.low_temperature_layout, "field 'lowTemperatureFlowLayout'", TagFlowLayout.class);
        target.highFeverFlowLayout = Utils.findRequiredViewAsType(source, R.id.high_fever_layout, "field 'highFeverFlowLayout'", TagFlowLayout.class);
        target.exceptionCount = Utils.findRequiredViewAsType(source, R.id.exception_count_tv, "field 'exceptionCount'", TextView.class);
        target.temperatureRecordLayout = Utils.findRequiredViewAsType(source, R.id.temperature_record_layout, "field 'temperatureRecordLayout'", LinearLayout.class);
        target.minuteLineChart = Utils.findRequiredViewAsType(source, R.id.minute_line_chart, "field 'minuteLineChart'", LineChart.class);
        target.hourLineChart = Utils.findRequiredViewAsType(source, R.id.hour_line_chart, "field 'hourLineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthTemperatureFragment target = this.target;
        // A second unbind finds the target already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the ten bound view fields are reset. pieChartManager and the adapters are plain
        // fields and are not touched here.
        target.horizontalView = null;
        target.pieChart = null;
        target.soaringFeverFlowLayout = null;
        target.lowFeverFlowLayout = null;
        target.lowTemperatureFlowLayout = null;
        target.highFeverFlowLayout = null;
        target.exceptionCount = null;
        target.temperatureRecordLayout = null;
        target.minuteLineChart = null;
        target.hourLineChart = null;
    }
}
