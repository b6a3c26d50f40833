/*
 * Both methods take the tab's zero-based index, and onTabSelect is called after that tab has
 * already become current.
 */
package com.welnevik.yilian.widget.tabLayout.listener;

/**
 * Taps on the tabs of CommonTabLayout / SlidingTabLayout: a tap on another tab gives onTabSelect,
 * a tap on the current tab onTabReselect.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
