/*
 * Binds G36EcgReportActivity's title, share-area and header text views, the grid and the three ECG
 * strips, and routes clicks on iv_right and tv_back to the activity's onClick(View). The two
 * clicked views are kept in view… fields so that unbind(), which may run only once, can detach
 * their listeners after it clears the activity's fields.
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

public class G36EcgReportActivity_ViewBinding implements Unbinder {
  private G36EcgReportActivity target;

  /**
   * Keeps iv_right only so unbind() can remove its click listener.
   */
  private View view2131296960;

  /**
   * Keeps tv_back, which has no field in the activity, so its listener can be removed later.
   */
  private View view2131298361;

  /**
   * Searches the decor view, so the report layout must already be set with setContentView.
   */
  @UiThread
  public G36EcgReportActivity_ViewBinding(G36EcgReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException with the quoted
   * description, so the layout has to contain every id listed here.
   */
  @UiThread
  public G36EcgReportActivity_ViewBinding(final G36EcgReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right is the share icon; one view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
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
    // Bound for its click only; the activity's onClick calls finish() for this id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call; it clears target first, then the fourteen fields, then both
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    G36EcgReportActivity target = this.target;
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

    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
