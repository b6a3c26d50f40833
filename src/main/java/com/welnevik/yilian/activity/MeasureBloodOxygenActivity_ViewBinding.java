/*
 * Copies the activity's annotated views into its fields and clears them again. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails if an id is missing
 * or holds a different view type, so the layout must contain all eight ids.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.RiseNumberTextView;

public class MeasureBloodOxygenActivity_ViewBinding implements Unbinder {
  private MeasureBloodOxygenActivity target;

  @UiThread
  public MeasureBloodOxygenActivity_ViewBinding(MeasureBloodOxygenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureBloodOxygenActivity_ViewBinding(MeasureBloodOxygenActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_heart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tv_heart'", RiseNumberTextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_hint_bottom = Utils.findRequiredViewAsType(source, R.id.tv_hint_bottom, "field 'tv_hint_bottom'", TextView.class);
    target.btn_stop_measure = Utils.findRequiredViewAsType(source, R.id.btn_stop_measure, "field 'btn_stop_measure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureBloodOxygenActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds these views after unbinding.
    target.toolbar = null;
    target.tv_line = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_heart = null;
    target.tv_hint = null;
    target.tv_hint_bottom = null;
    target.btn_stop_measure = null;
  }
}
