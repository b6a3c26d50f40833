/*
 * Binds nine views of the G36AutomaticEquipment screen into that activity's fields by id, and
 * clears them again on unbind. No click listeners are attached here. The binding has to be built
 * after the activity's layout is set, because every lookup is required. unbind may run only once
 * per binding.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class G36AutomaticEquipment_ViewBinding implements Unbinder {
  private G36AutomaticEquipment target;

  @UiThread
  public G36AutomaticEquipment_ViewBinding(G36AutomaticEquipment target) {
    // Searches from the window's decor view, so an id can sit anywhere in the activity's content
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public G36AutomaticEquipment_ViewBinding(G36AutomaticEquipment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type. A layout that drops any of these ids therefore breaks the
    // screen when it binds, not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_sedentary_remind_time = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_remind_time, "field 'tv_sedentary_remind_time'", TextView.class);
    target.tv_duration_remind_time = Utils.findRequiredViewAsType(source, R.id.tv_duration_remind_time, "field 'tv_duration_remind_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    G36AutomaticEquipment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.iv_xl = null;
    target.tv_start = null;
    target.tv_end_time = null;
    target.tv_sedentary_remind_time = null;
    target.tv_duration_remind_time = null;
  }
}
