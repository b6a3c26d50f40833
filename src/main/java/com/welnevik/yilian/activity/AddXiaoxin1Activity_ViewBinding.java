/*
 * Binds the views of AddXiaoxin1Activity and routes clicks on the save button and the back text to
 * its onClick method. The constructor keeps both clicked views so that unbind, allowed only once,
 * can remove their listeners as well as null the four bound fields.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class AddXiaoxin1Activity_ViewBinding implements Unbinder {
  private AddXiaoxin1Activity target;

  private View btnSaveView;
  private View tvBackView;

  @UiThread
  public AddXiaoxin1Activity_ViewBinding(AddXiaoxin1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXiaoxin1Activity_ViewBinding(final AddXiaoxin1Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_save is both a field and a click target, so it is fetched as a plain view, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely,
    // which keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_sim = Utils.findRequiredViewAsType(source, R.id.et_sim, "field 'et_sim'", EditText.class);
    // tv_back has no field, only the click handler, so the view is held just so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    AddXiaoxin1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.btn_save = null;
    target.et_sim = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
