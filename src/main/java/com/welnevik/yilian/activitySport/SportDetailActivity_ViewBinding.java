/*
 * Butter Knife binding for SportDetailActivity. The constructor finds each required view in the
 * decor view or in a given root and fills the activity's nine bound fields. It also attaches a
 * debouncing click listener to six views, and each listener forwards the click to the activity's
 * onClick. Three of those clickable views are also fields; the other three are kept only in
 * private View fields so that their listeners can be detached. unbind nulls every field, removes
 * the six listeners and throws IllegalStateException when called a second time.
 */
package com.welnevik.yilian.activitySport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aiceking.chinamap.view.DialProgress;
import com.welnevik.yilian.R;

public class SportDetailActivity_ViewBinding implements Unbinder {
  private SportDetailActivity target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131296960;

  private View view2131298923;

  private View view2131299017;

  private View view2131297987;

  private View view2131297989;

  private View view2131298361;

  @UiThread
  public SportDetailActivity_ViewBinding(SportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDetailActivity_ViewBinding(final SportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field or method in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    // DebouncingOnClickListener ignores a click that closely follows one already accepted, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sport_km = Utils.findRequiredViewAsType(source, R.id.tv_sport_km, "field 'tv_sport_km'", TextView.class);
    target.tv_sport_kcal = Utils.findRequiredViewAsType(source, R.id.tv_sport_kcal, "field 'tv_sport_kcal'", TextView.class);
    target.tv_sport_step = Utils.findRequiredViewAsType(source, R.id.tv_sport_step, "field 'tv_sport_step'", TextView.class);
    target.tv_sport_target = Utils.findRequiredViewAsType(source, R.id.tv_sport_target, "field 'tv_sport_target'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_start, "field 'tv_sport_start' and method 'onClick'");
    target.tv_sport_start = Utils.castView(view, R.id.tv_sport_start, "field 'tv_sport_start'", TextView.class);
    view2131298923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dp_sport_target = Utils.findRequiredViewAsType(source, R.id.dp_sport_target, "field 'dp_sport_target'", DialProgress.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_step, "field 'tv_wx_step' and method 'onClick'");
    target.tv_wx_step = Utils.castView(view, R.id.tv_wx_step, "field 'tv_wx_step'", TextView.class);
    view2131299017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views have no field in the activity; only the reference needed by unbind is
    // stored.
    view = Utils.findRequiredView(source, R.id.rl_sport_share, "method 'onClick'");
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sport_target, "method 'onClick'");
    view2131297989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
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
    SportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.tv_sport_km = null;
    target.tv_sport_kcal = null;
    target.tv_sport_step = null;
    target.tv_sport_target = null;
    target.tv_sport_start = null;
    target.dp_sport_target = null;
    target.tv_wx_step = null;

    // The listeners capture the activity, so detaching them through the stored references stops
    // the views from keeping it alive.
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131298923.setOnClickListener(null);
    view2131298923 = null;
    view2131299017.setOnClickListener(null);
    view2131299017 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
