/*
 * Connects CaseSearchResultNormalFragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and wires tv_try_again to the fragment's onClick through a
 * debouncing listener. unbind clears those fields and the listener. It can run only once: a second
 * call finds target null and throws IllegalStateException.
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
import com.welnevik.yilian.widget.groupedadapter.widget.StickyHeaderLayout;

public class CaseSearchResultNormalFragment_ViewBinding implements Unbinder {
  private CaseSearchResultNormalFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a048b;

  @UiThread
  public CaseSearchResultNormalFragment_ViewBinding(final CaseSearchResultNormalFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is missing or of another type, so
    // the layout must contain all seven ids.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view7f0a048b = view;
    // Debouncing collapses rapid repeat taps, so one burst of taps leads to one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSearchResultNormalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the null check above.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recylerView = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.stickyLayout = null;

    view7f0a048b.setOnClickListener(null);
    view7f0a048b = null;
  }
}
