/*
 * Wires MyFragment's views into its fields and sends clicks from seventeen views to
 * MyFragment.onClick. The constructor finds every view by id in source and checks it against the
 * field's type. Views that are clicked are also kept in this class's own fields so that unbind can
 * detach their listeners. unbind must run once, before the view hierarchy is dropped. It clears
 * the fragment's 28 fields and then every listener, and a second call throws.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;

/**
 * Binds MyFragment's views and click handlers, in the form of the other generated bindings.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private MyFragment target;

  /**
   * This field and the other view fields below hold the clicked views only for unbind; being
   * private, they are read nowhere else.
   */
  private View viewmy_head2;

  private View viewto_my_order;

  private View viewiv_right;

  private View viewto_about_us;

  private View viewto_help;

  private View viewto_invitation;

  private View viewto_my_media;

  private View viewto_mycomment;

  private View viewto_collection;

  private View viewto_diary;

  private View viewto_my_inquiry;

  private View viewto_my_archives;

  private View viewto_integral;

  private View viewto_myHandRing;

  private View viewll_change_name;

  private View viewip_setting;

  /**
   * Unlike the others, this field is named after a numeric view id rather than a resource name.
   */
  private View view2131299068;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // The anonymous listeners below capture target, which is why the parameter is final.
    this.target = target;

    View view;
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    // A view that is both a field and a click target is found once, then castView checks its type
    // against the field, so a single lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.my_head2, "field 'my_head2' and method 'onClick'");
    target.my_head2 = Utils.castView(view, R.id.my_head2, "field 'my_head2'", ImageView.class);
    viewmy_head2 = view;
    // Every listener hands the clicked view to the same target.onClick, so MyFragment must tell
    // the entries apart by id. The debouncing base class drops a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views needed only as fields use findRequiredViewAsType, which finds the view and checks its
    // type in one call and sets no listener.
    target.iv_shareBg = Utils.findRequiredViewAsType(source, R.id.iv_shareBg, "field 'iv_shareBg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.shareImg, "field 'shareImg'", RelativeLayout.class);
    target.ll_media = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'll_media'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_my_order, "field 'to_my_order' and method 'onClick'");
    // Cast to plain View, so the layout may use any view type for this id.
    target.to_my_order = Utils.castView(view, R.id.to_my_order, "field 'to_my_order'", View.class);
    viewto_my_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewiv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_about_us, "field 'to_about_us' and method 'onClick'");
    target.to_about_us = Utils.castView(view, R.id.to_about_us, "field 'to_about_us'", LinearLayout.class);
    viewto_about_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_help, "field 'to_help' and method 'onClick'");
    target.to_help = Utils.castView(view, R.id.to_help, "field 'to_help'", LinearLayout.class);
    viewto_help = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_invitation, "field 'to_invitation' and method 'onClick'");
    target.to_invitation = Utils.castView(view, R.id.to_invitation, "field 'to_invitation'", LinearLayout.class);
    viewto_invitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven line views are bound as plain Views and get no listener.
    target.v_lineOne = Utils.findRequiredViewAsType(source, R.id.v_lineOne, "field 'v_lineOne'", View.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.lineTwo, "field 'lineTwo'", View.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.lineThree, "field 'lineThree'", View.class);
    target.v_lineFour = Utils.findRequiredViewAsType(source, R.id.v_lineFour, "field 'v_lineFour'", View.class);
    target.v_lineFive = Utils.findRequiredViewAsType(source, R.id.v_lineFive, "field 'v_lineFive'", View.class);
    target.v_lineSix = Utils.findRequiredViewAsType(source, R.id.v_lineSix, "field 'v_lineSix'", View.class);
    target.v_lineSeven = Utils.findRequiredViewAsType(source, R.id.v_lineSeven, "field 'v_lineSeven'", View.class);
    view = Utils.findRequiredView(source, R.id.to_my_media, "field 'to_my_media' and method 'onClick'");
    target.to_my_media = Utils.castView(view, R.id.to_my_media, "field 'to_my_media'", LinearLayout.class);
    viewto_my_media = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_mycomment, "field 'to_mycomment' and method 'onClick'");
    target.to_mycomment = Utils.castView(view, R.id.to_mycomment, "field 'to_mycomment'", LinearLayout.class);
    viewto_mycomment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_collection, "field 'to_collection' and method 'onClick'");
    target.to_collection = Utils.castView(view, R.id.to_collection, "field 'to_collection'", LinearLayout.class);
    viewto_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_diary, "field 'to_diary' and method 'onClick'");
    target.to_diary = Utils.castView(view, R.id.to_diary, "field 'to_diary'", LinearLayout.class);
    viewto_diary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_inquiry, "field 'to_my_inquiry' and method 'onClick'");
    target.to_my_inquiry = Utils.castView(view, R.id.to_my_inquiry, "field 'to_my_inquiry'", LinearLayout.class);
    viewto_my_inquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_archives, "field 'to_my_archives' and method 'onClick'");
    target.to_my_archives = Utils.castView(view, R.id.to_my_archives, "field 'to_my_archives'", LinearLayout.class);
    viewto_my_archives = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_integral, "field 'to_integral' and method 'onClick'");
    target.to_integral = Utils.castView(view, R.id.to_integral, "field 'to_integral'", LinearLayout.class);
    viewto_integral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myHandRing, "field 'to_myHandRing' and method 'onClick'");
    target.to_myHandRing = Utils.castView(view, R.id.to_myHandRing, "field 'to_myHandRing'", LinearLayout.class);
    viewto_myHandRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_mobil is bound only as a TextView field, with no listener.
    target.tv_mobil = Utils.findRequiredViewAsType(source, R.id.tv_mobil, "field 'tv_mobil'", TextView.class);
    // Click-only: ll_change_name has no field on the fragment, so this class holds the only
    // reference, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_change_name, "method 'onClick'");
    viewll_change_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_setting, "method 'onClick'");
    viewip_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is given as a number rather than an R constant; like the other click-only views it
    // has no fragment field, and the lookup still throws if the layout lacks it.
    view = Utils.findRequiredView(source, 2131299068, "method 'onClick'");
    view2131299068 = view;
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
    MyFragment target = this.target;
    // A second unbind fails here, before any null field below could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as spent if a later line throws.
    this.target = null;

    // Only the fragment's 28 fields are nulled here; the listeners are detached separately below.
    target.tv_slogan = null;
    target.iv_scan = null;
    target.my_head2 = null;
    target.iv_shareBg = null;
    target.shareImg = null;
    target.ll_media = null;
    target.to_my_order = null;
    target.iv_right = null;
    target.tvName = null;
    target.to_about_us = null;
    target.to_help = null;
    target.to_invitation = null;
    target.v_lineOne = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.v_lineFour = null;
    target.v_lineFive = null;
    target.v_lineSix = null;
    target.v_lineSeven = null;
    target.to_my_media = null;
    target.to_mycomment = null;
    target.to_collection = null;
    target.to_diary = null;
    target.to_my_inquiry = null;
    target.to_my_archives = null;
    target.to_integral = null;
    target.to_myHandRing = null;
    target.tv_mobil = null;

    // Detaching each listener drops the anonymous object that holds target, so the view no longer
    // keeps the fragment reachable.
    viewmy_head2.setOnClickListener(null);
    viewmy_head2 = null;
    viewto_my_order.setOnClickListener(null);
    viewto_my_order = null;
    viewiv_right.setOnClickListener(null);
    viewiv_right = null;
    viewto_about_us.setOnClickListener(null);
    viewto_about_us = null;
    viewto_help.setOnClickListener(null);
    viewto_help = null;
    viewto_invitation.setOnClickListener(null);
    viewto_invitation = null;
    viewto_my_media.setOnClickListener(null);
    viewto_my_media = null;
    viewto_mycomment.setOnClickListener(null);
    viewto_mycomment = null;
    viewto_collection.setOnClickListener(null);
    viewto_collection = null;
    viewto_diary.setOnClickListener(null);
    viewto_diary = null;
    viewto_my_inquiry.setOnClickListener(null);
    viewto_my_inquiry = null;
    viewto_my_archives.setOnClickListener(null);
    viewto_my_archives = null;
    viewto_integral.setOnClickListener(null);
    viewto_integral = null;
    viewto_myHandRing.setOnClickListener(null);
    viewto_myHandRing = null;
    viewll_change_name.setOnClickListener(null);
    viewll_change_name = null;
    viewip_setting.setOnClickListener(null);
    viewip_setting = null;
    // The last of the 17 listeners. Adding a click target means adding a view field, a
    // setOnClickListener in the constructor and a matching null-out here.
    view2131299068.setOnClickListener(null);
    view2131299068 = null;
  }
}
