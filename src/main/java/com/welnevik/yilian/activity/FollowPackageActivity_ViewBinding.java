/*
 * Wires views from the activity's layout into fields of a FollowPackageActivity and routes taps on
 * its back button to the activity's onClick. The constructor looks up each required view by
 * resource id, casts it to TextView and stores it directly in the activity's field. Those fields
 * are therefore usable only between construction and unbind. unbind reverses the work: it drops
 * its own reference to the activity, nulls each field it filled and detaches the one click
 * listener, and it may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings later. Whether target is
 * null is the only record of whether that release has already happened.
 */
public class FollowPackageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind reads it to detect a second call.
   */
  private FollowPackageActivity target;

  /**
   * Kept here because the back button, unlike the text views, is not stored on the target. unbind
   * needs this reference to remove the click listener set in the constructor.
   */
  private View tv_back_view;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs. Otherwise the required lookups below find none of their ids and throw.
   */
  @UiThread
  public FollowPackageActivity_ViewBinding(FollowPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each lookup below searches only beneath source, so source must
   * contain every id listed here.
   */
  @UiThread
  public FollowPackageActivity_ViewBinding(final FollowPackageActivity target, View source) {
    // Stored before any lookup so the binding is marked live even while the fields are being
    // filled.
    this.target = target;

    // Used only for the back button. The text views are assigned straight to the target without
    // this temporary.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view found is
    // not a TextView. The quoted field text is used in that exception's message. A layout missing
    // any one id therefore aborts the constructor, leaving the fields assigned before it already
    // set on the target.
    target.tv_follow_username = Utils.findRequiredViewAsType(source, R.id.tv_follow_username, "field 'tv_follow_username'", TextView.class);
    target.tv_follow_sex = Utils.findRequiredViewAsType(source, R.id.tv_follow_sex, "field 'tv_follow_sex'", TextView.class);
    target.tv_follow_age = Utils.findRequiredViewAsType(source, R.id.tv_follow_age, "field 'tv_follow_age'", TextView.class);
    target.tv_follow_phone = Utils.findRequiredViewAsType(source, R.id.tv_follow_phone, "field 'tv_follow_phone'", TextView.class);
    target.tv_follow_nation = Utils.findRequiredViewAsType(source, R.id.tv_follow_nation, "field 'tv_follow_nation'", TextView.class);
    target.tv_follow_id_card = Utils.findRequiredViewAsType(source, R.id.tv_follow_id_card, "field 'tv_follow_id_card'", TextView.class);
    target.tv_follow_address = Utils.findRequiredViewAsType(source, R.id.tv_follow_address, "field 'tv_follow_address'", TextView.class);
    target.tv_follow_height = Utils.findRequiredViewAsType(source, R.id.tv_follow_height, "field 'tv_follow_height'", TextView.class);
    target.tv_follow_weight = Utils.findRequiredViewAsType(source, R.id.tv_follow_weight, "field 'tv_follow_weight'", TextView.class);
    target.tv_follow_bmi = Utils.findRequiredViewAsType(source, R.id.tv_follow_bmi, "field 'tv_follow_bmi'", TextView.class);
    target.tv_follow_weight_ideal = Utils.findRequiredViewAsType(source, R.id.tv_follow_weight_ideal, "field 'tv_follow_weight_ideal'", TextView.class);
    target.tv_follow_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_verdict, "field 'tv_follow_verdict'", TextView.class);
    target.tv_follow_blood_high = Utils.findRequiredViewAsType(source, R.id.tv_follow_blood_high, "field 'tv_follow_blood_high'", TextView.class);
    target.tv_follow_blood_low = Utils.findRequiredViewAsType(source, R.id.tv_follow_blood_low, "field 'tv_follow_blood_low'", TextView.class);
    target.tv_follow_blood_pulse = Utils.findRequiredViewAsType(source, R.id.tv_follow_blood_pulse, "field 'tv_follow_blood_pulse'", TextView.class);
    target.tv_follow_blood_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_blood_verdict, "field 'tv_follow_blood_verdict'", TextView.class);
    target.tv_follow_oxygen = Utils.findRequiredViewAsType(source, R.id.tv_follow_oxygen, "field 'tv_follow_oxygen'", TextView.class);
    target.tv_follow_oxygen_list = Utils.findRequiredViewAsType(source, R.id.tv_follow_oxygen_list, "field 'tv_follow_oxygen_list'", TextView.class);
    target.tv_follow_oxygen_pulse = Utils.findRequiredViewAsType(source, R.id.tv_follow_oxygen_pulse, "field 'tv_follow_oxygen_pulse'", TextView.class);
    target.tv_follow_oxygen_pulse_list = Utils.findRequiredViewAsType(source, R.id.tv_follow_oxygen_pulse_list, "field 'tv_follow_oxygen_pulse_list'", TextView.class);
    target.tv_follow_oxygen_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_oxygen_verdict, "field 'tv_follow_oxygen_verdict'", TextView.class);
    target.tv_follow_ecg = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg, "field 'tv_follow_ecg'", TextView.class);
    target.tv_follow_ecg_p = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_p, "field 'tv_follow_ecg_p'", TextView.class);
    target.tv_follow_ecg_qrs = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_qrs, "field 'tv_follow_ecg_qrs'", TextView.class);
    target.tv_follow_ecg_t = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_t, "field 'tv_follow_ecg_t'", TextView.class);
    target.tv_follow_ect_pr = Utils.findRequiredViewAsType(source, R.id.tv_follow_ect_pr, "field 'tv_follow_ect_pr'", TextView.class);
    target.tv_follow_ecg_qrs_time = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_qrs_time, "field 'tv_follow_ecg_qrs_time'", TextView.class);
    target.tv_follow_ecg_qt = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_qt, "field 'tv_follow_ecg_qt'", TextView.class);
    target.tv_follow_ecg_qtc = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_qtc, "field 'tv_follow_ecg_qtc'", TextView.class);
    target.tv_follow_ecg_rv5 = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_rv5, "field 'tv_follow_ecg_rv5'", TextView.class);
    target.tv_follow_ecg_sv1 = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_sv1, "field 'tv_follow_ecg_sv1'", TextView.class);
    target.tv_follow_ecg_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_ecg_verdict, "field 'tv_follow_ecg_verdict'", TextView.class);
    // The lookups do not depend on one another, so their order only decides which missing id is
    // reported first. Adding a field means adding a lookup here and a matching null assignment in
    // unbind.
    target.tv_follow_temperature = Utils.findRequiredViewAsType(source, R.id.tv_follow_temperature, "field 'tv_follow_temperature'", TextView.class);
    target.tv_follow_temperature_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_temperature_verdict, "field 'tv_follow_temperature_verdict'", TextView.class);
    target.tv_follow_whr_waistline = Utils.findRequiredViewAsType(source, R.id.tv_follow_whr_waistline, "field 'tv_follow_whr_waistline'", TextView.class);
    target.tv_follow_whr_hip = Utils.findRequiredViewAsType(source, R.id.tv_follow_whr_hip, "field 'tv_follow_whr_hip'", TextView.class);
    target.tv_follow_whr = Utils.findRequiredViewAsType(source, R.id.tv_follow_whr, "field 'tv_follow_whr'", TextView.class);
    target.tv_follow_whr_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_whr_verdict, "field 'tv_follow_whr_verdict'", TextView.class);
    target.tv_follow_glucose = Utils.findRequiredViewAsType(source, R.id.tv_follow_glucose, "field 'tv_follow_glucose'", TextView.class);
    target.tv_follow_glucose_type = Utils.findRequiredViewAsType(source, R.id.tv_follow_glucose_type, "field 'tv_follow_glucose_type'", TextView.class);
    target.tv_follow_gluscose_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_gluscose_verdict, "field 'tv_follow_gluscose_verdict'", TextView.class);
    target.tv_follow_uric_acid = Utils.findRequiredViewAsType(source, R.id.tv_follow_uric_acid, "field 'tv_follow_uric_acid'", TextView.class);
    target.tv_follow_uric_acid_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_uric_acid_verdict, "field 'tv_follow_uric_acid_verdict'", TextView.class);
    target.tv_follow_total_cholesterol = Utils.findRequiredViewAsType(source, R.id.tv_follow_total_cholesterol, "field 'tv_follow_total_cholesterol'", TextView.class);
    target.tv_follow_total_cholesterol_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_total_cholesterol_verdict, "field 'tv_follow_total_cholesterol_verdict'", TextView.class);
    target.tv_follow_hemoglobin = Utils.findRequiredViewAsType(source, R.id.tv_follow_hemoglobin, "field 'tv_follow_hemoglobin'", TextView.class);
    target.tv_follow_hemoglobin_value = Utils.findRequiredViewAsType(source, R.id.tv_follow_hemoglobin_value, "field 'tv_follow_hemoglobin_value'", TextView.class);
    target.tv_follow_hemoglobin_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_hemoglobin_verdict, "field 'tv_follow_hemoglobin_verdict'", TextView.class);
    target.tv_follow_urobilinogen = Utils.findRequiredViewAsType(source, R.id.tv_follow_urobilinogen, "field 'tv_follow_urobilinogen'", TextView.class);
    target.tv_follow_occult_blood = Utils.findRequiredViewAsType(source, R.id.tv_follow_occult_blood, "field 'tv_follow_occult_blood'", TextView.class);
    target.tv_follow_hematoidin = Utils.findRequiredViewAsType(source, R.id.tv_follow_hematoidin, "field 'tv_follow_hematoidin'", TextView.class);
    target.tv_follow_ketone_body = Utils.findRequiredViewAsType(source, R.id.tv_follow_ketone_body, "field 'tv_follow_ketone_body'", TextView.class);
    target.tv_follow_hemameba = Utils.findRequiredViewAsType(source, R.id.tv_follow_hemameba, "field 'tv_follow_hemameba'", TextView.class);
    target.tv_follow_urine_glucose = Utils.findRequiredViewAsType(source, R.id.tv_follow_urine_glucose, "field 'tv_follow_urine_glucose'", TextView.class);
    target.tv_follow_protein = Utils.findRequiredViewAsType(source, R.id.tv_follow_protein, "field 'tv_follow_protein'", TextView.class);
    target.tv_follow_ph_value = Utils.findRequiredViewAsType(source, R.id.tv_follow_ph_value, "field 'tv_follow_ph_value'", TextView.class);
    target.tv_follow_nitrite = Utils.findRequiredViewAsType(source, R.id.tv_follow_nitrite, "field 'tv_follow_nitrite'", TextView.class);
    target.tv_follow_proportion = Utils.findRequiredViewAsType(source, R.id.tv_follow_proportion, "field 'tv_follow_proportion'", TextView.class);
    target.tv_follow_vitamin = Utils.findRequiredViewAsType(source, R.id.tv_follow_vitamin, "field 'tv_follow_vitamin'", TextView.class);
    target.tv_follow_micro_albumin = Utils.findRequiredViewAsType(source, R.id.tv_follow_micro_albumin, "field 'tv_follow_micro_albumin'", TextView.class);
    target.tv_follow_creatinine = Utils.findRequiredViewAsType(source, R.id.tv_follow_creatinine, "field 'tv_follow_creatinine'", TextView.class);
    target.tv_follow_calcium_ion = Utils.findRequiredViewAsType(source, R.id.tv_follow_calcium_ion, "field 'tv_follow_calcium_ion'", TextView.class);
    target.tv_follow_urine_verdict = Utils.findRequiredViewAsType(source, R.id.tv_follow_urine_verdict, "field 'tv_follow_urine_verdict'", TextView.class);
    // These last text views follow the same rule as the ones above. Each is required, and a type
    // mismatch fails just as a missing id does.
    target.tv_follow_environment = Utils.findRequiredViewAsType(source, R.id.tv_follow_environment, "field 'tv_follow_environment'", TextView.class);
    target.tv_follow_glucose_left = Utils.findRequiredViewAsType(source, R.id.tv_follow_glucose_left, "field 'tv_follow_glucose_left'", TextView.class);
    target.tv_follow_glucose_right = Utils.findRequiredViewAsType(source, R.id.tv_follow_glucose_right, "field 'tv_follow_glucose_right'", TextView.class);
    // findRequiredView checks only that the id exists, not its type, because setOnClickListener is
    // available on every View. The quoted text names the handler method for the exception message.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Saved before the listener is attached so unbind can reach the same view without another
    // lookup.
    tv_back_view = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before its reset,
    // posted on the main thread, has run. Rapid double taps therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than this.target, so the call still reaches
        // the activity after unbind nulls the field. This is why unbind also has to detach the
        // listener.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the views are cleared, yet the clearing
    // still needs the activity.
    FollowPackageActivity target = this.target;
    // A second unbind finds the field already null and throws instead of silently succeeding, so
    // each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first is what makes the check above fire on any later call, even if this call
    // goes on to fail.
    this.target = null;

    // Each field the constructor set is nulled so the activity stops holding the views once
    // unbound. The list must stay in step with the constructor's lookups.
    target.tv_follow_username = null;
    target.tv_follow_sex = null;
    target.tv_follow_age = null;
    target.tv_follow_phone = null;
    target.tv_follow_nation = null;
    target.tv_follow_id_card = null;
    target.tv_follow_address = null;
    target.tv_follow_height = null;
    target.tv_follow_weight = null;
    target.tv_follow_bmi = null;
    target.tv_follow_weight_ideal = null;
    target.tv_follow_verdict = null;
    target.tv_follow_blood_high = null;
    target.tv_follow_blood_low = null;
    target.tv_follow_blood_pulse = null;
    target.tv_follow_blood_verdict = null;
    target.tv_follow_oxygen = null;
    target.tv_follow_oxygen_list = null;
    target.tv_follow_oxygen_pulse = null;
    target.tv_follow_oxygen_pulse_list = null;
    target.tv_follow_oxygen_verdict = null;
    target.tv_follow_ecg = null;
    target.tv_follow_ecg_p = null;
    target.tv_follow_ecg_qrs = null;
    target.tv_follow_ecg_t = null;
    target.tv_follow_ect_pr = null;
    target.tv_follow_ecg_qrs_time = null;
    target.tv_follow_ecg_qt = null;
    target.tv_follow_ecg_qtc = null;
    target.tv_follow_ecg_rv5 = null;
    target.tv_follow_ecg_sv1 = null;
    target.tv_follow_ecg_verdict = null;
    target.tv_follow_temperature = null;
    target.tv_follow_temperature_verdict = null;
    target.tv_follow_whr_waistline = null;
    target.tv_follow_whr_hip = null;
    target.tv_follow_whr = null;
    target.tv_follow_whr_verdict = null;
    target.tv_follow_glucose = null;
    target.tv_follow_glucose_type = null;
    target.tv_follow_gluscose_verdict = null;
    target.tv_follow_uric_acid = null;
    target.tv_follow_uric_acid_verdict = null;
    target.tv_follow_total_cholesterol = null;
    target.tv_follow_total_cholesterol_verdict = null;
    target.tv_follow_hemoglobin = null;
    target.tv_follow_hemoglobin_value = null;
    target.tv_follow_hemoglobin_verdict = null;
    target.tv_follow_urobilinogen = null;
    target.tv_follow_occult_blood = null;
    target.tv_follow_hematoidin = null;
    target.tv_follow_ketone_body = null;
    target.tv_follow_hemameba = null;
    target.tv_follow_urine_glucose = null;
    target.tv_follow_protein = null;
    target.tv_follow_ph_value = null;
    target.tv_follow_nitrite = null;
    target.tv_follow_proportion = null;
    target.tv_follow_vitamin = null;
    target.tv_follow_micro_albumin = null;
    target.tv_follow_creatinine = null;
    target.tv_follow_calcium_ion = null;
    target.tv_follow_urine_verdict = null;
    target.tv_follow_environment = null;
    target.tv_follow_glucose_left = null;
    target.tv_follow_glucose_right = null;

    // Removing the listener lets go of the anonymous class and the activity it captured. Without
    // this, the back view would keep the activity reachable.
    tv_back_view.setOnClickListener(null);
    tv_back_view = null;
  }
}
