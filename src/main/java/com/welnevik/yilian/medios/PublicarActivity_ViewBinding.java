/*
 * The two-argument constructor finds each view by id in source, stores it into PublicarActivity's
 * fields, and sends clicks from eight views to target.onClick, which tells them apart by the view
 * it receives. unbind undoes both steps and may run only once per binding. The activity's fields
 * are usable only between binding and unbind.
 */
package com.welnevik.yilian.medios;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;

/**
 * Binds PublicarActivity's views and click handlers, in the form of the other generated bindings.
 */
public class PublicarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already undone.
   */
  private PublicarActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them. This includes delete, ll_choose_theme and tv_publicar, which have no field in the
   * activity.
   */
  private View viewtv_back;

  private View viewiv_scan;

  private View viewll_recommended_doctor;

  private View viewll_recommended_product;

  private View viewrl_video;

  private View viewdelete;

  private View viewll_choose_theme;

  private View viewtv_publicar;

  @UiThread
  public PublicarActivity_ViewBinding(PublicarActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicarActivity_ViewBinding(final PublicarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted text when the id is missing from the layout, so a
    // layout that drops a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewtv_back = view;
    // The debouncing listener ignores further clicks until the main thread turns clicks back on,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only read, not clicked, are bound by id and type alone.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLinearLayout'", LinearLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    viewiv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommended_doctor, "field 'll_recommended_doctor' and method 'onClick'");
    target.ll_recommended_doctor = Utils.castView(view, R.id.ll_recommended_doctor, "field 'll_recommended_doctor'", RelativeLayout.class);
    viewll_recommended_doctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommended_product, "field 'll_recommended_product' and method 'onClick'");
    target.ll_recommended_product = Utils.castView(view, R.id.ll_recommended_product, "field 'll_recommended_product'", RelativeLayout.class);
    viewll_recommended_product = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_doctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rv_doctor'", RecyclerView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    // rl_video is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onClick'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    viewrl_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // Bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    viewdelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_theme, "method 'onClick'");
    viewll_choose_theme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publicar, "method 'onClick'");
    viewtv_publicar = view;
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
    PublicarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views, so code run after unbind sees
    // null rather than a stale view.
    target.tv_back = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.rl_bg = null;
    target.tv = null;
    target.ll_delete = null;
    target.tv_theme = null;
    target.et_content = null;
    target.iv_scan = null;
    target.ll_recommended_doctor = null;
    target.ll_recommended_product = null;
    target.rv_doctor = null;
    target.rv_product = null;
    target.tv_doctor = null;
    target.tv_product = null;
    target.rl_video = null;
    target.iv_video = null;

    // Clearing the listeners drops each view's hold on the activity through its anonymous
    // listener.
    viewtv_back.setOnClickListener(null);
    viewtv_back = null;
    viewiv_scan.setOnClickListener(null);
    viewiv_scan = null;
    viewll_recommended_doctor.setOnClickListener(null);
    viewll_recommended_doctor = null;
    viewll_recommended_product.setOnClickListener(null);
    viewll_recommended_product = null;
    viewrl_video.setOnClickListener(null);
    viewrl_video = null;
    viewdelete.setOnClickListener(null);
    viewdelete = null;
    viewll_choose_theme.setOnClickListener(null);
    viewll_choose_theme = null;
    viewtv_publicar.setOnClickListener(null);
    viewtv_publicar = null;
  }
}
