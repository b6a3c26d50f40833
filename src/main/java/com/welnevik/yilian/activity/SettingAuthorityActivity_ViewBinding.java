/*
 * Binds the title, back button and list views from a root view into SettingAuthorityActivity's
 * fields through Butter Knife's required-view lookups. It wires no click listeners, so unbind only
 * has to null the three fields. A second unbind throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class SettingAuthorityActivity_ViewBinding implements Unbinder {
  private SettingAuthorityActivity target;

  @UiThread
  public SettingAuthorityActivity_ViewBinding(SettingAuthorityActivity target) {
    // The decor view holds the content only after setContentView, which the activity calls before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAuthorityActivity_ViewBinding(SettingAuthorityActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back=Utils.findRequiredViewAsType(source,R.id.tv_back,"field 'tv_back'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAuthorityActivity target = this.target;
    // Stops a repeated unbind before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_back=null;

    target.lv_list = null;

  }
}
