/*
 * Binds a SportsActivity to its layout. The constructor finds each required view by id and assigns
 * it to an activity field, and for twelve views it also installs a click listener that forwards to
 * the activity's one onClick method. Those twelve views are kept in private fields so that unbind,
 * after nulling every bound activity field, can detach their listeners. Construction needs the
 * activity's content view to be set already, and unbind can succeed only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.LineChart;

public class SportsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value means the bindings were
   * already cleared.
   */
  private SportsActivity target;

  /**
   * Each click field holds the same view that was given a listener, so unbind can remove that
   * listener.
   */
  private View tvBtnStepClick;
  private View tvEnergyClick;
  private View tvDurationClick;
  private View tvDistanceClick;
  private View llHeartFullScreenClick;
  private View toAuthorityClick;
  private View toShezhiClick;
  /**
   * day, week, month, season and year have no activity field, so these five fields are the only
   * references the binding keeps to them.
   */
  private View dayClick;
  private View weekClick;
  private View monthClick;
  private View seasonClick;
  private View yearClick;

  @UiThread
  public SportsActivity_ViewBinding(SportsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsActivity_ViewBinding(final SportsActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent or the view has another class. A layout edit that removes or
    // retypes one of these views therefore fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The five charts map by suffix: mLineChart takes spread_line_chart, and mLineChart1 through
    // mLineChart4 take spread_line_chart1 through spread_line_chart4.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.spread_line_chart, "field 'mLineChart'", LineChart.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart1, "field 'mLineChart1'", LineChart.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart2, "field 'mLineChart2'", LineChart.class);
    target.mLineChart3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart3, "field 'mLineChart3'", LineChart.class);
    target.mLineChart4 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart4, "field 'mLineChart4'", LineChart.class);
    target.tv_stepNumber = Utils.findRequiredViewAsType(source, R.id.tv_stepNumber, "field 'tv_stepNumber'", TextView.class);
    target.tv_targetSsep = Utils.findRequiredViewAsType(source, R.id.tv_targetSsep, "field 'tv_targetSsep'", TextView.class);
    target.tv_isOver = Utils.findRequiredViewAsType(source, R.id.tv_isOver, "field 'tv_isOver'", TextView.class);
    target.tv_proposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_proposalTitle, "field 'tv_proposalTitle'", TextView.class);
    target.tv_proposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tv_proposal'", TextView.class);
    // tv_day through tv_year are separate TextViews, distinct from the day through year click
    // views and the line_day through line_year views bound further down.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // The view is found once and then cast, so the same instance fills tv_btnStep and receives the
    // listener. The description mentions both the field and the method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_btnStep, "field 'tv_btnStep' and method 'onClick'");
    target.tv_btnStep = Utils.castView(view, R.id.tv_btnStep, "field 'tv_btnStep'", TextView.class);
    tvBtnStepClick = view;
    // Every listener here calls the same target.onClick, so the activity must branch on the
    // clicked View, for example on its id. The debouncing base ignores a click that arrives before
    // the previous click has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_energy, tv_duration and tv_distance repeat the tv_btnStep steps: field, kept reference,
    // then listener.
    view = Utils.findRequiredView(source, R.id.tv_energy, "field 'tv_energy' and method 'onClick'");
    target.tv_energy = Utils.castView(view, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    tvEnergyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration' and method 'onClick'");
    target.tv_duration = Utils.castView(view, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    tvDurationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onClick'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    tvDistanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five AutoLocateHorizontalView fields follow the same suffix mapping as the charts, from
    // recyleview through recyleview4.
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    // castView requires a LinearLayout here; if the layout declares another class for this id,
    // binding throws.
    view = Utils.findRequiredView(source, R.id.ll_heart_full_screen, "field 'll_heart_full_screen' and method 'onClick'");
    target.ll_heart_full_screen = Utils.castView(view, R.id.ll_heart_full_screen, "field 'll_heart_full_screen'", LinearLayout.class);
    llHeartFullScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_power is bound for display only; it gets no listener and no click field.
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_authority, "field 'to_authority' and method 'onClick'");
    // to_authority is cast to RelativeLayout and to_shezhi below to TextView. Both are kept for
    // unbind and both route clicks to onClick.
    target.to_authority = Utils.castView(view, R.id.to_authority, "field 'to_authority'", RelativeLayout.class);
    toAuthorityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_health_grade is bound without a listener, so unbind only nulls its field.
    target.layout_health_grade = Utils.findRequiredViewAsType(source, R.id.layout_health_grade, "field 'layout_health_grade'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_shezhi, "field 'to_shezhi' and method 'onClick'");
    target.to_shezhi = Utils.castView(view, R.id.to_shezhi, "field 'to_shezhi'", TextView.class);
    toShezhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The line views are bound as plain View with no cast, so any view class is accepted and only
    // a missing id fails.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    // From here on, views are looked up for their click handler only and never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    dayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
    weekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    monthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
    seasonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the twelve click bindings; it must be matched by the yearClick cleanup in
    // unbind.
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    yearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsActivity target = this.target;
    // Repeated unbind is rejected: the first call nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 38 activity fields set by the constructor. Activity code that touches them
    // afterwards sees null and throws on use.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.mLineChart = null;
    target.mLineChart1 = null;
    target.mLineChart2 = null;
    target.mLineChart3 = null;
    target.mLineChart4 = null;
    target.tv_stepNumber = null;
    target.tv_targetSsep = null;
    target.tv_isOver = null;
    target.tv_proposalTitle = null;
    target.tv_proposal = null;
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
    target.ll_heart_full_screen = null;
    target.tv_power = null;
    target.to_authority = null;
    target.layout_health_grade = null;
    target.to_shezhi = null;
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;

    // Listeners are removed before the references are dropped, so the views stop forwarding clicks
    // to the activity.
    tvBtnStepClick.setOnClickListener(null);
    tvBtnStepClick = null;
    tvEnergyClick.setOnClickListener(null);
    tvEnergyClick = null;
    tvDurationClick.setOnClickListener(null);
    tvDurationClick = null;
    tvDistanceClick.setOnClickListener(null);
    tvDistanceClick = null;
    llHeartFullScreenClick.setOnClickListener(null);
    llHeartFullScreenClick = null;
    toAuthorityClick.setOnClickListener(null);
    toAuthorityClick = null;
    toShezhiClick.setOnClickListener(null);
    toShezhiClick = null;
    // For day through year, these click fields were the binding's only references, so nulling them
    // releases the views from the binding entirely.
    dayClick.setOnClickListener(null);
    dayClick = null;
    weekClick.setOnClickListener(null);
    weekClick = null;
    monthClick.setOnClickListener(null);
    monthClick = null;
    seasonClick.setOnClickListener(null);
    seasonClick = null;
    yearClick.setOnClickListener(null);
    yearClick = null;
  }
}
