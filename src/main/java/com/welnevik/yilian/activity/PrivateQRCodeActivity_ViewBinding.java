/*
 * Wires PrivateQRCodeActivity's annotated views and click handler. The constructor looks up each
 * required view in the source view, stores the six bound fields, and routes clicks on six views to
 * target.onClick through debouncing listeners. unbind reverses this by clearing the target's
 * fields and removing the listeners, and it can run only once per binding.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class PrivateQRCodeActivity_ViewBinding implements Unbinder {
  private PrivateQRCodeActivity target;

  private View view2131298818;
  private View view2131299146;
  private View view2131297490;
  private View view2131299159;
  private View view2131297537;
  private View view2131297538;

  @UiThread
  public PrivateQRCodeActivity_ViewBinding(PrivateQRCodeActivity target) {
    // With no explicit source, the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateQRCodeActivity_ViewBinding(final PrivateQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // tv_right is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has processed the current one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", ViewGroup.class);
    // The five share buttons are only click targets: their views are kept here but not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.weixinghaoyou, "method 'onClick'");
    view2131299146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan, "method 'onClick'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinlang, "method 'onClick'");
    view2131299159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_friends, "method 'onClick'");
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'onClick'");
    view2131297538 = view;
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
    PrivateQRCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views from its layout.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.viewpager = null;
    target.ll_point = null;

    // Each stored click view has its listener removed, so those views no longer reach the activity
    // through target.
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131299146.setOnClickListener(null);
    view2131299146 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131299159.setOnClickListener(null);
    view2131299159 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
  }
}
