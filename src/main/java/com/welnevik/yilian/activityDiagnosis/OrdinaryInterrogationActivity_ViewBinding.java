/*
 * Binds the views of an OrdinaryInterrogationActivity layout into the activity's fields and sends
 * taps on six views to the activity's single onClick(View), which tells them apart by the view it
 * receives. The constructor finds each view by id under a root view and casts it to the field's
 * type. For each clickable view it also attaches a DebouncingOnClickListener and keeps the view in
 * a private field. unbind() undoes this only once: it nulls the activity's fields, then detaches
 * each listener through those private fields, so it must follow the constructor.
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

public class OrdinaryInterrogationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrdinaryInterrogationActivity target;

  /**
   * Views that got click listeners are kept here because unbind nulls the activity's fields first
   * and still needs a handle to detach each listener.
   */
  private View tvBackView;

  private View tvRightView;

  private View llExtremeInterrogationPeopleView;

  private View llAnonymityInterrogationView;

  private View graphicConsultationRulesView;

  private View llAddPhotoView;

  @UiThread
  public OrdinaryInterrogationActivity_ViewBinding(OrdinaryInterrogationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryInterrogationActivity_ViewBinding(final OrdinaryInterrogationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance both fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap calls onClick once.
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
    // The layout id graphic_consultation_rules fills the field consultation_rules; the two names
    // differ, so searching the code for one will not find the other.
    view = Utils.findRequiredView(source, R.id.graphic_consultation_rules, "field 'consultation_rules' and method 'onClick'");
    target.consultation_rules = Utils.castView(view, R.id.graphic_consultation_rules, "field 'consultation_rules'", TextView.class);
    graphicConsultationRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_Illness_description = Utils.findRequiredViewAsType(source, R.id.et_Illness_description, "field 'et_Illness_description'", EditText.class);
    target.et_past_medical_history = Utils.findRequiredViewAsType(source, R.id.et_past_medical_history, "field 'et_past_medical_history'", EditText.class);
    target.tv_interrogation_people_name = Utils.findRequiredViewAsType(source, R.id.tv_interrogation_people_name, "field 'tv_interrogation_people_name'", TextView.class);
    target.iv_interrogation_people_next = Utils.findRequiredViewAsType(source, R.id.iv_interrogation_people_next, "field 'iv_interrogation_people_next'", ImageView.class);
    target.rv_extreme_image = Utils.findRequiredViewAsType(source, R.id.rv_extreme_image, "field 'rv_extreme_image'", RecyclerView.class);
    target.iv_is_anonymity = Utils.findRequiredViewAsType(source, R.id.iv_is_anonymity, "field 'iv_is_anonymity'", ImageView.class);
    // This row has no activity field, so llAddPhotoView is the only reference kept, and unbind
    // needs it to remove the listener.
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
    OrdinaryInterrogationActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.consultation_rules = null;
    target.et_Illness_description = null;
    target.et_past_medical_history = null;
    target.tv_interrogation_people_name = null;
    target.iv_interrogation_people_next = null;
    target.rv_extreme_image = null;
    target.iv_is_anonymity = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listeners, which capture target.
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
    llAddPhotoView.setOnClickListener(null);
    llAddPhotoView = null;
  }
}
