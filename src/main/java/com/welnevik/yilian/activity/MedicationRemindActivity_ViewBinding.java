/*
 * Connects MedicationRemindActivity's annotated fields to views found under a root view and routes
 * clicks on four of them to the activity's onClick method. Binding with the activity alone
 * searches its window's decor view; unbind clears every field and click listener and works only
 * once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;

public class MedicationRemindActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MedicationRemindActivity target;

  /**
   * Each of the four View fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131296960;

  private View view2131298361;

  private View view2131298809;

  private View view2131298984;

  @UiThread
  public MedicationRemindActivity_ViewBinding(MedicationRemindActivity target) {
    // Uses the decor view of the activity's window as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationRemindActivity_ViewBinding(final MedicationRemindActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with a message naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup and the cast are split so the plain View can also be kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    // DebouncingOnClickListener drops further clicks until a posted re-enable runs, then forwards
    // to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_add, "field 'tv_remind_add' and method 'onClick'");
    target.tv_remind_add = Utils.castView(view, R.id.tv_remind_add, "field 'tv_remind_add'", TextView.class);
    view2131298809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list sits under the swipe_target id, the id SwipeToLoadLayout looks for as its content
    // view.
    target.remind_list = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'remind_list'", RecyclerView.class);
    target.ll_remind_no_data = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'll_remind_no_data'", LinearLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view2131298984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled first, so a repeated call throws IllegalStateException before
    // touching any field.
    MedicationRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.tv_back = null;
    target.tv_remind_add = null;
    target.remind_list = null;
    target.ll_remind_no_data = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners stops these views holding references back to the activity through the
    // click handlers.
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298809.setOnClickListener(null);
    view2131298809 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
