/*
 * Wires DiscoverAllCategoryDetailFragment's list, progress bar, empty and offline layouts and
 * pull-to-load container into its fields, and sends taps on the retry view to its onClick. The
 * constructor needs the fragment's view to exist already. unbind must run once, before that view
 * is thrown away, and drops both the field references and the listener.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

/**
 * Binds DiscoverAllCategoryDetailFragment's views and click handlers, in the form of the other generated bindings.
 */
public class DiscoverAllCategoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as spent.
   */
  private DiscoverAllCategoryDetailFragment target;

  /**
   * Kept only so unbind can detach the listener, because the retry view has no field on the
   * fragment.
   */
  private View viewtv_try_again;

  @UiThread
  public DiscoverAllCategoryDetailFragment_ViewBinding(final DiscoverAllCategoryDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // field name appears in the message, so a layout change fails at bind time instead of later as
    // a null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.discover_progressbar, "field 'progressBar'", ProgressBar.class);
    target.ll_no_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);
    target.ll_no_internet_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    viewtv_try_again = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat click that
    // arrives before the previous one has been handled, and then reach the fragment's onClick with
    // the clicked view.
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
    DiscoverAllCategoryDetailFragment target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on a null field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
    target.ll_no_data_layout = null;
    target.ll_no_internet_layout = null;
    target.swipeToLoadLayout = null;

    // Removing the listener drops the anonymous object's reference to the fragment, which the view
    // would otherwise keep.
    viewtv_try_again.setOnClickListener(null);
    viewtv_try_again = null;
  }
}
