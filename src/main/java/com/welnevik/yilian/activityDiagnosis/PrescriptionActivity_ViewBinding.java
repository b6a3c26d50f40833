/*
 * Connects each annotated view field of PrescriptionActivity to the view with the matching id
 * under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root, while the two-argument one searches any given
 * view. Construction fills every field at once, and unbind nulls them all and drops the reference
 * to the activity.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class PrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private PrescriptionActivity target;

  @UiThread
  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    // Uses the window's decor view so the lookup covers the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionActivity_ViewBinding(PrescriptionActivity target, View source) {
    this.target = target;

    // Each lookup goes through Butter Knife's required-view helper, which throws when the id is
    // absent or the view is not of the requested class; the quoted field name goes into that error
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_allergy_history = Utils.findRequiredViewAsType(source, R.id.tv_allergy_history, "field 'tv_allergy_history'", TextView.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_pharmacist = Utils.findRequiredViewAsType(source, R.id.tv_pharmacist, "field 'tv_pharmacist'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views once the bindings are
    // released.
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_commit = null;
    target.tv_hospital = null;
    target.tv_bianhao = null;
    target.tv_keshi = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_allergy_history = null;
    target.tv_diagnosis = null;
    target.tv_count_down = null;
    target.tv_doctor = null;
    target.tv_pharmacist = null;
    target.iv_state = null;
    target.recyclerView = null;
  }
}
