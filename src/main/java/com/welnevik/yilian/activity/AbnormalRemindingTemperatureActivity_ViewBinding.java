/*
 * Connects an AbnormalRemindingTemperatureActivity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on tv_right and the day,
 * season, week, month and year views all go to the activity's single onClick, which must tell them
 * apart by the view passed in. Views with a listener are also held here so that unbind can detach
 * them. The binding needs the content view already set and may be unbound only once.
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

/**
 * Binds AbnormalRemindingTemperatureActivity's views and click handlers, in the form of the other generated bindings.
 */
public class AbnormalRemindingTemperatureActivity_ViewBinding implements Unbinder {
  private AbnormalRemindingTemperatureActivity target;

  /**
   * These views are held only so unbind can remove their click listeners; day, season, week, month
   * and year have no field on the activity.
   */
  private View viewtv_right;

  private View viewday;

  private View viewseason;

  private View viewweek;

  private View viewmonth;

  private View viewyear;

  @UiThread
  public AbnormalRemindingTemperatureActivity_ViewBinding(AbnormalRemindingTemperatureActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalRemindingTemperatureActivity_ViewBinding(final AbnormalRemindingTemperatureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", AutoLocateHorizontalView.class);
    target.recyleview1 = Utils.findRequiredViewAsType(source, R.id.recyleview1, "field 'recyleview1'", AutoLocateHorizontalView.class);
    target.recyleview2 = Utils.findRequiredViewAsType(source, R.id.recyleview2, "field 'recyleview2'", AutoLocateHorizontalView.class);
    target.recyleview3 = Utils.findRequiredViewAsType(source, R.id.recyleview3, "field 'recyleview3'", AutoLocateHorizontalView.class);
    target.recyleview4 = Utils.findRequiredViewAsType(source, R.id.recyleview4, "field 'recyleview4'", AutoLocateHorizontalView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewtv_right = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any of these listeners
    // until its re-enable runs on the main thread. A quick double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The line_ views are bound as plain View, so any view type in the layout is accepted for
    // them.
    target.line_day = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'line_day'", View.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.line_month = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'line_month'", View.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.line_week = Utils.findRequiredViewAsType(source, R.id.line_week, "field 'line_week'", View.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.line_season = Utils.findRequiredViewAsType(source, R.id.line_season, "field 'line_season'", View.class);
    target.line_year = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'line_year'", View.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.ll_abnormal_breath_no_data = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_breath_no_data, "field 'll_abnormal_breath_no_data'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The day, season, week, month and year containers are bound for clicks only. The tv_ and
    // line_ views bound above are separate ids with their own fields.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    viewday = view;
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
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    viewyear = view;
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
    AbnormalRemindingTemperatureActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references into the view tree that was bound above.
    target.mListView = null;
    target.recyleview = null;
    target.recyleview1 = null;
    target.recyleview2 = null;
    target.recyleview3 = null;
    target.recyleview4 = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.toolbar = null;
    target.tv_back = null;
    target.line_day = null;
    target.tv_day = null;
    target.tv_month = null;
    target.line_month = null;
    target.tv_week = null;
    target.line_week = null;
    target.tv_season = null;
    target.line_season = null;
    target.line_year = null;
    target.tv_year = null;
    target.ll_abnormal_breath_no_data = null;
    target.swipeToLoadLayout = null;

    // Each anonymous listener holds the target, so clearing the listeners also removes the views'
    // path back to the activity.
    viewtv_right.setOnClickListener(null);
    viewtv_right = null;
    viewday.setOnClickListener(null);
    viewday = null;
    viewseason.setOnClickListener(null);
    viewseason = null;
    viewweek.setOnClickListener(null);
    viewweek = null;
    viewmonth.setOnClickListener(null);
    viewmonth = null;
    viewyear.setOnClickListener(null);
    viewyear = null;
  }
}
