/*
 * Connects InspectReportSearchActivity to its layout. It looks up the search field into et_search
 * and routes clicks on the clear-history and back views to the activity's onClick. It keeps both
 * clickable views so unbind can detach them. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. unbind nulls target before clearing
 * anything, so a second call throws IllegalStateException.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class InspectReportSearchActivity_ViewBinding implements Unbinder {
  private InspectReportSearchActivity target;

  private View cancelRecordView;
  private View tvBackView;

  @UiThread
  public InspectReportSearchActivity_ViewBinding(InspectReportSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectReportSearchActivity_ViewBinding(final InspectReportSearchActivity target, View source) {
    this.target = target;

    View view;
    // This throws when the id is absent from the layout rather than leaving et_search null.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_record, "method 'onClick'");
    cancelRecordView = view;
    // The debouncing listener drops a click that arrives before a previous one has been handled,
    // so a fast double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    InspectReportSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cancelRecordView.setOnClickListener(null);
    cancelRecordView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
