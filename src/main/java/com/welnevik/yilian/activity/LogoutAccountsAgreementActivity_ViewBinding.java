/*
 * Connects LogoutAccountsAgreementActivity's three fields and its onClick handler to views under a
 * root view. The constructor finds the title, next button, checkbox, back and agreement views and
 * stores the typed ones on the activity. Clicks from four views go through debouncing listeners to
 * target.onClick. unbind may run only once; it nulls the activity's fields and detaches every
 * listener it set.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MultifunctionButton;

public class LogoutAccountsAgreementActivity_ViewBinding implements Unbinder {
  private LogoutAccountsAgreementActivity target;

  /**
   * Every clicked view is kept here, including the back and agreement views that the activity has
   * no field for, so unbind can detach their listeners.
   */
  private View btnNextView;

  private View checkBoxView;

  private View tvBackView;

  private View tvAgreementView;

  @UiThread
  public LogoutAccountsAgreementActivity_ViewBinding(LogoutAccountsAgreementActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountsAgreementActivity_ViewBinding(final LogoutAccountsAgreementActivity target,
                                                     View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // MultifunctionButton, so a layout mismatch fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", MultifunctionButton.class);
    btnNextView = view;
    // ButterKnife's DebouncingOnClickListener filters a click that follows another too quickly, so
    // rapid double taps are not both forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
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
    LogoutAccountsAgreementActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btn_next = null;
    target.checkBox = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
