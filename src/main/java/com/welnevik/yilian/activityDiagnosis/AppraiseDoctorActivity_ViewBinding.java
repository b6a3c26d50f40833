/*
 * Connects AppraiseDoctorActivity's annotated view fields to the views of its layout, and clears
 * them again. The constructor looks up each view by id under the given root, checks its type and
 * stores it on the activity. unbind sets every field back to null and may run only once. No click
 * listeners are attached here, since the activity wires up its own in initView.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.view.RatingBar;

public class AppraiseDoctorActivity_ViewBinding implements Unbinder {
  private AppraiseDoctorActivity target;

  @UiThread
  public AppraiseDoctorActivity_ViewBinding(AppraiseDoctorActivity target) {
    // With no root given, the lookup runs against the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseDoctorActivity_ViewBinding(AppraiseDoctorActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not of the given class. Layout ids and field types must therefore stay in step with the
    // activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_appraise_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_appraise_doctor_name, "field 'tv_appraise_doctor_name'", TextView.class);
    target.tv_appraise_doctor = Utils.findRequiredViewAsType(source, R.id.tv_appraise_doctor, "field 'tv_appraise_doctor'", TextView.class);
    target.tv_appraise_number = Utils.findRequiredViewAsType(source, R.id.tv_appraise_number, "field 'tv_appraise_number'", TextView.class);
    target.iv_appraise_photo = Utils.findRequiredViewAsType(source, R.id.iv_appraise_photo, "field 'iv_appraise_photo'", ImageView.class);
    target.rb_appraise_doctor = Utils.findRequiredViewAsType(source, R.id.rb_appraise_doctor, "field 'rb_appraise_doctor'", RatingBar.class);
    target.rl_appraise_doctor = Utils.findRequiredViewAsType(source, R.id.rl_appraise_doctor, "field 'rl_appraise_doctor'", RecyclerView.class);
    target.et_appraise_doctor = Utils.findRequiredViewAsType(source, R.id.et_appraise_doctor, "field 'et_appraise_doctor'", EditText.class);
    // The two divider lines are plain View fields, so they are found without a type check.
    target.view_line_left = Utils.findRequiredView(source, R.id.view_line_left, "field 'view_line_left'");
    target.view_line_right = Utils.findRequiredView(source, R.id.view_line_right, "field 'view_line_right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseDoctorActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_appraise_doctor_name = null;
    target.tv_appraise_doctor = null;
    target.tv_appraise_number = null;
    target.iv_appraise_photo = null;
    target.rb_appraise_doctor = null;
    target.rl_appraise_doctor = null;
    target.et_appraise_doctor = null;
    target.view_line_left = null;
    target.view_line_right = null;
  }
}
