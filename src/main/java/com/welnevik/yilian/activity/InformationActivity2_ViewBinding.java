/*
 * Wires an InformationActivity2 to its layout. The constructor looks up two ruler views, two text
 * labels, the toolbar and the title view, and stores them in the activity's fields. It then
 * attaches click handlers to the start and back views, and both call the activity's onClick. Those
 * two clicked views are kept in fields so unbind can detach their listeners. Construction has to
 * happen after the activity's content view is set, and unbind may run once, since a second call
 * throws.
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
import com.zkk.view.rulerview.RulerView;

public class InformationActivity2_ViewBinding implements Unbinder {
  private InformationActivity2 target;

  private View startView;
  private View btBackView;

  @UiThread
  public InformationActivity2_ViewBinding(InformationActivity2 target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity2_ViewBinding(final InformationActivity2 target, View source) {
    this.target = target;

    target.ruler_height = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'ruler_height'", RulerView.class);
    target.ruler_weight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'ruler_weight'", RulerView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Start and back share one handler on the activity, and the debouncing wrapper ignores further
    // clicks on any debounced view until a re-enable step posted to the main thread has run.
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    btBackView = view;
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
    InformationActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.ruler_height = null;
    target.ruler_weight = null;
    target.height = null;
    target.weight = null;
    target.toolbar = null;
    target.tvTitle = null;

    startView.setOnClickListener(null);
    startView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
