/*
 * Connects DiscoverSearchActivity to its layout. et_search is filled from the source view, and
 * cancel_record and tv_back both send their clicks to target.onClick. Those two views are kept in
 * fields so that unbind can take their listeners off again.
 */
package com.welnevik.yilian.activityDiscover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;

/**
 * Binds DiscoverSearchActivity's views and click handlers, in the form of the other generated bindings.
 */
public class DiscoverSearchActivity_ViewBinding implements Unbinder {
  private DiscoverSearchActivity target;

  private View viewcancel_record;

  private View viewtv_back;

  @UiThread
  public DiscoverSearchActivity_ViewBinding(DiscoverSearchActivity target) {
    // Searches the window's decor view, so this constructor must run after setContentView, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverSearchActivity_ViewBinding(final DiscoverSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_record, "method 'onClick'");
    viewcancel_record = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable step
    // it posts, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewtv_back = view;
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
    DiscoverSearchActivity target = this.target;
    // A second unbind fails here, before it can reach the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;

    viewcancel_record.setOnClickListener(null);
    viewcancel_record = null;
    viewtv_back.setOnClickListener(null);
    viewtv_back = null;
  }
}
