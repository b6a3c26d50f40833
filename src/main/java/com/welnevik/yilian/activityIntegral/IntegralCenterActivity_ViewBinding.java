/*
 * Connects the views and clicks of IntegralCenterActivity. The constructor looks up each required
 * view under the source view and stores it in the activity's fields. It also sets a
 * DebouncingOnClickListener on six clickable views, and each listener forwards to the activity's
 * onClick. Those six views are kept in fields so that unbind can detach their listeners. unbind
 * may run once; it clears the target and every field, and a second call throws.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class IntegralCenterActivity_ViewBinding implements Unbinder {
  private IntegralCenterActivity target;

  /**
   * Each of these holds one clicked view found in the constructor, kept only so that unbind can
   * remove its listener.
   */
  private View view2131297910;
  private View view2131297959;
  private View view2131297838;
  private View view2131297836;
  private View view2131297830;
  private View view2131298984;

  @UiThread
  public IntegralCenterActivity_ViewBinding(IntegralCenterActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCenterActivity_ViewBinding(final IntegralCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field or method and are used in the error raised when a
    // required view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_integralNumbers = Utils.findRequiredViewAsType(source, R.id.tv_integralNumbers, "field 'tv_integralNumbers'", TextView.class);
    target.tv_colect = Utils.findRequiredViewAsType(source, R.id.tv_colect, "field 'tv_colect'", TextView.class);
    target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_colect, "method 'onClick'");
    view2131297910 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "method 'onClick'");
    view2131297959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_record, "method 'onClick'");
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_password, "method 'onClick'");
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_digitalCertificate, "method 'onClick'");
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry button is looked up as required too, so it must be present in the layout even
    // while the no-network layout is hidden.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    view2131298984 = view;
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
    IntegralCenterActivity target = this.target;
    // target is cleared right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any use of them in the activity would throw
    // NullPointerException.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_line = null;
    target.tv_back = null;
    target.tv_integralNumbers = null;
    target.tv_colect = null;
    target.tv_out = null;
    target.ll_no_internet = null;
    target.ll_content = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point back at the activity.
    view2131297910.setOnClickListener(null);
    view2131297910 = null;
    view2131297959.setOnClickListener(null);
    view2131297959 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
