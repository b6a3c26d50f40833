/*
 * Binds the payment screen's views into a PaymentMethodActivity and sends taps on four views, the
 * pay button and the three payment-option rows, to the activity's one onClick(View). Each tappable
 * view is cast once and stored both in the activity's field and in a private View field here. The
 * private copy is needed because unbind clears the activity's fields first and then uses these
 * references to detach the listeners. The option icons and amount labels are bound with no
 * listeners. unbind can run only once; the cleared target makes any later call throw.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * Each of these four holds a view that has a listener from this class; unbind clears the
   * listener and then the reference.
   */
  private View goPayView;

  private View llAlipayView;

  private View llWechatView;

  private View llIntegralView;

  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // Uses the decor view as the root, so every id below must exist in the content view, which
    // must already be set, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The description names both the field and the handler, so the error for a missing go_pay view
    // points to both.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'go_pay' and method 'onClick'");
    target.go_pay = Utils.castView(view, R.id.go_pay, "field 'go_pay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount_money = Utils.findRequiredViewAsType(source, R.id.tv_amount_money, "field 'tv_amount_money'", TextView.class);
    // The three option rows are cast to RelativeLayout despite the ll_ prefix; castView throws if
    // the layout uses another class for the id.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onClick'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", RelativeLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onClick'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", RelativeLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'll_integral' and method 'onClick'");
    target.ll_integral = Utils.castView(view, R.id.ll_integral, "field 'll_integral'", RelativeLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icons are bound only as fields; nothing here attaches a listener to them, so unbind only
    // nulls them.
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_integral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'iv_integral'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_back = null;
    target.go_pay = null;
    target.tv_money = null;
    target.tv_time = null;
    target.tv_amount_money = null;
    target.ll_alipay = null;
    target.ll_wechat = null;
    target.ll_integral = null;
    target.iv_alipay = null;
    target.iv_wechat = null;
    target.iv_integral = null;

    // The listeners capture target, so removing them drops the views' hold on the activity.
    goPayView.setOnClickListener(null);
    goPayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
  }
}
