/*
 * Binds the settings screen's views to SettingActivity and routes taps on ten views to its
 * onClick. It uses Butter Knife's lookup helpers, which fail with an exception naming the field or
 * method when a required id is absent from the layout. The constructor writes straight into the
 * activity's fields and keeps each clickable view, so that unbind can later detach those listeners
 * and null every reference. unbind may be called only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. unbind uses this to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each viewNNN field keeps a clickable view only so unbind can remove its listener. The fields
   * are never read anywhere else.
   */
  private View view2131297209;

  private View view2131298224;

  private View view2131296462;

  private View view2131298230;

  private View view2131297141;

  private View view2131298590;

  private View view2131298581;

  private View view2131298246;

  private View view2131297300;

  private View view2131298239;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable view before the view is stored in its own field.
    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back= Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.tv_shiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tv_shiming'", TextView.class);
    // All ten click targets call the same target.onClick. That method has to tell them apart by
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_icons, "method 'onClick'");
    view2131297209 = view;
    // The debouncing listener drops a tap that arrives before Butter Knife re-enables clicks on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_changePass, "method 'onClick'");
    view2131298224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_mobil, "method 'onClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_exit, "method 'onClick'");
    view2131298230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_name, "method 'onClick'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goRecruitmentPrescriptionActivity, "method 'onClick'");
    view2131298590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fraud, "method 'onClick'");
    view2131298581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_payPass, "method 'onClick'");
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiming, "method 'onClick'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_logout, "method 'onClick'");
    view2131298239 = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding is marked as released even if a later step
    // throws.
    this.target = null;

    // Nulling the bound fields drops the activity's references to the view tree. After this, any
    // use of these fields in the activity fails.
    target.head = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back=null;
    target.username = null;
    target.mobile = null;
    target.tv_shiming = null;

    // Each anonymous listener captures the activity. Detaching it means the views no longer reach
    // the activity through their listeners.
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131298230.setOnClickListener(null);
    view2131298230 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131298590.setOnClickListener(null);
    view2131298590 = null;
    view2131298581.setOnClickListener(null);
    view2131298581 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
  }
}
