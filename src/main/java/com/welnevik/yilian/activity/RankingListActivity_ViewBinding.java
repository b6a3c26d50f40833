/*
 * Binds the ranking screen's views into a RankingListActivity's fields and wires six clickable
 * views to its onClick method, then undoes both in unbind. The constructor looks up each view by
 * resource id under a source view and casts it to the field's type. It keeps each clickable view
 * in its own field so unbind can later detach that view's listener. Fields are usable only after
 * construction. unbind may run once per instance, and afterwards the target and all
 * listener-holding fields are null.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose onClick receives clicks. unbind sets it to null,
   * which is how a second unbind call is detected.
   */
  private RankingListActivity target;

  /**
   * Views that were given click listeners, one field per view, kept only so unbind can remove
   * those listeners again.
   */
  private View view2131296960;

  private View view2131297309;

  private View view2131297211;

  private View view2131297244;

  private View view2131298500;

  private View view2131298984;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, or only a listener.
    View view;
    // A required lookup fails with an exception if the id is absent under source or the view has
    // another type. The description string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    // The debouncing listener drops clicks that arrive before the previous click's reset runs on
    // the main thread. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views share one onClick, so the activity must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step, "field 'll_step' and method 'onClick'");
    target.ll_step = Utils.castView(view, R.id.ll_step, "field 'll_step'", LinearLayout.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'll_integral' and method 'onClick'");
    target.ll_integral = Utils.castView(view, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two lines are bound as plain View with no cast, so any view type in the layout
    // satisfies them.
    target.step_line = Utils.findRequiredView(source, R.id.step_line, "field 'step_line'");
    target.integral_line = Utils.findRequiredView(source, R.id.integral_line, "field 'integral_line'");
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.spinner_time = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'spinner_time'", Spinner.class);
    target.spinner_people = Utils.findRequiredViewAsType(source, R.id.spinner_people, "field 'spinner_people'", Spinner.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.shareImg, "field 'shareImg'", RelativeLayout.class);
    target.iv_shareBg = Utils.findRequiredViewAsType(source, R.id.iv_shareBg, "field 'iv_shareBg'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.lv_ranking = Utils.findRequiredViewAsType(source, R.id.lv_ranking, "field 'lv_ranking'", ListView.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_rink, "field 'll_my_rink' and method 'onClick'");
    target.ll_my_rink = Utils.castView(view, R.id.ll_my_rink, "field 'll_my_rink'", RelativeLayout.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    // The field tv_my_step is bound to the id tv_num, whose name differs from the field's.
    // Renaming either one must keep this pairing.
    target.tv_my_step = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_my_step'", TextView.class);
    target.iv_medal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'iv_medal'", ImageView.class);
    target.tv_ranking_me = Utils.findRequiredViewAsType(source, R.id.tv_ranking_me, "field 'tv_ranking_me'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_family_add, "field 'tv_family_add' and method 'onClick'");
    target.tv_family_add = Utils.castView(view, R.id.tv_family_add, "field 'tv_family_add'", TextView.class);
    view2131298500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_add_family = Utils.findRequiredViewAsType(source, R.id.ll_add_family, "field 'll_add_family'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_steps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tv_steps'", TextView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // tv_try_again gets a listener but no field, so the activity reaches it only through the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClick'");
    view2131298984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then removes the listeners. Both steps use the local
   * copy of target, because the field is nulled up front.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding.
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_right = null;
    target.ll_step = null;
    target.ll_integral = null;
    target.step_line = null;
    target.integral_line = null;
    target.tv_integral = null;
    target.tv_step = null;
    target.spinner_time = null;
    target.spinner_people = null;
    target.shareImg = null;
    target.iv_shareBg = null;
    target.iv_icon = null;
    target.lv_ranking = null;
    target.ll_no_internet = null;
    target.ll_my_rink = null;
    target.tv_my_name = null;
    target.tv_my_step = null;
    target.iv_medal = null;
    target.tv_ranking_me = null;
    target.tv_family_add = null;
    target.ll_add_family = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_steps = null;
    target.tv_ranking = null;
    target.tv_remind = null;
    target.iv_scan = null;
    target.tv_desc = null;

    // Each listener captured the activity as its final target. Removing the listeners means the
    // views no longer keep the activity reachable.
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131298500.setOnClickListener(null);
    view2131298500 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
