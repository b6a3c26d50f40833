/*
 * Binds InspectReportListActivity's indicator, pager, text views and search bar to its fields, and
 * sends clicks on the search bar, iv_right and tv_back to the activity's onClick. iv_right and
 * tv_back get only a listener, with no field assigned. unbind nulls the six fields and then
 * detaches the three listeners through the view references it kept.
 */
package com.welnevik.yilian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.MyIndicator;

public class InspectReportListActivity_ViewBinding implements Unbinder {
  private InspectReportListActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; two of them have
   * no field in the activity.
   */
  private View view2131297296;

  private View view2131296960;

  private View view2131298361;

  @UiThread
  public InspectReportListActivity_ViewBinding(InspectReportListActivity target) {
    // Searches from the decor view, so the layout must be set first; in onCreate that means
    // setContentView comes before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectReportListActivity_ViewBinding(final InspectReportListActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.yIndicator = Utils.findRequiredViewAsType(source, R.id.kyIndicator, "field 'yIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // ll_search is both a field and a click source, so it is fetched untyped, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fetched only to attach the click listener; the activity sets its own iv_right field through
    // findViewById.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131298361 = view;
    // All three clickable views call the same onClick, which tells them apart by the clicked
    // view's id.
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
    InspectReportListActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yIndicator = null;
    target.viewPager = null;
    target.tv_power = null;
    target.tv_title = null;
    target.tv_search = null;
    target.ll_search = null;

    // Listeners are detached through the kept references, because two of these views have no
    // activity field and the others were nulled just above.
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
  }
}
