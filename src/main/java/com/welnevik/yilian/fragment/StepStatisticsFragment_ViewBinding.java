/*
 * Butter Knife view binding for StepStatisticsFragment. The constructor assigns the tab bar and
 * the pager from the inflated layout, throwing if either id is missing or has the wrong type.
 * unbind nulls both fields, and a second call throws IllegalStateException because target is
 * already cleared.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.tabLayout.CommonTabLayout;

public class StepStatisticsFragment_ViewBinding implements Unbinder {
  private StepStatisticsFragment target;

  @UiThread
  public StepStatisticsFragment_ViewBinding(StepStatisticsFragment target, View source) {
    this.target = target;

    target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", CommonTabLayout.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of acting twice.
    this.target = null;

    target.tl_1 = null;
    target.view_content = null;
  }
}
