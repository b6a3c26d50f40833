/*
 * Connects a SpoorActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and sends clicks on five views to the activity's single
 * onClick method. unbind later clears those fields and listeners. The constructor needs the
 * activity's content view to be set already, and unbind succeeds only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;

public class SpoorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind call; a null here is how a repeated
   * unbind is detected.
   */
  private SpoorActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners.
   */
  private View tvSaTimeStartClick;
  private View tvSaTimeEndClick;
  private View tvSaStartSpeedClick;
  private View tvSaSpoorStartClick;
  /**
   * iv_right gets no activity field, so ivRightClick is the only reference the binding keeps to
   * that view.
   */
  private View ivRightClick;

  @UiThread
  public SpoorActivity_ViewBinding(SpoorActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpoorActivity_ViewBinding(final SpoorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view is not of the given class. A layout that drops or retypes one of these
    // views fails here rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.mv_sa_map_view = Utils.findRequiredViewAsType(source, R.id.mv_sa_map_view, "field 'mv_sa_map_view'", MapView.class);
    // findRequiredView and castView are called separately so the same view both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_sa_time_start, "field 'tv_sa_time_start' and method 'onClick'");
    target.tv_sa_time_start = Utils.castView(view, R.id.tv_sa_time_start, "field 'tv_sa_time_start'", TextView.class);
    tvSaTimeStartClick = view;
    // All five listeners forward to the same target.onClick, so that method has to tell the views
    // apart by the View it receives, for example by its id. The debouncing base ignores a further
    // click that arrives before the previous click has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sa_time_end, "field 'tv_sa_time_end' and method 'onClick'");
    target.tv_sa_time_end = Utils.castView(view, R.id.tv_sa_time_end, "field 'tv_sa_time_end'", TextView.class);
    tvSaTimeEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sa_start_speed, "field 'tv_sa_start_speed' and method 'onClick'");
    target.tv_sa_start_speed = Utils.castView(view, R.id.tv_sa_start_speed, "field 'tv_sa_start_speed'", TextView.class);
    tvSaStartSpeedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sa_spoor_start, "field 'tv_sa_spoor_start' and method 'onClick'");
    target.tv_sa_spoor_start = Utils.castView(view, R.id.tv_sa_spoor_start, "field 'tv_sa_spoor_start'", TextView.class);
    tvSaSpoorStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is assigned for iv_right; it is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightClick = view;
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
    SpoorActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null and throws on use.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.mv_sa_map_view = null;
    target.tv_sa_time_start = null;
    target.tv_sa_time_end = null;
    target.tv_sa_start_speed = null;
    target.tv_sa_spoor_start = null;

    // Removing each listener stops the views from forwarding clicks to the activity after
    // unbinding.
    tvSaTimeStartClick.setOnClickListener(null);
    tvSaTimeStartClick = null;
    tvSaTimeEndClick.setOnClickListener(null);
    tvSaTimeEndClick = null;
    tvSaStartSpeedClick.setOnClickListener(null);
    tvSaStartSpeedClick = null;
    tvSaSpoorStartClick.setOnClickListener(null);
    tvSaSpoorStartClick = null;
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
  }
}
