/*
 * Connects the fragment's annotated fields to views in an inflated layout and routes clicks on the
 * retry text to the fragment's onClick, then undoes all of it on unbind. The constructor looks up
 * each id in source and fails at once if a required view is missing or has the wrong type. unbind
 * nulls every field, detaches the click listener and may run only once.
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

public class CaseSearchResultOrdinaryFragment_ViewBinding implements Unbinder {
  private CaseSearchResultOrdinaryFragment target;

  /**
   * Keeps the retry view so unbind can still remove its listener after the fragment's field has
   * been cleared.
   */
  private View view2131298984;

  @UiThread
  public CaseSearchResultOrdinaryFragment_ViewBinding(final CaseSearchResultOrdinaryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view2131298984 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSearchResultOrdinaryFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recylerView = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.stickyLayout = null;

    // Uses the saved reference because tv_try_again on the fragment is already null by this point.
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
