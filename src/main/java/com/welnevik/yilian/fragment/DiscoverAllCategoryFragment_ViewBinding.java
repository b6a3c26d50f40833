/*
 * Connects a DiscoverAllCategoryFragment to its inflated layout. The constructor finds the tab
 * strip and pager by id and stores them in the fragment's fields, then wires the channel-edit
 * view's clicks to the fragment's onClick. unbind reverses this once, nulling the fields and
 * removing the listener.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;

public class DiscoverAllCategoryFragment_ViewBinding implements Unbinder {
  private DiscoverAllCategoryFragment target;

  /**
   * Kept only so unbind can detach the click listener from this same view.
   */
  private View discoverChannelEditView;

  @UiThread
  public DiscoverAllCategoryFragment_ViewBinding(final DiscoverAllCategoryFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.discover_all_category_mp, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.discover_channel_edit, "method 'onClick'");
    discoverChannelEditView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAllCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    discoverChannelEditView.setOnClickListener(null);
    discoverChannelEditView = null;
  }
}
