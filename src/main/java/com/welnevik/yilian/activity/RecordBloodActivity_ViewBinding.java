/*
 * Wires a RecordBloodActivity to its layout. The constructor finds the toolbar, title, back label,
 * the three edit fields and the time label in a source view. It also attaches click listeners that
 * pass both the time label and the save button to the activity's onClick, which tells the two
 * apart by view id. unbind nulls the fields, detaches both listeners and may be called only once.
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

public class RecordBloodActivity_ViewBinding implements Unbinder {
  private RecordBloodActivity target;

  /**
   * Kept only so that unbind can remove the listeners; the save button has no activity field of
   * its own.
   */
  private View timeView;
  private View updateView;

  @UiThread
  public RecordBloodActivity_ViewBinding(RecordBloodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordBloodActivity_ViewBinding(final RecordBloodActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ed_hblood = Utils.findRequiredViewAsType(source, R.id.hblood, "field 'ed_hblood'", EditText.class);
    target.ed_lblood = Utils.findRequiredViewAsType(source, R.id.lblood, "field 'ed_lblood'", EditText.class);
    target.ed_beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'ed_beizhu'", EditText.class);
    // One lookup serves both the tv_time1 field and its click handler; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.time1, "field 'tv_time1' and method 'onClick'");
    target.tv_time1 = Utils.castView(view, R.id.time1, "field 'tv_time1'", TextView.class);
    timeView = view;
    // The debouncing listener guards onClick against rapid repeated taps on the time label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    RecordBloodActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.ed_hblood = null;
    target.ed_lblood = null;
    target.ed_beizhu = null;
    target.tv_time1 = null;

    timeView.setOnClickListener(null);
    timeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
