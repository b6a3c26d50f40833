/*
 * Links K2EcgActivity's annotated fields to views in a layout and sends clicks from five views to
 * target.onClick; unbind undoes both. The one-argument constructor searches from the activity
 * window's decor view. Each clickable view is kept in its own field so unbind can remove its
 * listener later.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

public class K2EcgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails the check there.
   */
  private K2EcgActivity target;

  private View view2131296392;

  private View view2131296954;

  private View view2131298816;

  private View view2131298818;

  private View view2131298361;

  @UiThread
  public K2EcgActivity_ViewBinding(K2EcgActivity target) {
    // The decor view is the root of the whole window, so every id bound below is looked up within
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2EcgActivity_ViewBinding(final K2EcgActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the quoted text names the
    // field in the error.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_Score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'onClick'");
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", MultifunctionButton.class);
    view2131296392 = view;
    // The debouncing listener ignores a repeat click until the first has been handled on the main
    // thread, then calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'tvPlay' and method 'onClick'");
    target.tvPlay = Utils.castView(view, R.id.iv_play, "field 'tvPlay'", ImageView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view2131298816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svEcg_his = Utils.findRequiredViewAsType(source, R.id.svEcg, "field 'svEcg_his'", EcgHeartRealthView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ecgView = Utils.findRequiredViewAsType(source, R.id.svEcg1, "field 'ecgView'", EcgView.class);
    // tv_back has no field on the activity, but its view is kept here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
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
    K2EcgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.tvScore = null;
    target.bt_again = null;
    target.tvPlay = null;
    target.tvReport = null;
    target.svEcg_his = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.ecgView = null;

    // Removing each listener drops the listener's reference to the activity once the views are
    // unbound.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131298816.setOnClickListener(null);
    view2131298816 = null;
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
