/*
 * Connects DrinkingWaterActivity's annotated fields to views in its layout and forwards clicks on
 * five views to the activity's onClick. The constructor finds each id under the source view with
 * Utils.findRequiredView, which fails if the view is missing. It keeps every view that received a
 * listener so unbind can detach it. unbind clears the activity fields and those listeners, and may
 * run only once.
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

public class DrinkingWaterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private DrinkingWaterActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewTvBack;
  private View viewIvRight;
  private View viewLlCurrentTemperature;
  private View viewTvYsnz;
  private View viewRlMnys;

  @UiThread
  public DrinkingWaterActivity_ViewBinding(DrinkingWaterActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkingWaterActivity_ViewBinding(final DrinkingWaterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewTvBack = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_current_temperature, "field 'll_current_temperature' and method 'onClick'");
    target.ll_current_temperature = Utils.castView(view, R.id.ll_current_temperature, "field 'll_current_temperature'", LinearLayout.class);
    viewLlCurrentTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ysnz and rl_mnys only get listeners and no fields, so the activity holds no reference to
    // these views.
    view = Utils.findRequiredView(source, R.id.tv_ysnz, "method 'onClick'");
    viewTvYsnz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mnys, "method 'onClick'");
    viewRlMnys = view;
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
    DrinkingWaterActivity target = this.target;
    // A second unbind hits this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.iv_right = null;
    target.tvTitle = null;
    target.ll_current_temperature = null;

    // The anonymous listeners capture the activity, so they are removed here so the views no
    // longer reference it.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlCurrentTemperature.setOnClickListener(null);
    viewLlCurrentTemperature = null;
    viewTvYsnz.setOnClickListener(null);
    viewTvYsnz = null;
    viewRlMnys.setOnClickListener(null);
    viewRlMnys = null;
  }
}
