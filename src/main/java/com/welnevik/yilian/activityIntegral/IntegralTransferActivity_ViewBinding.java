/*
 * Connects IntegralTransferActivity's fields to the views of its transfer screen and routes the
 * clicks of eight views to the activity's single onClick(View), which must tell them apart by the
 * view it receives. For each clickable view the constructor finds it in the root once, casts it
 * into the activity field where there is one, keeps it in a private field of this binding and sets
 * a debouncing listener. unbind reverses both steps: it nulls the activity's fields, then removes
 * each listener through the views this binding kept. It may be called only once.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;

/**
 * Binds IntegralTransferActivity's views and click handlers, in the form of the other generated bindings.
 */
public class IntegralTransferActivity_ViewBinding implements Unbinder {
  private IntegralTransferActivity target;

  /**
   * These view fields exist only so unbind can detach the click listeners; tv_noPasswordPayOne and
   * tv_noPasswordPayTwo are held here alone, because the activity gets no field for them.
   */
  private View viewtv_back;

  private View viewiv_right;

  private View viewtv_collection;

  private View viewtv_turnOut;

  private View viewtv_accountName;

  private View viewtv_transferAccounts;

  private View viewtv_noPasswordPayOne;

  private View viewtv_noPasswordPayTwo;

  @UiThread
  public IntegralTransferActivity_ViewBinding(IntegralTransferActivity target) {
    // Uses the activity's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTransferActivity_ViewBinding(final IntegralTransferActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once with findRequiredView, which
    // throws if the id is missing, then cast with castView, which throws if the type differs; the
    // message names both the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Kept so unbind can still clear this listener after the activity's tv_back field has been set
    // to null.
    viewtv_back = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the reset it posts, so a quick double tap on a button such as tv_transferAccounts
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself on, so the one onClick method is where the
        // eight sources are told apart, by the view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewiv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    viewtv_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_integralColection = Utils.findRequiredViewAsType(source, R.id.ll_integralColection, "field 'll_integralColection'", LinearLayout.class);
    target.et_colect_account = Utils.findRequiredViewAsType(source, R.id.et_colect_account, "field 'et_colect_account'", EditText.class);
    target.et_colect_numbers = Utils.findRequiredViewAsType(source, R.id.et_colect_numbers, "field 'et_colect_numbers'", EditText.class);
    target.iv_sacn = Utils.findRequiredViewAsType(source, R.id.iv_sacn, "field 'iv_sacn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_turnOut, "field 'tv_turnOut' and method 'onClick'");
    target.tv_turnOut = Utils.castView(view, R.id.tv_turnOut, "field 'tv_turnOut'", TextView.class);
    viewtv_turnOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_integralTurnOut = Utils.findRequiredViewAsType(source, R.id.ll_integralTurnOut, "field 'll_integralTurnOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_accountName, "field 'tv_accountName' and method 'onClick'");
    target.tv_accountName = Utils.castView(view, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
    viewtv_accountName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_out_numbers = Utils.findRequiredViewAsType(source, R.id.et_out_numbers, "field 'et_out_numbers'", EditText.class);
    target.tv_usableNumbers = Utils.findRequiredViewAsType(source, R.id.tv_usableNumbers, "field 'tv_usableNumbers'", TextView.class);
    target.tv_serviceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tv_serviceCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transferAccounts, "field 'tv_transferAccounts' and method 'onClick'");
    target.tv_transferAccounts = Utils.castView(view, R.id.tv_transferAccounts, "field 'tv_transferAccounts'", TextView.class);
    viewtv_transferAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_boot = Utils.findRequiredViewAsType(source, R.id.sv_boot, "field 'sv_boot'", ScrollView.class);
    // Only a click target: the view is kept here for unbind, but no activity field is written, so
    // the activity can reach it only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_noPasswordPayOne, "method 'onClick'");
    viewtv_noPasswordPayOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noPasswordPayTwo, "method 'onClick'");
    viewtv_noPasswordPayTwo = view;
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
    IntegralTransferActivity target = this.target;
    // The first unbind already set target to null, so any second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field nulling and the listener removal below do not depend on each other, because
    // listener removal uses only this binding's own view references.
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.toolbar = null;
    target.tv_collection = null;
    target.ll_integralColection = null;
    target.et_colect_account = null;
    target.et_colect_numbers = null;
    target.iv_sacn = null;
    target.tv_turnOut = null;
    target.ll_integralTurnOut = null;
    target.tv_accountName = null;
    target.et_out_numbers = null;
    target.tv_usableNumbers = null;
    target.tv_serviceCharge = null;
    target.tv_transferAccounts = null;
    target.sv_boot = null;

    // Each anonymous listener holds the activity, so clearing it stops a view that outlives this
    // binding from calling onClick on that activity.
    viewtv_back.setOnClickListener(null);
    viewtv_back = null;
    viewiv_right.setOnClickListener(null);
    viewiv_right = null;
    viewtv_collection.setOnClickListener(null);
    viewtv_collection = null;
    viewtv_turnOut.setOnClickListener(null);
    viewtv_turnOut = null;
    viewtv_accountName.setOnClickListener(null);
    viewtv_accountName = null;
    viewtv_transferAccounts.setOnClickListener(null);
    viewtv_transferAccounts = null;
    viewtv_noPasswordPayOne.setOnClickListener(null);
    viewtv_noPasswordPayOne = null;
    viewtv_noPasswordPayTwo.setOnClickListener(null);
    viewtv_noPasswordPayTwo = null;
  }
}
