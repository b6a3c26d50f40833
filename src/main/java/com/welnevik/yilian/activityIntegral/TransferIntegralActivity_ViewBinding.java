/*
 * Connects TransferIntegralActivity's fields to views found by id under a root view, wires three
 * of them to the activity's onClick, and undoes both steps in unbind. The back, right and sign-in
 * views each get a listener that calls the same onClick with the tapped view, so that method has
 * to tell the three apart by view. Each lookup is required, so a layout missing any id fails at
 * bind time with the field named. The clickable views are also kept here so unbind can detach
 * their listeners after the activity's fields are cleared.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.youth.banner.Banner;

public class TransferIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private TransferIntegralActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove the listeners.
   */
  private View tvBackView;
  private View tvRightView;
  private View tvSignInView;

  @UiThread
  public TransferIntegralActivity_ViewBinding(TransferIntegralActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferIntegralActivity_ViewBinding(final TransferIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are first fetched untyped and then cast for the field, so the same View can
    // take the listener; the cast fails with the field name if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, handed to onClick unchanged.
        target.onClick(p0);
      }
    });
    // Same pattern as the back view, for the right-hand toolbar text.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern again, for the sign-in view.
    view = Utils.findRequiredView(source, R.id.tv_signIn, "field 'tv_signIn' and method 'onClick'");
    target.tv_signIn = Utils.castView(view, R.id.tv_signIn, "field 'tv_signIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only a typed lookup.
    target.tv_signDays = Utils.findRequiredViewAsType(source, R.id.tv_signDays, "field 'tv_signDays'", TextView.class);
    target.tv_integralNumbers = Utils.findRequiredViewAsType(source, R.id.tv_integralNumbers, "field 'tv_integralNumbers'", TextView.class);
    target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Seven groups, One through Seven, each bind a number text, an icon and a day text, so the
    // layout must provide all twenty-one ids.
    target.tv_signInIntegralNumOne = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumOne, "field 'tv_signInIntegralNumOne'", TextView.class);
    target.iv_signInIntegralIconOne = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconOne, "field 'iv_signInIntegralIconOne'", ImageView.class);
    target.tv_signInIntegralDayOne = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDayOne, "field 'tv_signInIntegralDayOne'", TextView.class);
    target.tv_signInIntegralNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumTwo, "field 'tv_signInIntegralNumTwo'", TextView.class);
    target.iv_signInIntegralIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconTwo, "field 'iv_signInIntegralIconTwo'", ImageView.class);
    target.tv_signInIntegralDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDayTwo, "field 'tv_signInIntegralDayTwo'", TextView.class);
    target.tv_signInIntegralNumThree = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumThree, "field 'tv_signInIntegralNumThree'", TextView.class);
    target.iv_signInIntegralIconThree = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconThree, "field 'iv_signInIntegralIconThree'", ImageView.class);
    target.tv_signInIntegralDayThree = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDayThree, "field 'tv_signInIntegralDayThree'", TextView.class);
    target.tv_signInIntegralNumFour = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumFour, "field 'tv_signInIntegralNumFour'", TextView.class);
    target.iv_signInIntegralIconFour = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconFour, "field 'iv_signInIntegralIconFour'", ImageView.class);
    target.tv_signInIntegralDayFour = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDayFour, "field 'tv_signInIntegralDayFour'", TextView.class);
    target.tv_signInIntegralNumFive = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumFive, "field 'tv_signInIntegralNumFive'", TextView.class);
    target.iv_signInIntegralIconFive = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconFive, "field 'iv_signInIntegralIconFive'", ImageView.class);
    target.tv_signInIntegralDayFive = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDayFive, "field 'tv_signInIntegralDayFive'", TextView.class);
    target.tv_signInIntegralNumSix = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumSix, "field 'tv_signInIntegralNumSix'", TextView.class);
    target.iv_signInIntegralIconSix = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconSix, "field 'iv_signInIntegralIconSix'", ImageView.class);
    target.tv_signInIntegralDaySix = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDaySix, "field 'tv_signInIntegralDaySix'", TextView.class);
    target.tv_signInIntegralNumSeven = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralNumSeven, "field 'tv_signInIntegralNumSeven'", TextView.class);
    target.iv_signInIntegralIconSeven = Utils.findRequiredViewAsType(source, R.id.iv_signInIntegralIconSeven, "field 'iv_signInIntegralIconSeven'", ImageView.class);
    target.tv_signInIntegralDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_signInIntegralDaySeven, "field 'tv_signInIntegralDaySeven'", TextView.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    // v_bannerLine and ll_content are bound as plain View with no cast, so any view type with that
    // id is accepted.
    target.v_bannerLine = Utils.findRequiredView(source, R.id.v_bannerLine, "field 'v_bannerLine'");
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferIntegralActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the views saved above make this order
    // possible.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_signIn = null;
    target.tv_signDays = null;
    target.tv_integralNumbers = null;
    target.rv_task = null;
    target.banner = null;
    target.tv_signInIntegralNumOne = null;
    target.iv_signInIntegralIconOne = null;
    target.tv_signInIntegralDayOne = null;
    target.tv_signInIntegralNumTwo = null;
    target.iv_signInIntegralIconTwo = null;
    target.tv_signInIntegralDayTwo = null;
    target.tv_signInIntegralNumThree = null;
    target.iv_signInIntegralIconThree = null;
    target.tv_signInIntegralDayThree = null;
    target.tv_signInIntegralNumFour = null;
    target.iv_signInIntegralIconFour = null;
    target.tv_signInIntegralDayFour = null;
    target.tv_signInIntegralNumFive = null;
    target.iv_signInIntegralIconFive = null;
    target.tv_signInIntegralDayFive = null;
    target.tv_signInIntegralNumSix = null;
    target.iv_signInIntegralIconSix = null;
    target.tv_signInIntegralDaySix = null;
    target.tv_signInIntegralNumSeven = null;
    target.iv_signInIntegralIconSeven = null;
    target.tv_signInIntegralDaySeven = null;
    target.ll_banner = null;
    target.v_bannerLine = null;
    target.ll_no_internet = null;
    target.ll_content = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
  }
}
