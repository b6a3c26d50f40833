/*
 * Binds the view fields of the screen that measures an ECG with an EcgView, and releases them
 * again, through ButterKnife's Unbinder contract. The constructor fills twelve activity fields by
 * looking up resource ids under a root view. unbind() nulls the same fields in the same order and
 * then forbids any further unbind. The constructor must run before the activity uses the fields,
 * and unbind() must come after their last use.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

public class MeasureG36ECGActivity_ViewBinding implements Unbinder {
  private MeasureG36ECGActivity target;

  @UiThread
  public MeasureG36ECGActivity_ViewBinding(MeasureG36ECGActivity target) {
    // Defaults the search root to the window decor view, which holds the whole layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureG36ECGActivity_ViewBinding(MeasureG36ECGActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, and the
    // quoted field name goes into the message, so the layout must keep all twelve ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tvHeart, "field 'tvHeart'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    // The field is named progressBar but the view is found under the id pbTime, so renaming either
    // side means changing this line.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbTime, "field 'progressBar'", ProgressBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    // The waveform view is an EcgView class from an imported BLE SDK package, and the layout's
    // svEcg view must be of that class for the cast check to pass.
    target.svEcg = Utils.findRequiredViewAsType(source, R.id.svEcg, "field 'svEcg'", EcgView.class);
    target.ivRipple = Utils.findRequiredViewAsType(source, R.id.ivRipple, "field 'ivRipple'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureG36ECGActivity target = this.target;
    // Reading target into a local before nulling it both guards against a repeated unbind and
    // keeps the reference for clearing the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no references to its views.
    target.toolbar = null;
    target.tv_line = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tvHeart = null;
    target.tvCountDown = null;
    target.progressBar = null;
    target.tvHint = null;
    target.tvStart = null;
    target.svEcg = null;
    target.ivRipple = null;
    target.tvCount = null;
  }
}
