/*
 * Gives all three ViewPager.OnPageChangeListener callbacks empty bodies, so any callback a
 * subclass leaves alone simply does nothing.
 */
package com.welnevik.yilian.listener;

import android.support.v4.view.ViewPager;

/**
 * ViewPager 翻页监听，只需重写关心的回调
 */
public class VPOnPageChangerListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
