/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required id under a source view, casts it and stores it in the
 * target's field, and gives each of the four clickable views a debouncing listener that forwards
 * to target.onClick. unbind reverses this by clearing the fields and listeners, and a second call
 * throws because target has already been nulled.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class K2AutomaticEquipmentActivity_ViewBinding implements Unbinder {
  private K2AutomaticEquipmentActivity target;

  private View tvBackView;
  private View tvStartView;
  private View tvEndTimeView;
  private View ivXlView;

  @UiThread
  public K2AutomaticEquipmentActivity_ViewBinding(K2AutomaticEquipmentActivity target) {
    // The decor view is used as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2AutomaticEquipmentActivity_ViewBinding(final K2AutomaticEquipmentActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has a different
    // type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach its listener afterwards.
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, which keeps
    // a double tap from opening two pickers or sending two writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_xl, "field 'iv_xl' and method 'onClick'");
    target.iv_xl = Utils.castView(view, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    ivXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", RelativeLayout.class);
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    K2AutomaticEquipmentActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_start = null;
    target.tv_end_time = null;
    target.iv_right = null;
    target.iv_xl = null;
    target.start_time = null;
    target.ll_end_time = null;

    // Removing the listeners drops the views' references to the target activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    ivXlView.setOnClickListener(null);
    ivXlView = null;
  }
}
