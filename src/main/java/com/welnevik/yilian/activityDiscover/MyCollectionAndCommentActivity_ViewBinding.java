/*
 * Connects MyCollectionAndCommentActivity to its layout for ButterKnife. The constructor finds
 * tabLayout, viewPager and tv_title inside the source view and fails if any is missing. It also
 * routes clicks on tv_back and tv_theme to the activity's onClick through debouncing listeners.
 * unbind reverses all of this and may run only once per binding.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;

public class MyCollectionAndCommentActivity_ViewBinding implements Unbinder {
  private MyCollectionAndCommentActivity target;

  private View tvBackView;

  private View tvThemeView;

  @UiThread
  public MyCollectionAndCommentActivity_ViewBinding(MyCollectionAndCommentActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionAndCommentActivity_ViewBinding(final MyCollectionAndCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The click-only views are kept in fields rather than on the activity so that unbind can later
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_theme, "method 'onClick'");
    tvThemeView = view;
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
    MyCollectionAndCommentActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    // Removing the listeners means the views stop holding references to the activity through the
    // anonymous classes.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvThemeView.setOnClickListener(null);
    tvThemeView = null;
  }
}
