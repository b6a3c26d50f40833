/*
 * Finds every view the MyInquiryActivity screen uses and stores each one in the matching activity
 * field: the header texts, the list, the swipe container, both status panels and their texts.
 * unbind nulls these fields again. Each lookup uses findRequiredViewAsType, so a missing id or a
 * mismatched type makes construction throw instead of leaving a null field.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MyInquiryActivity_ViewBinding implements Unbinder {
  private MyInquiryActivity target;

  @UiThread
  public MyInquiryActivity_ViewBinding(MyInquiryActivity target) {
    // Uses the decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInquiryActivity_ViewBinding(MyInquiryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    target.no_internet_text = Utils.findRequiredViewAsType(source, R.id.no_internet_text, "field 'no_internet_text'", TextView.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    target.no_remind_data_text = Utils.findRequiredViewAsType(source, R.id.no_remind_data_text, "field 'no_remind_data_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.no_internet_text = null;
    target.tv_try_again = null;
    target.no_remind_data_text = null;
  }
}
