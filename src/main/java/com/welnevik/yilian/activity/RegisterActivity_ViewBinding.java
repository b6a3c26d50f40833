/*
 * Connects the registration screen's layout views to RegisterActivity's fields and click handler.
 * The constructor finds each required view in a source view and stores it in an activity field. It
 * attaches a debouncing listener that sends every click on six views to the single target.onClick,
 * which must tell them apart by view id. unbind undoes this: it nulls the activity's fields,
 * detaches each listener, and may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; btn_register, to_login,
   * tv_policy and tv_back have no activity field, so these are the only references kept to them.
   */
  private View view2131297873;

  private View view2131298342;

  private View view2131296428;

  private View view2131298238;

  private View view2131298773;

  private View view2131298361;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit source, views are searched in the window's decor view, so setContentView
    // must have run before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the layout and the activity fields must stay in step.
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", ClearEditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", PasswordEditText.class);
    // register_send_yzm is both stored as btnVercode and wired to onClick, so it is found once
    // without a type and then cast.
    view = Utils.findRequiredView(source, R.id.register_send_yzm, "field 'btnVercode' and method 'onClick'");
    target.btnVercode = Utils.castView(view, R.id.register_send_yzm, "field 'btnVercode'", TextView.class);
    view2131297873 = view;
    // The debouncing listener filters out rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131298342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_dotted_line_bg = Utils.findRequiredViewAsType(source, R.id.login_dotted_line_bg, "field 'login_dotted_line_bg'", ImageView.class);
    target.sl_center = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'sl_center'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onClick'");
    view2131298238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    view2131298773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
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
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_mobile = null;
    target.ed_code = null;
    target.ed_password = null;
    target.btnVercode = null;
    target.tv_agreement = null;
    target.login_dotted_line_bg = null;
    target.sl_center = null;

    // Detaching the anonymous listeners, which capture target, stops these views from keeping the
    // activity reachable.
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131298342.setOnClickListener(null);
    view2131298342 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
    view2131298773.setOnClickListener(null);
    view2131298773 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
