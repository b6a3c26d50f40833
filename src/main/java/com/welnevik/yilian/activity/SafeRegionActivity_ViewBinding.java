/*
 * Fills SafeRegionActivity's annotated view fields from a source view and sends clicks on tv_right
 * and tv_try_again to its onClick, which switches on the view id. unbind nulls those fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class SafeRegionActivity_ViewBinding implements Unbinder {
  private SafeRegionActivity target;

  /**
   * tv_right and tv_try_again are kept here so unbind can remove their listeners; tv_try_again has
   * no field in the activity.
   */
  private View view2131298818;

  private View view2131298984;

  @UiThread
  public SafeRegionActivity_ViewBinding(SafeRegionActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeRegionActivity_ViewBinding(final SafeRegionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_back is bound without a listener here; its click handler is set separately in the
    // activity's initView.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_asr_safe_region = Utils.findRequiredViewAsType(source, R.id.lv_asr_safe_region, "field 'lv_asr_safe_region'", ListView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    view2131298984 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on retry calls onClick only once.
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
    SafeRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.lv_asr_safe_region = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;

    // Removing the listeners releases the anonymous listeners that capture target.
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
