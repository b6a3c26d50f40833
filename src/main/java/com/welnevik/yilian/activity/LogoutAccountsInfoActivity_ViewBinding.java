/*
 * Connects LogoutAccountsInfoActivity's twelve bound fields and its onClick handler to views under
 * a root view. The constructor finds each required id, checks its type and assigns it. The code
 * button, back, confirm and cancel views also get debouncing listeners that forward to
 * target.onClick. The activity's onCreate uses these fields right after setContentView, so this
 * binding must already have run by then. unbind may run once; it clears every field and listener.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MultifunctionButton;

public class LogoutAccountsInfoActivity_ViewBinding implements Unbinder {
  private LogoutAccountsInfoActivity target;

  /**
   * Listener views are held here, including back, confirm and cancel, which have no activity
   * field, so unbind can remove their listeners.
   */
  private View btnGetcodeView;

  private View tvBackView;

  private View btnQuerenView;

  private View btnQuxiaoView;

  @UiThread
  public LogoutAccountsInfoActivity_ViewBinding(LogoutAccountsInfoActivity target) {
    // Binds against the window's decor view, so each id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountsInfoActivity_ViewBinding(final LogoutAccountsInfoActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // btn_getcode is both a field and a click source, so one lookup serves both: findRequiredView,
    // then castView to MultifunctionButton.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", MultifunctionButton.class);
    btnGetcodeView = view;
    // Rapid repeat taps on the code button are filtered before they reach onClick and getCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four rows are bound as RelativeLayout; a layout that uses another view type for these
    // ids fails here with an exception naming the field.
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_id_card = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rl_id_card'", RelativeLayout.class);
    target.rl_email = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    target.rl_getcode = Utils.findRequiredViewAsType(source, R.id.rl_getcode, "field 'rl_getcode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_queren, "method 'onClick'");
    btnQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quxiao, "method 'onClick'");
    btnQuxiaoView = view;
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
    LogoutAccountsInfoActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_id_card = null;
    target.tv_email = null;
    target.et_password = null;
    target.et_code = null;
    target.btn_getcode = null;
    target.rl_name = null;
    target.rl_id_card = null;
    target.rl_email = null;
    target.rl_getcode = null;

    // Listeners are removed before the references are dropped, so a late click on a still-attached
    // view cannot call into the released activity.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnQuerenView.setOnClickListener(null);
    btnQuerenView = null;
    btnQuxiaoView.setOnClickListener(null);
    btnQuxiaoView = null;
  }
}
