/*
 * Connects an InspectReportNormalFragment to its layout's views. The constructor fills each
 * required field by id and type, and it routes clicks on the retry and add-case views through
 * debouncing listeners to target.onClick. unbind reverses this by clearing the fields and both
 * listeners; calling it twice throws IllegalStateException.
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

public class InspectReportNormalFragment_ViewBinding implements Unbinder {
  private InspectReportNormalFragment target;

  /**
   * Kept only so unbind can detach the listener from the retry view.
   */
  private View view2131298984;

  private View view2131298334;

  @UiThread
  public InspectReportNormalFragment_ViewBinding(final InspectReportNormalFragment target,
      View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view2131298984 = view;
    // Debounced, so a burst of taps on retry does not start several page-1 loads at once.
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
    view2131298334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stickyLayout is bound from R.id.swipe_target, so the view at that id must be a
    // StickyHeaderLayout.
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectReportNormalFragment target = this.target;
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

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
    view2131298334.setOnClickListener(null);
    view2131298334 = null;
  }
}
