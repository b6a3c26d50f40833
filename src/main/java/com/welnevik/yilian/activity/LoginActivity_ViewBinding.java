/*
 * Connects LoginActivity's annotated view fields and its onClick method to the views under a root.
 * The constructor looks up each id, stores the view in the activity, and gives six clickable views
 * a debouncing listener that forwards to onClick. It keeps those six views in its own fields so
 * unbind can detach the listeners later. unbind clears the activity's view fields and those
 * listeners, and it may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private LoginActivity target;

  private View view2131296774;

  private View view2131296769;

  private View view2131297874;

  private View view2131298578;

  private View view2131298247;

  private View view2131297481;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", ClearEditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", PasswordEditText.class);
    target.ln_pass = Utils.findRequiredViewAsType(source, R.id.ln_pass, "field 'ln_pass'", RelativeLayout.class);
    target.ln_code = Utils.findRequiredViewAsType(source, R.id.ln_code, "field 'ln_code'", RelativeLayout.class);
    // For clickable views the view is found first, cast into the field, and also kept here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.id_pass, "field 'id_pass' and method 'onClick'");
    target.id_pass = Utils.castView(view, R.id.id_pass, "field 'id_pass'", TextView.class);
    view2131296774 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_code, "field 'id_code' and method 'onClick'");
    target.id_code = Utils.castView(view, R.id.id_code, "field 'id_code'", TextView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_send_yzm1, "field 'btnVercode' and method 'onClick'");
    target.btnVercode = Utils.castView(view, R.id.register_send_yzm1, "field 'btnVercode'", TextView.class);
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "field 'tv_forgotPassword' and method 'onClick'");
    target.tv_forgotPassword = Utils.castView(view, R.id.tv_forgotPassword, "field 'tv_forgotPassword'", TextView.class);
    view2131298578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_dotted_line_bg = Utils.findRequiredViewAsType(source, R.id.login_dotted_line_bg, "field 'login_dotted_line_bg'", ImageView.class);
    target.v_line_pass = Utils.findRequiredView(source, R.id.v_line_pass, "field 'v_line_pass'");
    target.v_line_code = Utils.findRequiredView(source, R.id.v_line_code, "field 'v_line_code'");
    target.sl_center = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'sl_center'", ScrollView.class);
    // to_register and pass_login have no field in the activity; only their listeners are installed
    // and remembered.
    view = Utils.findRequiredView(source, R.id.to_register, "method 'onClick'");
    view2131298247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_login, "method 'onClick'");
    view2131297481 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_mobile = null;
    target.ed_password = null;
    target.ln_pass = null;
    target.ln_code = null;
    target.id_pass = null;
    target.id_code = null;
    target.btnVercode = null;
    target.ed_code = null;
    target.tv_forgotPassword = null;
    target.login_dotted_line_bg = null;
    target.v_line_pass = null;
    target.v_line_code = null;
    target.sl_center = null;

    // Detaching the listeners means later clicks no longer reach the activity after unbind.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131298578.setOnClickListener(null);
    view2131298578 = null;
    view2131298247.setOnClickListener(null);
    view2131298247 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
  }
}
