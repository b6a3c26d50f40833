/*
 * Binds CaseSearchResultActivity's indicator, pager and key label into its fields. Taps on
 * iv_right, tv_back and ll_search are sent to the activity's onClick, which switches on view id.
 * Each required lookup fails with an exception naming the field or method if the layout lacks the
 * id, so these ids must exist in the activity's layout. The clickable views are held so that
 * unbind can remove their listeners.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyIndicator;

public class CaseSearchResultActivity_ViewBinding implements Unbinder {
  private CaseSearchResultActivity target;

  private View ivRightView;
  private View tvBackView;
  private View llSearchView;

  @UiThread
  public CaseSearchResultActivity_ViewBinding(CaseSearchResultActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseSearchResultActivity_ViewBinding(final CaseSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.yIndicator = Utils.findRequiredViewAsType(source, R.id.kyIndicator, "field 'yIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    // Debounced listeners drop a repeated tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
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
    CaseSearchResultActivity target = this.target;
    // Unbinding twice throws. The fields and listeners are cleared so that the activity's views
    // are no longer referenced from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yIndicator = null;
    target.viewPager = null;
    target.tv_key = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
