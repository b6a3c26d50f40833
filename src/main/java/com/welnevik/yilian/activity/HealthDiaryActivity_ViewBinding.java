/*
 * Wires the views of HealthDiaryActivity's layout to the activity's fields and routes clicks to
 * its onClick method, following ButterKnife's Unbinder contract. The constructor finds each
 * required view under a source view, checks it against the field's declared type and stores it on
 * the activity. For the 22 clickable views it also keeps its own reference and installs a
 * debounced listener that passes the clicked view to target.onClick, which must tell the views
 * apart by id. unbind reverses this: it clears the activity fields, then detaches every listener,
 * and may run only once per binding.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * One instance serves one activity for one bind/unbind cycle. The target reference is the only
 * state that shows whether the binding is still live.
 */
public class HealthDiaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to tell whether clearing has already
   * happened, so it is only ever reset to null.
   */
  private HealthDiaryActivity target;

  /**
   * Each view7f… field holds a clickable view found in the constructor, separately from the
   * activity's own field. This lets unbind still reach the view to remove its listener after the
   * activity fields are nulled.
   */
  private View view7f090a15;

  private View view7f090ac3;

  private View view7f09066c;

  private View view7f09084c;

  private View view7f0908bf;

  private View view7f0908aa;

  private View view7f090897;

  private View view7f0907ab;

  private View view7f0906d2;

  private View view7f0906d9;

  private View view7f0906ca;

  private View view7f0907ae;

  private View view7f0907b3;

  private View view7f0907ba;

  private View view7f0907ad;

  private View view7f0907cb;

  private View view7f0907cc;

  private View view7f0907cd;

  private View view7f0907ce;

  /**
   * This field and the next two hold the views with ids day, month and year. Those views are bound
   * only for clicks and have no matching activity field, so these references are the only way
   * unbind can reach them.
   */
  private View view7f090101;

  private View view7f09048c;

  private View view7f090b59;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity's content must already be set, or the required lookups throw.
   */
  @UiThread
  public HealthDiaryActivity_ViewBinding(HealthDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit source so the lookup can run against any view tree holding this layout.
   * target is the activity whose fields are filled and whose onClick receives the clicks.
   */
  @UiThread
  public HealthDiaryActivity_ViewBinding(final HealthDiaryActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view. It carries the found view from the lookup
    // to the cast, the stored view7f… field and the listener registration, then is overwritten by
    // the next clickable view.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a BarChart. The message uses the description string naming the field, so a layout change
    // surfaces here at bind time rather than as a later null dereference.
    target.bc_sleep = Utils.findRequiredViewAsType(source, R.id.bc_sleep, "field 'bc_sleep'", BarChart.class);
    target.bc_xy = Utils.findRequiredViewAsType(source, R.id.bc_xy, "field 'bc_xy'", BarChart.class);
    target.bc_drink = Utils.findRequiredViewAsType(source, R.id.bc_drink, "field 'bc_drink'", BarChart.class);
    target.bc_vital_capacity = Utils.findRequiredViewAsType(source, R.id.bc_vital_capacity, "field 'bc_vital_capacity'", BarChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Clickable views are bound in two steps. findRequiredView gets the untyped view, and its
    // description also names the onClick method for the error message. castView then checks the
    // type before the field is set. The untyped view is kept in view7f090a15 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'tv_season' and method 'onClick'");
    target.tv_season = Utils.castView(view, R.id.tv_season, "field 'tv_season'", TextView.class);
    view7f090a15 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread. That flag is shared by all such
    // listeners, so two quick taps on different views here yield one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor parameter, not this.target. It therefore keeps
        // calling the activity, and keeps it reachable from the view, until unbind removes the
        // listener.
        target.onClick(v);
      }
    });
    // tv_day and tv_month get no listener here. Clicks for day and month come from the separate
    // views with ids day and month, bound near the end.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    view7f090ac3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    // The field tv_power is filled from the view with id tv_privacy, so renaming either the field
    // or the id means changing this line too.
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_power'", TextView.class);
    target.mLineChartSport = Utils.findRequiredViewAsType(source, R.id.spread_line_chartSport, "field 'mLineChartSport'", LineChart.class);
    target.mLineChartSport1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartSport1, "field 'mLineChartSport1'", LineChart.class);
    target.mLineChartSport2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartSport2, "field 'mLineChartSport2'", LineChart.class);
    target.mLineChartSport3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartSport3, "field 'mLineChartSport3'", LineChart.class);
    target.mLineChartHeart = Utils.findRequiredViewAsType(source, R.id.spread_line_chartHeart, "field 'mLineChartHeart'", LineChart.class);
    target.mLineChartHeart1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartHeart1, "field 'mLineChartHeart1'", LineChart.class);
    target.mLineChartHeart2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartHeart2, "field 'mLineChartHeart2'", LineChart.class);
    target.mLineChartHeart3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartHeart3, "field 'mLineChartHeart3'", LineChart.class);
    target.mLineChartOxygen = Utils.findRequiredViewAsType(source, R.id.spread_line_chartOxygen, "field 'mLineChartOxygen'", LineChart.class);
    target.mLineChartOxygen1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartOxygen1, "field 'mLineChartOxygen1'", LineChart.class);
    target.mLineChartOxygen2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartOxygen2, "field 'mLineChartOxygen2'", LineChart.class);
    target.mLineChartOxygen3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartOxygen3, "field 'mLineChartOxygen3'", LineChart.class);
    target.mLineChartTemperature = Utils.findRequiredViewAsType(source, R.id.spread_line_chartTemperature, "field 'mLineChartTemperature'", LineChart.class);
    target.mLineChartTemperature1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartTemperature1, "field 'mLineChartTemperature1'", LineChart.class);
    target.mLineChartTemperature2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartTemperature2, "field 'mLineChartTemperature2'", LineChart.class);
    target.mLineChartTemperature3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartTemperature3, "field 'mLineChartTemperature3'", LineChart.class);
    // The base breath chart's id is spread_line_Breath, while the numbered breath charts use
    // spread_line_chartBreath ids. All four ids must exist in the layout.
    target.mLineChartBreath = Utils.findRequiredViewAsType(source, R.id.spread_line_Breath, "field 'mLineChartBreath'", LineChart.class);
    target.mLineChartBreath1 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartBreath1, "field 'mLineChartBreath1'", LineChart.class);
    target.mLineChartBreath2 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartBreath2, "field 'mLineChartBreath2'", LineChart.class);
    target.mLineChartBreath3 = Utils.findRequiredViewAsType(source, R.id.spread_line_chartBreath3, "field 'mLineChartBreath3'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.rl_arrowDown, "field 'rl_arrowDown' and method 'onClick'");
    target.rl_arrowDown = Utils.castView(view, R.id.rl_arrowDown, "field 'rl_arrowDown'", RelativeLayout.class);
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_arrowDown is bound without a click handler; only rl_arrowDown above receives clicks.
    target.iv_arrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrowDown, "field 'iv_arrowDown'", ImageView.class);
    target.ll_health = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'll_health'", LinearLayout.class);
    target.ln_day = Utils.findRequiredViewAsType(source, R.id.ln_day, "field 'ln_day'", LinearLayout.class);
    target.week1 = Utils.findRequiredViewAsType(source, R.id.week1, "field 'week1'", NestedScrollView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // AutoLocateHorizontalView is a project widget, so the cast succeeds only if the layout
    // declares that class or a subclass at these ids.
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    view = Utils.findRequiredView(source, R.id.tv_btnStep, "field 'tv_btnStep' and method 'onClick'");
    target.tv_btnStep = Utils.castView(view, R.id.tv_btnStep, "field 'tv_btnStep'", TextView.class);
    view7f09084c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_energy, "field 'tv_energy' and method 'onClick'");
    target.tv_energy = Utils.castView(view, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    view7f0908bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration' and method 'onClick'");
    target.tv_duration = Utils.castView(view, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onClick'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view7f090897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // to_authority and the *_full rows below are LinearLayouts bound with click handling. The cast
    // therefore checks for the container type, not a text view.
    view = Utils.findRequiredView(source, R.id.to_authority, "field 'to_authority' and method 'onClick'");
    target.to_authority = Utils.castView(view, R.id.to_authority, "field 'to_authority'", LinearLayout.class);
    view7f0907ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.day_list = Utils.findRequiredViewAsType(source, R.id.day_list, "field 'day_list'", ListView.class);
    // These line_* views are bound as plain View without a cast, so any view type at these ids is
    // accepted.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    view = Utils.findRequiredView(source, R.id.rl_wzjl, "field 'rl_wzjl' and method 'onClick'");
    target.rl_wzjl = Utils.castView(view, R.id.rl_wzjl, "field 'rl_wzjl'", RelativeLayout.class);
    view7f0906d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each rl_ row is clickable, while the tv_ label bound after it is stored only as a field.
    target.tv_wzjl = Utils.findRequiredViewAsType(source, R.id.tv_wzjl, "field 'tv_wzjl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yyjl, "field 'rl_yyjl' and method 'onClick'");
    target.rl_yyjl = Utils.castView(view, R.id.rl_yyjl, "field 'rl_yyjl'", RelativeLayout.class);
    view7f0906d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yyjl = Utils.findRequiredViewAsType(source, R.id.tv_yyjl, "field 'tv_yyjl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tjjl, "field 'rl_tjjl' and method 'onClick'");
    target.rl_tjjl = Utils.castView(view, R.id.rl_tjjl, "field 'rl_tjjl'", RelativeLayout.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tjjl = Utils.findRequiredViewAsType(source, R.id.tv_tjjl, "field 'tv_tjjl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_bloodPressure_full, "field 'to_bloodPressure_full' and method 'onClick'");
    target.to_bloodPressure_full = Utils.castView(view, R.id.to_bloodPressure_full, "field 'to_bloodPressure_full'", LinearLayout.class);
    view7f0907ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_drinkingWater_full, "field 'to_drinkingWater_full' and method 'onClick'");
    target.to_drinkingWater_full = Utils.castView(view, R.id.to_drinkingWater_full, "field 'to_drinkingWater_full'", LinearLayout.class);
    view7f0907b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_heart_full, "field 'to_heart_full' and method 'onClick'");
    target.to_heart_full = Utils.castView(view, R.id.to_heart_full, "field 'to_heart_full'", LinearLayout.class);
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bloodOxygen_full, "field 'to_bloodOxygen_full' and method 'onClick'");
    target.to_bloodOxygen_full = Utils.castView(view, R.id.to_bloodOxygen_full, "field 'to_bloodOxygen_full'", LinearLayout.class);
    view7f0907ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sleep_full, "field 'to_sleep_full' and method 'onClick'");
    target.to_sleep_full = Utils.castView(view, R.id.to_sleep_full, "field 'to_sleep_full'", LinearLayout.class);
    view7f0907cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sport_full, "field 'to_sport_full' and method 'onClick'");
    target.to_sport_full = Utils.castView(view, R.id.to_sport_full, "field 'to_sport_full'", LinearLayout.class);
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_temperature_full, "field 'to_temperature_full' and method 'onClick'");
    target.to_temperature_full = Utils.castView(view, R.id.to_temperature_full, "field 'to_temperature_full'", LinearLayout.class);
    view7f0907cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_vitalCapacity_full, "field 'to_vitalCapacity_full' and method 'onClick'");
    target.to_vitalCapacity_full = Utils.castView(view, R.id.to_vitalCapacity_full, "field 'to_vitalCapacity_full'", LinearLayout.class);
    view7f0907ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views with ids day, month and year are bound for their click only. No activity field
    // receives them, and the description names just onClick for the error message.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    view7f090b59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDiaryActivity target = this.target;
    // A second call throws instead of doing nothing, because target is read from the field before
    // the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any field is touched.
    this.target = null;

    // Clears every activity field assigned in the constructor. The activity then no longer holds
    // these views, and any later use of these fields fails at once with a null.
    target.bc_sleep = null;
    target.bc_xy = null;
    target.bc_drink = null;
    target.bc_vital_capacity = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_back = null;
    target.tv_season = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_week = null;
    target.tv_year = null;
    target.tv_power = null;
    target.mLineChartSport = null;
    target.mLineChartSport1 = null;
    target.mLineChartSport2 = null;
    target.mLineChartSport3 = null;
    target.mLineChartHeart = null;
    target.mLineChartHeart1 = null;
    target.mLineChartHeart2 = null;
    target.mLineChartHeart3 = null;
    target.mLineChartOxygen = null;
    target.mLineChartOxygen1 = null;
    target.mLineChartOxygen2 = null;
    target.mLineChartOxygen3 = null;
    target.mLineChartTemperature = null;
    target.mLineChartTemperature1 = null;
    target.mLineChartTemperature2 = null;
    target.mLineChartTemperature3 = null;
    target.mLineChartBreath = null;
    target.mLineChartBreath1 = null;
    target.mLineChartBreath2 = null;
    target.mLineChartBreath3 = null;
    target.rl_arrowDown = null;
    target.iv_arrowDown = null;
    target.ll_health = null;
    target.ln_day = null;
    target.week1 = null;
    target.tv_unit = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.tv_btnStep = null;
    target.tv_energy = null;
    target.tv_duration = null;
    target.tv_distance = null;
    target.to_authority = null;
    target.day_list = null;
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;
    target.rl_wzjl = null;
    target.tv_wzjl = null;
    target.rl_yyjl = null;
    target.tv_yyjl = null;
    target.rl_tjjl = null;
    target.tv_tjjl = null;
    target.to_bloodPressure_full = null;
    target.to_drinkingWater_full = null;
    target.to_heart_full = null;
    target.to_bloodOxygen_full = null;
    target.to_sleep_full = null;
    target.to_sport_full = null;
    target.to_temperature_full = null;
    target.to_vitalCapacity_full = null;

    // Listeners are removed through the stored views, because the activity fields are already null
    // here. This drops the anonymous listeners that capture target, so the views no longer keep
    // the activity reachable. Nulling each field afterwards leaves this binding holding no views.
    view7f090a15.setOnClickListener(null);
    view7f090a15 = null;
    view7f090ac3.setOnClickListener(null);
    view7f090ac3 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
    view7f09084c.setOnClickListener(null);
    view7f09084c = null;
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f090897.setOnClickListener(null);
    view7f090897 = null;
    view7f0907ab.setOnClickListener(null);
    view7f0907ab = null;
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f0907ae.setOnClickListener(null);
    view7f0907ae = null;
    view7f0907b3.setOnClickListener(null);
    view7f0907b3 = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0907cd.setOnClickListener(null);
    view7f0907cd = null;
    view7f0907ce.setOnClickListener(null);
    view7f0907ce = null;
    // The day, month and year views can only be reached through these three fields, since the
    // activity never held them.
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f090b59.setOnClickListener(null);
    view7f090b59 = null;
  }
}
