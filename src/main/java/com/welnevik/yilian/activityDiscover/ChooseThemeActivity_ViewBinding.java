/*
 * Binds ChooseThemeActivity's toolbar, text views, list, state panels and input box from a view
 * tree into its fields. It wires the 完成 and retry buttons to the activity's onClick, and unbind
 * undoes all of it.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ChooseThemeActivity_ViewBinding implements Unbinder {
  private ChooseThemeActivity target;

  /**
   * Kept so that unbind can detach the click listeners these views were given.
   */
  private View tvRightView;
  private View tvTryAgainView;

  @UiThread
  public ChooseThemeActivity_ViewBinding(ChooseThemeActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseThemeActivity_ViewBinding(final ChooseThemeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled, so a quick double tap on 完成 does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  /**
   * Works only once: the first call nulls target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.et_content = null;

    // Detaching the listeners stops the views from calling back into an activity that has been
    // unbound.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
