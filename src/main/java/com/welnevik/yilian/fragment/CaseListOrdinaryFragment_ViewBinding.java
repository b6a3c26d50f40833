/*
 * Binds the fragment's views for ButterKnife.bind, as called in onCreateView. The constructor
 * looks up each required view by id, casts it to the field type, stores it in the fragment, and
 * attaches debounced click listeners to the two buttons that forward to the fragment's onClick.
 * unbind nulls the fragment fields and detaches those listeners, and a second unbind throws.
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

public class CaseListOrdinaryFragment_ViewBinding implements Unbinder {
  private CaseListOrdinaryFragment target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View tvTryAgainView;
  private View tvAddCaseView;

  @UiThread
  public CaseListOrdinaryFragment_ViewBinding(final CaseListOrdinaryFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws at bind time, naming the field in the message.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainView = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addCase, "field 'tv_addCase' and method 'onClick'");
    target.tv_addCase = Utils.castView(view, R.id.tv_addCase, "field 'tv_addCase'", TextView.class);
    tvAddCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id swipe_target is bound to stickyLayout.
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListOrdinaryFragment target = this.target;
    // Detects a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recylerView = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.tv_addCase = null;
    target.stickyLayout = null;

    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
    tvAddCaseView.setOnClickListener(null);
    tvAddCaseView = null;
  }
}
