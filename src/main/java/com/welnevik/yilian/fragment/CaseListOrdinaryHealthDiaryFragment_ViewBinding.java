/*
 * Connects CaseListOrdinaryHealthDiaryFragment's annotated fields to views in its inflated layout
 * and sends try-again clicks to its onClick. The constructor looks up each required view by id and
 * casts it, throwing if a view is absent or of the wrong type. unbind nulls those fields and
 * removes the click listener, and may run only once.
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

public class CaseListOrdinaryHealthDiaryFragment_ViewBinding implements Unbinder {
  private CaseListOrdinaryHealthDiaryFragment target;

  /**
   * Holds the try-again view so unbind can remove its listener.
   */
  private View view2131298984;

  @UiThread
  public CaseListOrdinaryHealthDiaryFragment_ViewBinding(
      final CaseListOrdinaryHealthDiaryFragment target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view2131298984 = view;
    // The debouncing listener ignores clicks that follow too closely, then passes the tapped view
    // to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListOrdinaryHealthDiaryFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the fragment.
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
