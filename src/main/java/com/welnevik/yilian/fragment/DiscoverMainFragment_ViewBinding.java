/*
 * Binds DiscoverMainFragment to its inflated layout. The pager, tab strip and background are
 * looked up by id into fields. The release, search and theme-setting views are stored in fields
 * and also given debouncing click listeners that forward to the fragment's onClick. unbind works
 * once, nulling every field and detaching the three listeners.
 */
package com.welnevik.yilian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;

public class DiscoverMainFragment_ViewBinding implements Unbinder {
  private DiscoverMainFragment target;

  /**
   * The three click views are kept here so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View discoverTopicReleaseView;

  private View discoverTopicSearchView;

  private View attentionThemeSettingView;

  @UiThread
  public DiscoverMainFragment_ViewBinding(final DiscoverMainFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.discover_main_vp, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    View view;
    // Looked up once untyped and then cast for the field, so the same View serves as both field
    // and click source; the message names both uses in the missing-view error.
    view = Utils.findRequiredView(source, R.id.discover_topic_release, "field 'discover_topic_release' and method 'onClick'");
    target.discover_topic_release = Utils.castView(view, R.id.discover_topic_release, "field 'discover_topic_release'", ImageView.class);
    discoverTopicReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_search, "field 'discover_topic_search' and method 'onClick'");
    target.discover_topic_search = Utils.castView(view, R.id.discover_topic_search, "field 'discover_topic_search'", ImageView.class);
    discoverTopicSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_theme_setting, "field 'attentionThemeSet' and method 'onClick'");
    target.attentionThemeSet = Utils.castView(view, R.id.attention_theme_setting, "field 'attentionThemeSet'", TextView.class);
    attentionThemeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view takes no clicks, so a typed lookup is all it needs.
    target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before cleanup makes a repeated unbind throw rather than reach the
    // already-nulled click views.
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
    target.discover_topic_release = null;
    target.discover_topic_search = null;
    target.attentionThemeSet = null;
    target.cl_bg = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the fragment.
    discoverTopicReleaseView.setOnClickListener(null);
    discoverTopicReleaseView = null;
    discoverTopicSearchView.setOnClickListener(null);
    discoverTopicSearchView = null;
    attentionThemeSettingView.setOnClickListener(null);
    attentionThemeSettingView = null;
  }
}
