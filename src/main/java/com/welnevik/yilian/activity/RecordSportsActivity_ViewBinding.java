/*
 * Connects RecordSportsActivity to its layout: the constructor looks up each annotated view by id
 * under the source view and stores it in the activity's fields. For the time1, time and update
 * views it also installs a debouncing click listener that forwards to the activity's onClick.
 * These three views are kept in private fields so that unbind can detach their listeners. unbind
 * then clears the activity's view fields and these references, and a second unbind throws because
 * target is already null.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class RecordSportsActivity_ViewBinding implements Unbinder {
  private RecordSportsActivity target;

  private View timeView1;
  private View timeView;
  private View updateView;

  @UiThread
  public RecordSportsActivity_ViewBinding(RecordSportsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordSportsActivity_ViewBinding(final RecordSportsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'tv_type'", TextView.class);
    // time1 is both a bound field and a click source, so it is looked up once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.time1, "field 'tv_time1' and method 'onClick'");
    target.tv_time1 = Utils.castView(view, R.id.time1, "field 'tv_time1'", TextView.class);
    timeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.time, "field 'tv_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'tv_calorie'", TextView.class);
    // update has no field and only a click handler, so the view is stored only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    updateView = view;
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
    RecordSportsActivity target = this.target;
    // target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_type = null;
    target.tv_time1 = null;
    target.tv_time = null;
    target.tv_calorie = null;

    timeView1.setOnClickListener(null);
    timeView1 = null;
    timeView.setOnClickListener(null);
    timeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
