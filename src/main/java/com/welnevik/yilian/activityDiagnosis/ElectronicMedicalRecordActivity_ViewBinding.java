/*
 * Wires the activity's Butter Knife-annotated fields to the views found by id, and clears them
 * again on unbind. The constructors look up every view under a root, by default the window's decor
 * view, and assign each one to its matching field. unbind nulls every field and drops the target
 * reference, so a second unbind fails at once.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ElectronicMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a repeated call.
   */
  private ElectronicMedicalRecordActivity target;

  @UiThread
  public ElectronicMedicalRecordActivity_ViewBinding(ElectronicMedicalRecordActivity target) {
    // Searches the whole window by using its decor view as root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicMedicalRecordActivity_ViewBinding(ElectronicMedicalRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has a
    // different class, naming the field in its message, so each id here must exist in the layout
    // with the listed type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field ll_data is bound to the medical_layout id, a NestedScrollView, not to an id
    // matching the field's name.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.medical_layout, "field 'll_data'", NestedScrollView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", TextView.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_jzlx = Utils.findRequiredViewAsType(source, R.id.tv_jzlx, "field 'tv_jzlx'", TextView.class);
    target.tv_jq = Utils.findRequiredViewAsType(source, R.id.tv_jq, "field 'tv_jq'", TextView.class);
    target.tv_jg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tv_jg'", TextView.class);
    target.tv_yszd = Utils.findRequiredViewAsType(source, R.id.tv_yszd, "field 'tv_yszd'", TextView.class);
    target.tv_qtzd = Utils.findRequiredViewAsType(source, R.id.tv_qtzd, "field 'tv_qtzd'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    target.tv_zbs = Utils.findRequiredViewAsType(source, R.id.tv_zbs, "field 'tv_zbs'", TextView.class);
    target.tv_zhixingxiangmu = Utils.findRequiredViewAsType(source, R.id.tv_zhixingxiangmu, "field 'tv_zhixingxiangmu'", TextView.class);
    target.rv_ll_jianchaxiangmu = Utils.findRequiredViewAsType(source, R.id.rv_ll_jianchaxiangmu, "field 'rv_ll_jianchaxiangmu'", RecyclerView.class);
    target.rv_chufang = Utils.findRequiredViewAsType(source, R.id.rv_chufang, "field 'rv_chufang'", RecyclerView.class);
    target.rv_ll_zhixingxiangmu = Utils.findRequiredViewAsType(source, R.id.rv_ll_zhixingxiangmu, "field 'rv_ll_zhixingxiangmu'", RecyclerView.class);
    target.ll_jianchaxiangmu = Utils.findRequiredViewAsType(source, R.id.ll_jianchaxiangmu, "field 'll_jianchaxiangmu'", LinearLayout.class);
    target.ll_chufang = Utils.findRequiredViewAsType(source, R.id.ll_chufang, "field 'll_chufang'", LinearLayout.class);
    target.ll_zhixingxiangmu = Utils.findRequiredViewAsType(source, R.id.ll_zhixingxiangmu, "field 'll_zhixingxiangmu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicMedicalRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Nulling each view field lets the view tree be released while the activity object may still
    // live on; code that touches these fields after unbind will meet null.
    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.ll_data = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_show = null;
    target.tv_lx = null;
    target.tv_ks = null;
    target.tv_ys = null;
    target.iv_show = null;
    target.tv_sj = null;
    target.tv_jzlx = null;
    target.tv_jq = null;
    target.tv_jg = null;
    target.tv_yszd = null;
    target.tv_qtzd = null;
    target.tv_zs = null;
    target.tv_zbs = null;
    target.tv_zhixingxiangmu = null;
    target.rv_ll_jianchaxiangmu = null;
    target.rv_chufang = null;
    target.rv_ll_zhixingxiangmu = null;
    target.ll_jianchaxiangmu = null;
    target.ll_chufang = null;
    target.ll_zhixingxiangmu = null;
  }
}
