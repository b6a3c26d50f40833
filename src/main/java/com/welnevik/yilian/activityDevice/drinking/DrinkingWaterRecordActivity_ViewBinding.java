/*
 * Binds DrinkingWaterRecordActivity's annotated fields to views in its layout and wires its click
 * handler. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the target. It attaches a debouncing listener to six clickable views, and each listener forwards
 * to target.onClick. It keeps the target and those six views so that unbind can null every bound
 * field and detach each listener once.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class DrinkingWaterRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released.
   */
  private DrinkingWaterRecordActivity target;

  /**
   * Each of the six view fields keeps a view that got a click listener, so unbind can remove it
   * without looking the view up again.
   */
  private View view2131298361;

  private View view2131296960;

  private View view2131297154;

  private View view2131297330;

  private View view2131297241;

  private View view2131297336;

  /**
   * Searches the activity's window decor view, so it must run after setContentView has installed
   * the layout.
   */
  @UiThread
  public DrinkingWaterRecordActivity_ViewBinding(DrinkingWaterRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkingWaterRecordActivity_ViewBinding(final DrinkingWaterRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // for that error. castView then checks that the view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131298361 = view;
    // DebouncingOnClickListener drops a click that follows another too closely and otherwise calls
    // doClick, which hands the view to onClick for its id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step; the underline views stay
    // plain View because only their visibility is toggled.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.rl_year = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", LinearLayout.class);
    target.ll_drink_chart = Utils.findRequiredViewAsType(source, R.id.ll_drink_chart, "field 'll_drink_chart'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'chart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // The four tab containers get listeners but no fields, since the activity never reads them.
    view = Utils.findRequiredView(source, R.id.ll_day, "method 'onClick'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week, "method 'onClick'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws instead of running on fields that are
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrinkingWaterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.iv_right = null;
    target.tvTitle = null;
    target.tv_day = null;
    target.line_day = null;
    target.tv_week = null;
    target.line_week = null;
    target.tv_month = null;
    target.line_month = null;
    target.tv_year = null;
    target.line_year = null;
    target.tv_type = null;
    target.tv_hint = null;
    target.rl_year = null;
    target.ll_drink_chart = null;
    target.chart = null;
    target.lineChart = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
