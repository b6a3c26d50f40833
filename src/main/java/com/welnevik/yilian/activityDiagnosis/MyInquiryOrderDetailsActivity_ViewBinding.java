/*
 * Binds the views of the MyInquiryOrderDetailsActivity screen to its fields and attaches click
 * handling to three of them, and unbind undoes both. The doctor avatar, the electronic medical
 * record text and the inquiry_order_copy view each get a DebouncingOnClickListener that forwards
 * to the activity's single onClick(View). That method must therefore tell the sources apart by the
 * view it receives. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity fields are gone.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MyInquiryOrderDetailsActivity_ViewBinding implements Unbinder {
  private MyInquiryOrderDetailsActivity target;

  /**
   * Kept apart from target.doctorAvatar so unbind can still reach the view after nulling the
   * activity field.
   */
  private View doctorAvatarView;

  private View electronicMedicalRecordView;

  /**
   * No activity field holds this view, so this reference is the only way unbind can remove its
   * listener.
   */
  private View inquiryOrderCopyView;

  @UiThread
  public MyInquiryOrderDetailsActivity_ViewBinding(MyInquiryOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public MyInquiryOrderDetailsActivity_ViewBinding(final MyInquiryOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is fetched untyped and then cast, so an error
    // message can name both the field and the onClick method.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.inquiryOrder = Utils.findRequiredViewAsType(source, R.id.inquiry_order, "field 'inquiryOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_avatar, "field 'doctorAvatar' and method 'onClick'");
    target.doctorAvatar = Utils.castView(view, R.id.doctor_avatar, "field 'doctorAvatar'", ImageView.class);
    doctorAvatarView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
    target.doctorOffice = Utils.findRequiredViewAsType(source, R.id.doctor_office, "field 'doctorOffice'", TextView.class);
    // The field visitingHospital is bound to the hospital_name id, so the field name and the id
    // differ here.
    target.visitingHospital = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'visitingHospital'", TextView.class);
    target.VisitingDepartment = Utils.findRequiredViewAsType(source, R.id.visiting_department, "field 'VisitingDepartment'", TextView.class);
    target.myChiefComplaint = Utils.findRequiredViewAsType(source, R.id.my_chief_complaint, "field 'myChiefComplaint'", TextView.class);
    target.inquiryTime = Utils.findRequiredViewAsType(source, R.id.inquiry_time, "field 'inquiryTime'", TextView.class);
    target.inquiryType = Utils.findRequiredViewAsType(source, R.id.inquiry_type, "field 'inquiryType'", TextView.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    // Here mRecyclerView is the inquiry_order_image_rv list, not the swipe_target list used on the
    // inquiry list screen.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.inquiry_order_image_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.order_detail_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'order_detail_layout'", RelativeLayout.class);
    target.button_layout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'button_layout'", LinearLayout.class);
    target.visiting_doctor = Utils.findRequiredViewAsType(source, R.id.visiting_doctor, "field 'visiting_doctor'", TextView.class);
    target.inquiry_amount = Utils.findRequiredViewAsType(source, R.id.inquiry_amount, "field 'inquiry_amount'", TextView.class);
    target.refund_reminder = Utils.findRequiredViewAsType(source, R.id.refund_reminder, "field 'refund_reminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.electronic_medical_record, "field 'electronicMedicalRecord' and method 'onClick'");
    target.electronicMedicalRecord = Utils.castView(view, R.id.electronic_medical_record, "field 'electronicMedicalRecord'", TextView.class);
    electronicMedicalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a type check, as a plain View.
    target.placeholder_view = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholder_view'");
    target.visiting_doctor_layout = Utils.findRequiredViewAsType(source, R.id.visiting_doctor_layout, "field 'visiting_doctor_layout'", LinearLayout.class);
    // Looked up only to attach its click handler, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.inquiry_order_copy, "method 'onClick'");
    inquiryOrderCopyView = view;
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
    MyInquiryOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.inquiryOrder = null;
    target.doctorAvatar = null;
    target.doctorName = null;
    target.doctorOffice = null;
    target.visitingHospital = null;
    target.VisitingDepartment = null;
    target.myChiefComplaint = null;
    target.inquiryTime = null;
    target.inquiryType = null;
    target.tv_try_again = null;
    target.orderStatus = null;
    target.mRecyclerView = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.order_detail_layout = null;
    target.button_layout = null;
    target.visiting_doctor = null;
    target.inquiry_amount = null;
    target.refund_reminder = null;
    target.electronicMedicalRecord = null;
    target.placeholder_view = null;
    target.visiting_doctor_layout = null;

    // Listeners are removed through this object's own references; a second unbind never reaches
    // this point because the target check throws first.
    doctorAvatarView.setOnClickListener(null);
    doctorAvatarView = null;
    electronicMedicalRecordView.setOnClickListener(null);
    electronicMedicalRecordView = null;
    inquiryOrderCopyView.setOnClickListener(null);
    inquiryOrderCopyView = null;
  }
}
