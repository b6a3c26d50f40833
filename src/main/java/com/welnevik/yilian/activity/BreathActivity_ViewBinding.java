/*
 * Wires BreathActivity's layout into its fields and click handling, in the Butter Knife binding
 * style. The two-argument constructor looks up each required view by id under a source view and
 * stores it, cast, into the target's field. It gives eight clickable views a debouncing listener
 * that forwards to target.onClick, so the activity tells them apart only by the view passed in.
 * Those eight views are also kept here so that unbind can detach their listeners. unbind must run
 * at most once after construction: it clears the target's fields and listeners and then drops the
 * activity reference.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;

/**
 * Binds BreathActivity's views and click handlers, in the form of the other generated bindings.
 */
public class BreathActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BreathActivity target;

  /**
   * This and the seven view fields below hold the clickable views found in the constructor, kept
   * only so unbind can remove their listeners; only tb_open is also stored on the target.
   */
  private View viewtb_open;

  private View viewday;

  private View viewweek;

  private View viewmonth;

  private View viewseason;

  private View viewyear;

  private View viewrl_moreRemind;

  private View viewto_authority;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated, for example after setContentView; otherwise the first required lookup throws.
   */
  @UiThread
  public BreathActivity_ViewBinding(BreathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreathActivity_ViewBinding(final BreathActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error message.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_stepNumber = Utils.findRequiredViewAsType(source, R.id.tv_stepNumber, "field 'tv_stepNumber'", TextView.class);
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
    target.line_day = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'line_day'", View.class);
    target.line_week = Utils.findRequiredViewAsType(source, R.id.line_week, "field 'line_week'", View.class);
    target.line_month = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'line_month'", View.class);
    target.line_season = Utils.findRequiredViewAsType(source, R.id.line_season, "field 'line_season'", View.class);
    target.line_year = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'line_year'", View.class);
    target.layout_health_grade = Utils.findRequiredViewAsType(source, R.id.layout_health_grade, "field 'layout_health_grade'", RelativeLayout.class);
    target.tv_proposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tv_proposal'", TextView.class);
    target.tv_proposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_proposalTitle, "field 'tv_proposalTitle'", TextView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.lv_reminding = Utils.findRequiredViewAsType(source, R.id.lv_reminding, "field 'lv_reminding'", MyListView.class);
    // tb_open is both a field and a click source, so the raw view is found once, then castView
    // type-checks it into the field and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tb_open, "field 'tb_open' and method 'onClick'");
    target.tb_open = Utils.castView(view, R.id.tb_open, "field 'tb_open'", TextView.class);
    viewtb_open = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run once after the first, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // day, week, month, season and year have no field on the target; only their clicks are bound,
    // all to the same onClick.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    viewday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
    viewweek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    viewmonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
    viewseason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    viewyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moreRemind, "method 'onClick'");
    viewrl_moreRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_authority, "method 'onClick'");
    viewto_authority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: target fields first, then the listeners on the eight stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BreathActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, any further call still fails
    // the check above.
    this.target = null;

    // After this the activity's bound fields read null, so code that runs after unbind must not
    // touch them.
    target.tv_back = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tv_stepNumber = null;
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
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;
    target.layout_health_grade = null;
    target.tv_proposal = null;
    target.tv_proposalTitle = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.recyleview4 = null;
    target.tv_power = null;
    target.lv_reminding = null;
    target.tb_open = null;

    // The anonymous listeners capture the final target from the constructor, so removing them
    // stops late clicks from reaching onClick on an unbound activity and drops those references.
    viewtb_open.setOnClickListener(null);
    viewtb_open = null;
    viewday.setOnClickListener(null);
    viewday = null;
    viewweek.setOnClickListener(null);
    viewweek = null;
    viewmonth.setOnClickListener(null);
    viewmonth = null;
    viewseason.setOnClickListener(null);
    viewseason = null;
    viewyear.setOnClickListener(null);
    viewyear = null;
    viewrl_moreRemind.setOnClickListener(null);
    viewrl_moreRemind = null;
    viewto_authority.setOnClickListener(null);
    viewto_authority = null;
  }
}
