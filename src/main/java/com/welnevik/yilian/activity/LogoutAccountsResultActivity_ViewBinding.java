/*
 * Attaches LogoutAccountsResultActivity to its layout: the constructor looks up five required
 * views by id into the activity's fields and gives three clickable views a listener that forwards
 * to the activity's onClick. Those three views are also kept here so that unbind can detach their
 * listeners after nulling the activity's fields. A binding can be unbound only once, and the
 * cleared target marks it as spent.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class LogoutAccountsResultActivity_ViewBinding implements Unbinder {
  private LogoutAccountsResultActivity target;

  private View view7f08046a;

  private View view7f080479;

  private View view7f080478;

  @UiThread
  public LogoutAccountsResultActivity_ViewBinding(LogoutAccountsResultActivity target) {
    // Searches the whole window through its decor view, so the layout must be set before this
    // runs. If a required id is absent, the lookup throws, and the quoted description names the
    // field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountsResultActivity_ViewBinding(final LogoutAccountsResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_success_content = Utils.findRequiredViewAsType(source, R.id.tv_success_content, "field 'tv_success_content'", TextView.class);
    target.tv_fail_content = Utils.findRequiredViewAsType(source, R.id.tv_fail_content, "field 'tv_fail_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f08046a = view;
    // A DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which has to tell the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "method 'onClick'");
    view7f080479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fail_fanhui, "method 'onClick'");
    view7f080478 = view;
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
    LogoutAccountsResultActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_success = null;
    target.ll_fail = null;
    target.ll_error = null;
    target.tv_success_content = null;
    target.tv_fail_content = null;

    // The listeners are removed from the views kept here, because the activity's own fields are
    // already null at this point.
    view7f08046a.setOnClickListener(null);
    view7f08046a = null;
    view7f080479.setOnClickListener(null);
    view7f080479 = null;
    view7f080478.setOnClickListener(null);
    view7f080478 = null;
  }
}
