/*
 * Binds the views of the add-safe-region screen into the fields of an AddSafeRegionActivity and
 * clears them again. The constructor looks each view up by id under a root view and assigns it,
 * and unbind nulls the same fields. unbind may run only once per binding, because it drops the
 * held target and throws on a second call.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;

public class AddSafeRegionActivity_ViewBinding implements Unbinder {
  private AddSafeRegionActivity target;

  @UiThread
  public AddSafeRegionActivity_ViewBinding(AddSafeRegionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSafeRegionActivity_ViewBinding(AddSafeRegionActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or holds a view of another class, so the layout must contain all nine ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_sra_scope_min = Utils.findRequiredViewAsType(source, R.id.tv_sra_scope_min, "field 'tv_sra_scope_min'", TextView.class);
    target.seek_bar_sra = Utils.findRequiredViewAsType(source, R.id.seek_bar_sra, "field 'seek_bar_sra'", AppCompatSeekBar.class);
    target.mv_sra_map_view = Utils.findRequiredViewAsType(source, R.id.mv_sra_map_view, "field 'mv_sra_map_view'", MapView.class);
    target.tv_sra_address = Utils.findRequiredViewAsType(source, R.id.tv_sra_address, "field 'tv_sra_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSafeRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_delete = null;
    target.tv_sra_scope_min = null;
    target.seek_bar_sra = null;
    target.mv_sra_map_view = null;
    target.tv_sra_address = null;
  }
}
