/*
 * Builds its tabs from the titles of the given entities and keeps one tab current. setCurrentTab
 * only recolours the tabs. onTabClick, reached from a tab's click listener in TabStrip, also tells
 * the listener whether the tap selected a new tab or hit the current one again.
 */
package com.welnevik.yilian.widget.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.welnevik.yilian.widget.tabLayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar filled from tab entities. A tap makes the tab current and tells the listener;
 * setCurrentTab only moves the selection.
 */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // Only the titles are read; the entities' icon ids play no part in what this layout shows.
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }

    public void setCurrentTab(int currentTab) {
        // Negative indexes, indexes past the last tab, and any index while there are no tabs are
        // ignored, leaving the selection and colours as they were.
        if (currentTab >= 0 && currentTab < getChildCount()) {
            this.currentTab = currentTab;
            updateTabs();
        }
    }

    @Override
    protected void onTabClick(int position) {
        // A tap on the tab that is already current changes nothing and reports a reselect instead
        // of a select.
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
