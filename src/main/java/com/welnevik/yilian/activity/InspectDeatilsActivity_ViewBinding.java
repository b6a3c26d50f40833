/*
 * Binds twelve views of InspectDeatilsActivity's layout into the activity's fields. They cover the
 * toolbar, the title, right and back labels, the image grid, the three record labels, and the
 * data, empty and retry panels. No click handlers are set here, because the activity attaches its
 * own. unbind nulls the same twelve fields and can run only once.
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

public class InspectDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity, and null after unbinding.
   */
  private InspectDeatilsActivity target;

  @UiThread
  public InspectDeatilsActivity_ViewBinding(InspectDeatilsActivity target) {
    // The decor view is the search root, so this only works after setContentView has built the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectDeatilsActivity_ViewBinding(InspectDeatilsActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the requested class,
    // rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.gw_showImage = Utils.findRequiredViewAsType(source, R.id.gw_showImage, "field 'gw_showImage'", RecyclerView.class);
    target.tv_tijianjigou = Utils.findRequiredViewAsType(source, R.id.tv_tijianjigou, "field 'tv_tijianjigou'", TextView.class);
    target.tv_tijianxiangmu = Utils.findRequiredViewAsType(source, R.id.tv_tijianxiangmu, "field 'tv_tijianxiangmu'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    target.tv_inspect_time = Utils.findRequiredViewAsType(source, R.id.tv_inspect_time, "field 'tv_inspect_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectDeatilsActivity target = this.target;
    // Nulling target before the fields makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_back = null;
    target.gw_showImage = null;
    target.tv_tijianjigou = null;
    target.tv_tijianxiangmu = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.tv_inspect_time = null;
  }
}
