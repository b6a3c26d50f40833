/*
 * Connects the fields of an ElectronicsActivity to views in its layout and later disconnects them.
 * The constructor looks up each id under a root view, casts the match to the field's declared type
 * and stores it straight into the activity's field, so those fields are usable only after the
 * constructor returns. unbind() reverses this by nulling every field the constructor set and
 * dropping its own target reference. It works once per binding, since a second call finds target
 * null and throws. Both methods are meant for the UI thread, and subclasses overriding unbind()
 * must call super.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ElectronicsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set in the constructor and cleared by
   * unbind(), and its being null is how unbind() detects a repeated call.
   */
  private ElectronicsActivity target;

  @UiThread
  public ElectronicsActivity_ViewBinding(ElectronicsActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window. The layout must therefore already be in the window, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicsActivity_ViewBinding(ElectronicsActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // description names the field in the exception thrown when the view is missing or of another
    // type, so one absent id aborts the constructor and leaves only the earlier fields set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The field linearLayoutone is filled from the view with id ll_prescription_time. The field
    // and id names differ here, so searching the layout by field name alone will not find it.
    target.linearLayoutone = Utils.findRequiredViewAsType(source, R.id.ll_prescription_time, "field 'linearLayoutone'", LinearLayout.class);
    target.tv_data_one = Utils.findRequiredViewAsType(source, R.id.tv_data_one, "field 'tv_data_one'", TextView.class);
    target.tv_time_one = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tv_time_one'", TextView.class);
    target.tv_data_two = Utils.findRequiredViewAsType(source, R.id.tv_data_two, "field 'tv_data_two'", TextView.class);
    target.tv_time_two = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tv_time_two'", TextView.class);
    target.tv_data_three = Utils.findRequiredViewAsType(source, R.id.tv_data_three, "field 'tv_data_three'", TextView.class);
    target.tv_time_three = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tv_time_three'", TextView.class);
    target.dispensing_peo = Utils.findRequiredViewAsType(source, R.id.dispensing_peo, "field 'dispensing_peo'", TextView.class);
    target.trialparty_peo = Utils.findRequiredViewAsType(source, R.id.trialparty_peo, "field 'trialparty_peo'", TextView.class);
    target.furtherconsultation_peo = Utils.findRequiredViewAsType(source, R.id.furtherconsultation_peo, "field 'furtherconsultation_peo'", TextView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.prescription = Utils.findRequiredViewAsType(source, R.id.prescription, "field 'prescription'", TextView.class);
    target.medical_advice = Utils.findRequiredViewAsType(source, R.id.medical_advice, "field 'medical_advice'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.diagnosticResults = Utils.findRequiredViewAsType(source, R.id.diagnosticResults, "field 'diagnosticResults'", TextView.class);
    target.physician = Utils.findRequiredViewAsType(source, R.id.physician, "field 'physician'", TextView.class);
    target.lv_data_drugs = Utils.findRequiredViewAsType(source, R.id.lv_data_drugs, "field 'lv_data_drugs'", ListView.class);
    target.PrescriptionTime = Utils.findRequiredViewAsType(source, R.id.PrescriptionTime, "field 'PrescriptionTime'", TextView.class);
    target.Pharmacist = Utils.findRequiredViewAsType(source, R.id.Pharmacist, "field 'Pharmacist'", TextView.class);
    target.ExaminationTime = Utils.findRequiredViewAsType(source, R.id.ExaminationTime, "field 'ExaminationTime'", TextView.class);
    target.examinationresult = Utils.findRequiredViewAsType(source, R.id.examinationresult, "field 'examinationresult'", TextView.class);
    target.Notpass_result = Utils.findRequiredViewAsType(source, R.id.Notpass_result, "field 'Notpass_result'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so that this.target can be cleared before the fields are
    // nulled through the local reference.
    ElectronicsActivity target = this.target;
    // A binding can be unbound only once; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its views, and any code reading
    // these fields after unbinding sees null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.linearLayoutone = null;
    target.tv_data_one = null;
    target.tv_time_one = null;
    target.tv_data_two = null;
    target.tv_time_two = null;
    target.tv_data_three = null;
    target.tv_time_three = null;
    target.dispensing_peo = null;
    target.trialparty_peo = null;
    target.furtherconsultation_peo = null;
    target.rl_one = null;
    target.rl_two = null;
    target.rl_three = null;
    target.name = null;
    target.gender = null;
    target.age = null;
    target.category = null;
    target.address = null;
    target.prescription = null;
    target.medical_advice = null;
    target.ll_address = null;
    target.phone = null;
    target.ll_phone = null;
    target.diagnosticResults = null;
    target.physician = null;
    target.lv_data_drugs = null;
    target.PrescriptionTime = null;
    target.Pharmacist = null;
    target.ExaminationTime = null;
    target.examinationresult = null;
    target.Notpass_result = null;
    target.ll_result = null;
  }
}
