/*
 * Connects the blood-pressure measuring screen's view fields to the views in its layout, and later
 * disconnects them, through ButterKnife's Unbinder contract. A constructor finds each view by
 * resource id under a root view and writes it into the activity's package-visible fields. unbind()
 * clears those fields and the stored target, and it can succeed only once per binding object.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.RiseNumberTextView;

public class MeasureBloodPressureActivity_ViewBinding implements Unbinder {
  private MeasureBloodPressureActivity target;

  @UiThread
  public MeasureBloodPressureActivity_ViewBinding(MeasureBloodPressureActivity target) {
    // With no root given, the lookups search the activity's window decor view, so the activity's
    // content view must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureBloodPressureActivity_ViewBinding(MeasureBloodPressureActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_hint_bottom = Utils.findRequiredViewAsType(source, R.id.tv_hint_bottom, "field 'tv_hint_bottom'", TextView.class);
    target.tv_heart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tv_heart'", RiseNumberTextView.class);
    target.btn_stop_measure = Utils.findRequiredViewAsType(source, R.id.btn_stop_measure, "field 'btn_stop_measure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureBloodPressureActivity target = this.target;
    // A second unbind() fails here because the first one nulled target on the next line, so a
    // binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed even while the activity object is still
    // referenced.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_line = null;
    target.tv_hint = null;
    target.tv_hint_bottom = null;
    target.tv_heart = null;
    target.btn_stop_measure = null;
  }
}
