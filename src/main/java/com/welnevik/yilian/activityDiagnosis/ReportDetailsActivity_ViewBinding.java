/*
 * Binds each view field of the report activity to its view in the layout, and clears those fields
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one finds each id under the given source and fails with a message naming the field
 * if a view is missing or of another class. unbind may run only once: it clears the target and
 * every field, and a second call throws.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ReportDetailsActivity target;

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_selectTimes = Utils.findRequiredViewAsType(source, R.id.tv_selectTimes, "field 'tv_selectTimes'", TextView.class);
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.et_hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'et_hospital'", TextView.class);
    target.et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'et_department'", TextView.class);
    target.et_doctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'et_doctor'", TextView.class);
    target.tv_zyzd = Utils.findRequiredViewAsType(source, R.id.tv_zyzd, "field 'tv_zyzd'", TextView.class);
    target.tv_qtzd = Utils.findRequiredViewAsType(source, R.id.tv_qtzd, "field 'tv_qtzd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailsActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer refers to the activity.
    this.target = null;

    // Clearing every field means the activity keeps no view references after unbinding.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.mRecyclerView = null;
    target.tv_selectTimes = null;
    target.tv_leixing = null;
    target.et_hospital = null;
    target.et_department = null;
    target.et_doctor = null;
    target.tv_zyzd = null;
    target.tv_qtzd = null;
  }
}
