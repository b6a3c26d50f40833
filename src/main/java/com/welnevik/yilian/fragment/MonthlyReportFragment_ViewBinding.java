/*
 * Connects the ten annotated view fields of MonthlyReportFragment to views in an inflated layout
 * and later releases them. The constructor looks up each id in source and stores the typed view on
 * the target. unbind clears the same fields and drops the target reference, so each binding can be
 * unbound only once.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aiceking.chinamap.view.ChinaMapView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class MonthlyReportFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private MonthlyReportFragment target;

    @UiThread
    public MonthlyReportFragment_ViewBinding(MonthlyReportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
        // another type. A layout change must therefore keep all ten ids with matching view types.
        target.tv_month_step = Utils.findRequiredViewAsType(source, R.id.tv_month_step, "field 'tv_month_step'", TextView.class);
        target.tv_month_max_step = Utils.findRequiredViewAsType(source, R.id.tv_month_max_step, "field 'tv_month_max_step'", TextView.class);
        target.tv_month_time = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tv_month_time'", TextView.class);
        target.tv_month_kcal = Utils.findRequiredViewAsType(source, R.id.tv_month_kcal, "field 'tv_month_kcal'", TextView.class);
        target.cmv_month_report = Utils.findRequiredViewAsType(source, R.id.cmv_month_report, "field 'cmv_month_report'", ChinaMapView.class);
        target.lc_month_sport = Utils.findRequiredViewAsType(source, R.id.lc_month_sport, "field 'lc_month_sport'", LineChart.class);
        target.alhv_month_statistics = Utils.findRequiredViewAsType(source, R.id.alhv_month_statistics, "field 'alhv_month_statistics'", AutoLocateHorizontalView.class);
        target.step_month_sport = Utils.findRequiredViewAsType(source, R.id.step_month_sport, "field 'step_month_sport'", BarChart.class);
        target.time_month_sport = Utils.findRequiredViewAsType(source, R.id.time_month_sport, "field 'time_month_sport'", PieChart.class);
        target.energy_month_sport = Utils.findRequiredViewAsType(source, R.id.energy_month_sport, "field 'energy_month_sport'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyReportFragment target = this.target;
        // A second call throws here because the first call nulled target, so fields are never
        // cleared twice by accident.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so code in the fragment that reads them
        // after unbind meets null.
        target.tv_month_step = null;
        target.tv_month_max_step = null;
        target.tv_month_time = null;
        target.tv_month_kcal = null;
        target.cmv_month_report = null;
        target.lc_month_sport = null;
        target.alhv_month_statistics = null;
        target.step_month_sport = null;
        target.time_month_sport = null;
        target.energy_month_sport = null;
    }
}
