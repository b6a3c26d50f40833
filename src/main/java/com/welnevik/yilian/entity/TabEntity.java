/*
 * Adapts a title and two icon resource ids to the tab layout's entity interface; the getters read
 * the public fields, so changes made to them after construction show up in the getters.
 */
package com.welnevik.yilian.entity;

import com.welnevik.yilian.widget.tabLayout.listener.CustomTabEntity;

/**
 * 标签页数据：标题及选中、未选中图标（0 表示无图标）
 */
public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
