/*
 * Binds ChangePassWordActivity's 18 view fields from a root view and attaches click listeners to
 * update, id_pass, id_code and tv_code, each of which calls the activity's onClick. tv_back is
 * bound only as a field, because the activity sets its click handler itself in initView. The
 * constructor must run after the layout is set. unbind clears every field and listener and can run
 * only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.ClearEditText;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChangePassWordActivity target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131299067;

  private View view2131296774;

  private View view2131296769;

  private View view2131298403;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ed_oldPass = Utils.findRequiredViewAsType(source, R.id.ed_oldPass, "field 'ed_oldPass'", EditText.class);
    target.ed_newPass = Utils.findRequiredViewAsType(source, R.id.ed_newPass, "field 'ed_newPass'", EditText.class);
    target.ed_newPass1 = Utils.findRequiredViewAsType(source, R.id.ed_newPass1, "field 'ed_newPass1'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.ed_pass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'ed_pass'", ClearEditText.class);
    // The same view fills the update field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
    view2131299067 = view;
    // The debouncing listener drops repeated rapid clicks and forwards the others to onClick,
    // where the view id chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // No type is given for these two lookups, because the fields are declared as plain View.
    target.v_line_pass = Utils.findRequiredView(source, R.id.v_line_pass, "field 'v_line_pass'");
    target.v_line_code = Utils.findRequiredView(source, R.id.v_line_code, "field 'v_line_code'");
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.ll_old = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'll_old'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_phone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tv_phone1'", TextView.class);
    // The activity also passes tv_code to its countdown timer, so this view both starts code
    // requests and shows the countdown.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131298403 = view;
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
    ChangePassWordActivity target = this.target;
    // A second unbind throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields finds null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.ed_oldPass = null;
    target.ed_newPass = null;
    target.ed_newPass1 = null;
    target.ed_code = null;
    target.ed_pass = null;
    target.update = null;
    target.id_pass = null;
    target.id_code = null;
    target.v_line_pass = null;
    target.v_line_code = null;
    target.ll_code = null;
    target.ll_old = null;
    target.tv_phone = null;
    target.tv_phone1 = null;
    target.tv_code = null;

    // Detaches the four listeners, which each hold a reference to the activity, and drops the
    // stored views.
    view2131299067.setOnClickListener(null);
    view2131299067 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131298403.setOnClickListener(null);
    view2131298403 = null;
  }
}
