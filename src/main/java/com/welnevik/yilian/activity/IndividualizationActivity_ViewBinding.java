/*
 * Connects each view field of IndividualizationActivity to its view in the layout by id, and
 * clears those fields again on unbind. Each lookup is required and typed, so a missing id or a
 * view of another class fails inside Butter Knife's Utils while binding rather than later at use.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.SwipeRecyclerView;

public class IndividualizationActivity_ViewBinding implements Unbinder {
  private IndividualizationActivity target;

  @UiThread
  public IndividualizationActivity_ViewBinding(IndividualizationActivity target) {
    // Binds against the window's decor view, so it must run after setContentView has built the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualizationActivity_ViewBinding(IndividualizationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.ll_application = Utils.findRequiredViewAsType(source, R.id.ll_application, "field 'll_application'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works once per binding: the target reference is cleared first, so a second call throws
    // IllegalStateException, and then every bound field is set to null.
    IndividualizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.recyclerView = null;
    target.ll_application = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
  }
}
