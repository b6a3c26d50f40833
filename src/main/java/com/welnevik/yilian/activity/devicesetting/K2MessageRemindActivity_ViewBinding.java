/*
 * Looks up the six views of K2MessageRemindActivity by id and stores them in its fields, failing
 * with the quoted field name if a view is missing or of the wrong type. unbind sets those fields
 * back to null and can run only once.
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

public class K2MessageRemindActivity_ViewBinding implements Unbinder {
  private K2MessageRemindActivity target;

  @UiThread
  public K2MessageRemindActivity_ViewBinding(K2MessageRemindActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2MessageRemindActivity_ViewBinding(K2MessageRemindActivity target, View source) {
    this.target = target;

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
    K2MessageRemindActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws here.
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
