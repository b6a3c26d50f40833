/*
 * Binds MyFamilyActivity's annotated fields to views in its layout and sends taps on the add and
 * retry buttons to its onClick. The constructor looks up each view by id, casts it to the field's
 * type and attaches debouncing listeners. unbind undoes this by clearing every field and both
 * listeners, and it can run only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;

public class MyFamilyActivity_ViewBinding implements Unbinder {
  private MyFamilyActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View view2;

  /**
   * Kept so unbind can detach the click listener from the retry button.
   */
  private View view3;

  @UiThread
  public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
    // Searches from the window's decor view, so the whole window is covered and setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyActivity_ViewBinding(MyFamilyActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_family_add, "field 'tv_family_add' and method 'onClick'");
    target.tv_family_add = Utils.castView(view, R.id.tv_family_add, "field 'tv_family_add'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not open two add
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tv_try_again' and method 'onClick'");
    target.tv_try_again = Utils.castView(view, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_family_list = Utils.findRequiredViewAsType(source, R.id.my_family_list, "field 'my_family_list'", ListView.class);
    target.ll_add_family = Utils.findRequiredViewAsType(source, R.id.ll_add_family, "field 'll_add_family'", RelativeLayout.class);
    target.ll_no_internet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'll_no_internet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_back = null;
    target.iv_right = null;
    target.tv_family_add = null;
    target.tv_try_again = null;
    target.my_family_list = null;
    target.ll_add_family = null;
    target.ll_no_internet = null;

    // Clearing the listeners drops their hold on the activity, so it can be freed after it is
    // destroyed.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
