/*
 * Binds the report-share screen's views from a layout root into the activity's fields, and sends
 * clicks on iv_right and tv_back to the activity's onClick. The constructor looks up each required
 * view, casts it to its field type, and keeps the two clickable views so that unbind can detach
 * their listeners. unbind must run only once: it drops the target, nulls every bound field,
 * removes both listeners, and throws on a second call.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.sxr.sdk.ble.keepfit.ecg.EcgGrid;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

public class K2PTTReportShareActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so null here means the bindings were already
   * cleared.
   */
  private K2PTTReportShareActivity target;

  /**
   * Kept only so that unbind can remove the listener; tv_back has no field on the activity, so
   * tvBackView is the only reference to it.
   */
  private View ivRightView;
  private View tvBackView;

  @UiThread
  public K2PTTReportShareActivity_ViewBinding(K2PTTReportShareActivity activity) {
    // Searches from the window's decor view, so any view in the activity's whole hierarchy can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public K2PTTReportShareActivity_ViewBinding(final K2PTTReportShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once as a plain View and then used both for the typed field and for the
    // click listener. If the id is missing, ButterKnife throws, and the description string appears
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // Every click is forwarded to the activity's single onClick, which has to tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.egBackground = Utils.findRequiredViewAsType(source, R.id.egBackground, "field 'egBackground'", EcgGrid.class);
    target.svEcg0 = Utils.findRequiredViewAsType(source, R.id.svEcg0, "field 'svEcg0'", EcgView.class);
    target.svEcg1 = Utils.findRequiredViewAsType(source, R.id.svEcg1, "field 'svEcg1'", EcgView.class);
    target.svEcg2 = Utils.findRequiredViewAsType(source, R.id.svEcg2, "field 'svEcg2'", EcgView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tvHeart, "field 'tvHeart'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    // tv_back is looked up only to attach the click handler, so it is never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    K2PTTReportShareActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_right = null;
    target.egBackground = null;
    target.svEcg0 = null;
    target.svEcg1 = null;
    target.svEcg2 = null;
    target.ll_share = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvHeart = null;
    target.tvHeight = null;
    target.tvTime = null;
    target.tvWeight = null;

    // Listeners are removed after the fields are nulled, so neither view keeps a reference back to
    // the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
