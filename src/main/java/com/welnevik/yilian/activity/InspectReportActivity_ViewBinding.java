/*
 * Binds the views of an InspectReportActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onClick method. The two-argument constructor looks up each view
 * by resource id in the given root. It keeps its own reference to every clickable view and
 * attaches a debouncing listener to each. unbind must follow exactly once: it nulls the activity's
 * fields, then detaches those listeners through the kept references.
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

public class InspectReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is what makes a second unbind
   * call fail.
   */
  private InspectReportActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, so unbind can still
   * reach them after it has nulled those fields.
   */
  private View view2131298818;

  private View view2131296960;

  private View view2131298334;

  private View view2131298984;

  @UiThread
  public InspectReportActivity_ViewBinding(InspectReportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectReportActivity_ViewBinding(final InspectReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The view serves as both a field and a click source, so it is fetched untyped first, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298818 = view;
    // The four clickable views all forward to the same target.onClick, which receives the clicked
    // view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCase, "field 'tv_addCase' and method 'onClick'");
    target.tv_addCase = Utils.castView(view, R.id.tv_addCase, "field 'tv_addCase'", TextView.class);
    view2131298334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup uses the id ll_remind_no_data, not the field name, so renaming the field does not
    // change which view is bound.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.ll_remind_no_data, "field 'tv_empty'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // recyclerView is bound from the swipe_target id rather than from an id that matches its field
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectReportActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_addCase = null;
    target.tv_empty = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.tv_power = null;
    target.ll_no_internet = null;
    target.tv_try_again = null;

    // Listeners are removed through the kept references because the activity's fields were nulled
    // just above.
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131298334.setOnClickListener(null);
    view2131298334 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
  }
}
