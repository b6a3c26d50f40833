/*
 * Links VitalCapacityActivity's fields to views under a root view: a bar chart, five
 * AutoLocateHorizontalView pickers, period labels and underline views, advice text, and the
 * health-grade block. Eight views get click listeners, and all of them forward to the activity's
 * single onClick. Five period tabs and to_authority are bound only as click targets, so the
 * activity can tell them apart only by view id. unbind nulls every field first, then removes
 * listeners from the stored views, and throws if called twice.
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
import com.github.mikephil.charting.charts.BarChart;

public class VitalCapacityActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a repeated unbind is detected.
   */
  private VitalCapacityActivity target;

  /**
   * Kept only so unbind can remove the eight listeners attached below.
   */
  private View remeasureVitalCapacityView;
  private View llFullScreenView;
  private View dayView;
  private View weekView;
  private View monthView;
  private View seasonView;
  private View yearView;
  private View toAuthorityView;

  @UiThread
  public VitalCapacityActivity_ViewBinding(VitalCapacityActivity target) {
    // Uses the window's decor view as the root, so every id must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VitalCapacityActivity_ViewBinding(final VitalCapacityActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound here only as a field; unlike the other screen, iv_right gets no click listener.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view is not a BarChart.
    target.bc_xy = Utils.findRequiredViewAsType(source, R.id.bc_xy, "field 'bc_xy'", BarChart.class);
    target.tv_blood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tv_blood'", TextView.class);
    View view;
    // Bound as a field and as a click target in a single lookup. The debouncing listener drops
    // rapid repeat taps before calling target.onClick.
    view = Utils.findRequiredView(source, R.id.remeasure_vital_capacity, "field 'remeasure_vital_capacity' and method 'onClick'");
    target.remeasure_vital_capacity = Utils.castView(view, R.id.remeasure_vital_capacity, "field 'remeasure_vital_capacity'", TextView.class);
    remeasureVitalCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time_vital_capacity = Utils.findRequiredViewAsType(source, R.id.tv_time_vital_capacity, "field 'tv_time_vital_capacity'", TextView.class);
    // Five separate horizontal pickers, each required; a layout without any one of them fails at
    // bind time.
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_proposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_proposalTitle, "field 'tv_proposalTitle'", TextView.class);
    target.tv_proposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tv_proposal'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.layout_health_grade = Utils.findRequiredViewAsType(source, R.id.layout_health_grade, "field 'layout_health_grade'", RelativeLayout.class);
    // The underline views are fetched with findRequiredView and no cast, so any View type in the
    // layout is accepted.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    // The id is ll_full_screen but the field is ll_heart_full_screen. Error messages use the field
    // name, while onClick sees the view with the ll_full_screen id.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "field 'll_heart_full_screen' and method 'onClick'");
    target.ll_heart_full_screen = Utils.castView(view, R.id.ll_full_screen, "field 'll_heart_full_screen'", LinearLayout.class);
    llFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // day, week, month, season and year get listeners only and no field, so their state is
    // available to the activity only through the View passed to onClick.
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
    // Also listener-only; its view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.to_authority, "method 'onClick'");
    toAuthorityView = view;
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
    VitalCapacityActivity target = this.target;
    // Guards against double unbinding; after the throw, the fields and listeners stay as the first
    // unbind left them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. The stored views still hold references to
    // the same objects, so both steps are needed to drop every reference.
    target.toolbar = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.tv_back = null;
    target.bc_xy = null;
    target.tv_blood = null;
    target.remeasure_vital_capacity = null;
    target.tv_time_vital_capacity = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.recyleview4 = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_season = null;
    target.tv_year = null;
    target.tv_proposalTitle = null;
    target.tv_proposal = null;
    target.tv_power = null;
    target.layout_health_grade = null;
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;
    target.ll_heart_full_screen = null;

    // Each listener is removed before its reference is nulled, so the views no longer call back
    // into the activity after unbinding.
    remeasureVitalCapacityView.setOnClickListener(null);
    remeasureVitalCapacityView = null;
    llFullScreenView.setOnClickListener(null);
    llFullScreenView = null;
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
    toAuthorityView.setOnClickListener(null);
    toAuthorityView = null;
  }
}
