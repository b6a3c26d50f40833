/*
 * Connects K2SedentaryRemindActivity to its layout. The constructor looks up five views by id,
 * stores four of them in the activity's fields, and gives all five a debouncing click listener
 * that forwards to the activity's onClick. The one-argument constructor searches the window's
 * decor view. Each clicked view is also kept here so unbind can remove its listener. unbind nulls
 * the activity's fields and these references, and it throws if bindings were already cleared, so
 * it may run only once.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class K2SedentaryRemindActivity_ViewBinding implements Unbinder {
  private K2SedentaryRemindActivity target;

  /**
   * These references are held only so unbind can detach the click listeners.
   */
  private View sedentaryTimeView;

  private View sedentaryStartTimeView;

  private View sedentaryEndTimeView;

  private View sedentaryOpenView;

  private View backView;

  @UiThread
  public K2SedentaryRemindActivity_ViewBinding(K2SedentaryRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2SedentaryRemindActivity_ViewBinding(final K2SedentaryRemindActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sedentary_remind_time_k2, "field 'tv_sedentary_remind_time' and method 'onClick'");
    target.tv_sedentary_remind_time = Utils.castView(view, R.id.tv_sedentary_remind_time_k2, "field 'tv_sedentary_remind_time'", TextView.class);
    sedentaryTimeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not open
    // two pickers or send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sedentary_remind_start_time, "field 'tv_sedentary_remind_start_time' and method 'onClick'");
    target.tv_sedentary_remind_start_time = Utils.castView(view, R.id.tv_sedentary_remind_start_time, "field 'tv_sedentary_remind_start_time'", TextView.class);
    sedentaryStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sedentary_remind_end_time, "field 'tv_sedentary_remind_end_time' and method 'onClick'");
    target.tv_sedentary_remind_end_time = Utils.castView(view, R.id.tv_sedentary_remind_end_time, "field 'tv_sedentary_remind_end_time'", TextView.class);
    sedentaryEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sedentary_remind_open, "field 'iv_sedentary_remind_open' and method 'onClick'");
    target.iv_sedentary_remind_open = Utils.castView(view, R.id.iv_sedentary_remind_open, "field 'iv_sedentary_remind_open'", ImageView.class);
    sedentaryOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back label has no field in the activity; only its click is bound, so backView is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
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
    K2SedentaryRemindActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_sedentary_remind_time = null;
    target.tv_sedentary_remind_start_time = null;
    target.tv_sedentary_remind_end_time = null;
    target.iv_sedentary_remind_open = null;

    // Listeners are removed as well as references, since the views could otherwise still call into
    // the activity after unbinding.
    sedentaryTimeView.setOnClickListener(null);
    sedentaryTimeView = null;
    sedentaryStartTimeView.setOnClickListener(null);
    sedentaryStartTimeView = null;
    sedentaryEndTimeView.setOnClickListener(null);
    sedentaryEndTimeView = null;
    sedentaryOpenView.setOnClickListener(null);
    sedentaryOpenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
