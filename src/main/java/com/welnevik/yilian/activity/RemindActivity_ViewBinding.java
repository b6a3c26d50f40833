/*
 * Fills the activity's annotated view fields by finding each id in a view tree and casting the
 * view to the field's type, and clears the fields again in unbind. Butter Knife's
 * findRequiredViewAsType throws if an id is absent or has another view type, so the tree passed in
 * must contain all nine ids with matching types.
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

import com.welnevik.yilian.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_remind_add = Utils.findRequiredViewAsType(source, R.id.tv_remind_add, "field 'tv_remind_add'", TextView.class);
    target.remind_list = Utils.findRequiredViewAsType(source, R.id.remind_list, "field 'remind_list'", ListView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding on to views after unbinding.
    target.toolbar = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.tv_back = null;
    target.tv_remind_add = null;
    target.remind_list = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
