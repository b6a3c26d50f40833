/*
 * Connects CalculationPowerRecordActivity's five view fields to views looked up by id in the
 * window's decor view or a given root, and nulls them again in unbind. No click listeners are set
 * here, so unbind only has fields to clear.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class CalculationPowerRecordActivity_ViewBinding implements Unbinder {
  private CalculationPowerRecordActivity target;

  @UiThread
  public CalculationPowerRecordActivity_ViewBinding(CalculationPowerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculationPowerRecordActivity_ViewBinding(CalculationPowerRecordActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The RecyclerView field is bound to the swipe_target id, not to an id matching the field's
    // name.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recylerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculationPowerRecordActivity target = this.target;
    // Calling unbind twice throws, because the target reference is gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.recylerView = null;
    target.swipeToLoadLayout = null;
  }
}
