/*
 * Binds MessageRemindActivity's six annotated view fields by id and clears them again on unbind.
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

public class MessageRemindActivity_ViewBinding implements Unbinder {
  private MessageRemindActivity target;

  @UiThread
  public MessageRemindActivity_ViewBinding(MessageRemindActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageRemindActivity_ViewBinding(MessageRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type; the quoted field
    // name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_wxtx = Utils.findRequiredViewAsType(source, R.id.iv_wxtx, "field 'iv_wxtx'", ImageView.class);
    target.iv_QQtx = Utils.findRequiredViewAsType(source, R.id.iv_QQtx, "field 'iv_QQtx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRemindActivity target = this.target;
    // A binding can be cleared once; after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.iv_wxtx = null;
    target.iv_QQtx = null;
  }
}
