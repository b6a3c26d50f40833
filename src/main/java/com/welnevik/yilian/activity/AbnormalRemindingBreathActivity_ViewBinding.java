/*
 * Looks up the activity's views by resource id, stores them in the activity's fields, and wires
 * six clickable views so every debounced tap goes to the activity's single onClick handler.
 * Construction must happen after the activity's layout is in place, because each lookup is
 * required and fails if its id is absent. The binding holds the activity and the six click views
 * until unbind. Unbind clears the activity's view fields, detaches the listeners and drops its own
 * references, and may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;

public class AbnormalRemindingBreathActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AbnormalRemindingBreathActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the five fields
   * below.
   */
  private View tvRightClickView;

  private View dayClickView;

  private View weekClickView;

  private View monthClickView;

  private View seasonClickView;

  private View yearClickView;

  @UiThread
  public AbnormalRemindingBreathActivity_ViewBinding(AbnormalRemindingBreathActivity target) {
    // Binds against the window's decor view, so the whole activity hierarchy is searched; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalRemindingBreathActivity_ViewBinding(final AbnormalRemindingBreathActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description in its message if the id is missing
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // tv_right is found once and serves as both a field and a click source, so the raw view is
    // cast separately and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap has been handled,
    // so fast repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    // The list is looked up by the swipe_target id rather than an id named after the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_abnormal_breath_no_data = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_breath_no_data, "field 'll_abnormal_breath_no_data'", LinearLayout.class);
    // The line_* views are stored as plain View with no type check.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    // The day, week, month, season and year views get no field on the activity and exist only as
    // click sources, so onClick must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    dayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
    seasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call through to this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AbnormalRemindingBreathActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_season = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_week = null;
    target.tv_year = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.recyleview4 = null;
    target.mListView = null;
    target.swipeToLoadLayout = null;
    target.ll_abnormal_breath_no_data = null;
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    dayClickView.setOnClickListener(null);
    dayClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    seasonClickView.setOnClickListener(null);
    seasonClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
  }
}
