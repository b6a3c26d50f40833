/*
 * Links UseDrugActivity's view fields to views found under a root view, and sends clicks on
 * tv_right, iv_right, tv_addCase and tv_try_again to its onClick. The one-argument constructor
 * uses the activity window's decor view as that root. Each clickable view is also stored in a
 * private field so unbind can later remove its listener after clearing the activity's fields.
 * unbind may run only once per binding.
 */
package com.welnevik.yilian.activity;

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

public class UseDrugActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks the binding as
   * already cleared.
   */
  private UseDrugActivity target;

  /**
   * These four views are stored only so unbind can remove the listeners installed below.
   */
  private View tvRightView;
  private View ivRightView;
  private View tvAddCaseView;
  private View tvTryAgainView;

  @UiThread
  public UseDrugActivity_ViewBinding(UseDrugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseDrugActivity_ViewBinding(final UseDrugActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has a different type, so a layout mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    View view;
    // Views that are both fields and click targets are looked up once, cast for the field, and
    // given a debouncing listener that forwards to target.onClick. Rapid repeat taps are therefore
    // dropped before they reach the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCase, "field 'tv_addCase' and method 'onClick'");
    target.tv_addCase = Utils.castView(view, R.id.tv_addCase, "field 'tv_addCase'", TextView.class);
    tvAddCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainView = view;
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
    UseDrugActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_addCase = null;
    target.ll_remind_no_data = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.tv_power = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;

    // Listeners are removed through the stored references, because the activity's fields pointing
    // to the same views were already nulled above.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvAddCaseView.setOnClickListener(null);
    tvAddCaseView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
