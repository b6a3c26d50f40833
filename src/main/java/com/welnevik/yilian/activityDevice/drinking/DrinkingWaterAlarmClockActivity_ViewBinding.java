/*
 * Connects the alarm-clock activity's title, back button, add icon and RecyclerView, and forwards
 * clicks on back and add to its onClick through debounced listeners. unbind nulls those four
 * fields, removes the two listeners and throws IllegalStateException if called a second time.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class DrinkingWaterAlarmClockActivity_ViewBinding implements Unbinder {
  private DrinkingWaterAlarmClockActivity target;

  /**
   * Only the two clickable views are kept, since they are the ones whose listeners unbind must
   * remove.
   */
  private View viewTvBack;
  private View viewIvRight;

  @UiThread
  public DrinkingWaterAlarmClockActivity_ViewBinding(DrinkingWaterAlarmClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkingWaterAlarmClockActivity_ViewBinding(final DrinkingWaterAlarmClockActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewTvBack = view;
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
    // The RecyclerView is looked up by the id swipe_target, so the layout must hold a RecyclerView
    // under that id or the lookup and cast fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkingWaterAlarmClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.iv_right = null;
    target.tvTitle = null;
    target.recyclerView = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
