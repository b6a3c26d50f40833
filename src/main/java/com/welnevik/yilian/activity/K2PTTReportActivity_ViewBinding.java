/*
 * Connects the report activity to its layout: each required view is looked up by id, cast and
 * stored in the activity's fields. Four clickable views get a debouncing listener that forwards to
 * `target.onClick`, and each is kept in its own field. `unbind` later nulls the activity's fields
 * and removes those listeners, and it can run only once per binding.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.welnevik.yilian.widget.K2XCDropDownListView;

public class K2PTTReportActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private K2PTTReportActivity target;

  /**
   * These clickable views are kept so `unbind` can remove their listeners without looking them up
   * again.
   */
  private View view2131298361;

  private View view2131296954;

  private View view2131298593;

  private View view2131298818;

  @UiThread
  public K2PTTReportActivity_ViewBinding(K2PTTReportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public K2PTTReportActivity_ViewBinding(final K2PTTReportActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is missing from the layout or the view
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131298361 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding each
    // one to the activity's single `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", K2XCDropDownListView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_stopTime = Utils.findRequiredViewAsType(source, R.id.tv_stopTime, "field 'tv_stopTime'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'tvPlay' and method 'onClick'");
    target.tvPlay = Utils.castView(view, R.id.iv_play, "field 'tvPlay'", ImageView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svEcg_his = Utils.findRequiredViewAsType(source, R.id.ptt_real_view, "field 'svEcg_his'", EcgHeartRealthView.class);
    // The share entry has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_goShareReport, "method 'onClick'");
    view2131298593 = view;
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
    K2PTTReportActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.dropDownListView = null;
    target.tv_startTime = null;
    target.tv_stopTime = null;
    target.tv_result = null;
    target.tvPlay = null;
    target.svEcg_his = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // callbacks.
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
  }
}
