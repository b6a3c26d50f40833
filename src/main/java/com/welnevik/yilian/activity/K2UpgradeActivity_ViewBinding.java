/*
 * Connects the upgrade-check screen's views to the activity's fields by looking each one up by ID
 * under a root view and casting it to the field's type. unbind later clears those fields and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class K2UpgradeActivity_ViewBinding implements Unbinder {
  private K2UpgradeActivity target;

  @UiThread
  public K2UpgradeActivity_ViewBinding(K2UpgradeActivity target) {
    // The one-argument form uses the window's decor view as root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2UpgradeActivity_ViewBinding(K2UpgradeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the ID is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.MAC_name = Utils.findRequiredViewAsType(source, R.id.MAC_name, "field 'MAC_name'", TextView.class);
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.currentVersion, "field 'currentVersion'", TextView.class);
    target.versionServer = Utils.findRequiredViewAsType(source, R.id.versionServer, "field 'versionServer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    K2UpgradeActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.MAC_name = null;
    target.currentVersion = null;
    target.versionServer = null;
  }
}
