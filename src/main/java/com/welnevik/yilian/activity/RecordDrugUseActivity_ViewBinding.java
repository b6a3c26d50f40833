/*
 * Wires a RecordDrugUseActivity to its layout. The constructor looks up the toolbar, title, back
 * label, add label, time label and drug list in a source view. It gives the add label, the time
 * label and the save button click listeners that all call the activity's single onClick. unbind
 * nulls the fields, detaches the three listeners and throws if run a second time.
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
import com.welnevik.yilian.widget.MyListView;

public class RecordDrugUseActivity_ViewBinding implements Unbinder {
  private RecordDrugUseActivity target;

  /**
   * References kept so that unbind can detach the listeners; updateView has no activity field
   * because the save button is bound only to onClick.
   */
  private View addView;
  private View timeView;
  private View updateView;

  @UiThread
  public RecordDrugUseActivity_ViewBinding(RecordDrugUseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDrugUseActivity_ViewBinding(final RecordDrugUseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time1, "field 'tv_time1' and method 'onClick'");
    target.tv_time1 = Utils.castView(view, R.id.time1, "field 'tv_time1'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup fails when the list view is missing or is not a MyListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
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
    RecordDrugUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_add = null;
    target.tv_time1 = null;
    target.list = null;

    // Detaching the listeners drops their references to the activity, along with the fields
    // cleared above.
    addView.setOnClickListener(null);
    addView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
