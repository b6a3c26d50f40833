/*
 * Attaches MaiDiJiaSleepDataActivity to its layout by storing nine required views in the
 * activity's fields. Clicks on tv_back and btn_stop_measure go to its onClick through debouncing
 * listeners. unbind clears every field, detaches both listeners and leaves the binding spent, so a
 * second call throws IllegalStateException.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MaiDiJiaSleepDataActivity_ViewBinding implements Unbinder {
  private MaiDiJiaSleepDataActivity target;

  private View view7f08046a;

  private View view7f080460;

  @UiThread
  public MaiDiJiaSleepDataActivity_ViewBinding(MaiDiJiaSleepDataActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaiDiJiaSleepDataActivity_ViewBinding(final MaiDiJiaSleepDataActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    // The view is looked up once and serves as both the typed field and the click source; castView
    // throws if the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view7f08046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_measure, "field 'btn_stop_measure' and method 'onClick'");
    target.btn_stop_measure = Utils.castView(view, R.id.btn_stop_measure, "field 'btn_stop_measure'", Button.class);
    view7f080460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hint_bottom = Utils.findRequiredViewAsType(source, R.id.tv_hint_bottom, "field 'tv_hint_bottom'", TextView.class);
    target.anim_layout = Utils.findRequiredViewAsType(source, R.id.anim_layout, "field 'anim_layout'", RelativeLayout.class);
    target.imgAnim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'imgAnim'", ImageView.class);
    target.img_anim_z = Utils.findRequiredViewAsType(source, R.id.img_anim_z, "field 'img_anim_z'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaiDiJiaSleepDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent even if a later step throws.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_line = null;
    target.tv_back = null;
    target.btn_stop_measure = null;
    target.tv_hint_bottom = null;
    target.anim_layout = null;
    target.imgAnim = null;
    target.img_anim_z = null;

    // The listeners are removed from the views kept in this object, because the activity's own
    // fields are already null by this point.
    view7f08046a.setOnClickListener(null);
    view7f08046a = null;
    view7f080460.setOnClickListener(null);
    view7f080460 = null;
  }
}
