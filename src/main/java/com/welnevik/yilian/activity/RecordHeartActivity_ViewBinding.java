/*
 * Connects RecordHeartActivity's annotated fields to views found in a source view and sends taps
 * on the time and save views to its onClick. The one-argument constructor uses the activity's
 * window decor view as the source. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time, and the error names the field. The two clickable views are kept only so
 * unbind can remove their listeners.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class RecordHeartActivity_ViewBinding implements Unbinder {
  private RecordHeartActivity target;

  private View time1View;
  private View updateView;

  @UiThread
  public RecordHeartActivity_ViewBinding(RecordHeartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordHeartActivity_ViewBinding(final RecordHeartActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time1, "field 'tv_time1' and method 'onClick'");
    target.tv_time1 = Utils.castView(view, R.id.time1, "field 'tv_time1'", TextView.class);
    time1View = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick passes the tapped view on,
    // and onClick then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'ed_beizhu'", EditText.class);
    target.ed_heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'ed_heart'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    updateView = view;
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
    RecordHeartActivity target = this.target;
    // A null target marks the bindings as cleared. Because target is nulled first, a second unbind
    // throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_time1 = null;
    target.ed_beizhu = null;
    target.ed_heart = null;

    time1View.setOnClickListener(null);
    time1View = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
