/*
 * Fills the four @BindView fields of Alarm_remindActivity_G36 by looking up each id under a root
 * view, and clears them again on unbind.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class Alarm_remindActivity_G36_ViewBinding implements Unbinder {
  private Alarm_remindActivity_G36 target;

  @UiThread
  public Alarm_remindActivity_G36_ViewBinding(Alarm_remindActivity_G36 target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Alarm_remindActivity_G36_ViewBinding(Alarm_remindActivity_G36 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent or its view
    // is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm_remind, "field 'lv_alarm'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Alarm_remindActivity_G36 target = this.target;
    // Unbinding works only once: the target is nulled, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.lv_alarm = null;
  }
}
