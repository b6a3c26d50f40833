/*
 * Connects SportDetailMapActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under the given root, failing if one is missing or of the
 * wrong type, and stores it in the activity's field. The three clickable views get debouncing
 * listeners that all forward to the activity's OnClick, which then switches on the view id. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.welnevik.yilian.activitySport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;

/**
 * Keeps the target and the three clickable views so that unbind can later detach their listeners.
 */
public class SportDetailMapActivity_ViewBinding implements Unbinder {
  private SportDetailMapActivity target;

  private View tvLKnowView;
  private View ivSportDetailShareView;
  private View ivSportDetailCancelView;

  @UiThread
  public SportDetailMapActivity_ViewBinding(SportDetailMapActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDetailMapActivity_ViewBinding(final SportDetailMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tv_sport_detail_km = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_km, "field 'tv_sport_detail_km'", TextView.class);
    target.tv_sport_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_time, "field 'tv_sport_detail_time'", TextView.class);
    target.tv_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tv_detail_time'", TextView.class);
    target.tv_sport_detail_kcal = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_kcal, "field 'tv_sport_detail_kcal'", TextView.class);
    target.tv_sport_detail_step = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_step, "field 'tv_sport_detail_step'", TextView.class);
    target.tv_sport_detail_stride_frequency = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_stride_frequency, "field 'tv_sport_detail_stride_frequency'", TextView.class);
    target.tv_sport_detail_average_pace = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_average_pace, "field 'tv_sport_detail_average_pace'", TextView.class);
    target.tv_sport_detail_speed = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_speed, "field 'tv_sport_detail_speed'", TextView.class);
    target.tv_sport_detail_heart = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_heart, "field 'tv_sport_detail_heart'", TextView.class);
    target.tv_sport_detail_max_heart = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_max_heart, "field 'tv_sport_detail_max_heart'", TextView.class);
    target.tv_last_km = Utils.findRequiredViewAsType(source, R.id.tv_last_km, "field 'tv_last_km'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_last_step = Utils.findRequiredViewAsType(source, R.id.tv_last_step, "field 'tv_last_step'", TextView.class);
    target.tv_last_kcal = Utils.findRequiredViewAsType(source, R.id.tv_last_kcal, "field 'tv_last_kcal'", TextView.class);
    target.tv_sport_detail_radio = Utils.findRequiredViewAsType(source, R.id.tv_sport_detail_radio, "field 'tv_sport_detail_radio'", TextView.class);
    // tv_l_know is both a field and a click target, so the view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_l_know, "field 'tv_l_know' and method 'OnClick'");
    target.tv_l_know = Utils.castView(view, R.id.tv_l_know, "field 'tv_l_know'", TextView.class);
    tvLKnowView = view;
    // The debouncing listener ignores clicks that follow too closely on one another; doClick
    // forwards the raw view so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_sport_remind = Utils.findRequiredViewAsType(source, R.id.ll_sport_remind, "field 'll_sport_remind'", LinearLayout.class);
    target.mvp_detail_sport_map = Utils.findRequiredViewAsType(source, R.id.mvp_detail_sport_map, "field 'mvp_detail_sport_map'", MapView.class);
    // The share and cancel icons have no field, only a handler, so just their views are kept.
    view = Utils.findRequiredView(source, R.id.iv_sport_detail_share, "method 'OnClick'");
    ivSportDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sport_detail_cancel, "method 'OnClick'");
    ivSportDetailCancelView = view;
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
    SportDetailMapActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbinding.
    target.tv_sport_detail_km = null;
    target.tv_sport_detail_time = null;
    target.tv_detail_time = null;
    target.tv_sport_detail_kcal = null;
    target.tv_sport_detail_step = null;
    target.tv_sport_detail_stride_frequency = null;
    target.tv_sport_detail_average_pace = null;
    target.tv_sport_detail_speed = null;
    target.tv_sport_detail_heart = null;
    target.tv_sport_detail_max_heart = null;
    target.tv_last_km = null;
    target.tv_last_time = null;
    target.tv_last_step = null;
    target.tv_last_kcal = null;
    target.tv_sport_detail_radio = null;
    target.tv_l_know = null;
    target.ll_sport_remind = null;
    target.mvp_detail_sport_map = null;

    // Listeners are removed so the views no longer call back into the activity.
    tvLKnowView.setOnClickListener(null);
    tvLKnowView = null;
    ivSportDetailShareView.setOnClickListener(null);
    ivSportDetailShareView = null;
    ivSportDetailCancelView.setOnClickListener(null);
    ivSportDetailCancelView = null;
  }
}
