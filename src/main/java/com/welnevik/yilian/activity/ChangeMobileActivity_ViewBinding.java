/*
 * Wires ChangeMobileActivity's fields, including the mobil label, to views in its layout and sends
 * clicks on get_code and update to the activity's onClick. The constructor keeps both clickable
 * views so unbind can remove their listeners. unbind also nulls every bound field and the target,
 * and throws IllegalStateException if it is called again.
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

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View view2131296724;

  private View view2131299067;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view's type differs; the quoted text
    // identifies the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup feeds both the get_code field and its click listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131296724 = view;
    // Rapid repeat clicks are dropped by the debouncing listener; the clicked view goes to
    // onClick, which picks the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mobil is the label the activity fills with the stored number; it has no click handler.
    target.mobil = Utils.findRequiredViewAsType(source, R.id.mobil, "field 'mobil'", TextView.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // update is bound for clicks only, with no matching field.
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
    ChangeMobileActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.get_code = null;
    target.mobil = null;
    target.ed_code = null;

    // Removing the click listeners ends the views' hold on the activity, and the stored views are
    // then nulled.
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131299067.setOnClickListener(null);
    view2131299067 = null;
  }
}
