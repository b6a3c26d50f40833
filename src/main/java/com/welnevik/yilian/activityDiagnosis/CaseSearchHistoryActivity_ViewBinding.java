/*
 * Wires CaseSearchHistoryActivity to its layout. The search EditText is looked up into the
 * activity's et_search field, and taps on the cancel_record and tv_back views are routed to the
 * activity's single onClick, which tells them apart by view id. The found views are kept so that
 * unbind can detach their listeners and clear the field.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class CaseSearchHistoryActivity_ViewBinding implements Unbinder {
  private CaseSearchHistoryActivity target;

  private View cancelRecordView;
  private View tvBackView;

  @UiThread
  public CaseSearchHistoryActivity_ViewBinding(CaseSearchHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseSearchHistoryActivity_ViewBinding(final CaseSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_record, "method 'onClick'");
    cancelRecordView = view;
    // Both listeners are debounced, so a rapid second tap on either view is dropped instead of
    // calling onClick twice.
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
    CaseSearchHistoryActivity target = this.target;
    // A second unbind call throws, because target is cleared first and so marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;

    cancelRecordView.setOnClickListener(null);
    cancelRecordView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
