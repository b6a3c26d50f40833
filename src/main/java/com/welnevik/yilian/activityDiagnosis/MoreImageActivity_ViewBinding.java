/*
 * Looks up the toolbar, title text, back text and the gw_showImage RecyclerView in a
 * MoreImageActivity layout and assigns them to the activity's fields, and unbind sets them back to
 * null. Each lookup is required, so a missing id or a view of another type throws during
 * construction. A second unbind throws IllegalStateException, since the first call cleared the
 * target.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MoreImageActivity_ViewBinding implements Unbinder {
  private MoreImageActivity target;

  @UiThread
  public MoreImageActivity_ViewBinding(MoreImageActivity target) {
    // Uses the decor view as the search root, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreImageActivity_ViewBinding(MoreImageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.gw_showImage = Utils.findRequiredViewAsType(source, R.id.gw_showImage, "field 'gw_showImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.gw_showImage = null;
  }
}
