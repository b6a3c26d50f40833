/*
 * Connects StatisticsFragment's annotated fields to views inside an inflated layout and later
 * releases them. The constructor looks up each id in source, checks the view's type and stores it
 * in the matching fragment field. unbind sets those same fields back to null. Each instance can be
 * unbound once; a second call throws.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;

public class StatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks bindings that are already released.
     */
    private StatisticsFragment target;

    @UiThread
    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.alhv_sport_statistics = Utils.findRequiredViewAsType(source, R.id.alhv_sport_statistics, "field 'alhv_sport_statistics'", AutoLocateHorizontalView.class);
        target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        target.tv_day_sport_km = Utils.findRequiredViewAsType(source, R.id.tv_day_sport_km, "field 'tv_day_sport_km'", TextView.class);
        target.tv_sport_number = Utils.findRequiredViewAsType(source, R.id.tv_sport_number, "field 'tv_sport_number'", TextView.class);
        target.tv_sport_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_sport_total_distance, "field 'tv_sport_total_distance'", TextView.class);
        target.tv_sport_number_step = Utils.findRequiredViewAsType(source, R.id.tv_sport_number_step, "field 'tv_sport_number_step'", TextView.class);
        target.tv_sport_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tv_sport_time'", TextView.class);
        target.tv_sport_kcal = Utils.findRequiredViewAsType(source, R.id.tv_sport_kcal, "field 'tv_sport_kcal'", TextView.class);
        target.tv_sport_speed = Utils.findRequiredViewAsType(source, R.id.tv_sport_speed, "field 'tv_sport_speed'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bc_sport_statistics, "field 'mBarChart'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated call hit the check above.
        this.target = null;

        target.alhv_sport_statistics = null;
        target.tv_select_time = null;
        target.tv_day_sport_km = null;
        target.tv_sport_number = null;
        target.tv_sport_total_distance = null;
        target.tv_sport_number_step = null;
        target.tv_sport_time = null;
        target.tv_sport_kcal = null;
        target.tv_sport_speed = null;
        target.mBarChart = null;
    }
}
