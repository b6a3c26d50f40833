/*
 * Butter Knife view binding for StepGaugeStatisticsFragment. The constructor looks up the five
 * chart and label views in the inflated layout and assigns them to the fragment's fields; unbind
 * sets them back to null. findRequiredViewAsType throws when an id is absent or has the wrong
 * type, so a layout missing any of these views fails at bind time. A second unbind call throws
 * because target has already been cleared.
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

public class StepGaugeStatisticsFragment_ViewBinding implements Unbinder {
  private StepGaugeStatisticsFragment target;

  @UiThread
  public StepGaugeStatisticsFragment_ViewBinding(StepGaugeStatisticsFragment target, View source) {
    this.target = target;

    target.alhv_step_statistics = Utils.findRequiredViewAsType(source, R.id.alhv_step_statistics, "field 'alhv_step_statistics'", AutoLocateHorizontalView.class);
    target.tv_day_step = Utils.findRequiredViewAsType(source, R.id.tv_day_step, "field 'tv_day_step'", TextView.class);
    target.tv_step_time = Utils.findRequiredViewAsType(source, R.id.tv_step_time, "field 'tv_step_time'", TextView.class);
    target.tv_step_number = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tv_step_number'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bc_step_statistics, "field 'mBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepGaugeStatisticsFragment target = this.target;
    // Nulling target first means a second unbind fails immediately instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alhv_step_statistics = null;
    target.tv_day_step = null;
    target.tv_step_time = null;
    target.tv_step_number = null;
    target.mBarChart = null;
  }
}
