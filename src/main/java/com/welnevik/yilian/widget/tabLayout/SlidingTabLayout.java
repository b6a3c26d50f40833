/*
 * Ties the tab row to a ViewPager. setViewPager makes one tab per adapter page and starts on the
 * pager's current page. A page listener then keeps the current tab in step with swipes. A tap goes
 * through setCurrentTab, which moves the pager too, and only taps reach the OnTabSelectListener;
 * page changes alone never do.
 */
package com.welnevik.yilian.widget.tabLayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar of a ViewPager: one tab per page titled with the adapter's page title. A tap moves the
 * pager and tells the listener; the current tab follows the pager's page.
 */
public class SlidingTabLayout extends TabStrip {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A page without a title gets an empty tab, so the tab count always equals the
                // adapter's page count.
                titles.add(title == null ? "" : title.toString());
            }
        }
        // Set before setTitles so that its range check and first updateTabs work on the pager's
        // page. For example, page 2 of 3 shows tab 2 selected at once.
        currentTab = viewPager.getCurrentItem();
        setTitles(titles);
        // Swipes only recolour the tabs here; the tab listener is not called for them.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        this.currentTab = currentTab;
        if (viewPager != null) {
            // Moving the pager also fires onPageSelected above, which stores the same index again
            // and repaints once more.
            viewPager.setCurrentItem(currentTab);
        }
        updateTabs();
    }

    @Override
    protected void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }
}
