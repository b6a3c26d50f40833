/*
 * Connects CaseListHomeActivity's five annotated fields to views under a root view and sends
 * clicks on ll_search, iv_right and tv_back to the activity's onClick. unbind reverses this by
 * clearing the fields and detaching the three listeners through the views kept in viewf60, viewc48
 * and viewf30. It may run only once and only after the constructor.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyIndicator;

public class CaseListHomeActivity_ViewBinding implements Unbinder {
  private CaseListHomeActivity target;

  private View viewf60;

  private View viewc48;

  private View viewf30;

  @UiThread
  public CaseListHomeActivity_ViewBinding(CaseListHomeActivity target) {
    // Uses the decor view as the root so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseListHomeActivity_ViewBinding(final CaseListHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.yIndicator = Utils.findRequiredViewAsType(source, R.id.kyIndicator, "field 'yIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ll_search is both a field and a click target, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewf60 = view;
    // The debouncing listener drops rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here; the activity looks up iv_right itself in onCreate and stores
    // it in a static field.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewc48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewf30 = view;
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
    CaseListHomeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yIndicator = null;
    target.viewPager = null;
    target.tv_power = null;
    target.tv_title = null;
    target.ll_search = null;

    // The listeners capture target, so they are removed along with the kept views.
    viewf60.setOnClickListener(null);
    viewf60 = null;
    viewc48.setOnClickListener(null);
    viewc48 = null;
    viewf30.setOnClickListener(null);
    viewf30 = null;
  }
}
