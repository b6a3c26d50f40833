/*
 * Connects an AddRemindActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on tv_right, the start and end time views,
 * add_a_set, type1 to type3, add_family and add_time all to the activity's single onClick. That
 * method must tell them apart by the view passed in. The nine click sources are also held here so
 * that unbind can detach them. The binding needs the content view set first and may be unbound
 * only once.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyGridView;

/**
 * Binds AddRemindActivity's views and click handlers, in the form of the other generated bindings.
 */
public class AddRemindActivity_ViewBinding implements Unbinder {
  private AddRemindActivity target;

  /**
   * Held only to remove click listeners in unbind; add_family and add_time have no activity field,
   * so this is their only reference.
   */
  private View viewtv_right;

  private View viewtv_remind_start_time;

  private View viewtv_remind_end_time;

  private View viewadd_a_set;

  private View viewtype1;

  private View viewtype2;

  private View viewtype3;

  private View viewadd_family;

  private View viewadd_time;

  @UiThread
  public AddRemindActivity_ViewBinding(AddRemindActivity target) {
    // The decor view is the search root, so this constructor works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemindActivity_ViewBinding(final AddRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another class; the
    // quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both fields and click sources are found once, cast for the field, and kept
    // for unbind, so the lookup is not repeated.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewtv_right = view;
    // ButterKnife's DebouncingOnClickListener suppresses further clicks on all its instances until
    // its re-enable runs on the main thread. A fast double tap on the save button therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_remind_time = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tv_remind_time'", TextView.class);
    target.tv_remind_name = Utils.findRequiredViewAsType(source, R.id.tv_remind_name, "field 'tv_remind_name'", TextView.class);
    target.time_grid = Utils.findRequiredViewAsType(source, R.id.time_grid, "field 'time_grid'", MyGridView.class);
    target.family_grid = Utils.findRequiredViewAsType(source, R.id.family_grid, "field 'family_grid'", MyGridView.class);
    // The start and end time views share onClick with every other button here, so the handler's
    // view-id check is what separates them.
    view = Utils.findRequiredView(source, R.id.tv_remind_start_time, "field 'tv_remind_start_time' and method 'onClick'");
    target.tv_remind_start_time = Utils.castView(view, R.id.tv_remind_start_time, "field 'tv_remind_start_time'", TextView.class);
    viewtv_remind_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_end_time, "field 'tv_remind_end_time' and method 'onClick'");
    target.tv_remind_end_time = Utils.castView(view, R.id.tv_remind_end_time, "field 'tv_remind_end_time'", TextView.class);
    viewtv_remind_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ll_remind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'll_remind'", LinearLayout.class);
    // list_remind must be a FrameLayout in the layout; any other class makes the cast throw at
    // bind time.
    target.list_remind = Utils.findRequiredViewAsType(source, R.id.list_remind, "field 'list_remind'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_a_set, "field 'add_a_set' and method 'onClick'");
    target.add_a_set = Utils.castView(view, R.id.add_a_set, "field 'add_a_set'", TextView.class);
    viewadd_a_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_remind_title = Utils.findRequiredViewAsType(source, R.id.rl_remind_title, "field 'rl_remind_title'", RelativeLayout.class);
    target.rl_view_line = Utils.findRequiredViewAsType(source, R.id.rl_view_line, "field 'rl_view_line'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // type1, type2 and type3 are bound both as TextView fields and as click sources; line1 to
    // line3, bound just after them, are plain Views.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    viewtype1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    viewtype2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onClick'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", TextView.class);
    viewtype3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", View.class);
    // add_family and add_time are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.add_family, "method 'onClick'");
    viewadd_family = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "method 'onClick'");
    viewadd_time = view;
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
    AddRemindActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the bound view tree.
    target.tvTitle = null;
    target.tv_right = null;
    target.toolbar = null;
    target.tv_back = null;
    target.tv_remind_time = null;
    target.tv_remind_name = null;
    target.time_grid = null;
    target.family_grid = null;
    target.tv_remind_start_time = null;
    target.tv_remind_end_time = null;
    target.et_name = null;
    target.ll_remind = null;
    target.list_remind = null;
    target.add_a_set = null;
    target.rl_remind_title = null;
    target.rl_view_line = null;
    target.ll_layout = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // Each anonymous listener holds the target, so clearing them removes the views' references
    // back to the activity.
    viewtv_right.setOnClickListener(null);
    viewtv_right = null;
    viewtv_remind_start_time.setOnClickListener(null);
    viewtv_remind_start_time = null;
    viewtv_remind_end_time.setOnClickListener(null);
    viewtv_remind_end_time = null;
    viewadd_a_set.setOnClickListener(null);
    viewadd_a_set = null;
    viewtype1.setOnClickListener(null);
    viewtype1 = null;
    viewtype2.setOnClickListener(null);
    viewtype2 = null;
    viewtype3.setOnClickListener(null);
    viewtype3 = null;
    viewadd_family.setOnClickListener(null);
    viewadd_family = null;
    viewadd_time.setOnClickListener(null);
    viewadd_time = null;
  }
}
