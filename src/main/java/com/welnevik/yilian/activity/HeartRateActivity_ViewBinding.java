/*
 * Wires the views of a heart-rate screen into fields of a HeartRateActivity and routes their
 * clicks to its onClick method. The two-argument constructor looks up each view by resource id
 * under a root view and casts it to the field's type. It also keeps the views that carry a click
 * listener in its own fields. unbind later reverses both steps: it clears the activity's view
 * fields, then detaches and drops the listeners, and it can run once only.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.LineChart;

public class HeartRateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind, and unbind uses a null
   * value to detect a second call.
   */
  private HeartRateActivity target;

  /**
   * Each of these ten fields keeps a view that received a click listener, so unbind can detach
   * that listener. Four of them are also stored on the activity; the other six exist only here.
   */
  private View tbOpenView;
  private View remeasureHeartRateView;
  private View toAuthorityView;
  private View llFullScreenView;
  private View dayView;
  private View weekView;
  private View monthView;
  private View seasonView;
  private View yearView;
  private View moreRemindView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the required lookups fail.
   */
  @UiThread
  public HeartRateActivity_ViewBinding(HeartRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a missing id or a view of the wrong class throws at once.
   * The quoted text names the field or method and appears in that error message.
   */
  @UiThread
  public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings: the view is found and cast in one call, with no listener attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_time_heart = Utils.findRequiredViewAsType(source, R.id.tv_time_heart, "field 'tv_time_heart'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.spread_line_chart, "field 'mLineChart'", LineChart.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart1, "field 'mLineChart1'", LineChart.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart2, "field 'mLineChart2'", LineChart.class);
    target.mLineChart3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart3, "field 'mLineChart3'", LineChart.class);
    target.mLineChart4 = Utils.findRequiredViewAsType(source, R.id.spread_line_chart4, "field 'mLineChart4'", LineChart.class);
    target.tv_stepNumber = Utils.findRequiredViewAsType(source, R.id.tv_stepNumber, "field 'tv_stepNumber'", TextView.class);
    target.tv_proposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_proposalTitle, "field 'tv_proposalTitle'", TextView.class);
    target.tv_proposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tv_proposal'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field. The same instance is kept in tbOpenView for unbinding, and a listener is attached
    // to it.
    view = Utils.findRequiredView(source, R.id.tb_open, "field 'tb_open' and method 'onClick'");
    target.tb_open = Utils.castView(view, R.id.tb_open, "field 'tb_open'", TextView.class);
    tbOpenView = view;
    // The debouncing listener drops a click that arrives before an earlier click's re-enable has
    // run. Each accepted click passes the clicked view to target.onClick, which must tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_reminding = Utils.findRequiredViewAsType(source, R.id.lv_reminding, "field 'lv_reminding'", MyListView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    // The same find, cast, keep and listen steps as tb_open, here yielding a TextView.
    view = Utils.findRequiredView(source, R.id.remeasure_heart_rate, "field 'remeasure_heart_rate' and method 'onClick'");
    target.remeasure_heart_rate = Utils.castView(view, R.id.remeasure_heart_rate, "field 'remeasure_heart_rate'", TextView.class);
    remeasureHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a RelativeLayout, so the whole layout area is the click target.
    view = Utils.findRequiredView(source, R.id.to_authority, "field 'to_authority' and method 'onClick'");
    target.to_authority = Utils.castView(view, R.id.to_authority, "field 'to_authority'", RelativeLayout.class);
    toAuthorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are kept as generic View, with no cast and no listener.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    // The resource id is ll_full_screen, but the activity field it fills is named
    // ll_heart_full_screen.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "field 'll_heart_full_screen' and method 'onClick'");
    target.ll_heart_full_screen = Utils.castView(view, R.id.ll_full_screen, "field 'll_heart_full_screen'", LinearLayout.class);
    llFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last plain field binding; the remaining lookups only attach listeners.
    target.layout_health_grade = Utils.findRequiredViewAsType(source, R.id.layout_health_grade, "field 'layout_health_grade'", RelativeLayout.class);
    // From here to the end, views are bound for their clicks alone and no activity field is set.
    // The day, week, month, season and year views and rl_moreRemind all share the one onClick
    // handler.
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
    view = Utils.findRequiredView(source, R.id.rl_moreRemind, "method 'onClick'");
    moreRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, per CallSuper, so the activity's fields and the
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeartRateActivity target = this.target;
    // A second call finds target already null and fails here, before touching any view field that
    // was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that even a partly completed unbind is not repeated.
    this.target = null;

    // Nulls every view field on the activity, so it stops referring to views once unbound.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_time_heart = null;
    target.iv_right = null;
    target.mLineChart = null;
    target.mLineChart1 = null;
    target.mLineChart2 = null;
    target.mLineChart3 = null;
    target.mLineChart4 = null;
    target.tv_stepNumber = null;
    target.tv_proposalTitle = null;
    target.tv_proposal = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_season = null;
    target.tv_year = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.recyleview4 = null;
    target.tb_open = null;
    target.lv_reminding = null;
    target.tv_power = null;
    target.remeasure_heart_rate = null;
    target.to_authority = null;
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;
    target.ll_heart_full_screen = null;
    target.layout_health_grade = null;

    // Each listener's closure holds the target, so detaching it means a view kept elsewhere no
    // longer reaches the activity. The saved references are then dropped too.
    tbOpenView.setOnClickListener(null);
    tbOpenView = null;
    remeasureHeartRateView.setOnClickListener(null);
    remeasureHeartRateView = null;
    toAuthorityView.setOnClickListener(null);
    toAuthorityView = null;
    llFullScreenView.setOnClickListener(null);
    llFullScreenView = null;
    // These six views have no activity field, so detaching here is the only release they receive.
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
    moreRemindView.setOnClickListener(null);
    moreRemindView = null;
  }
}
