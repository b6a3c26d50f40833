/*
 * Connects CalculationPowerActivity's view fields to views looked up by id in a root view, and
 * sends clicks on the sign-in text view to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that root, so it has to run after the activity's content view is
 * set. unbind undoes the work exactly once: it nulls every field the constructor filled and
 * detaches the click listener.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class CalculationPowerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private CalculationPowerActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View tvCalulationSignInView;

  @UiThread
  public CalculationPowerActivity_ViewBinding(CalculationPowerActivity target) {
    // The decor view is the root of the whole window, so the lookups can reach every view in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculationPowerActivity_ViewBinding(final CalculationPowerActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has the wrong type, so a layout without any one of these ids cannot be
    // bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    View view;
    // The sign-in view is found without a type first because the same view is both the
    // tv_calulationSignIn field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_calulationSignIn, "field 'tv_calulationSignIn' and method 'onClick'");
    target.tv_calulationSignIn = Utils.castView(view, R.id.tv_calulationSignIn, "field 'tv_calulationSignIn'", TextView.class);
    tvCalulationSignInView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_signDays = Utils.findRequiredViewAsType(source, R.id.tv_signDays, "field 'tv_signDays'", TextView.class);
    target.tv_calulationValues = Utils.findRequiredViewAsType(source, R.id.tv_calulationValues, "field 'tv_calulationValues'", TextView.class);
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.shareImg, "field 'shareImg'", RelativeLayout.class);
    target.iv_shareBg = Utils.findRequiredViewAsType(source, R.id.iv_shareBg, "field 'iv_shareBg'", ImageView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculationPowerActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_line = null;
    target.tv_back = null;
    target.iv_right = null;
    target.tv_calulationSignIn = null;
    target.tv_signDays = null;
    target.tv_calulationValues = null;
    target.tv_slogan = null;
    target.iv_scan = null;
    target.shareImg = null;
    target.iv_shareBg = null;
    target.recylerView = null;

    // Removing the listener drops the reference to the activity that the view holds through the
    // anonymous class.
    tvCalulationSignInView.setOnClickListener(null);
    tvCalulationSignInView = null;
  }
}
