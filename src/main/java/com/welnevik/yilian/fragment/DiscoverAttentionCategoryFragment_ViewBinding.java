/*
 * Binds a DiscoverAttentionCategoryFragment's pull-to-load container, its no-network and no-data
 * panels and its list from the inflated layout into the fragment's fields. unbind clears them
 * again; since no listeners are set, unbind only has to null the fields.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class DiscoverAttentionCategoryFragment_ViewBinding implements Unbinder {
  private DiscoverAttentionCategoryFragment target;

  @UiThread
  public DiscoverAttentionCategoryFragment_ViewBinding(DiscoverAttentionCategoryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_internet_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
    target.ll_no_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAttentionCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of quietly
    // nulling the fields again.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ll_no_internet_layout = null;
    target.ll_no_data_layout = null;
    target.mRecyclerView = null;
  }
}
