/*
 * Puts ServiceLevelActivity's toolbar, title text, back text and RecyclerView from a view tree
 * into the activity's fields, and clears those fields again in unbind.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ServiceLevelActivity_ViewBinding implements Unbinder {
  private ServiceLevelActivity target;

  /**
   * Looks up the views in the activity window's decor view, so the activity's content view must be
   * set before this runs.
   */
  @UiThread
  public ServiceLevelActivity_ViewBinding(ServiceLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the field in the
   * message.
   */
  @UiThread
  public ServiceLevelActivity_ViewBinding(ServiceLevelActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  /**
   * Works only once: the first call nulls target, so a second call throws IllegalStateException.
   * Nulling the fields stops the activity from holding the views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.recylerView = null;
  }
}
