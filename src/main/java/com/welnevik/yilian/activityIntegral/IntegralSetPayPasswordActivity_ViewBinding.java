/*
 * Connects IntegralSetPayPasswordActivity's annotated fields and its onClick method to views in a
 * layout. The constructor looks up each id in the source view, assigns the result to the
 * activity's field, and gives the three clickable views listeners that forward to target.onClick.
 * unbind reverses this by nulling every field and removing those listeners, and it may run only
 * once per binding.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class IntegralSetPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private IntegralSetPayPasswordActivity target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners; the names
   * stand as they are.
   */
  private View view2131298409;

  private View view2131298846;

  private View view2131298578;

  @UiThread
  public IntegralSetPayPasswordActivity_ViewBinding(IntegralSetPayPasswordActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, as it does
    // in onCreate before initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSetPayPasswordActivity_ViewBinding(final IntegralSetPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source or the view is of another
    // type, so layout and field must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.et_mailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'et_mailbox'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The view is fetched untyped first so the same reference can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_send_yzm, "field 'tv_send_yzm' and method 'onClick'");
    target.tv_send_yzm = Utils.castView(view, R.id.tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
    view2131298846 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has handled, so
    // rapid taps on send-code reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_newPasswordOne = Utils.findRequiredViewAsType(source, R.id.et_newPasswordOne, "field 'et_newPasswordOne'", EditText.class);
    target.et_newPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_newPasswordTwo, "field 'et_newPasswordTwo'", EditText.class);
    target.et_passwordOld = Utils.findRequiredViewAsType(source, R.id.et_passwordOld, "field 'et_passwordOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "field 'tv_forgotPassword' and method 'onClick'");
    target.tv_forgotPassword = Utils.castView(view, R.id.tv_forgotPassword, "field 'tv_forgotPassword'", TextView.class);
    view2131298578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_passwordOld = Utils.findRequiredViewAsType(source, R.id.re_passwordOld, "field 're_passwordOld'", RelativeLayout.class);
    target.ln_code = Utils.findRequiredViewAsType(source, R.id.ln_code, "field 'ln_code'", RelativeLayout.class);
    target.re_mailBox = Utils.findRequiredViewAsType(source, R.id.re_mailBox, "field 're_mailBox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSetPayPasswordActivity target = this.target;
    // The check makes a second unbind throw instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.et_mailbox = null;
    target.et_code = null;
    target.tv_send_yzm = null;
    target.et_newPasswordOne = null;
    target.et_newPasswordTwo = null;
    target.et_passwordOld = null;
    target.tv_commit = null;
    target.tv_forgotPassword = null;
    target.re_passwordOld = null;
    target.ln_code = null;
    target.re_mailBox = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    view2131298846.setOnClickListener(null);
    view2131298846 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
    view2131298578.setOnClickListener(null);
    view2131298578 = null;
  }
}
