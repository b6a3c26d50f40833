/*
 * Connects a RealTimeActivity to its layout: the constructor looks up the toolbar, title, back
 * label and map view inside a source view and stores them in the activity's fields, and unbind
 * sets those fields back to null. The one-argument constructor searches from the activity window's
 * decor view, so the content view must already be set when it runs. Each lookup is required and
 * fails when a view is absent or is of another type.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;

public class RealTimeActivity_ViewBinding implements Unbinder {
  private RealTimeActivity target;

  @UiThread
  public RealTimeActivity_ViewBinding(RealTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeActivity_ViewBinding(RealTimeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.mv_art_map_view = Utils.findRequiredViewAsType(source, R.id.mv_art_map_view, "field 'mv_art_map_view'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeActivity target = this.target;
    // Because the first unbind nulls target, a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.mv_art_map_view = null;
  }
}
