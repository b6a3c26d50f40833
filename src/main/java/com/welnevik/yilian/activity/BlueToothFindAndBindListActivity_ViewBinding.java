/*
 * Connects BlueToothFindAndBindListActivity's fields to its views and sends the cancel and
 * try-again clicks to the activity's onClick. A missing view or wrong type fails at bind time with
 * a message naming the field. The two clickable views are also kept here so unbind can remove
 * their listeners. The one-argument constructor searches the window's decor view, so the layout
 * must already be set. unbind may run only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;

/**
 * Binds BlueToothFindAndBindListActivity's views and click handlers, in the form of the other generated bindings.
 */
public class BlueToothFindAndBindListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private BlueToothFindAndBindListActivity target;

  /**
   * Held so unbind can detach the cancel listener after the activity field is nulled.
   */
  private View viewtv_cancel;

  private View viewtv_try_again;

  @UiThread
  public BlueToothFindAndBindListActivity_ViewBinding(BlueToothFindAndBindListActivity target) {
    // Searches the whole window content, which must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothFindAndBindListActivity_ViewBinding(final BlueToothFindAndBindListActivity target, View source) {
    this.target = target;

    View view;
    // The list field resultList is bound to the layout id result; the id and the field name
    // differ.
    target.resultList = Utils.findRequiredViewAsType(source, R.id.result, "field 'resultList'", ListView.class);
    target.rl_bind_success = Utils.findRequiredViewAsType(source, R.id.rl_bind_success, "field 'rl_bind_success'", RelativeLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_success = Utils.findRequiredViewAsType(source, R.id.tv_name_success, "field 'tv_name_success'", TextView.class);
    // Cancel and try-again are each looked up once, cast into the field, then given the listener,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewtv_cancel = view;
    // The debouncing listener drops repeat clicks that come before an earlier click is handled;
    // both buttons reach the same onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    viewtv_try_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bg is bound after the listeners; the order has no effect because every lookup searches
    // the same source view.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothFindAndBindListActivity target = this.target;
    // Reading and then clearing target makes a second call throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultList = null;
    target.rl_bind_success = null;
    target.rl_search = null;
    target.iv_top = null;
    target.tv_hint = null;
    target.tv_name = null;
    target.tv_name_success = null;
    target.tv_cancel = null;
    target.tv_try_again = null;
    target.ll_bg = null;

    // Removing the listeners breaks the link from each button back to the activity, which the
    // anonymous listeners hold.
    viewtv_cancel.setOnClickListener(null);
    viewtv_cancel = null;
    viewtv_try_again.setOnClickListener(null);
    viewtv_try_again = null;
  }
}
