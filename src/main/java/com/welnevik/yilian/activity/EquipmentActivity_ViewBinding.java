/*
 * Connects the nine view fields of an EquipmentActivity to its layout and disconnects them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id under the given root, casts the view to the field's type and stores it in the activity,
 * throwing if a view is absent or of the wrong type. unbind() nulls the same nine fields and
 * clears target, and a second call throws. The list field lv_equipment is bound from the id
 * swipe_target, not from an id matching its name.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class EquipmentActivity_ViewBinding implements Unbinder {
  private EquipmentActivity target;

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv_equipment = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lv_equipment'", ListView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.zhiyin = Utils.findRequiredViewAsType(source, R.id.zhiyin, "field 'zhiyin'", ImageView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentActivity target = this.target;
    // target doubles as the already-unbound flag, and it is cleared before the fields are nulled
    // through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.lv_equipment = null;
    target.tv_back = null;
    target.zhiyin = null;
    target.swipeToLoadLayout = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
