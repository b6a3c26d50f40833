/*
 * Connects RecordSleepActivity to its layout: each bound field is looked up in a source view and
 * cast to its type. Nine views get listeners that forward clicks to target.onClick: the two time
 * fields, the six factor toggles and the submit button. The binding keeps its own reference to
 * each clickable view so that unbind can detach the listeners after clearing the activity's
 * fields. It must be built after the layout is set, and unbind may run only once.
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

public class RecordSleepActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private RecordSleepActivity target;

  /**
   * Kept only so that unbind can remove the submit button's listener, since that view has no field
   * in the activity.
   */
  private View view2131299067;

  private View view2131298207;

  private View view2131298206;

  private View view2131299050;

  private View view2131299051;

  private View view2131299052;

  private View view2131299053;

  private View view2131299054;

  private View view2131299055;

  @UiThread
  public RecordSleepActivity_ViewBinding(RecordSleepActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordSleepActivity_ViewBinding(final RecordSleepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so layout mistakes fail at bind time rather than as a later
    // null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time1, "field 'tv_time1' and method 'onClick'");
    target.tv_time1 = Utils.castView(view, R.id.time1, "field 'tv_time1'", TextView.class);
    view2131298207 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a double tap does not open two pickers or post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.time, "field 'tv_time'", TextView.class);
    view2131298206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_shichang = Utils.findRequiredViewAsType(source, R.id.shichang, "field 'tv_shichang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    view2131299050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    view2131299051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onClick'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", TextView.class);
    view2131299052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onClick'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", TextView.class);
    view2131299053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onClick'");
    target.type5 = Utils.castView(view, R.id.type5, "field 'type5'", TextView.class);
    view2131299054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type6, "field 'type6' and method 'onClick'");
    target.type6 = Utils.castView(view, R.id.type6, "field 'type6'", TextView.class);
    view2131299055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button has only a click method, so it is found without being assigned to a field.
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    view2131299067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordSleepActivity target = this.target;
    // A second unbind throws instead of running against a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_time1 = null;
    target.tv_time = null;
    target.tv_shichang = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;

    // Listeners are removed from the held views so that they no longer reference the activity once
    // it is gone.
    view2131298207.setOnClickListener(null);
    view2131298207 = null;
    view2131298206.setOnClickListener(null);
    view2131298206 = null;
    view2131299050.setOnClickListener(null);
    view2131299050 = null;
    view2131299051.setOnClickListener(null);
    view2131299051 = null;
    view2131299052.setOnClickListener(null);
    view2131299052 = null;
    view2131299053.setOnClickListener(null);
    view2131299053 = null;
    view2131299054.setOnClickListener(null);
    view2131299054 = null;
    view2131299055.setOnClickListener(null);
    view2131299055 = null;
    view2131299067.setOnClickListener(null);
    view2131299067 = null;
  }
}
