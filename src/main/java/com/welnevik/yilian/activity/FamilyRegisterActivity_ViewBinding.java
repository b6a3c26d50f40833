/*
 * Connects FamilyRegisterActivity's view fields to its window's views and routes taps on the
 * send-code label and the register button to its onClick, undoing both in unbind. The register
 * button gets a listener but no field, so this class reaches it only through view2131296428.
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
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

public class FamilyRegisterActivity_ViewBinding implements Unbinder {
  private FamilyRegisterActivity target;

  private View view2131296428;

  private View view2131297874;

  @UiThread
  public FamilyRegisterActivity_ViewBinding(FamilyRegisterActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyRegisterActivity_ViewBinding(final FamilyRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", ClearEditText.class);
    target.ed_beizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'ed_beizhu'", ClearEditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", PasswordEditText.class);
    // The send-code label is cast into its field and also stored here, so unbind can remove its
    // DebouncingOnClickListener. The listener passes the tapped view to onClick, whose id switch
    // picks the action.
    view = Utils.findRequiredView(source, R.id.register_send_yzm1, "field 'register_send_yzm1' and method 'onClick'");
    target.register_send_yzm1 = Utils.castView(view, R.id.register_send_yzm1, "field 'register_send_yzm1'", TextView.class);
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound here, yet a missing btn_register id still fails at bind time even
    // though no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131296428 = view;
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
    FamilyRegisterActivity target = this.target;
    // unbind works once: the target is cleared first, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.ed_mobile = null;
    target.ed_beizhu = null;
    target.ed_code = null;
    target.ed_password = null;
    target.register_send_yzm1 = null;

    // Listeners are removed through the views stored here, because the label's activity field is
    // already null and the button never had one.
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
