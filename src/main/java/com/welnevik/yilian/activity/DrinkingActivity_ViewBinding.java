/*
 * Wires a DrinkingActivity to its layout. The constructor looks up each required view by id under
 * a root view, casts it to the field's type and stores it on the activity. It also attaches
 * debounced click listeners, and every one of them forwards to the activity's single onClick.
 * unbind reverses this: it nulls the activity's view fields and detaches every listener. Construct
 * it on the UI thread once the content view exists, and call unbind at most once; the saved target
 * is the only state the constructor and unbind share.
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

public class DrinkingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private DrinkingActivity target;

  /**
   * Each view7f... field keeps one clicked view only so unbind can remove its listener later, so
   * the fields set here must match the detach calls at the end of unbind.
   */
  private View view7f090479;

  private View view7f0904bd;

  private View view7f09049b;

  private View view7f09048d;

  private View view7f090491;

  private View view7f09047f;

  private View view7f09061d;

  @UiThread
  public DrinkingActivity_ViewBinding(DrinkingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkingActivity_ViewBinding(final DrinkingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view has
    // another type, and the quoted string names the field in that error message.
    target.bc_sleep = Utils.findRequiredViewAsType(source, R.id.bc_sleep, "field 'bc_sleep'", BarChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.tv_sleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    target.tv_proposalTitle = Utils.findRequiredViewAsType(source, R.id.tv_proposalTitle, "field 'tv_proposalTitle'", TextView.class);
    target.tv_proposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tv_proposal'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.layout_health_grade = Utils.findRequiredViewAsType(source, R.id.layout_health_grade, "field 'layout_health_grade'", RelativeLayout.class);
    // The line_* views are stored as plain View, so no type cast is checked for them.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    // One lookup serves both as the field, after a checked cast, and as the click source; the
    // layout id ll_full_screen and the field name ll_heart_full_screen differ.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "field 'll_heart_full_screen' and method 'onClick'");
    target.ll_heart_full_screen = Utils.castView(view, R.id.ll_full_screen, "field 'll_heart_full_screen'", LinearLayout.class);
    view7f090479 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The period selector views are bound only for clicks; each listener passes the clicked view
    // through, so the activity's onClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    view7f09048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
    view7f090491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    view7f09047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // to_authority is routed to the same onClick as the period selectors.
    view = Utils.findRequiredView(source, R.id.to_authority, "method 'onClick'");
    view7f09061d = view;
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
    DrinkingActivity target = this.target;
    // Fails fast on a second call instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    // Nulling these drops the activity's references into the view tree once it is unbound.
    target.bc_sleep = null;
    target.toolbar = null;
    target.tv_back = null;
    target.iv_right = null;
    target.tvTitle = null;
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
    target.tv_sleep = null;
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

    // The listeners reach the activity through target, so detaching them lets the views let go of
    // it.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
    view7f09061d.setOnClickListener(null);
    view7f09061d = null;
  }
}
