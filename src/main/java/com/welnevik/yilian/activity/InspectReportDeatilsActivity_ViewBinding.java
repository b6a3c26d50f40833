/*
 * Binds the ten views of InspectReportDeatilsActivity's layout to its fields by resource id and
 * clears them on unbind. None of the views gets a click listener here, so unbind only has to null
 * fields.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class InspectReportDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind nulls it, and that null marks the binding as already
   * released.
   */
  private InspectReportDeatilsActivity target;

  @UiThread
  public InspectReportDeatilsActivity_ViewBinding(InspectReportDeatilsActivity target) {
    // Looks up views from the window's decor view, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectReportDeatilsActivity_ViewBinding(InspectReportDeatilsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType fails right away if the id is missing from the layout or the
    // view is not of the stated class; the quoted field name identifies which field failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The grid is a RecyclerView even though its field name starts with gw_; the class argument
    // here decides the type check.
    target.gw_showImage = Utils.findRequiredViewAsType(source, R.id.gw_showImage, "field 'gw_showImage'", RecyclerView.class);
    target.tv_tijianjigou = Utils.findRequiredViewAsType(source, R.id.tv_tijianjigou, "field 'tv_tijianjigou'", TextView.class);
    target.tv_tijianxiangmu = Utils.findRequiredViewAsType(source, R.id.tv_tijianxiangmu, "field 'tv_tijianxiangmu'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectReportDeatilsActivity target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.gw_showImage = null;
    target.tv_tijianjigou = null;
    target.tv_tijianxiangmu = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
