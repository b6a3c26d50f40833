/*
 * Hosts four step statistics pages (week, month, year, total) behind a tab bar and a ViewPager.
 * initView creates one StepGaugeStatisticsFragment per title, passing the tab index as its period
 * type, so index 3 becomes the all-time page. Two listeners keep the tab bar and the pager on the
 * same index. The adapter hands out the prebuilt fragments through the child fragment manager.
 */
package com.welnevik.yilian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevik.yilian.R;
import com.welnevik.yilian.entity.TabEntity;
import com.welnevik.yilian.widget.tabLayout.CommonTabLayout;
import com.welnevik.yilian.widget.tabLayout.listener.CustomTabEntity;
import com.welnevik.yilian.widget.tabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class StepStatisticsFragment extends Fragment {

    @BindView(R.id.tl_1)
    CommonTabLayout tl_1;
    @BindView(R.id.view_content)
    ViewPager view_content;

    /**
     * The order matters: index 0 to 3 is passed to StepGaugeStatisticsFragment as week, month,
     * year and all-time.
     */
    private String[] mTitles_2 = {"周", "月", "年", "总"};
    private ArrayList<CustomTabEntity> list;
    private ArrayList<Fragment> mFragments ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport_statistics, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        list = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles_2.length; i++) {
            CustomTabEntity tabEntity = new TabEntity(mTitles_2[i], 0, 0);
            list.add(tabEntity);
            /*增加Fragment*/
            StepGaugeStatisticsFragment fragment = new StepGaugeStatisticsFragment(i);
            mFragments.add(fragment);
        }
        // A limit of 4 covers all four pages, so switching tabs never destroys a page and its
        // selection and chart stay in place.
        view_content.setOffscreenPageLimit(4);
        tl_1.setTabData(list);
        // Tab selection drives the pager; reselecting a tab does nothing.
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                view_content.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Swiping the pager moves the tab indicator, keeping both widgets in step.
        view_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                tl_1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Uses the child fragment manager because the pages are nested inside this fragment.
        view_content.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 4, the number of titles.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles_2[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView. FragmentPagerAdapter calls getItem only for
            // a page it has not yet added.
            return mFragments.get(position);
        }
    }
}
