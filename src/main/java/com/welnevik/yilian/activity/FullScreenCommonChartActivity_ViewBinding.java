/*
 * Binds FullScreenCommonChartActivity's layout views to its fields and routes taps on the period
 * tabs, the four sport indicators and the back button to its single OnClick method. The
 * two-argument constructor does all lookups, against a source root, and remembers each clickable
 * view in a field of its own. unbind is the only teardown: it nulls every target field and
 * detaches every listener, and it may run once only. Nothing else here holds state.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;

/**
 * Binds FullScreenCommonChartActivity's views and click handlers, in the form of the other generated bindings.
 */
public class FullScreenCommonChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a second call.
   */
  private FullScreenCommonChartActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener that holds a
   * reference to target.
   */
  private View viewtv_day;

  private View viewtv_week;

  private View viewtv_month;

  private View viewtv_year;

  private View viewindicator_unit_sport_step;

  private View viewindicator_unit_sport_energy;

  private View viewindicator_unit_sport_duration;

  private View viewindicator_unit_sport_distance;

  /**
   * full_screen_back has no matching field on target; this reference exists only for listener
   * removal.
   */
  private View viewfull_screen_back;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  @UiThread
  public FullScreenCommonChartActivity_ViewBinding(FullScreenCommonChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, and castView throws when the view has another
   * type; the quoted strings only name the field or method in that exception's message.
   */
  @UiThread
  public FullScreenCommonChartActivity_ViewBinding(final FullScreenCommonChartActivity target, View source) {
    this.target = target;

    View view;
    // tv_day is both stored on target and given a click handler, which is why it uses
    // findRequiredView plus castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'OnClick'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", CheckedTextView.class);
    viewtv_day = view;
    // DebouncingOnClickListener ignores a click arriving before the main thread re-enables clicks
    // after the previous one, so a double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its clicks to the same OnClick, so target must tell them
        // apart by the id of p0.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'OnClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", CheckedTextView.class);
    viewtv_week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'OnClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", CheckedTextView.class);
    viewtv_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'OnClick'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", CheckedTextView.class);
    viewtv_year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to indicatorUnit the views are bound without listeners, so none of them needs a
    // field of its own in this class.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.full_screen_line_chart, "field 'mLineChart'", LineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.full_screen_bar_chart, "field 'mBarChart'", BarChart.class);
    target.ll_sleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'll_sleep'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qianshui = Utils.findRequiredViewAsType(source, R.id.tv_qianshui, "field 'tv_qianshui'", TextView.class);
    target.tv_shenshui = Utils.findRequiredViewAsType(source, R.id.tv_shenshui, "field 'tv_shenshui'", TextView.class);
    target.tv_qingxing = Utils.findRequiredViewAsType(source, R.id.tv_qingxing, "field 'tv_qingxing'", TextView.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.auto_locate_horizontal_view, "field 'horizontalView'", AutoLocateHorizontalView.class);
    target.sleepLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_sleep_layout, "field 'sleepLayout'", LinearLayout.class);
    // indicatorUnit is only bound, unlike the four sport indicators that follow, which also get
    // click handlers.
    target.indicatorUnit = Utils.findRequiredViewAsType(source, R.id.indicator_unit, "field 'indicatorUnit'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.indicator_unit_sport_step, "field 'indicatorUnitSportStep' and method 'OnClick'");
    target.indicatorUnitSportStep = Utils.castView(view, R.id.indicator_unit_sport_step, "field 'indicatorUnitSportStep'", CheckedTextView.class);
    viewindicator_unit_sport_step = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_unit_sport_energy, "field 'indicatorUnitSportEnergy' and method 'OnClick'");
    target.indicatorUnitSportEnergy = Utils.castView(view, R.id.indicator_unit_sport_energy, "field 'indicatorUnitSportEnergy'", CheckedTextView.class);
    viewindicator_unit_sport_energy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_unit_sport_duration, "field 'indicatorUnitSportDuration' and method 'OnClick'");
    target.indicatorUnitSportDuration = Utils.castView(view, R.id.indicator_unit_sport_duration, "field 'indicatorUnitSportDuration'", CheckedTextView.class);
    viewindicator_unit_sport_duration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_unit_sport_distance, "field 'indicatorUnitSportDistance' and method 'OnClick'");
    target.indicatorUnitSportDistance = Utils.castView(view, R.id.indicator_unit_sport_distance, "field 'indicatorUnitSportDistance'", CheckedTextView.class);
    viewindicator_unit_sport_distance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The blood pressure and sleep indicators, the colour views and ll_lines are bound without
    // handlers, so taps on them never reach OnClick.
    target.indicatorUnitLbp = Utils.findRequiredViewAsType(source, R.id.indicator_unit_lbp, "field 'indicatorUnitLbp'", CheckedTextView.class);
    target.indicatorUnitHbp = Utils.findRequiredViewAsType(source, R.id.indicator_unit_hbp, "field 'indicatorUnitHbp'", CheckedTextView.class);
    target.indicatorUnitSleepShallow = Utils.findRequiredViewAsType(source, R.id.indicator_unit_sleep_shallow, "field 'indicatorUnitSleepShallow'", CheckedTextView.class);
    target.indicatorUnitSleepDeep = Utils.findRequiredViewAsType(source, R.id.indicator_unit_sleep_deep, "field 'indicatorUnitSleepDeep'", CheckedTextView.class);
    target.indicatorUnitSleepSober = Utils.findRequiredViewAsType(source, R.id.indicator_unit_sleep_sober, "field 'indicatorUnitSleepSober'", CheckedTextView.class);
    target.view_hbp = Utils.findRequiredViewAsType(source, R.id.view_hbp, "field 'view_hbp'", View.class);
    target.view_lbp = Utils.findRequiredViewAsType(source, R.id.view_lbp, "field 'view_lbp'", View.class);
    target.view_sleep_deep = Utils.findRequiredViewAsType(source, R.id.view_sleep_deep, "field 'view_sleep_deep'", View.class);
    target.view_sleep_shallow = Utils.findRequiredViewAsType(source, R.id.view_sleep_shallow, "field 'view_sleep_shallow'", View.class);
    target.view_sleep_sober = Utils.findRequiredViewAsType(source, R.id.view_sleep_sober, "field 'view_sleep_sober'", View.class);
    target.ll_lines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'll_lines'", LinearLayout.class);
    // A method-only binding: the view is found and given a handler but is never stored on target.
    view = Utils.findRequiredView(source, R.id.full_screen_back, "method 'OnClick'");
    viewfull_screen_back = view;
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
    FullScreenCommonChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a call that comes back in during the rest of the
    // teardown fails instead of running twice.
    this.target = null;

    // Nulling the fields lets the views be released even though the activity object itself may
    // outlive its layout.
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_year = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.ll_sleep = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qianshui = null;
    target.tv_shenshui = null;
    target.tv_qingxing = null;
    target.horizontalView = null;
    target.sleepLayout = null;
    target.indicatorUnit = null;
    target.indicatorUnitSportStep = null;
    target.indicatorUnitSportEnergy = null;
    target.indicatorUnitSportDuration = null;
    target.indicatorUnitSportDistance = null;
    target.indicatorUnitLbp = null;
    target.indicatorUnitHbp = null;
    target.indicatorUnitSleepShallow = null;
    target.indicatorUnitSleepDeep = null;
    target.indicatorUnitSleepSober = null;
    target.view_hbp = null;
    target.view_lbp = null;
    target.view_sleep_deep = null;
    target.view_sleep_shallow = null;
    target.view_sleep_sober = null;
    target.ll_lines = null;

    // Each listener captures target, so it is detached from its view before the saved reference is
    // dropped.
    viewtv_day.setOnClickListener(null);
    viewtv_day = null;
    viewtv_week.setOnClickListener(null);
    viewtv_week = null;
    viewtv_month.setOnClickListener(null);
    viewtv_month = null;
    viewtv_year.setOnClickListener(null);
    viewtv_year = null;
    viewindicator_unit_sport_step.setOnClickListener(null);
    viewindicator_unit_sport_step = null;
    viewindicator_unit_sport_energy.setOnClickListener(null);
    viewindicator_unit_sport_energy = null;
    viewindicator_unit_sport_duration.setOnClickListener(null);
    viewindicator_unit_sport_duration = null;
    viewindicator_unit_sport_distance.setOnClickListener(null);
    viewindicator_unit_sport_distance = null;
    viewfull_screen_back.setOnClickListener(null);
    viewfull_screen_back = null;
  }
}
