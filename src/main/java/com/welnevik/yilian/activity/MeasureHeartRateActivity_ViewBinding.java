/*
 * Binds the heart-rate measuring screen's views into its activity fields and clears them later,
 * through ButterKnife's Unbinder. Eleven fields are filled, including layout containers and image
 * views as well as text views. The constructor looks up every field by resource id under a root
 * view. unbind() nulls every field it set and marks the binding as cleared. Calls must go
 * constructor first and unbind() last, and only once each.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.RiseNumberTextView;

public class MeasureHeartRateActivity_ViewBinding implements Unbinder {
  private MeasureHeartRateActivity target;

  @UiThread
  public MeasureHeartRateActivity_ViewBinding(MeasureHeartRateActivity target) {
    // Uses the window decor view as the root, so it expects the activity's layout to be installed
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureHeartRateActivity_ViewBinding(MeasureHeartRateActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched view class stops construction with an exception naming the
    // quoted field, and nothing is partly retried.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The heart value view must be a RiseNumberTextView in the layout for this typed lookup to
    // succeed.
    target.tv_heart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tv_heart'", RiseNumberTextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_hint_bottom = Utils.findRequiredViewAsType(source, R.id.tv_hint_bottom, "field 'tv_hint_bottom'", TextView.class);
    // Here btn_stop_measure is checked as a Button, while the blood-pressure screen checks a field
    // of the same name as a TextView, so each layout must match its own binding.
    target.btn_stop_measure = Utils.findRequiredViewAsType(source, R.id.btn_stop_measure, "field 'btn_stop_measure'", Button.class);
    target.text_content_layout = Utils.findRequiredViewAsType(source, R.id.text_content_layout, "field 'text_content_layout'", LinearLayout.class);
    target.heart_beat = Utils.findRequiredViewAsType(source, R.id.heart_beat, "field 'heart_beat'", ImageView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureHeartRateActivity target = this.target;
    // Throws on a repeated call, since the first call nulls target right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on the view tree after the screen goes away.
    target.toolbar = null;
    target.tv_line = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_heart = null;
    target.tv_hint = null;
    target.tv_hint_bottom = null;
    target.btn_stop_measure = null;
    target.text_content_layout = null;
    target.heart_beat = null;
    target.donghua = null;
  }
}
