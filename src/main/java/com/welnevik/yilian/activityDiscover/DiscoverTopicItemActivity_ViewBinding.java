/*
 * Binds the views of DiscoverTopicItemActivity's layout into its fields and routes clicks on the
 * back and try-again views to the activity's onClick. The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor does the actual lookups, and each
 * lookup fails if the id is absent or has the wrong view type. unbind may run only once after
 * binding: it nulls the activity's fields and detaches both listeners.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class DiscoverTopicItemActivity_ViewBinding implements Unbinder {
  private DiscoverTopicItemActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View tvBackView;

  private View tvTryAgainView;

  @UiThread
  public DiscoverTopicItemActivity_ViewBinding(DiscoverTopicItemActivity target) {
    // Delegates with the decor view as the search root, so every id must exist somewhere in the
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverTopicItemActivity_ViewBinding(final DiscoverTopicItemActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_back is both a field and a click target, so it is looked up once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Both listeners forward the clicked view to the same onClick, which has to tell back from
    // try-again by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_no_internet_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet_layout'", LinearLayout.class);
    target.ll_no_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data_layout'", LinearLayout.class);
    // The try-again view is not stored on the activity; only its listener is wired, so unbind
    // keeps a separate reference to it.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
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
    DiscoverTopicItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any second unbind hit the exception above
    // instead of nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_no_internet_layout = null;
    target.ll_no_data_layout = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
