/*
 * Binds SettingWristBandActivity's nine view fields from a root view through Butter Knife's
 * required-view lookups. It routes taps on the save view to the activity's onClick through a
 * debouncing listener. unbind nulls the fields, detaches that one listener, and throws if called
 * again.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class SettingWristBandActivity_ViewBinding implements Unbinder {
  private SettingWristBandActivity target;

  /**
   * Kept only so unbind can remove the save view's listener, which captures the activity.
   */
  private View view2131299014;

  @UiThread
  public SettingWristBandActivity_ViewBinding(SettingWristBandActivity target) {
    // Searches the decor view, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWristBandActivity_ViewBinding(final SettingWristBandActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.et_wrist_phone_number = Utils.findRequiredViewAsType(source, R.id.et_wrist_phone_number, "field 'et_wrist_phone_number'", EditText.class);
    target.et_wrist_red_key = Utils.findRequiredViewAsType(source, R.id.et_wrist_red_key, "field 'et_wrist_red_key'", EditText.class);
    target.et_wrist_yellow_key = Utils.findRequiredViewAsType(source, R.id.et_wrist_yellow_key, "field 'et_wrist_yellow_key'", EditText.class);
    target.et_wrist_green_key = Utils.findRequiredViewAsType(source, R.id.et_wrist_green_key, "field 'et_wrist_green_key'", EditText.class);
    target.spinner_wrist_volume_level = Utils.findRequiredViewAsType(source, R.id.spinner_wrist_volume_level, "field 'spinner_wrist_volume_level'", AppCompatSpinner.class);
    target.sos_level=Utils.findRequiredViewAsType(source, R.id.sos_level, "field 'sos_level'", LinearLayout.class);
    // The activity's onClick checks for this id, so the listener here and that check must stay in
    // step.
    view = Utils.findRequiredView(source, R.id.tv_wrist_save, "method 'onClick'");
    view2131299014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWristBandActivity target = this.target;
    // A repeated unbind fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.et_wrist_phone_number = null;
    target.et_wrist_red_key = null;
    target.et_wrist_yellow_key = null;
    target.et_wrist_green_key = null;
    target.spinner_wrist_volume_level = null;
    target.sos_level=null;

    // Removing the listener stops the save view from holding the activity after it is released.
    view2131299014.setOnClickListener(null);
    view2131299014 = null;
  }
}
