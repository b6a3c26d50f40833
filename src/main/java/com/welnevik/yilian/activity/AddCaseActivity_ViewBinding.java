/*
 * Binds AddCaseActivity's view fields to views found by ID. Four of them (tv_right,
 * tv_selectTimes, rl_yszd and rl_bottom) are wired to the activity's onClick through debouncing
 * listeners. The one-argument constructor searches from the activity's window decor view. unbind
 * undoes the work: it clears every bound field and detaches and drops the four listeners, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.XCDropDownListView;

public class AddCaseActivity_ViewBinding implements Unbinder {
  private AddCaseActivity target;

  /**
   * Kept only so unbind can remove the click listeners from the four clickable views.
   */
  private View view2131298818;

  private View view2131298843;

  private View view2131298008;

  private View view2131297906;

  @UiThread
  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing ID or a wrong view type fails here rather than leaving
   * a null field.
   */
  @UiThread
  public AddCaseActivity_ViewBinding(final AddCaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views with click handlers are found as plain Views and then cast, so the same reference can
    // be stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before doClick forwards
    // the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectTimes, "field 'tv_selectTimes' and method 'onClick'");
    target.tv_selectTimes = Utils.castView(view, R.id.tv_selectTimes, "field 'tv_selectTimes'", TextView.class);
    view2131298843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'et_hospital'", EditText.class);
    target.et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'et_department'", EditText.class);
    target.et_doctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'et_doctor'", EditText.class);
    target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
    view = Utils.findRequiredView(source, R.id.rl_yszd, "field 'rl_yszd' and method 'onClick'");
    target.rl_yszd = Utils.castView(view, R.id.rl_yszd, "field 'rl_yszd'", RelativeLayout.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_yszd_arrow = Utils.findRequiredViewAsType(source, R.id.iv_yszd_arrow, "field 'iv_yszd_arrow'", ImageView.class);
    target.tv_zyzd = Utils.findRequiredViewAsType(source, R.id.tv_zyzd, "field 'tv_zyzd'", TextView.class);
    target.tv_qtzd = Utils.findRequiredViewAsType(source, R.id.tv_qtzd, "field 'tv_qtzd'", TextView.class);
    target.ll_yszd = Utils.findRequiredViewAsType(source, R.id.ll_yszd, "field 'll_yszd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view2131297906 = view;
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
    AddCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.tv_back = null;
    target.mRecyclerView = null;
    target.tv_selectTimes = null;
    target.et_hospital = null;
    target.et_department = null;
    target.et_doctor = null;
    target.dropDownListView = null;
    target.rl_yszd = null;
    target.iv_yszd_arrow = null;
    target.tv_zyzd = null;
    target.tv_qtzd = null;
    target.ll_yszd = null;
    target.rl_bottom = null;

    // Removing the listeners drops their references to the activity.
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131298843.setOnClickListener(null);
    view2131298843 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
