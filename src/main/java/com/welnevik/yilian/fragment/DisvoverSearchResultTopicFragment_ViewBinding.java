/*
 * Connects DisvoverSearchResultTopicFragment's ButterKnife fields to the views of an inflated
 * layout and later clears them. The constructor looks up each id in source and assigns the typed
 * view; a missing required id makes the lookup throw. Clicks on tv_try_again go through a
 * DebouncingOnClickListener to the fragment's onClick. unbind nulls the same six fields, detaches
 * the click listener and drops the target, so calling it twice throws IllegalStateException.
 */
package com.welnevik.yilian.fragment;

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

public class DisvoverSearchResultTopicFragment_ViewBinding implements Unbinder {
  private DisvoverSearchResultTopicFragment target;

  /**
   * Kept here so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View tvTryAgainView;

  @UiThread
  public DisvoverSearchResultTopicFragment_ViewBinding(final DisvoverSearchResultTopicFragment target,
      View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // The try-again view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The list field is bound to the swipe_target id.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisvoverSearchResultTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.recylerView = null;

    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
