/*
 * Binds views from the activity's layout to fields of a MainActivity and sends clicks on eight of
 * those views to its onClick method, then undoes both on unbind. The constructor looks up each
 * view by resource id under a root view and casts it to the widget type the field expects. For
 * each clickable view it installs a listener and keeps the view in a private field so unbind can
 * detach that listener later. The activity's bound fields are usable only between construction and
 * unbind, and unbind may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * These eight fields hold the views that got click listeners, so unbind can detach them after
   * the activity's own fields are nulled; for iv_cancel_banner this is the only reference, as the
   * activity has no field for it.
   */
  private View zhiyinView;
  private View llDiagnosisView;
  private View llMainView;
  private View llShoppingMallView;
  private View llMyView;
  private View llDiscoverView;
  private View ivHomeBannerView;
  private View ivCancelBannerView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found; call it only after the content view is set, or the required lookups throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.ivShoppingMall = Utils.findRequiredViewAsType(source, R.id.iv_shopping_mall, "field 'ivShoppingMall'", ImageView.class);
    target.tvShoppingMall = Utils.findRequiredViewAsType(source, R.id.tv_shopping_mall, "field 'tvShoppingMall'", TextView.class);
    target.iv_diagnosis = Utils.findRequiredViewAsType(source, R.id.iv_diagnosis, "field 'iv_diagnosis'", ImageView.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.id_content = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'id_content'", FrameLayout.class);
    // Views that are both a field and a click target are found once, cast for the field,
    // remembered for unbind, then given a listener; the message names both uses for the error
    // case.
    view = Utils.findRequiredView(source, R.id.zhiyin, "field 'zhiyin' and method 'onClick'");
    target.zhiyin = Utils.castView(view, R.id.zhiyin, "field 'zhiyin'", ImageView.class);
    zhiyinView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick(v), so the activity must tell
        // them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diagnosis, "field 'll_diagnosis' and method 'onClick'");
    target.ll_diagnosis = Utils.castView(view, R.id.ll_diagnosis, "field 'll_diagnosis'", LinearLayout.class);
    llDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main' and method 'onClick'");
    target.ll_main = Utils.castView(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_mall, "field 'll_shopping_mall' and method 'onClick'");
    target.ll_shopping_mall = Utils.castView(view, R.id.ll_shopping_mall, "field 'll_shopping_mall'", LinearLayout.class);
    llShoppingMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'll_my' and method 'onClick'");
    target.ll_my = Utils.castView(view, R.id.ll_my, "field 'll_my'", LinearLayout.class);
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover, "field 'll_discover' and method 'onClick'");
    target.ll_discover = Utils.castView(view, R.id.ll_discover, "field 'll_discover'", LinearLayout.class);
    llDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are bound as fields only and get no click handling.
    target.iv_discover = Utils.findRequiredViewAsType(source, R.id.iv_discover, "field 'iv_discover'", ImageView.class);
    target.tv_discover = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'tv_discover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_banner, "field 'iv_home_banner' and method 'onClick'");
    target.iv_home_banner = Utils.castView(view, R.id.iv_home_banner, "field 'iv_home_banner'", ImageView.class);
    ivHomeBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_home_banner = Utils.findRequiredViewAsType(source, R.id.rl_home_banner, "field 'rl_home_banner'", RelativeLayout.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_cancel_banner, "method 'onClick'");
    ivCancelBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Reading target before clearing it means a second unbind finds null here and fails loudly
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout so the views can be
    // released.
    target.ivMain = null;
    target.tvMain = null;
    target.ivShoppingMall = null;
    target.tvShoppingMall = null;
    target.iv_diagnosis = null;
    target.tv_diagnosis = null;
    target.ivMy = null;
    target.tvMy = null;
    target.ll_bottom = null;
    target.id_content = null;
    target.zhiyin = null;
    target.ll_diagnosis = null;
    target.ll_main = null;
    target.ll_shopping_mall = null;
    target.ll_my = null;
    target.ll_discover = null;
    target.iv_discover = null;
    target.tv_discover = null;
    target.iv_home_banner = null;
    target.rl_home_banner = null;

    // Removing each listener breaks the link from the view to the anonymous listener and thus to
    // the captured activity; the view field is then cleared too.
    zhiyinView.setOnClickListener(null);
    zhiyinView = null;
    llDiagnosisView.setOnClickListener(null);
    llDiagnosisView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    llShoppingMallView.setOnClickListener(null);
    llShoppingMallView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
    llDiscoverView.setOnClickListener(null);
    llDiscoverView = null;
    ivHomeBannerView.setOnClickListener(null);
    ivHomeBannerView = null;
    ivCancelBannerView.setOnClickListener(null);
    ivCancelBannerView = null;
  }
}
