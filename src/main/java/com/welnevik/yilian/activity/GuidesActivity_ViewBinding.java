/*
 * Finds the activity's guide_ib_start view, stores it in the activity's field and sends its clicks
 * to onClick, then clears both on unbind; the constructor must run first, and unbind may run only
 * once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class GuidesActivity_ViewBinding implements Unbinder {
  private GuidesActivity target;

  private View guideIbStartView;

  @UiThread
  public GuidesActivity_ViewBinding(GuidesActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidesActivity_ViewBinding(final GuidesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_ib_start, "field 'guide_ib_start' and method 'onClick'");
    target.guide_ib_start = Utils.castView(view, R.id.guide_ib_start, "field 'guide_ib_start'", TextView.class);
    guideIbStartView = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidesActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_ib_start = null;

    // Removing the listener stops clicks from reaching the released activity.
    guideIbStartView.setOnClickListener(null);
    guideIbStartView = null;
  }
}
