/*
 * Connects CaseListHealthDiaryActivity's fields to views found under a root view, and sends clicks
 * on three views (iv_right, ll_search, tv_back) to the activity's single onClick. The constructor
 * must run before unbind. It fills six fields on the target and keeps the three clickable views in
 * its own fields. unbind then uses those kept views to detach the listeners and clear the target's
 * fields, and it may run only once.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyIndicator;

public class CaseListHealthDiaryActivity_ViewBinding implements Unbinder {
  private CaseListHealthDiaryActivity target;

  /**
   * viewc48, viewf30 and viewf60 keep the iv_right, tv_back and ll_search views so that unbind can
   * remove their listeners.
   */
  private View viewc48;

  private View viewf30;

  private View viewf60;

  @UiThread
  public CaseListHealthDiaryActivity_ViewBinding(CaseListHealthDiaryActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseListHealthDiaryActivity_ViewBinding(final CaseListHealthDiaryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.yIndicator = Utils.findRequiredViewAsType(source, R.id.kyIndicator, "field 'yIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    // iv_right is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewc48 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewf60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back has no field on the target; only its listener is attached, and viewf30 keeps the
    // view for unbind.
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
    CaseListHealthDiaryActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yIndicator = null;
    target.viewPager = null;
    target.tv_power = null;
    target.iv_right = null;
    target.tv_title = null;
    target.ll_search = null;

    // Removing the listeners matters because each anonymous listener captures the target.
    viewc48.setOnClickListener(null);
    viewc48 = null;
    viewf60.setOnClickListener(null);
    viewf60 = null;
    viewf30.setOnClickListener(null);
    viewf30 = null;
  }
}
