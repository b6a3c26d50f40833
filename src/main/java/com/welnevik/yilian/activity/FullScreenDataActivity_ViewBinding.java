/*
 * Connects FullScreenDataActivity's view fields to views in its layout and routes clicks from ten
 * views to the activity's single onClick method. The constructor looks up each view by id, casts
 * it to the field's declared type, and attaches a debouncing listener that passes the clicked view
 * on. unbind later clears every field and detaches every listener. The binding keeps the target
 * and the clickable views so unbind can undo exactly what the constructor set up. It must be
 * created after the activity's content view exists and unbound at most once.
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

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class FullScreenDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private FullScreenDataActivity target;

  /**
   * Kept only so unbind can remove their click listeners. The last six are never stored on the
   * activity; they exist here purely as click sources.
   */
  private View tvBtnStepView;
  private View tvEnergyView;
  private View tvDurationView;
  private View tvDistanceView;
  private View dayView;
  private View weekView;
  private View monthView;
  private View seasonView;
  private View yearView;
  private View rlScreenBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. If setContentView has not run yet, the required lookups fail and throw.
   */
  @UiThread
  public FullScreenDataActivity_ViewBinding(FullScreenDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenDataActivity_ViewBinding(final FullScreenDataActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field reference are bound directly with a typed lookup.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.spread_line_chart, "field 'mLineChart'", LineChart.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart1, "field 'mLineChart1'", LineChart.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart2, "field 'mLineChart2'", LineChart.class);
    target.mLineChart3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart3, "field 'mLineChart3'", LineChart.class);
    target.mLineChart4 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart4, "field 'mLineChart4'", LineChart.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // Views that are both a field and a click source are found once as plain View, then cast for
    // the field, and the same instance is stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_btnStep, "field 'tv_btnStep' and method 'onClick'");
    target.tv_btnStep = Utils.castView(view, R.id.tv_btnStep, "field 'tv_btnStep'", TextView.class);
    tvBtnStepView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then forwards the view to the activity so its onClick can tell the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_energy, "field 'tv_energy' and method 'onClick'");
    target.tv_energy = Utils.castView(view, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    tvEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration' and method 'onClick'");
    target.tv_duration = Utils.castView(view, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    tvDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onClick'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    target.ll_title_step = Utils.findRequiredViewAsType(source, R.id.ll_title_step, "field 'll_title_step'", LinearLayout.class);
    target.ll_title_blood_pressure = Utils.findRequiredViewAsType(source, R.id.ll_title_blood_pressure, "field 'll_title_blood_pressure'", LinearLayout.class);
    target.ll_title_sleep = Utils.findRequiredViewAsType(source, R.id.ll_title_sleep, "field 'll_title_sleep'", LinearLayout.class);
    target.ll_sleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'll_sleep'", LinearLayout.class);
    target.ll_zhishiqi = Utils.findRequiredViewAsType(source, R.id.ll_zhishiqi, "field 'll_zhishiqi'", LinearLayout.class);
    target.ll_lines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'll_lines'", LinearLayout.class);
    target.ll_zhu_lable = Utils.findRequiredViewAsType(source, R.id.ll_zhu_lable, "field 'll_zhu_lable'", LinearLayout.class);
    target.bc_full_drinking = Utils.findRequiredViewAsType(source, R.id.bc_full_drinking, "field 'bc_full_drinking'", BarChart.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qianshui = Utils.findRequiredViewAsType(source, R.id.tv_qianshui, "field 'tv_qianshui'", TextView.class);
    target.tv_shenshui = Utils.findRequiredViewAsType(source, R.id.tv_shenshui, "field 'tv_shenshui'", TextView.class);
    target.tv_qingxing = Utils.findRequiredViewAsType(source, R.id.tv_qingxing, "field 'tv_qingxing'", TextView.class);
    // These ids have no field on the activity; only a listener is attached and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
    seasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen_back, "method 'onClick'");
    rlScreenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so an overriding subclass still runs this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    FullScreenDataActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity stops holding views after
    // unbinding.
    target.mLineChart = null;
    target.mLineChart1 = null;
    target.mLineChart2 = null;
    target.mLineChart3 = null;
    target.mLineChart4 = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_season = null;
    target.tv_year = null;
    target.tv_unit = null;
    target.tv_btnStep = null;
    target.tv_energy = null;
    target.tv_duration = null;
    target.tv_distance = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.recyleview4 = null;
    target.ll_title_step = null;
    target.ll_title_blood_pressure = null;
    target.ll_title_sleep = null;
    target.ll_sleep = null;
    target.ll_zhishiqi = null;
    target.ll_lines = null;
    target.ll_zhu_lable = null;
    target.bc_full_drinking = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qianshui = null;
    target.tv_shenshui = null;
    target.tv_qingxing = null;

    // Removes each listener before dropping the reference, since the anonymous listeners capture
    // the activity.
    tvBtnStepView.setOnClickListener(null);
    tvBtnStepView = null;
    tvEnergyView.setOnClickListener(null);
    tvEnergyView = null;
    tvDurationView.setOnClickListener(null);
    tvDurationView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    seasonView.setOnClickListener(null);
    seasonView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    rlScreenBackView.setOnClickListener(null);
    rlScreenBackView = null;
  }
}
