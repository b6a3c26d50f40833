/*
 * Binds seven views of the sedentary reminder screen into its fields. Clicks on five of them
 * (interval, start, end, switch and back) go to the activity's single onClick, which tells them
 * apart by view id. Those five views are also kept here so unbind can detach their listeners;
 * toolbar and title get no listener. unbind clears fields and listeners and may run only once.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class G36SedentaryRemindActivity_ViewBinding implements Unbinder {
  private G36SedentaryRemindActivity target;

  private View timeClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View openClickView;
  private View backClickView;

  @UiThread
  public G36SedentaryRemindActivity_ViewBinding(G36SedentaryRemindActivity activity) {
    // Searches from the decor view, so each id may sit anywhere in the activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public G36SedentaryRemindActivity_ViewBinding(final G36SedentaryRemindActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView fail with an exception when the id is missing or the view is
    // not the expected type. The message names both the field and the onClick method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_sedentary_remind_time, "field 'tv_sedentary_remind_time' and method 'onClick'");
    target.tv_sedentary_remind_time = Utils.castView(view, R.id.tv_sedentary_remind_time, "field 'tv_sedentary_remind_time'", TextView.class);
    timeClickView = view;
    // The debouncing listener drops clicks on any of these views that arrive before the main
    // thread has handled the first one. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sedentary_remind_start_time, "field 'tv_sedentary_remind_start_time' and method 'onClick'");
    target.tv_sedentary_remind_start_time = Utils.castView(view, R.id.tv_sedentary_remind_start_time, "field 'tv_sedentary_remind_start_time'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sedentary_remind_end_time, "field 'tv_sedentary_remind_end_time' and method 'onClick'");
    target.tv_sedentary_remind_end_time = Utils.castView(view, R.id.tv_sedentary_remind_end_time, "field 'tv_sedentary_remind_end_time'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sedentary_remind_open, "field 'iv_sedentary_remind_open' and method 'onClick'");
    target.iv_sedentary_remind_open = Utils.castView(view, R.id.iv_sedentary_remind_open, "field 'iv_sedentary_remind_open'", ImageView.class);
    openClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    backClickView = view;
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
    G36SedentaryRemindActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_sedentary_remind_time = null;
    target.tv_sedentary_remind_start_time = null;
    target.tv_sedentary_remind_end_time = null;
    target.iv_sedentary_remind_open = null;
    target.tv_back = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity once the binding is cleared.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    openClickView.setOnClickListener(null);
    openClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
