/*
 * Wires the integral center screen's views from its layout into the activity's fields and sends
 * clicks on five of them to the activity's single onClick, so that handler must tell them apart by
 * view id. The constructor looks up every view under the given root, which is the window's decor
 * view by default, and fails at once if a required id is missing or has the wrong type. The five
 * clicked views are also kept in this object so unbind can detach their listeners after nulling
 * the activity's fields. unbind works only once; a second call throws.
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
import com.welnevik.yilian.sonic.X5WebView;
import com.youth.banner.Banner;

public class NewIntegralCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state is what marks the binding as
   * already released.
   */
  private NewIntegralCenterActivity target;

  /**
   * Views that carry click listeners, held here so unbind can clear those listeners even after the
   * matching activity fields have been nulled.
   */
  private View tvBackView;
  private View ivRightView;
  private View tvDigitalCertificateView;
  private View tvIntegralTransferView;
  private View tvIntegralEarnView;

  @UiThread
  public NewIntegralCenterActivity_ViewBinding(NewIntegralCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewIntegralCenterActivity_ViewBinding(final NewIntegralCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first because the same reference is both cast into the field and
    // given the click listener; the description names both, so an error for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // Forwards to the activity's one onClick; the debouncing base class ignores further clicks
    // until a re-enable step it posts to the view has run, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_integralNumbers = Utils.findRequiredViewAsType(source, R.id.tv_integralNumbers, "field 'tv_integralNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_digitalCertificate, "field 'tv_digitalCertificate' and method 'onClick'");
    target.tv_digitalCertificate = Utils.castView(view, R.id.tv_digitalCertificate, "field 'tv_digitalCertificate'", TextView.class);
    tvDigitalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integralTransfer, "field 'tv_integralTransfer' and method 'onClick'");
    target.tv_integralTransfer = Utils.castView(view, R.id.tv_integralTransfer, "field 'tv_integralTransfer'", TextView.class);
    tvIntegralTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integralEarn, "field 'tv_integralEarn' and method 'onClick'");
    target.tv_integralEarn = Utils.castView(view, R.id.tv_integralEarn, "field 'tv_integralEarn'", TextView.class);
    tvIntegralEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with the ll_content id is accepted.
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field mX5WebView is filled from the view with id swipe_target, so that id in the layout
    // must belong to an X5WebView or binding throws.
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewIntegralCenterActivity target = this.target;
    // A second unbind call ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_right = null;
    target.tv_integralNumbers = null;
    target.tv_digitalCertificate = null;
    target.tv_integralTransfer = null;
    target.tv_integralEarn = null;
    target.ll_no_internet = null;
    target.ll_content = null;
    target.ll_banner = null;
    target.banner = null;
    target.mX5WebView = null;

    // Listeners are removed after the fields are nulled so these views stop holding the anonymous
    // listeners, which capture the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvDigitalCertificateView.setOnClickListener(null);
    tvDigitalCertificateView = null;
    tvIntegralTransferView.setOnClickListener(null);
    tvIntegralTransferView = null;
    tvIntegralEarnView.setOnClickListener(null);
    tvIntegralEarnView = null;
  }
}
