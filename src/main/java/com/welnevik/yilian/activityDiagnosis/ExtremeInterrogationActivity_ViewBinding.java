/*
 * Binds the views of ExtremeInterrogationActivity's layout to that activity's fields and sends
 * clicks on seven views to its one onClick method. The constructor looks up each id under a root
 * view and writes the result into the target's fields. For each clickable view it also keeps its
 * own reference, so that unbind can later detach the listener. unbind may run only once. After it,
 * the target's bound fields are null and none of the seven views holds a click listener.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ExtremeInterrogationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the flag that tells whether the bindings are still
   * live.
   */
  private ExtremeInterrogationActivity target;

  /**
   * These seven references exist only so unbind can remove the click listeners. Two of them, the
   * doctor row and the add-photo row, have no matching field on the target.
   */
  private View tvBackView;
  private View tvRightView;
  private View llExtremeInterrogationPeopleView;
  private View llAnonymityInterrogationView;
  private View graphicConsultationRulesView;
  private View llExtremeInterrogationDoctorView;
  private View llAddPhotoView;

  @UiThread
  public ExtremeInterrogationActivity_ViewBinding(ExtremeInterrogationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtremeInterrogationActivity_ViewBinding(final ExtremeInterrogationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast into the field, then given a
    // listener.
    View view;
    // In Butter Knife, findRequiredViewAsType throws IllegalStateException if the id is absent or
    // the view has the wrong type. The quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending. Every listener here calls the same target.onClick, so that method must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click handling, like the other plain lookups below.
    target.tv_anonymity_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_anonymity_interrogation, "field 'tv_anonymity_interrogation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_extreme_interrogation_people, "field 'll_extreme_interrogation_people' and method 'onClick'");
    target.ll_extreme_interrogation_people = Utils.castView(view, R.id.ll_extreme_interrogation_people, "field 'll_extreme_interrogation_people'", LinearLayout.class);
    llExtremeInterrogationPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anonymity_interrogation, "field 'll_anonymity_interrogation' and method 'onClick'");
    target.ll_anonymity_interrogation = Utils.castView(view, R.id.ll_anonymity_interrogation, "field 'll_anonymity_interrogation'", LinearLayout.class);
    llAnonymityInterrogationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add_photo = Utils.findRequiredViewAsType(source, R.id.tv_add_photo, "field 'tv_add_photo'", TextView.class);
    target.iv_add_photo = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'iv_add_photo'", ImageView.class);
    target.iv_to_change = Utils.findRequiredViewAsType(source, R.id.iv_to_change, "field 'iv_to_change'", ImageView.class);
    target.et_Illness_description = Utils.findRequiredViewAsType(source, R.id.et_Illness_description, "field 'et_Illness_description'", EditText.class);
    target.et_past_medical_history = Utils.findRequiredViewAsType(source, R.id.et_past_medical_history, "field 'et_past_medical_history'", EditText.class);
    target.tv_interrogation_people_name = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_people_name, "field 'tv_interrogation_people_name'", TextView.class);
    target.iv_interrogation_people_next = Utils.findRequiredViewAsType(source, R.id.iv_interrogation_people_next, "field 'iv_interrogation_people_next'", ImageView.class);
    target.rv_extreme_image = Utils.findRequiredViewAsType(source, R.id.rv_extreme_image, "field 'rv_extreme_image'", RecyclerView.class);
    target.iv_is_anonymity = Utils.findRequiredViewAsType(source, R.id.iv_is_anonymity, "field 'iv_is_anonymity'", ImageView.class);
    target.tv_interrogation_doctor_level = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_doctor_level, "field 'tv_interrogation_doctor_level'", TextView.class);
    // The layout id is graphic_consultation_rules, but the field it fills is named
    // consultation_rules. Renaming either one means editing both the lookup and the cast here.
    view = Utils.findRequiredView(source, R.id.graphic_consultation_rules, "field 'consultation_rules' and method 'onClick'");
    target.consultation_rules = Utils.castView(view, R.id.graphic_consultation_rules, "field 'consultation_rules'", TextView.class);
    graphicConsultationRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field receives this view. It is found only to attach the click listener, yet it is still
    // required and throws if missing.
    view = Utils.findRequiredView(source, R.id.ll_extreme_interrogation_doctor, "method 'onClick'");
    llExtremeInterrogationDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "method 'onClick'");
    llAddPhotoView = view;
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
    ExtremeInterrogationActivity target = this.target;
    // A second unbind fails loudly rather than dereferencing the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a failure partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.tv_anonymity_interrogation = null;
    target.ll_extreme_interrogation_people = null;
    target.ll_anonymity_interrogation = null;
    target.tv_add_photo = null;
    target.iv_add_photo = null;
    target.iv_to_change = null;
    target.et_Illness_description = null;
    target.et_past_medical_history = null;
    target.tv_interrogation_people_name = null;
    target.iv_interrogation_people_next = null;
    target.rv_extreme_image = null;
    target.iv_is_anonymity = null;
    target.tv_interrogation_doctor_level = null;
    target.consultation_rules = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener. Nulling the field then drops the binding's own hold on the view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llExtremeInterrogationPeopleView.setOnClickListener(null);
    llExtremeInterrogationPeopleView = null;
    llAnonymityInterrogationView.setOnClickListener(null);
    llAnonymityInterrogationView = null;
    graphicConsultationRulesView.setOnClickListener(null);
    graphicConsultationRulesView = null;
    llExtremeInterrogationDoctorView.setOnClickListener(null);
    llExtremeInterrogationDoctorView = null;
    llAddPhotoView.setOnClickListener(null);
    llAddPhotoView = null;
  }
}
