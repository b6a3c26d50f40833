/*
 * Connects DayTemperatureFragment to its inflated layout in the style of ButterKnife binding. The
 * constructor looks up five views by id and stores them in the fragment's fields. It also sends
 * clicks on three more views to the fragment's OnClick method. unbind reverses both steps and may
 * run only once per binding.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.LineChart;

public class DayTemperatureFragment_ViewBinding implements Unbinder {
  private DayTemperatureFragment target;

  /**
   * Holds each clickable view so that unbind can remove its listener.
   */
  private View view7f0b02f9;

  private View view7f0b0366;

  private View view7f0b033a;

  @UiThread
  public DayTemperatureFragment_ViewBinding(final DayTemperatureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // text names the field in that error.
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.auto_locate_view, "field 'horizontalView'", AutoLocateHorizontalView.class);
    target.minuteChart = Utils.findRequiredViewAsType(source, R.id.minute_line_chart, "field 'minuteChart'", LineChart.class);
    target.hourChart = Utils.findRequiredViewAsType(source, R.id.hour_line_chart, "field 'hourChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.feverLayout = Utils.findRequiredViewAsType(source, R.id.temperature_record_layout, "field 'feverLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.load_more, "method 'OnClick'");
    view7f0b02f9 = view;
    // A DebouncingOnClickListener ignores a click that comes right after another, so fast double
    // taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minute_line_full_screen, "method 'OnClick'");
    view7f0b0366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hour_line_full_screen, "method 'OnClick'");
    view7f0b033a = view;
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
    DayTemperatureFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalView = null;
    target.minuteChart = null;
    target.hourChart = null;
    target.recyclerView = null;
    target.feverLayout = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    view7f0b02f9.setOnClickListener(null);
    view7f0b02f9 = null;
    view7f0b0366.setOnClickListener(null);
    view7f0b0366 = null;
    view7f0b033a.setOnClickListener(null);
    view7f0b033a = null;
  }
}
