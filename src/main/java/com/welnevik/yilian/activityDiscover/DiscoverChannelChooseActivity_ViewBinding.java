/*
 * Binds the channel-choose activity's views. The constructor finds the title text, the right-hand
 * text view stored in iv_right and the recycler view inside a root view, and writes them into the
 * activity's fields. It then sends clicks on the right view and the back view to the activity's
 * onClick through debouncing listeners. Create the binding on the UI thread after the layout is
 * set. Unbind may run only once: it clears the fields and detaches both listeners.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class DiscoverChannelChooseActivity_ViewBinding implements Unbinder {
  private DiscoverChannelChooseActivity target;

  private View view2131298818;

  private View view2131298361;

  @UiThread
  public DiscoverChannelChooseActivity_ViewBinding(DiscoverChannelChooseActivity target) {
    // Uses the window's decor view as the root, so every required id must already be in the
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverChannelChooseActivity_ViewBinding(final DiscoverChannelChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.tv_right, "field 'iv_right'", TextView.class);
    // Kept in its own field so unbind can still remove this listener after the activity's fields
    // are nulled.
    view2131298818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discover_channel_choose, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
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
    DiscoverChannelChooseActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_right = null;
    target.recyclerView = null;

    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
