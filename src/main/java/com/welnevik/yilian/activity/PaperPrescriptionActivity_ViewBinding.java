/*
 * Assigns each @BindView field of PaperPrescriptionActivity by looking up its id under a root
 * view, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so lookups only succeed once the layout has been set. Every lookup is
 * required: a missing id, or for typed lookups a view of another class, throws. The quoted field
 * description in each call is used in that error message. After unbind the activity's view fields
 * are null, and a second unbind throws.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class PaperPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private PaperPrescriptionActivity target;

  @UiThread
  public PaperPrescriptionActivity_ViewBinding(PaperPrescriptionActivity target) {
    // The decor view is the window's root, so it holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperPrescriptionActivity_ViewBinding(PaperPrescriptionActivity target, View source) {
    this.target = target;

    // Each typed lookup casts the found view to the given class, such as Toolbar or TextView, and
    // fails if it has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_data_one = Utils.findRequiredViewAsType(source, R.id.tv_data_one, "field 'tv_data_one'", TextView.class);
    target.tv_time_one = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tv_time_one'", TextView.class);
    target.tv_data_two = Utils.findRequiredViewAsType(source, R.id.tv_data_two, "field 'tv_data_two'", TextView.class);
    target.tv_time_two = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tv_time_two'", TextView.class);
    target.tv_data_three = Utils.findRequiredViewAsType(source, R.id.tv_data_three, "field 'tv_data_three'", TextView.class);
    target.tv_time_three = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tv_time_three'", TextView.class);
    target.dispensing_peo = Utils.findRequiredViewAsType(source, R.id.dispensing_peo, "field 'dispensing_peo'", TextView.class);
    target.trialparty_peo = Utils.findRequiredViewAsType(source, R.id.trialparty_peo, "field 'trialparty_peo'", TextView.class);
    target.furtherconsultation_peo = Utils.findRequiredViewAsType(source, R.id.furtherconsultation_peo, "field 'furtherconsultation_peo'", TextView.class);
    target.Pharmacist = Utils.findRequiredViewAsType(source, R.id.Pharmacist, "field 'Pharmacist'", TextView.class);
    target.ExaminationTime = Utils.findRequiredViewAsType(source, R.id.ExaminationTime, "field 'ExaminationTime'", TextView.class);
    target.examinationresult = Utils.findRequiredViewAsType(source, R.id.examinationresult, "field 'examinationresult'", TextView.class);
    target.Notpass_result = Utils.findRequiredViewAsType(source, R.id.Notpass_result, "field 'Notpass_result'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.iv_case = Utils.findRequiredViewAsType(source, R.id.iv_case, "field 'iv_case'", ImageView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    // The two divider views are plain View fields, so they are found without a type cast.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperPrescriptionActivity target = this.target;
    // The target is cleared before the fields are, so any later unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code touching these fields gets a NullPointerException.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_data_one = null;
    target.tv_time_one = null;
    target.tv_data_two = null;
    target.tv_time_two = null;
    target.tv_data_three = null;
    target.tv_time_three = null;
    target.dispensing_peo = null;
    target.trialparty_peo = null;
    target.furtherconsultation_peo = null;
    target.Pharmacist = null;
    target.ExaminationTime = null;
    target.examinationresult = null;
    target.Notpass_result = null;
    target.ll_result = null;
    target.iv_case = null;
    target.rl_one = null;
    target.rl_two = null;
    target.rl_three = null;
    target.view_one = null;
    target.view_two = null;
  }
}
