/*
 * Binds the views of ChangePassActivity's layout to its fields and sends clicks on btn_set and
 * tv_back to the activity's onClick, using Butter Knife's helpers. The constructor finds every
 * view under one root and keeps the clickable views so that unbind can detach their listeners and
 * clear the fields. Each binding can be unbound only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.ClearEditText;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Kept only so that unbind can remove the listener from btn_set.
   */
  private View view2131296430;

  /**
   * tv_back has no field in the activity, so this is the only reference through which unbind can
   * reach it.
   */
  private View view2131298361;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ed_pass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'ed_pass'", ClearEditText.class);
    target.ed_pass1 = Utils.findRequiredViewAsType(source, R.id.ed_pass1, "field 'ed_pass1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btn_set' and method 'onClick'");
    target.btn_set = Utils.castView(view, R.id.btn_set, "field 'btn_set'", Button.class);
    view2131296430 = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession before it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_dotted_line_bg = Utils.findRequiredViewAsType(source, R.id.login_dotted_line_bg, "field 'login_dotted_line_bg'", ImageView.class);
    target.sl_center = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'sl_center'", ScrollView.class);
    // No cast is done here because only the click handler needs this view.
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
    ChangePassActivity target = this.target;
    // A second unbind throws rather than running silently, because the fields have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_pass = null;
    target.ed_pass1 = null;
    target.btn_set = null;
    target.login_dotted_line_bg = null;
    target.sl_center = null;

    // Removing the listeners drops the inner classes' reference to the activity.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
