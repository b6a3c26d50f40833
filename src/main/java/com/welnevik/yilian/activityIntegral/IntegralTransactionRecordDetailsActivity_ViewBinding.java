/*
 * Looks up each view of the transaction record details screen by id in a given root view and
 * stores it into the activity's matching field, then clears those fields again when unbind is
 * called. The single-argument constructor only picks the root, the activity window's decor view,
 * and hands over to the two-argument one, which does the work. No click listeners are attached
 * here, so unbind has nothing to detach and only nulls fields. unbind may run once; a second call
 * throws.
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
import butterknife.internal.Utils;
import com.welnevik.yilian.R;

/**
 * Binds IntegralTransactionRecordDetailsActivity's views and click handlers, in the form of the other generated bindings.
 */
public class IntegralTransactionRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private IntegralTransactionRecordDetailsActivity target;

  @UiThread
  public IntegralTransactionRecordDetailsActivity_ViewBinding(IntegralTransactionRecordDetailsActivity target) {
    // The lookups below search the whole window, so the activity's content view must already be
    // set before this binding is built, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTransactionRecordDetailsActivity_ViewBinding(final IntegralTransactionRecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class; the quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_colectAccount = Utils.findRequiredViewAsType(source, R.id.tv_colectAccount, "field 'tv_colectAccount'", TextView.class);
    target.tv_turnOutAccount = Utils.findRequiredViewAsType(source, R.id.tv_turnOutAccount, "field 'tv_turnOutAccount'", TextView.class);
    target.tv_serviceChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_serviceChargePrice, "field 'tv_serviceChargePrice'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTransactionRecordDetailsActivity target = this.target;
    // The local copy lets this.target be cleared first while the fields of the same activity are
    // still reachable for nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity reads null, so any code that touches
    // these views after unbind must expect that.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_icon = null;
    target.tv_price = null;
    target.tv_colectAccount = null;
    target.tv_turnOutAccount = null;
    target.tv_serviceChargePrice = null;
    target.tv_explain = null;
    target.tv_time = null;
    target.ll_no_internet = null;
    target.ll_content = null;
    target.tv_try_again = null;
  }
}
