/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id, casts it into the matching fragment field, and gives six views a
 * debouncing click listener that forwards every click to target.onClick. The constructor must run
 * on the UI thread once the layout exists. unbind is its one counterpart: it clears the fragment's
 * view fields and removes those six listeners, so the views stop referencing the fragment. The six
 * private View fields exist only so unbind can reach the listened views, three of which have no
 * field on the fragment.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.R;
import com.welnevik.yilian.view.CustomRecyclerView;
import com.welnevik.yilian.view.flow.FlowLayout;
import com.welnevik.yilian.view.water.AntForestView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as cleared, which is what makes a second
   * unbind throw.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the view at R.id.iv_home_message.
   */
  private View view2131296911;

  private View view2131296962;

  private View view2131296909;

  private View view2131296471;

  private View view2131296475;

  private View view2131297929;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted description text only appears in that error message.
    target.wv_home_water = Utils.findRequiredViewAsType(source, R.id.wv_home_water, "field 'wv_home_water'", AntForestView.class);
    target.ll_home_strategy = Utils.findRequiredViewAsType(source, R.id.ll_home_strategy, "field 'll_home_strategy'", LinearLayout.class);
    target.rl_home_water = Utils.findRequiredViewAsType(source, R.id.rl_home_water, "field 'rl_home_water'", RelativeLayout.class);
    target.rl_home_content = Utils.findRequiredViewAsType(source, R.id.rl_home_content, "field 'rl_home_content'", RelativeLayout.class);
    target.rl_home_title = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rl_home_title'", RelativeLayout.class);
    // The cast target here is RelativeLayout, so the view at R.id.ll_home_water must be a
    // RelativeLayout or a subclass of it.
    target.ll_home_water = Utils.findRequiredViewAsType(source, R.id.ll_home_water, "field 'll_home_water'", RelativeLayout.class);
    // A view that has both a field and a click handler is found once and then cast separately. The
    // same View instance therefore ends up in the field, in the saved reference and carrying the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'iv_home_message' and method 'onClick'");
    target.iv_home_message = Utils.castView(view, R.id.iv_home_message, "field 'iv_home_message'", ImageView.class);
    view2131296911 = view;
    // DebouncingOnClickListener ignores further clicks until the main looper runs the re-enable
    // step it posts after the first click, so a fast double tap reaches onClick once. All six
    // handlers call the same target.onClick, which has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sacn, "field 'iv_sacn' and method 'onClick'");
    target.iv_sacn = Utils.castView(view, R.id.iv_sacn, "field 'iv_sacn'", ImageView.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_home_weather = Utils.findRequiredViewAsType(source, R.id.iv_home_weather, "field 'iv_home_weather'", ImageView.class);
    target.iv_home_content_view = Utils.findRequiredViewAsType(source, R.id.iv_home_content_view, "field 'iv_home_content_view'", ImageView.class);
    target.tv_home_content_text = Utils.findRequiredViewAsType(source, R.id.tv_home_content_text, "field 'tv_home_content_text'", TextView.class);
    target.tv_home_content_unit = Utils.findRequiredViewAsType(source, R.id.tv_home_content_unit, "field 'tv_home_content_unit'", TextView.class);
    target.tv_home_content_text1 = Utils.findRequiredViewAsType(source, R.id.tv_home_content_text1, "field 'tv_home_content_text1'", TextView.class);
    target.tv_home_content_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_home_content_unit1, "field 'tv_home_content_unit1'", TextView.class);
    target.tv_home_content_name = Utils.findRequiredViewAsType(source, R.id.tv_home_content_name, "field 'tv_home_content_name'", TextView.class);
    target.tv_home_weather = Utils.findRequiredViewAsType(source, R.id.tv_home_weather, "field 'tv_home_weather'", TextView.class);
    target.iv_home_message_count = Utils.findRequiredViewAsType(source, R.id.iv_home_message_count, "field 'iv_home_message_count'", TextView.class);
    target.rv_home_rest_function = Utils.findRequiredViewAsType(source, R.id.rv_home_rest_function, "field 'rv_home_rest_function'", CustomRecyclerView.class);
    target.fl_flow_layout = Utils.findRequiredViewAsType(source, R.id.fl_flow_layout, "field 'fl_flow_layout'", FlowLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", NestedScrollView.class);
    // view_water_content and view_content are bound as plain View, so only their presence is
    // checked, not their type.
    target.view_water_content = Utils.findRequiredView(source, R.id.view_water_content, "field 'view_water_content'");
    target.ll_ranking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'll_ranking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_center_weather, "field 'iv_home_center_weather' and method 'onClick'");
    target.iv_home_center_weather = Utils.castView(view, R.id.iv_home_center_weather, "field 'iv_home_center_weather'", ImageView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_home_content_head = Utils.findRequiredViewAsType(source, R.id.rl_home_content_head, "field 'rl_home_content_head'", RelativeLayout.class);
    target.rl_flow_layout = Utils.findRequiredViewAsType(source, R.id.rl_flow_layout, "field 'rl_flow_layout'", RelativeLayout.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
    // This view has no fragment field. Only the listener and the saved reference tie it to this
    // binding, so unbind can reach it only through that reference.
    view = Utils.findRequiredView(source, R.id.ci_home_ranking, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_home_strategy, "method 'onClick'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_content_view, "method 'onClick'");
    view2131297929 = view;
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
    HomeFragment target = this.target;
    // On a second unbind, target is already null, so this throws IllegalStateException instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding is marked as cleared even if
    // a later step fails.
    this.target = null;

    target.wv_home_water = null;
    target.ll_home_strategy = null;
    target.rl_home_water = null;
    target.rl_home_content = null;
    target.rl_home_title = null;
    target.ll_home_water = null;
    target.iv_home_message = null;
    target.iv_sacn = null;
    target.iv_home_weather = null;
    target.iv_home_content_view = null;
    target.tv_home_content_text = null;
    target.tv_home_content_unit = null;
    target.tv_home_content_text1 = null;
    target.tv_home_content_unit1 = null;
    target.tv_home_content_name = null;
    target.tv_home_weather = null;
    target.iv_home_message_count = null;
    target.rv_home_rest_function = null;
    target.fl_flow_layout = null;
    target.swipeToLoadLayout = null;
    target.swipe_target = null;
    target.view_water_content = null;
    target.ll_ranking = null;
    target.iv_home_center_weather = null;
    target.rl_home_content_head = null;
    target.rl_flow_layout = null;
    target.view_content = null;

    // Each anonymous listener captures target. Removing the listeners keeps the views from holding
    // the fragment reachable after unbind.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
  }
}
