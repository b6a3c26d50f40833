/*
 * Connects ChoiceCaseActivity to its layout. The title, submit label, record list, select-all icon
 * and select-all row go into the activity's fields, and taps on the submit label, the select-all
 * row and tv_back all reach the activity's onClick. A lookup fails with an exception naming the
 * field if its id is missing. The clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class ChoiceCaseActivity_ViewBinding implements Unbinder {
  private ChoiceCaseActivity target;

  private View tvRightView;
  private View llAllSelectionView;
  private View tvBackView;

  @UiThread
  public ChoiceCaseActivity_ViewBinding(ChoiceCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCaseActivity_ViewBinding(final ChoiceCaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so the one found view is cast into the field
    // and also gets the listener. ll_all_selection below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_all_selection = Utils.findRequiredViewAsType(source, R.id.iv_all_selection, "field 'iv_all_selection'", ImageView.class);
    target.lv_case = Utils.findRequiredViewAsType(source, R.id.lv_case, "field 'lv_case'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_selection, "field 'll_all_selection' and method 'onClick'");
    target.ll_all_selection = Utils.castView(view, R.id.ll_all_selection, "field 'll_all_selection'", LinearLayout.class);
    llAllSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is only a click target, so it is found without a cast and not stored on the
    // activity.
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
    ChoiceCaseActivity target = this.target;
    // A second unbind throws. The activity's five view fields are nulled before the three
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_right = null;
    target.iv_all_selection = null;
    target.lv_case = null;
    target.ll_all_selection = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAllSelectionView.setOnClickListener(null);
    llAllSelectionView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
