/*
 * Connects AuthorityActivity's annotated fields and its click handler to the views under a root
 * view. The one-argument constructor uses the window's decor view as that root. Each clickable
 * view gets a DebouncingOnClickListener that forwards to target.onClick, and the view is kept in a
 * field so that unbind can detach the listener. unbind clears the target's fields and every stored
 * listener, and a second call throws IllegalStateException.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyListView;

public class AuthorityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AuthorityActivity target;

  /**
   * Only views that get a click listener are stored, so that unbind can remove it; plain lookups
   * such as the title views and lists need no field here.
   */
  private View openView;
  private View closeView;
  private View partOpenView;
  private View partCloseView;
  private View ivPartCloseView;
  private View ivPartOpenView;
  private View rlOpenView;

  private View rlCloseView;

  private View rlPartOpenView;

  private View rlPartCloseView;

  @UiThread
  public AuthorityActivity_ViewBinding(AuthorityActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorityActivity_ViewBinding(final AuthorityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup fail, so removing one of these ids
    // from the layout breaks binding at startup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field and then
    // given the listener; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", CheckBox.class);
    openView = view;
    // The debouncing listener does not forward every click in a rapid burst, so quick double taps
    // do not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", CheckBox.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_open, "field 'part_open' and method 'onClick'");
    target.part_open = Utils.castView(view, R.id.part_open, "field 'part_open'", CheckBox.class);
    partOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_close, "field 'part_close' and method 'onClick'");
    target.part_close = Utils.castView(view, R.id.part_close, "field 'part_close'", CheckBox.class);
    partCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_part_close, "field 'iv_part_close' and method 'onClick'");
    target.iv_part_close = Utils.castView(view, R.id.iv_part_close, "field 'iv_part_close'", ImageView.class);
    ivPartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_part_open, "field 'iv_part_open' and method 'onClick'");
    target.iv_part_open = Utils.castView(view, R.id.iv_part_open, "field 'iv_part_open'", ImageView.class);
    ivPartOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lists are bound as fields only, with no click listener.
    target.lv_part_close = Utils.findRequiredViewAsType(source, R.id.lv_part_close, "field 'lv_part_close'", MyListView.class);
    target.lv_part_open = Utils.findRequiredViewAsType(source, R.id.lv_part_open, "field 'lv_part_open'", MyListView.class);
    // The row views have no field in the activity; they are looked up only to attach a listener
    // that sends them into the same onClick cases as their checkboxes.
    view = Utils.findRequiredView(source, R.id.rl_open, "method 'onClick'");
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part_open, "method 'onClick'");
    rlPartOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part_close, "method 'onClick'");
    rlPartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails at once, then nulls each bound field and removes
   * each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.open = null;
    target.close = null;
    target.part_open = null;
    target.part_close = null;
    target.iv_part_close = null;
    target.iv_part_open = null;
    target.lv_part_close = null;
    target.lv_part_open = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    partOpenView.setOnClickListener(null);
    partOpenView = null;
    partCloseView.setOnClickListener(null);
    partCloseView = null;
    ivPartCloseView.setOnClickListener(null);
    ivPartCloseView = null;
    ivPartOpenView.setOnClickListener(null);
    ivPartOpenView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;

    rlPartOpenView.setOnClickListener(null);
    rlPartOpenView = null;

    rlPartCloseView.setOnClickListener(null);
    rlPartCloseView = null;
  }
}
