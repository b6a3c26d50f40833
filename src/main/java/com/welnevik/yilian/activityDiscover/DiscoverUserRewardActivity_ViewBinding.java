package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

/**
 * Binds DiscoverUserRewardActivity's list, title, custom-amount field and hint into its fields,
 * and sends clicks on the back and submit views to the activity's onClick. The one-argument
 * constructor searches the window's decor view. The other performs lookups that fail if an id is
 * missing or has the wrong type. unbind may run once: it nulls the fields, detaches both
 * listeners, and throws if called again.
 */
public class DiscoverUserRewardActivity_ViewBinding implements Unbinder {
  private DiscoverUserRewardActivity target;

  /**
   * Neither clickable view is stored on the activity; these references exist only so unbind can
   * detach their listeners.
   */
  private View tvBackView;

  private View submitRewardView;

  @UiThread
  public DiscoverUserRewardActivity_ViewBinding(DiscoverUserRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverUserRewardActivity_ViewBinding(final DiscoverUserRewardActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_reward_rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.user_customize_amount = Utils.findRequiredViewAsType(source, R.id.user_customize_amount, "field 'user_customize_amount'", EditText.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // Back and submit share one onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_reward, "method 'onClick'");
    submitRewardView = view;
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
    DiscoverUserRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above.
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.user_customize_amount = null;
    target.hint = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    submitRewardView.setOnClickListener(null);
    submitRewardView = null;
  }
}
