/*
 * Binds MyDeviceListActivity's view fields to views found in a root view and routes clicks on the
 * add-device view to the activity's onClick. That click goes through Butter Knife's
 * DebouncingOnClickListener, which drops repeat clicks fired before the first one has been
 * handled. The clicked view is kept in a field so that unbind can remove its listener. unbind
 * clears every bound field and the stored target, and it throws if called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MyDeviceListActivity_ViewBinding implements Unbinder {
  private MyDeviceListActivity target;

  /**
   * Held only so unbind can detach the click listener. The activity gets no field for this view.
   */
  private View tvAddDeviceView;

  @UiThread
  public MyDeviceListActivity_ViewBinding(MyDeviceListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceListActivity_ViewBinding(final MyDeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // The id swipe_target is bound to lv_my_hand_ring, so the ListView inside the swipe layout is
    // the device list.
    target.lv_my_hand_ring = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lv_my_hand_ring'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.zhiyin = Utils.findRequiredViewAsType(source, R.id.zhiyin, "field 'zhiyin'", ImageView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    // The view is looked up as required, so a layout without tv_addDevice fails here at binding
    // time.
    view = Utils.findRequiredView(source, R.id.tv_addDevice, "method 'onClick'");
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceListActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.lv_my_hand_ring = null;
    target.swipeToLoadLayout = null;
    target.zhiyin = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
  }
}
