/*
 * Binds ImportDigitalCertificateActivity's toolbar, title and back views by id, and sends clicks
 * on the ll_upLoad area to the activity's onClick. unbind clears those fields and the listener,
 * and may be called only once.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ImportDigitalCertificateActivity_ViewBinding implements Unbinder {
  private ImportDigitalCertificateActivity target;

  /**
   * The only reference to the upload area, since the activity has no field for it; unbind needs it
   * to remove the listener.
   */
  private View llUpLoadView;

  @UiThread
  public ImportDigitalCertificateActivity_ViewBinding(ImportDigitalCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportDigitalCertificateActivity_ViewBinding(final ImportDigitalCertificateActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    View view;
    // Looked up without a type because only its click is used; a missing id still throws here.
    view = Utils.findRequiredView(source, R.id.ll_upLoad, "method 'onClick'");
    llUpLoadView = view;
    // Taps that arrive while an earlier one is still being handled are dropped, so a quick double
    // tap opens the chooser dialog once.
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
    ImportDigitalCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;

    // Detaching the listener releases the reference to the activity that the view holds.
    llUpLoadView.setOnClickListener(null);
    llUpLoadView = null;
  }
}
