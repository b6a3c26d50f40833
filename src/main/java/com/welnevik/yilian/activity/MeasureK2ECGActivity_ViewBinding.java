/*
 * Binds the view fields of a second ECG measuring screen and releases them later, through
 * ButterKnife's Unbinder. This screen draws its trace in an EcgHeartRealthView instead of the
 * SDK's EcgView. The constructor resolves twelve fields by resource id under a root view. unbind()
 * nulls them and refuses to run twice. No click listeners are attached here, so touch handling has
 * to be set up elsewhere.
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
import com.welnevik.yilian.widget.EcgHeartRealthView;

public class MeasureK2ECGActivity_ViewBinding implements Unbinder {
  private MeasureK2ECGActivity target;

  @UiThread
  public MeasureK2ECGActivity_ViewBinding(MeasureK2ECGActivity target) {
    // The one-argument form searches the window decor view, which is filled only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureK2ECGActivity_ViewBinding(MeasureK2ECGActivity target, View source) {
    this.target = target;

    // Each required lookup throws on a missing id or a wrong view class, with the quoted field
    // name in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tvHeart, "field 'tvHeart'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    // The id pbTime feeds the field progressBar, so the id and the field name differ.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbTime, "field 'progressBar'", ProgressBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.ivRipple = Utils.findRequiredViewAsType(source, R.id.ivRipple, "field 'ivRipple'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The layout's ecg_view must be an EcgHeartRealthView, or the class check here throws.
    target.ecg_view = Utils.findRequiredViewAsType(source, R.id.ecg_view, "field 'ecg_view'", EcgHeartRealthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureK2ECGActivity target = this.target;
    // A second unbind() throws, because target becomes null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views while the activity instance itself may still be
    // alive.
    target.toolbar = null;
    target.tv_line = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tvHeart = null;
    target.tvCountDown = null;
    target.progressBar = null;
    target.tvHint = null;
    target.tvStart = null;
    target.ivRipple = null;
    target.tvCount = null;
    target.ecg_view = null;
  }
}
