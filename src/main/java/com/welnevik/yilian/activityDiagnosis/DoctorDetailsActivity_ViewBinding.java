/*
 * Binds the seven views of the doctor details screen to the fields of a DoctorDetailsActivity and
 * nulls them again on unbind. Views are found by id under a source view, which defaults to the
 * window's decor view, so construction must follow setContentView.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class DoctorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this serves as the marker that the bindings are already cleared.
   */
  private DoctorDetailsActivity target;

  @UiThread
  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this required lookup throw with the field
    // named in the message.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_technical = Utils.findRequiredViewAsType(source, R.id.tv_doctor_technical, "field 'tv_doctor_technical'", TextView.class);
    target.tv_doctor_address = Utils.findRequiredViewAsType(source, R.id.tv_doctor_address, "field 'tv_doctor_address'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw the exception above.
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_doctor_name = null;
    target.tv_doctor_technical = null;
    target.tv_doctor_address = null;
    target.list = null;
    target.iv_icon = null;
  }
}
