/*
 * Binds the PatientAppraiseActivity views into its fields by id and sends taps on the try-again
 * button to the activity's onClick(View). Only that button gets a listener, kept in tryAgainView
 * so unbind can detach it after clearing the activity's fields. unbind works once: the first call
 * nulls target and any later call throws.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class PatientAppraiseActivity_ViewBinding implements Unbinder {
  private PatientAppraiseActivity target;

  private View tryAgainView;

  @UiThread
  public PatientAppraiseActivity_ViewBinding(PatientAppraiseActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAppraiseActivity_ViewBinding(final PatientAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The list is found under the id swipe_target, not under a name matching mListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    // The try-again button has no field in the activity; this is the only reference to it, and
    // unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    tryAgainView = view;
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
    PatientAppraiseActivity target = this.target;
    // target also serves as the still-bound flag, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.mListView = null;
    target.swipeToLoadLayout = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
