/*
 * Binds InspectResultActivity's indicator, pager and query label fields from its layout, and
 * routes clicks on the add, back and search-bar views to its onClick. The three clickable views
 * are kept so unbind can remove their listeners. The single-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind nulls target before anything
 * else, so a second call throws IllegalStateException; it then clears the three fields and the
 * three listeners.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyIndicator;

public class InspectResultActivity_ViewBinding implements Unbinder {
  private InspectResultActivity target;

  private View ivRightView;
  private View tvBackView;
  private View llSearchView;

  @UiThread
  public InspectResultActivity_ViewBinding(InspectResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectResultActivity_ViewBinding(final InspectResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is not in the layout, naming the field in the
    // message, instead of leaving a null field.
    target.yIndicator = Utils.findRequiredViewAsType(source, R.id.kyIndicator, "field 'yIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    // The debouncing listener ignores a click that comes before an earlier one is handled, so a
    // double tap cannot start the search or add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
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
    InspectResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yIndicator = null;
    target.viewPager = null;
    target.tv_key = null;

    // Clearing each listener removes the anonymous class's hold on the activity before the view
    // references are dropped.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
