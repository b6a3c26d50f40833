/*
 * Describes one tab by a title and two icon resource ids; CommonTabLayout reads only the title.
 */
package com.welnevik.yilian.widget.tabLayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its icons (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
