/*
 * Binds EcgHistoryActivity's view fields by id under a root view and attaches debounced click
 * listeners to tv_try_again and tv_back, both forwarding to the activity's onClick. unbind nulls
 * those fields, detaches the two listeners and throws if it is called a second time. Construct it
 * on the UI thread after the content view is set.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.groupedadapter.widget.StickyHeaderLayout;

public class EcgHistoryActivity_ViewBinding implements Unbinder {
  private EcgHistoryActivity target;

  private View view7f0905fa;

  private View view7f09058c;

  @UiThread
  public EcgHistoryActivity_ViewBinding(EcgHistoryActivity target) {
    // The root is the window decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcgHistoryActivity_ViewBinding(final EcgHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // A single lookup both fills tv_try_again, after a checked cast, and serves as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The sticky layout is looked up under the swipe_target id, which differs from the field name
    // stickyLayout.
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'stickyLayout'", StickyHeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f09058c = view;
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
    EcgHistoryActivity target = this.target;
    // A second call throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeToLoadLayout = null;
    target.recylerView = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.stickyLayout = null;

    // The stored views let unbind detach the listeners after the activity's fields are nulled.
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
  }
}
