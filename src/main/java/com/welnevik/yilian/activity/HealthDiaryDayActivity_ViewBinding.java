/*
 * Connects the layout of the day health diary screen to HealthDiaryDayActivity. The constructor
 * looks up each view by resource id and stores it in a field of the activity. For fourteen of the
 * views it also installs a debounced click listener that forwards to the activity's single
 * onClick. Those fourteen views are kept in private fields here because unbind needs them to
 * detach the listeners after it has nulled the activity's own fields. Binding has to happen after
 * the activity's content view is set, and unbind works only once: a second call throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.github.mikephil.charting.charts.LineChart;

/***
 * 健康日记
 */
public class HealthDiaryDayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private HealthDiaryDayActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it. The to_* views among
   * them have no matching field on the activity, so this is the only reference to them.
   */
  private View tvBtnStepView;
  private View tvEnergyView;
  private View tvDurationView;
  private View tvDistanceView;
  private View rlArrowDownView;
  private View toAuthorityView;
  private View toBloodPressureFullView;
  private View toDrinkingWaterFullView;
  private View toHeartFullView;
  private View toBloodOxygenFullView;
  private View toSleepFullView;
  private View toSportFullView;
  private View toTemperatureFullView;
  private View toVitalCapacityFullView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. If this runs before setContentView, the required lookups find nothing and throw.
   */
  @UiThread
  public HealthDiaryDayActivity_ViewBinding(HealthDiaryDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method from its
   * description string, when the id is absent under source. A layout missing any of these ids
   * therefore fails here, at bind time, rather than later with a null field.
   */
  @UiThread
  public HealthDiaryDayActivity_ViewBinding(final HealthDiaryDayActivity target, View source) {
    this.target = target;

    // Reused for each view that has a click binding. It is looked up as a plain View first so the
    // same instance can be cast into the field and also given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    // The tv_power field is filled from the view with id tv_privacy; the id, not the field name,
    // decides which widget it gets.
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_power'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btnStep, "field 'tv_btnStep' and method 'onClick'");
    // castView checks the type and throws IllegalStateException when the view under tv_btnStep is
    // not a TextView.
    target.tv_btnStep = Utils.castView(view, R.id.tv_btnStep, "field 'tv_btnStep'", TextView.class);
    // Kept so unbind can clear this listener even after target.tv_btnStep has been set to null.
    tvBtnStepView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so while it is attached the view keeps the
        // activity reachable. Every listener here calls the same onClick and passes the tapped
        // view, which is how the handler can tell which one fired.
        target.onClick(p0);
      }
    });
    // Same pattern as tv_btnStep: a typed field, a listener, and a private copy for unbind.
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
    // Plain typed lookup with no listener, so unbind only nulls it.
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // Chart views from the charting library get typed fields and no listeners, so unbind only sets
    // them to null.
    target.mLineChartSport = Utils.findRequiredViewAsType(source, R.id.line_chart_sport, "field 'mLineChartSport'", LineChart.class);
    target.mLineChartHeart = Utils.findRequiredViewAsType(source, R.id.line_chart_heart, "field 'mLineChartHeart'", LineChart.class);
    target.mLineChartBloodOxygen = Utils.findRequiredViewAsType(source, R.id.line_chart_blood_oxygen, "field 'mLineChartBloodOxygen'", LineChart.class);
    target.mLineChartTemperature = Utils.findRequiredViewAsType(source, R.id.line_chart_temperature, "field 'mLineChartTemperature'", LineChart.class);
    target.mBarChartBloodPressure = Utils.findRequiredViewAsType(source, R.id.bar_chart_blood_pressure, "field 'mBarChartBloodPressure'", BarChart.class);
    target.mBarChartDrinkingWater = Utils.findRequiredViewAsType(source, R.id.bar_chart_drinking_water, "field 'mBarChartDrinkingWater'", BarChart.class);
    target.mBarChartVitalCapacity = Utils.findRequiredViewAsType(source, R.id.bar_chart_vital_capacity, "field 'mBarChartVitalCapacity'", BarChart.class);
    // rl_arrowDown is a RelativeLayout that takes clicks, while iv_arrowDown below is bound only
    // as a field.
    view = Utils.findRequiredView(source, R.id.rl_arrowDown, "field 'rl_arrowDown' and method 'onClick'");
    target.rl_arrowDown = Utils.castView(view, R.id.rl_arrowDown, "field 'rl_arrowDown'", RelativeLayout.class);
    rlArrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrowDown, "field 'iv_arrowDown'", ImageView.class);
    target.ll_health = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'll_health'", LinearLayout.class);
    // The four RecyclerViews are only located here; this class sets no adapter or layout manager
    // on them.
    target.rv_bljl = Utils.findRequiredViewAsType(source, R.id.rv_bljl, "field 'rv_bljl'", RecyclerView.class);
    target.rv_wzjl = Utils.findRequiredViewAsType(source, R.id.rv_wzjl, "field 'rv_wzjl'", RecyclerView.class);
    target.rv_yyjl = Utils.findRequiredViewAsType(source, R.id.rv_yyjl, "field 'rv_yyjl'", RecyclerView.class);
    target.rv_tjjl = Utils.findRequiredViewAsType(source, R.id.rv_tjjl, "field 'rv_tjjl'", RecyclerView.class);
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
    target.ll_lines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'll_lines'", LinearLayout.class);
    target.ll_sleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'll_sleep'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qianshui = Utils.findRequiredViewAsType(source, R.id.tv_qianshui, "field 'tv_qianshui'", TextView.class);
    target.tv_shenshui = Utils.findRequiredViewAsType(source, R.id.tv_shenshui, "field 'tv_shenshui'", TextView.class);
    target.tv_qingxing = Utils.findRequiredViewAsType(source, R.id.tv_qingxing, "field 'tv_qingxing'", TextView.class);
    // The to_* views are bound for clicks only: the description names just the method, and no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.to_authority, "method 'onClick'");
    toAuthorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each *_full view below follows the to_authority pattern of a listener plus a private copy.
    view = Utils.findRequiredView(source, R.id.to_bloodPressure_full, "method 'onClick'");
    toBloodPressureFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_drinkingWater_full, "method 'onClick'");
    toDrinkingWaterFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_heart_full, "method 'onClick'");
    toHeartFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bloodOxygen_full, "method 'onClick'");
    toBloodOxygenFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sleep_full, "method 'onClick'");
    toSleepFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sport_full, "method 'onClick'");
    toSportFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_temperature_full, "method 'onClick'");
    toTemperatureFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_vitalCapacity_full, "method 'onClick'");
    toVitalCapacityFullView = view;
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
    HealthDiaryDayActivity target = this.target;
    // Reading the field into a local and nulling it first means a second unbind hits this check
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity instance
    // lives on. Any later use of these fields inside the activity will see null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.recyleview = null;
    target.tv_power = null;
    target.tv_btnStep = null;
    target.tv_energy = null;
    target.tv_duration = null;
    target.tv_distance = null;
    target.tv_unit = null;
    target.mLineChartSport = null;
    target.mLineChartHeart = null;
    target.mLineChartBloodOxygen = null;
    target.mLineChartTemperature = null;
    target.mBarChartBloodPressure = null;
    target.mBarChartDrinkingWater = null;
    target.mBarChartVitalCapacity = null;
    target.rl_arrowDown = null;
    target.iv_arrowDown = null;
    target.ll_health = null;
    target.rv_bljl = null;
    target.rv_wzjl = null;
    target.rv_yyjl = null;
    target.rv_tjjl = null;
    target.nsc = null;
    target.ll_lines = null;
    target.ll_sleep = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qianshui = null;
    target.tv_shenshui = null;
    target.tv_qingxing = null;

    // Removing each listener breaks the link from the view through the listener to the captured
    // activity. The private copies are required because the to_* views were never stored on the
    // activity.
    tvBtnStepView.setOnClickListener(null);
    tvBtnStepView = null;
    tvEnergyView.setOnClickListener(null);
    tvEnergyView = null;
    tvDurationView.setOnClickListener(null);
    tvDurationView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    rlArrowDownView.setOnClickListener(null);
    rlArrowDownView = null;
    toAuthorityView.setOnClickListener(null);
    toAuthorityView = null;
    toBloodPressureFullView.setOnClickListener(null);
    toBloodPressureFullView = null;
    toDrinkingWaterFullView.setOnClickListener(null);
    toDrinkingWaterFullView = null;
    toHeartFullView.setOnClickListener(null);
    toHeartFullView = null;
    toBloodOxygenFullView.setOnClickListener(null);
    toBloodOxygenFullView = null;
    toSleepFullView.setOnClickListener(null);
    toSleepFullView = null;
    toSportFullView.setOnClickListener(null);
    toSportFullView = null;
    toTemperatureFullView.setOnClickListener(null);
    toTemperatureFullView = null;
    toVitalCapacityFullView.setOnClickListener(null);
    toVitalCapacityFullView = null;
  }
}
