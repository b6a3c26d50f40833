/*
 * Binds RewardActivity's views to its fields and wires the right icon and the retry button to the
 * activity's onClick, then undoes all of it. Every lookup is required, so a missing id fails
 * during binding with the field or method name in the message. Clicks go through
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the main
 * thread. The two clickable views are kept in fields here so that unbind can detach their
 * listeners after it nulls the target's fields. A second unbind throws IllegalStateException.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View iv_right;

  private View tv_try_again;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right is both a bound field and a click target. It is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    iv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // tv_try_again has no field in the activity. It is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    tv_try_again = view;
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
    RewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;

    // Removing the listeners stops these views from calling onClick on the released activity.
    iv_right.setOnClickListener(null);
    iv_right = null;
    tv_try_again.setOnClickListener(null);
    tv_try_again = null;
  }
}
