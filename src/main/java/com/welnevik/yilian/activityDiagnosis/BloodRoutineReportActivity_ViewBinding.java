/*
 * Binds BloodRoutineReportActivity's view fields to its layout and routes clicks on tv_back and
 * tv_try_again to the activity's onClick. The constructor finds and type-checks each view under
 * the given root. The two clickable views are also kept in fields, so that unbind can detach their
 * listeners after nulling every view field on the activity. unbind works only once; a second call
 * throws.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class BloodRoutineReportActivity_ViewBinding implements Unbinder {
  private BloodRoutineReportActivity target;

  /**
   * Kept so that unbind can remove the click listener later; the same view also sits in
   * target.tv_back.
   */
  private View tvBackView;

  /**
   * Holds the retry view for the same reason, since target.tv_try_again is nulled before the
   * listeners are removed.
   */
  private View tvTryAgainView;

  @UiThread
  public BloodRoutineReportActivity_ViewBinding(BloodRoutineReportActivity target) {
    // Uses the activity's decor view as the root, which holds the layout once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodRoutineReportActivity_ViewBinding(final BloodRoutineReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found untyped first, so the same instance can be cast for the field and also
    // given a listener. The quoted text names both uses in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener passes clicks on to doClick, which forwards the clicked view so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_jyy = Utils.findRequiredViewAsType(source, R.id.tv_jyy, "field 'tv_jyy'", TextView.class);
    target.tv_shy = Utils.findRequiredViewAsType(source, R.id.tv_shy, "field 'tv_shy'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainView = view;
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
    BloodRoutineReportActivity target = this.target;
    // target is nulled first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.recyclerView = null;
    target.tv_sj = null;
    target.tv_jyy = null;
    target.tv_shy = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;

    // Listeners are removed through the saved view references, because the matching activity
    // fields were already nulled above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
