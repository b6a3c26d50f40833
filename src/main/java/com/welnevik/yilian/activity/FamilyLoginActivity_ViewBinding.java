/*
 * Connects FamilyLoginActivity's view fields to the views in its window and routes taps on its
 * three tappable views to its onClick, then undoes all of it in unbind. The constructor looks up
 * each view under the source view and assigns it to the activity. The tappable views are also kept
 * in this class so unbind can detach their listeners. unbind may run only once: it clears the
 * stored target first, then nulls every bound field and listener.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

public class FamilyLoginActivity_ViewBinding implements Unbinder {
  private FamilyLoginActivity target;

  private View view2131297481;

  private View view2131296774;

  private View view2131296769;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups fail.
   */
  @UiThread
  public FamilyLoginActivity_ViewBinding(FamilyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyLoginActivity_ViewBinding(final FamilyLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from the source view. A layout missing any of these ids therefore fails at bind time,
    // not later on use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", ClearEditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", PasswordEditText.class);
    target.ed_beizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'ed_beizhu'", ClearEditText.class);
    // Tappable views are fetched untyped first, so the same View can be cast into its field and
    // stored for unbind. It is also given a DebouncingOnClickListener that forwards to
    // target.onClick, where the view id picks the branch.
    view = Utils.findRequiredView(source, R.id.id_pass, "field 'id_pass' and method 'onClick'");
    target.id_pass = Utils.castView(view, R.id.id_pass, "field 'id_pass'", TextView.class);
    view2131296774 = view;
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
    target.ln_pass = Utils.findRequiredViewAsType(source, R.id.ln_pass, "field 'ln_pass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pass_login, "field 'pass_login' and method 'onClick'");
    target.pass_login = Utils.castView(view, R.id.pass_login, "field 'pass_login'", Button.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_login = Utils.findRequiredView(source, R.id.line_login, "field 'line_login'");
    target.line_shouquan = Utils.findRequiredView(source, R.id.line_shouquan, "field 'line_shouquan'");
    target.line_pass = Utils.findRequiredView(source, R.id.line_pass, "field 'line_pass'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyLoginActivity target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.ed_mobile = null;
    target.ed_password = null;
    target.ed_beizhu = null;
    target.id_pass = null;
    target.id_code = null;
    target.ln_pass = null;
    target.pass_login = null;
    target.line_login = null;
    target.line_shouquan = null;
    target.line_pass = null;

    // Listeners are cleared through the views stored in this class, because the activity fields
    // above are already null.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
  }
}
