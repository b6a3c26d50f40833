/*
 * Connects the upgrade-run screen's views, including the progress text and the two panels, to the
 * activity's fields by looking each one up by ID under a root view and casting it to the field's
 * type. unbind clears those fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class K2UpgradeUpdataActivity_ViewBinding implements Unbinder {
  private K2UpgradeUpdataActivity target;

  @UiThread
  public K2UpgradeUpdataActivity_ViewBinding(K2UpgradeUpdataActivity target) {
    // The one-argument form uses the window's decor view as root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2UpgradeUpdataActivity_ViewBinding(K2UpgradeUpdataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the ID is absent or the
    // view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_updata_progress = Utils.findRequiredViewAsType(source, R.id.tv_updata_progress, "field 'tv_updata_progress'", TextView.class);
    target.version_id = Utils.findRequiredViewAsType(source, R.id.version_id, "field 'version_id'", TextView.class);
    target.ll_update_two = Utils.findRequiredViewAsType(source, R.id.ll_update_two, "field 'll_update_two'", LinearLayout.class);
    target.ll_update_one = Utils.findRequiredViewAsType(source, R.id.ll_update_one, "field 'll_update_one'", LinearLayout.class);
    target.updatebt = Utils.findRequiredViewAsType(source, R.id.updatebt, "field 'updatebt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    K2UpgradeUpdataActivity target = this.target;
    // A null target marks bindings that were already cleared, so unbinding twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.tv_updata_progress = null;
    target.version_id = null;
    // Both panels are nulled, so the activity must not toggle their visibility after unbind.
    target.ll_update_two = null;
    target.ll_update_one = null;
    target.updatebt = null;
  }
}
