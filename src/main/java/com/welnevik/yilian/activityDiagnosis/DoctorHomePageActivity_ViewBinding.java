/*
 * Connects a DoctorHomePageActivity to its layout by assigning 34 view fields and attaching click
 * handlers to eight views. Two of those views, the back view and the evaluate view, get a handler
 * but no field. Each handler is a debouncing listener that forwards the clicked view to the
 * activity's single onClick method. This binding keeps the clickable views in its own fields, so
 * unbind can detach their listeners after nulling the activity's fields. Construction must come
 * after the content view is set, and unbind may run only once.
 */
package com.welnevik.yilian.activityDiagnosis;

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
import com.welnevik.yilian.widget.MyListView;

public class DoctorHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; unbind sets this to null to mark the binding
   * cleared.
   */
  private DoctorHomePageActivity target;

  /**
   * The eight views that carry listeners, held here so unbind can remove each listener; the back
   * and evaluate views are referenced only here, not as activity fields.
   */
  private View llPrvivateDoctorClickView;
  private View llTextInterrogationClickView;
  private View llCallInterrogationClickView;
  private View llVideoInterrogationClickView;
  private View tvDoctorProfileClickView;
  private View tvPriceClickView;
  private View tvBackClickView;
  private View llToEvaluateClickView;

  @UiThread
  public DoctorHomePageActivity_ViewBinding(DoctorHomePageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorHomePageActivity_ViewBinding(final DoctorHomePageActivity target, View source) {
    // The target parameter is final because every anonymous listener below captures it.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // One local reused for every view that needs a listener.
    View view;
    // Clickable views are found untyped first and cast afterwards; the lookup throws if the id is
    // absent, the cast throws if the view is not a LinearLayout, and each message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.ll_prvivate_doctor, "field 'll_prvivate_doctor' and method 'onClick'");
    target.ll_prvivate_doctor = Utils.castView(view, R.id.ll_prvivate_doctor, "field 'll_prvivate_doctor'", LinearLayout.class);
    // Kept so unbind can detach this listener; otherwise the view would keep a listener that
    // refers to the activity.
    llPrvivateDoctorClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run a posted re-enable, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers call the same method and pass the clicked view, so the method can
        // tell the sources apart.
        target.onClick(p0);
      }
    });
    // Same find, cast, keep and listen sequence as above, here for ll_text_interrogation.
    view = Utils.findRequiredView(source, R.id.ll_text_interrogation, "field 'll_text_interrogation' and method 'onClick'");
    target.ll_text_interrogation = Utils.castView(view, R.id.ll_text_interrogation, "field 'll_text_interrogation'", LinearLayout.class);
    llTextInterrogationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same sequence again, for ll_call_interrogation.
    view = Utils.findRequiredView(source, R.id.ll_call_interrogation, "field 'll_call_interrogation' and method 'onClick'");
    target.ll_call_interrogation = Utils.castView(view, R.id.ll_call_interrogation, "field 'll_call_interrogation'", LinearLayout.class);
    llCallInterrogationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same sequence again, for ll_video_interrogation.
    view = Utils.findRequiredView(source, R.id.ll_video_interrogation, "field 'll_video_interrogation' and method 'onClick'");
    target.ll_video_interrogation = Utils.castView(view, R.id.ll_video_interrogation, "field 'll_video_interrogation'", LinearLayout.class);
    llVideoInterrogationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without listeners use the typed lookup in a single step.
    target.tv_prvivate_doctor = Utils.findRequiredViewAsType(source, R.id.tv_prvivate_doctor, "field 'tv_prvivate_doctor'", TextView.class);
    target.tv_text_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_text_interrogation, "field 'tv_text_interrogation'", TextView.class);
    target.tv_call_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_call_interrogation, "field 'tv_call_interrogation'", TextView.class);
    target.tv_video_interrogation = Utils.findRequiredViewAsType(source, R.id.tv_video_interrogation, "field 'tv_video_interrogation'", TextView.class);
    // The lookup casts to MyListView, so the layout must declare that class or a subclass of it at
    // this id.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", MyListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // A TextView that is both a field and a click target uses the same two-step pattern, with a
    // TextView cast.
    view = Utils.findRequiredView(source, R.id.tv_doctor_profile, "field 'tv_doctor_profile' and method 'onClick'");
    target.tv_doctor_profile = Utils.castView(view, R.id.tv_doctor_profile, "field 'tv_doctor_profile'", TextView.class);
    tvDoctorProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next twenty views, including the three price texts, are display-only.
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_doctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_doctorDepartment, "field 'tv_doctorDepartment'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_apprise_doctor = Utils.findRequiredViewAsType(source, R.id.tv_apprise_doctor, "field 'tv_apprise_doctor'", TextView.class);
    target.tv_private_doctor = Utils.findRequiredViewAsType(source, R.id.tv_private_doctor, "field 'tv_private_doctor'", TextView.class);
    target.tv_private_doctor_is_add = Utils.findRequiredViewAsType(source, R.id.tv_private_doctor_is_add, "field 'tv_private_doctor_is_add'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.ll_tuwen = Utils.findRequiredViewAsType(source, R.id.ll_tuwen, "field 'll_tuwen'", LinearLayout.class);
    target.ll_yuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'll_yuyin'", LinearLayout.class);
    target.ll_shipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'll_shipin'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_text_interrogation = Utils.findRequiredViewAsType(source, R.id.iv_text_interrogation, "field 'iv_text_interrogation'", ImageView.class);
    target.iv_call_interrogation = Utils.findRequiredViewAsType(source, R.id.iv_call_interrogation, "field 'iv_call_interrogation'", ImageView.class);
    target.iv_video_interrogation = Utils.findRequiredViewAsType(source, R.id.iv_video_interrogation, "field 'iv_video_interrogation'", ImageView.class);
    target.tv_video_interrogation_price = Utils.findRequiredViewAsType(source, R.id.tv_video_interrogation_price, "field 'tv_video_interrogation_price'", TextView.class);
    target.tv_call_interrogation_price = Utils.findRequiredViewAsType(source, R.id.tv_call_interrogation_price, "field 'tv_call_interrogation_price'", TextView.class);
    target.tv_text_interrogation_price = Utils.findRequiredViewAsType(source, R.id.tv_text_interrogation_price, "field 'tv_text_interrogation_price'", TextView.class);
    // The back view has no field and only a listener, so its lookup description names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The evaluate view is likewise listener-only.
    view = Utils.findRequiredView(source, R.id.ll_to_evaluate, "method 'onClick'");
    llToEvaluateClickView = view;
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
    DoctorHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails at the null check before touching any
    // fields.
    this.target = null;

    // Nulls all 34 activity fields in the order they were bound, so the activity no longer holds
    // the views.
    target.tvTitle = null;
    target.tv_tip = null;
    target.ll_prvivate_doctor = null;
    target.ll_text_interrogation = null;
    target.ll_call_interrogation = null;
    target.ll_video_interrogation = null;
    target.tv_prvivate_doctor = null;
    target.tv_text_interrogation = null;
    target.tv_call_interrogation = null;
    target.tv_video_interrogation = null;
    target.lv_list = null;
    target.tv_name = null;
    target.tv_doctor_profile = null;
    target.tv_price = null;
    target.tv_level = null;
    target.tv_hospital = null;
    target.tv_doctorDepartment = null;
    target.tv_number = null;
    target.tv_score = null;
    target.tv_apprise_doctor = null;
    target.tv_private_doctor = null;
    target.tv_private_doctor_is_add = null;
    target.tv_count = null;
    target.tv_no_data = null;
    target.ll_tuwen = null;
    target.ll_yuyin = null;
    target.ll_shipin = null;
    target.iv_icon = null;
    target.iv_text_interrogation = null;
    target.iv_call_interrogation = null;
    target.iv_video_interrogation = null;
    target.tv_video_interrogation_price = null;
    target.tv_call_interrogation_price = null;
    target.tv_text_interrogation_price = null;

    // Each listener is removed before its view reference is dropped, which also releases the
    // listener's captured reference to the activity.
    llPrvivateDoctorClickView.setOnClickListener(null);
    llPrvivateDoctorClickView = null;
    llTextInterrogationClickView.setOnClickListener(null);
    llTextInterrogationClickView = null;
    llCallInterrogationClickView.setOnClickListener(null);
    llCallInterrogationClickView = null;
    llVideoInterrogationClickView.setOnClickListener(null);
    llVideoInterrogationClickView = null;
    tvDoctorProfileClickView.setOnClickListener(null);
    tvDoctorProfileClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    llToEvaluateClickView.setOnClickListener(null);
    llToEvaluateClickView = null;
  }
}
