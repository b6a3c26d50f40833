/*
 * Binds MessageActivity's annotated view fields to views found in a root view. Each id is looked
 * up and cast to the field's type, and a missing view or wrong type raises an error during
 * binding. unbind sets the same eight fields and the stored target back to null. After that, a
 * second unbind throws IllegalStateException.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id swipe_target is bound to the mList field, so the ListView inside the swipe layout is
    // the list this activity fills.
    target.mList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mList'", ListView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran. Calling it again fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.mList = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.swipeToLoadLayout = null;
  }
}
