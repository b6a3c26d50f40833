/*
 * Binds the abnormal-reminder settings views of SettingAbnormalRemindActivity to its fields, and
 * routes clicks on the save text view to the activity's onClick. The constructor looks up each
 * view once by id and casts it to its field's type. unbind later nulls those same fields and
 * detaches the click listener. The two are meant to be paired: unbind may run only once per
 * binding, and the save view is kept in a field so its listener can be removed.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class SettingAbnormalRemindActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SettingAbnormalRemindActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on the save view.
   */
  private View tvAbnormalSaveView;

  @UiThread
  public SettingAbnormalRemindActivity_ViewBinding(SettingAbnormalRemindActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAbnormalRemindActivity_ViewBinding(final SettingAbnormalRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view is of another type. Layout ids and field types must therefore change together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.spinner_abnormal_hz = Utils.findRequiredViewAsType(source, R.id.spinner_abnormal_hz, "field 'spinner_abnormal_hz'", Spinner.class);
    target.tv_abnormal_type = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_type, "field 'tv_abnormal_type'", TextView.class);
    target.tv_abnormal_low_start = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_low_start, "field 'tv_abnormal_low_start'", TextView.class);
    target.tv_abnormal_low_end = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_low_end, "field 'tv_abnormal_low_end'", TextView.class);
    target.et_abnormal_low_content = Utils.findRequiredViewAsType(source, R.id.et_abnormal_low_content, "field 'et_abnormal_low_content'", EditText.class);
    target.tv_abnormal_high_start = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_high_start, "field 'tv_abnormal_high_start'", TextView.class);
    target.tv_abnormal_high_end = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_high_end, "field 'tv_abnormal_high_end'", TextView.class);
    target.et_abnormal_high_content = Utils.findRequiredViewAsType(source, R.id.et_abnormal_high_content, "field 'et_abnormal_high_content'", EditText.class);
    target.ll_abnormal_setting_blood_low = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_setting_blood_low, "field 'll_abnormal_setting_blood_low'", LinearLayout.class);
    target.tv_abnormal_low_blood_start = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_low_blood_start, "field 'tv_abnormal_low_blood_start'", TextView.class);
    target.tv_abnormal_low_blood_end = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_low_blood_end, "field 'tv_abnormal_low_blood_end'", TextView.class);
    target.et_abnormal_low_blood_content = Utils.findRequiredViewAsType(source, R.id.et_abnormal_low_blood_content, "field 'et_abnormal_low_blood_content'", EditText.class);
    target.ll_abnormal_setting_blood_high = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_setting_blood_high, "field 'll_abnormal_setting_blood_high'", LinearLayout.class);
    target.tv_abnormal_high_blood_start = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_high_blood_start, "field 'tv_abnormal_high_blood_start'", TextView.class);
    target.tv_abnormal_high_blood_end = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_high_blood_end, "field 'tv_abnormal_high_blood_end'", TextView.class);
    target.et_abnormal_high_blood_content = Utils.findRequiredViewAsType(source, R.id.et_abnormal_high_blood_content, "field 'et_abnormal_high_blood_content'", EditText.class);
    // Fetched as a plain View first because it serves both the typed field cast and the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.tv_abnormal_save, "field 'tv_abnormal_save' and method 'onClick'");
    target.tv_abnormal_save = Utils.castView(view, R.id.tv_abnormal_save, "field 'tv_abnormal_save'", TextView.class);
    tvAbnormalSaveView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one. A rapid double tap on save therefore reaches the activity's onClick once.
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
    SettingAbnormalRemindActivity target = this.target;
    // A second call fails here instead of nulling fields on an activity that may already be using
    // a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.spinner_abnormal_hz = null;
    target.tv_abnormal_type = null;
    target.tv_abnormal_low_start = null;
    target.tv_abnormal_low_end = null;
    target.et_abnormal_low_content = null;
    target.tv_abnormal_high_start = null;
    target.tv_abnormal_high_end = null;
    target.et_abnormal_high_content = null;
    target.ll_abnormal_setting_blood_low = null;
    target.tv_abnormal_low_blood_start = null;
    target.tv_abnormal_low_blood_end = null;
    target.et_abnormal_low_blood_content = null;
    target.ll_abnormal_setting_blood_high = null;
    target.tv_abnormal_high_blood_start = null;
    target.tv_abnormal_high_blood_end = null;
    target.et_abnormal_high_blood_content = null;
    target.tv_abnormal_save = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // activity reachable through the view after unbind.
    tvAbnormalSaveView.setOnClickListener(null);
    tvAbnormalSaveView = null;
  }
}
