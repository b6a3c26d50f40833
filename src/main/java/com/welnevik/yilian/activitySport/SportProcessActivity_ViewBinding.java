/*
 * Fills SportProcessActivity's fields with the views of the running sport screen: text views for
 * km, kcal and steps, a Chronometer for time, a CustomCircleProgressBar, GPS indicators and a
 * ProgressBar. It wires the continue, stop, end and location views to the activity's
 * onClick(View). Clickable views are also stored in this binding, so unbind can remove their
 * listeners after it has nulled the activity's fields. Construct it once the layout is set, and
 * unbind it only once.
 */
package com.welnevik.yilian.activitySport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.CustomCircleProgressBar;

/**
 * Binds SportProcessActivity's views and click handlers, in the form of the other generated bindings.
 */
public class SportProcessActivity_ViewBinding implements Unbinder {
  private SportProcessActivity target;

  /**
   * Held only so unbind can clear the click listeners; the activity keeps its own field for each
   * of these views except iv_sport_location.
   */
  private View viewrl_sport_continue;

  private View viewrl_sport_stop;

  private View viewrl_sport_end;

  private View viewiv_sport_location;

  @UiThread
  public SportProcessActivity_ViewBinding(SportProcessActivity target) {
    // The decor view is used as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportProcessActivity_ViewBinding(final SportProcessActivity target, View source) {
    this.target = target;

    View view;
    target.tvSportKm = Utils.findRequiredViewAsType(source, R.id.tv_sport_km, "field 'tvSportKm'", TextView.class);
    // tv_sport_time must be a Chronometer in the layout; a plain TextView under that id makes this
    // lookup throw, even though the field name suggests a text view.
    target.tvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvSportTime'", Chronometer.class);
    target.tvSportKcal = Utils.findRequiredViewAsType(source, R.id.tv_sport_kcal, "field 'tvSportKcal'", TextView.class);
    target.tvSportStep = Utils.findRequiredViewAsType(source, R.id.tv_sport_step, "field 'tvSportStep'", TextView.class);
    // The view under this id must be the app's CustomCircleProgressBar or a subclass of it, or the
    // cast check throws.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CustomCircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_sport_continue, "field 'rlSportContinue' and method 'onClick'");
    target.rlSportContinue = Utils.castView(view, R.id.rl_sport_continue, "field 'rlSportContinue'", RelativeLayout.class);
    viewrl_sport_continue = view;
    // Debounced: further taps are dropped until the main thread runs the listener's posted reset,
    // so continue, stop and end each reach onClick once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, so the activity's handler
        // is what decides between continue, stop, end and location.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sport_stop, "field 'rlSportStop' and method 'onClick'");
    target.rlSportStop = Utils.castView(view, R.id.rl_sport_stop, "field 'rlSportStop'", RelativeLayout.class);
    viewrl_sport_stop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sport_end, "field 'rlSportEnd' and method 'onClick'");
    target.rlSportEnd = Utils.castView(view, R.id.rl_sport_end, "field 'rlSportEnd'", RelativeLayout.class);
    viewrl_sport_end = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_sport_sport_remind = Utils.findRequiredViewAsType(source, R.id.iv_sport_sport_remind, "field 'iv_sport_sport_remind'", ImageView.class);
    target.iv_sport_gps = Utils.findRequiredViewAsType(source, R.id.iv_sport_gps, "field 'iv_sport_gps'", ImageView.class);
    target.tv_sport_gps = Utils.findRequiredViewAsType(source, R.id.tv_sport_gps, "field 'tv_sport_gps'", TextView.class);
    target.pb_stop_sport = Utils.findRequiredViewAsType(source, R.id.pb_stop_sport, "field 'pb_stop_sport'", ProgressBar.class);
    // iv_sport_location gets a click handler but no activity field; onClick sees it only as the
    // view argument.
    view = Utils.findRequiredView(source, R.id.iv_sport_location, "method 'onClick'");
    viewiv_sport_location = view;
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
    SportProcessActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSportKm = null;
    target.tvSportTime = null;
    target.tvSportKcal = null;
    target.tvSportStep = null;
    target.circleProgressBar = null;
    target.rlSportContinue = null;
    target.rlSportStop = null;
    target.rlSportEnd = null;
    target.iv_sport_sport_remind = null;
    target.iv_sport_gps = null;
    target.tv_sport_gps = null;
    target.pb_stop_sport = null;

    // Clearing each listener drops the captured activity reference from that view, so a view that
    // lives on no longer calls into this activity.
    viewrl_sport_continue.setOnClickListener(null);
    viewrl_sport_continue = null;
    viewrl_sport_stop.setOnClickListener(null);
    viewrl_sport_stop = null;
    viewrl_sport_end.setOnClickListener(null);
    viewrl_sport_end = null;
    viewiv_sport_location.setOnClickListener(null);
    viewiv_sport_location = null;
  }
}
