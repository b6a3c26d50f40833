/*
 * Connects the transaction record screen's layout to the activity's fields and sends clicks on the
 * three filter tabs and the retry button to the activity's single onClick. Views are found under
 * the given root, and a missing id or a wrong type fails during construction. The four clicked
 * views are held in this object so unbind can remove their listeners after nulling the activity's
 * fields. unbind works once and throws if it is called again.
 */
package com.welnevik.yilian.activityIntegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyListView;

public class NewIntegralTransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings were already released.
   */
  private NewIntegralTransactionRecordActivity target;

  private View tvAllView;
  private View tvCollectionView;
  private View tvTurnOutView;
  /**
   * The retry view is kept only so its listener can be removed; no activity field receives it.
   */
  private View tvTryAgainView;

  @UiThread
  public NewIntegralTransactionRecordActivity_ViewBinding(NewIntegralTransactionRecordActivity target) {
    // Binding through the decor view means setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewIntegralTransactionRecordActivity_ViewBinding(final NewIntegralTransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_back gets no listener here; the activity attaches its own in initView.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The layout id mlistView is bound into mListView and must be a MyListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mlistView, "field 'mListView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // Each tab forwards to onClick; the debouncing base class drops further clicks until its
    // posted re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turnOut, "field 'tv_turnOut' and method 'onClick'");
    target.tv_turnOut = Utils.castView(view, R.id.tv_turnOut, "field 'tv_turnOut'", TextView.class);
    tvTurnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    // Bound for its listener only, so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    tvTryAgainView = view;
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
    NewIntegralTransactionRecordActivity target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.swipeToLoadLayout = null;
    target.mListView = null;
    target.tv_all = null;
    target.tv_collection = null;
    target.tv_turnOut = null;
    target.ll_no_internet = null;
    target.ll_remind_no_data = null;

    // Listeners are removed so the views stop holding anonymous classes that capture the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvTurnOutView.setOnClickListener(null);
    tvTurnOutView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
