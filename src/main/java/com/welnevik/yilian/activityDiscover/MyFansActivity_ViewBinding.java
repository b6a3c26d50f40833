/*
 * Connects MyFansActivity to its layout for ButterKnife. The constructor finds eleven views inside
 * the source view and fails if any required one is missing. tv_try_again and iv_del are both
 * stored on the activity and used as click sources, so their clicks are routed to the activity's
 * onClick through debouncing listeners. unbind nulls every bound field and detaches both
 * listeners, and it may be called only once.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  private View tvTryAgainView;

  private View ivDelView;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the field is set here; the activity gives tv_back its own click listener in initView.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The RecyclerView is found under the swipe_target id, the child id that SwipeToLoadLayout
    // looks for as its content.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // Looked up once as a plain View, then cast for the field, so the same view can serve both as
    // the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    tvTryAgainView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on retry sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_del follows the same pattern of one lookup, a cast for the field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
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
    MyFansActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views alive after unbinding.
    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.et_search = null;
    target.iv_del = null;

    // Removing the listeners means the views stop holding references to the activity through the
    // anonymous listener classes.
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
