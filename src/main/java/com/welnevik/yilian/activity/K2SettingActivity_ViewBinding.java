/*
 * Binds the settings screen's views from a layout root into the activity's fields and sends clicks
 * on its eight clickable views to the activity's one onClick. The constructor looks up each
 * required view, casts it to its field type, and keeps each clickable view in its own field so
 * that unbind can detach its listener. unbind must run only once: it nulls every bound field,
 * removes all eight listeners, and throws on a second call.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class K2SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so null means the bindings were already cleared.
   */
  private K2SettingActivity target;

  /**
   * One field per clickable view, kept only so that unbind can remove that view's listener.
   */
  private View ldtxView;
  private View dxtxView;
  private View xlzdView;
  private View xyzdView;
  private View yyzdView;
  private View xxtxView;
  private View jztxView;
  private View sbgxView;

  @UiThread
  public K2SettingActivity_ViewBinding(K2SettingActivity activity) {
    // Searches from the window's decor view, so views anywhere in the activity's hierarchy can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public K2SettingActivity_ViewBinding(final K2SettingActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar, back text, title and right icon are bound as fields only and get no listener
    // here. The back click is set by the activity itself.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Each clickable view is found once as a plain View and then used both for the typed field and
    // for the listener. A missing id makes ButterKnife throw with this description.
    view = Utils.findRequiredView(source, R.id.iv_ldtx, "field 'iv_ldtx' and method 'onClick'");
    target.iv_ldtx = Utils.castView(view, R.id.iv_ldtx, "field 'iv_ldtx'", ImageView.class);
    ldtxView = view;
    // All eight listeners call the same onClick, which picks the action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dxtx, "field 'iv_dxtx' and method 'onClick'");
    target.iv_dxtx = Utils.castView(view, R.id.iv_dxtx, "field 'iv_dxtx'", ImageView.class);
    dxtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xlzd, "field 'iv_xlzd' and method 'onClick'");
    target.iv_xlzd = Utils.castView(view, R.id.iv_xlzd, "field 'iv_xlzd'", ImageView.class);
    xlzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyzd, "field 'iv_xyzd' and method 'onClick'");
    target.iv_xyzd = Utils.castView(view, R.id.iv_xyzd, "field 'iv_xyzd'", ImageView.class);
    xyzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yyzd, "field 'iv_yyzd' and method 'onClick'");
    target.iv_yyzd = Utils.castView(view, R.id.iv_yyzd, "field 'iv_yyzd'", ImageView.class);
    yyzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxtx, "field 'll_xxtx' and method 'onClick'");
    target.ll_xxtx = Utils.castView(view, R.id.ll_xxtx, "field 'll_xxtx'", LinearLayout.class);
    xxtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jztx, "field 'll_jztx' and method 'onClick'");
    target.ll_jztx = Utils.castView(view, R.id.ll_jztx, "field 'll_jztx'", LinearLayout.class);
    jztxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sbgx, "field 'll_sbgx' and method 'onClick'");
    target.ll_sbgx = Utils.castView(view, R.id.ll_sbgx, "field 'll_sbgx'", LinearLayout.class);
    sbgxView = view;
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
    K2SettingActivity target = this.target;
    // A second unbind fails here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.iv_ldtx = null;
    target.iv_dxtx = null;
    target.iv_xlzd = null;
    target.iv_xyzd = null;
    target.iv_yyzd = null;
    target.ll_xxtx = null;
    target.ll_jztx = null;
    target.ll_sbgx = null;

    // Each listener is cleared before its view reference is dropped, so no view keeps the activity
    // reachable through its click handler.
    ldtxView.setOnClickListener(null);
    ldtxView = null;
    dxtxView.setOnClickListener(null);
    dxtxView = null;
    xlzdView.setOnClickListener(null);
    xlzdView = null;
    xyzdView.setOnClickListener(null);
    xyzdView = null;
    yyzdView.setOnClickListener(null);
    yyzdView = null;
    xxtxView.setOnClickListener(null);
    xxtxView = null;
    jztxView.setOnClickListener(null);
    jztxView = null;
    sbgxView.setOnClickListener(null);
    sbgxView = null;
  }
}
