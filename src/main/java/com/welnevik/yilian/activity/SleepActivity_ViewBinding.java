/*
 * Connects a SleepActivity to its layout with ButterKnife. The constructor looks up each required
 * view by resource id, casts it to the expected widget type and stores it in the activity's field.
 * It also attaches click listeners that all forward to the activity's single onClick method. The
 * eight clickable views are kept in this object so that unbind can detach their listeners later.
 * Construct the binding once, after the activity's content view exists, then call unbind exactly
 * once; between those two calls the activity's bound fields are non-null.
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

public class SleepActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SleepActivity target;

  /**
   * Holds a clickable view only so that unbind can remove its listener; the other seven view
   * fields below serve the same purpose for the remaining clickable views.
   */
  private View view2131298807;

  private View view2131297185;

  private View view2131296513;

  private View view2131299143;

  private View view2131297420;

  private View view2131298059;

  private View view2131299161;

  private View view2131298219;

  @UiThread
  public SleepActivity_ViewBinding(SleepActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both the raw view for the listener and, where a
    // field exists, a cast copy.
    View view;
    // The quoted text names the field and is used only in the exception message when the lookup or
    // cast fails.
    target.bc_sleep = Utils.findRequiredViewAsType(source, R.id.bc_sleep, "field 'bc_sleep'", BarChart.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout_health_grade = Utils.findRequiredViewAsType(source, R.id.layout_health_grade, "field 'layout_health_grade'", RelativeLayout.class);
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
    target.ll_sleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'll_sleep'", LinearLayout.class);
    target.ll_zhishiqi = Utils.findRequiredViewAsType(source, R.id.ll_zhishiqi, "field 'll_zhishiqi'", LinearLayout.class);
    target.ll_zhu_lable = Utils.findRequiredViewAsType(source, R.id.ll_zhu_lable, "field 'll_zhu_lable'", LinearLayout.class);
    target.ll_day_lable = Utils.findRequiredViewAsType(source, R.id.ll_day_lable, "field 'll_day_lable'", LinearLayout.class);
    target.ll_lines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'll_lines'", LinearLayout.class);
    target.tv_allSleepTimeProgress = Utils.findRequiredViewAsType(source, R.id.tv_allSleepTimeProgress, "field 'tv_allSleepTimeProgress'", TextView.class);
    target.tv_allSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_allSleepTime, "field 'tv_allSleepTime'", TextView.class);
    target.tv_sleepTimeProgress = Utils.findRequiredViewAsType(source, R.id.tv_sleepTimeProgress, "field 'tv_sleepTimeProgress'", TextView.class);
    target.tv_sleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleepTime, "field 'tv_sleepTime'", TextView.class);
    target.tv_deepSleepTimeProgress = Utils.findRequiredViewAsType(source, R.id.tv_deepSleepTimeProgress, "field 'tv_deepSleepTimeProgress'", TextView.class);
    target.tv_deepSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_deepSleepTime, "field 'tv_deepSleepTime'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_qianshui = Utils.findRequiredViewAsType(source, R.id.tv_qianshui, "field 'tv_qianshui'", TextView.class);
    target.tv_shenshui = Utils.findRequiredViewAsType(source, R.id.tv_shenshui, "field 'tv_shenshui'", TextView.class);
    target.tv_qingxing = Utils.findRequiredViewAsType(source, R.id.tv_qingxing, "field 'tv_qingxing'", TextView.class);
    // Looked up as a plain View with no cast, so any widget type under these ids is accepted.
    target.line_day = Utils.findRequiredView(source, R.id.line_day, "field 'line_day'");
    target.line_week = Utils.findRequiredView(source, R.id.line_week, "field 'line_week'");
    target.line_month = Utils.findRequiredView(source, R.id.line_month, "field 'line_month'");
    target.line_season = Utils.findRequiredView(source, R.id.line_season, "field 'line_season'");
    target.line_year = Utils.findRequiredView(source, R.id.line_year, "field 'line_year'");
    // Found as a plain View first, so the same reference can take the listener and be kept for
    // unbind; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_remeasure, "field 'tv_remeasure' and method 'onClick'");
    target.tv_remeasure = Utils.castView(view, R.id.tv_remeasure, "field 'tv_remeasure'", TextView.class);
    view2131298807 = view;
    // The anonymous listener captures the final target, which keeps the activity reachable from
    // this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity has to tell the clicked view
        // apart from the View passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The layout id is ll_full_screen, but the field is ll_heart_full_screen. When renaming, keep
    // the id matching the layout; the field name can differ.
    view = Utils.findRequiredView(source, R.id.ll_full_screen, "field 'll_heart_full_screen' and method 'onClick'");
    target.ll_heart_full_screen = Utils.castView(view, R.id.ll_full_screen, "field 'll_heart_full_screen'", LinearLayout.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For the day, week, month, season, year and to_authority views, only a listener is bound. The
    // activity keeps no field for them, so its code reaches them only through the View handed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.day, "method 'onClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "method 'onClick'");
    view2131299143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.season, "method 'onClick'");
    view2131298059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "method 'onClick'");
    view2131299161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_authority, "method 'onClick'");
    view2131298219 = view;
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
    SleepActivity target = this.target;
    // A second call finds target already null and throws, so callers must track whether they have
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind fails at the check above.
    this.target = null;

    // Dropping these references means the activity no longer holds its old views through this
    // binding, so they can be collected while the activity object lives on.
    target.bc_sleep = null;
    target.toolbar = null;
    target.tv_back = null;
    target.iv_right = null;
    target.tvTitle = null;
    target.layout_health_grade = null;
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
    target.ll_sleep = null;
    target.ll_zhishiqi = null;
    target.ll_zhu_lable = null;
    target.ll_day_lable = null;
    target.ll_lines = null;
    target.tv_allSleepTimeProgress = null;
    target.tv_allSleepTime = null;
    target.tv_sleepTimeProgress = null;
    target.tv_sleepTime = null;
    target.tv_deepSleepTimeProgress = null;
    target.tv_deepSleepTime = null;
    target.tv_min = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_qianshui = null;
    target.tv_shenshui = null;
    target.tv_qingxing = null;
    target.line_day = null;
    target.line_week = null;
    target.line_month = null;
    target.line_season = null;
    target.line_year = null;
    target.tv_remeasure = null;
    target.tv_time = null;
    target.ll_heart_full_screen = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. The field is then nulled, so this binding holds no view either.
    view2131298807.setOnClickListener(null);
    view2131298807 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131299143.setOnClickListener(null);
    view2131299143 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131298059.setOnClickListener(null);
    view2131298059 = null;
    view2131299161.setOnClickListener(null);
    view2131299161 = null;
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
  }
}
