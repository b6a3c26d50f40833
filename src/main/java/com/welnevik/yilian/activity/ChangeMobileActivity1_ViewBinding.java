/*
 * Wires ChangeMobileActivity1's fields to views in its layout and routes clicks on get_code and
 * update to the activity's onClick. The constructor fills the fields and keeps the two clickable
 * views, so unbind can detach their listeners, null every field and drop the target. A second
 * unbind throws IllegalStateException.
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

public class ChangeMobileActivity1_ViewBinding implements Unbinder {
  private ChangeMobileActivity1 target;

  private View view2131299067;

  private View view2131296724;

  @UiThread
  public ChangeMobileActivity1_ViewBinding(ChangeMobileActivity1 target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity1_ViewBinding(final ChangeMobileActivity1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // get_code is found once and serves both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131296724 = view;
    // The debouncing listener ignores clicks that come in quick succession, then passes the view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", EditText.class);
    // update gets no field; it is looked up only so its clicks can be routed.
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    view2131299067 = view;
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
    ChangeMobileActivity1 target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.get_code = null;
    target.ed_code = null;
    target.ed_mobile = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // classes.
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131299067.setOnClickListener(null);
    view2131299067 = null;
  }
}
