/*
 * Binds the activity's annotated fields to views found under a source view, and sends clicks on
 * tv_backUp to the activity's onClick. The constructor must run before those fields are used, and
 * unbind reverses every step.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class BackupDigitalCertificateActivity_ViewBinding implements Unbinder {
  private BackupDigitalCertificateActivity target;

  /**
   * Keeps the tv_backUp view so unbind can remove its listener.
   */
  private View view2131298362;

  @UiThread
  public BackupDigitalCertificateActivity_ViewBinding(
      BackupDigitalCertificateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupDigitalCertificateActivity_ViewBinding(
      final BackupDigitalCertificateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted text names the field in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_privateKey = Utils.findRequiredViewAsType(source, R.id.tv_privateKey, "field 'tv_privateKey'", TextView.class);
    target.iv_sacn = Utils.findRequiredViewAsType(source, R.id.iv_sacn, "field 'iv_sacn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_backUp, "method 'onClick'");
    view2131298362 = view;
    // A debouncing listener drops rapid repeat clicks before they reach target.onClick.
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
    BackupDigitalCertificateActivity target = this.target;
    // Target is cleared first, so a second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.ll_root = null;
    target.tv_privateKey = null;
    target.iv_sacn = null;

    view2131298362.setOnClickListener(null);
    view2131298362 = null;
  }
}
