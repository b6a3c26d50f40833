/*
 * Shows inspection report search results in two swipeable tabs, standard and ordinary, each backed
 * by a prebuilt fragment. onCreate reads the tab index, query and time range from the intent and
 * copies them, along with the add button, into static fields of InspectReportListActivity before
 * building the tabs. The tab selection is kept in step both ways. Tapping an indicator tab moves
 * the ViewPager, and swiping the pager moves the indicator. Each path also writes the index back
 * to InspectReportListActivity.pageIndex. The search bar reopens the search screen and closes this
 * one.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.fragment.InspectReportNormalFragment;
import com.welnevik.yilian.fragment.InspectReportOrdinaryFragment;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.widget.MyIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:体检搜索结果
 */

public class InspectResultActivity extends BaseActivity {
    public Activity mContext;
    private final String TAG = this.getClass().getName();
    @BindView(R.id.kyIndicator)
    MyIndicator yIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList = null;
    private int pageIndex = 0;
    private LayoutInflater inflate;
    @BindView(R.id.tv_key)
    TextView tv_key;
    private String searchKey = "";
    InspectReportNormalFragment inspectReportNormalFragment = null;
    InspectReportOrdinaryFragment inspectReportOrdinaryFragment = null;
    private String type;
    private String startTime;
    private String endTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_result);
        mContext = this;
        // The index defaults to 0. It is used as a list position, so only 0 and 1 match the two
        // tabs built in addTab.
        pageIndex = mContext.getIntent().getIntExtra("index", 0);
        searchKey = mContext.getIntent().getStringExtra("searchKey");
        type = mContext.getIntent().getStringExtra("type");
        startTime = mContext.getIntent().getStringExtra("startTime");
        endTime = mContext.getIntent().getStringExtra("endTime");
        if (!Utility.isEmpty(searchKey)) {
            tv_key.setText(searchKey);
        }
        // The two fragments read the query, the tab and the add button from InspectReportListActivity.
        InspectReportListActivity.searchKey = Utility.isEmpty(searchKey) ? "" : searchKey;
        InspectReportListActivity.startTime = startTime;
        InspectReportListActivity.endTime = endTime;
        InspectReportListActivity.pageIndex = pageIndex;
        InspectReportListActivity.iv_right = findViewById(R.id.iv_right);
        initView();
    }

    private void initView() {

        yIndicator.setBarVisibility(true);
        yIndicator.setBarHeight(DensityUtil.dip2px(this, 2));
        yIndicator.setBarColor(getResources().getColor(R.color.white));
        yIndicator.setOnSelectedListener(new MyIndicator.OnSelectedListener() {

            @Override
            public void OnSelected(View currentItem, int index) {
                // This logs the index from before the change.
                LogUtils.e(TAG, "pageIndex==" + pageIndex);
                // The chained assignment keeps the local index and the shared static index equal.
                pageIndex = InspectReportListActivity.pageIndex = index;
                TextView textView = currentItem.findViewById(R.id.text);
                textView.setTextColor(getResources().getColor(R.color.color_3A9CF6));
                viewPager.setCurrentItem(index);
            }

            @Override
            public void OnNoSelected(View currentItem, int beforeIndex) {
                TextView textView = currentItem.findViewById(R.id.text);
                textView.setTextColor(getResources().getColor(R.color.cl_666666));
            }
        });
        addTab();
    }

    /**
     * The click handler reuses this field for each screen it opens.
     */
    Intent intent = null;

    @OnClick({R.id.iv_right, R.id.tv_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_search:
                // The search screen is started normally rather than for a result, and this screen
                // finishes. It receives the current tab, a type of "all" and the same time range.
                intent = new Intent(this, InspectReportSearchActivity.class);
                intent.putExtra("index", pageIndex);
                intent.putExtra("type", "all");
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_right:
                // Opening the add screen leaves this screen open underneath it.
                intent = new Intent(this, AddInspectActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 添加顶部tab
    private void addTab() {
        fragmentList = new ArrayList<>();
        if (inflate == null) {
            inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View defaultView = inflate.inflate(R.layout.view_caselist_tab, null);
        // Each tab view is sized to half the screen width, so the two tabs fill one row. The same
        // params object is reused for the second tab.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(mContext) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        defaultView.setLayoutParams(layoutParams);
        View tvLine = defaultView.findViewById(R.id.tv_line);
        tvLine.setVisibility(View.VISIBLE);
        yIndicator.addTab(defaultView);
        TextView titleTextTab1 = defaultView.findViewById(R.id.text);
        titleTextTab1.setText("标准体检");
        // The first tab starts in the selected color. Later color changes come from the
        // indicator's selection listener.
        titleTextTab1.setTextColor(getResources().getColor(R.color.color_3A9CF6));
        inspectReportOrdinaryFragment = new InspectReportOrdinaryFragment();
        fragmentList.add(inspectReportOrdinaryFragment);


        View defaultView2 = inflate.inflate(R.layout.view_caselist_tab, null);
        defaultView2.setLayoutParams(layoutParams);
        View tv_line = defaultView2.findViewById(R.id.tv_line);
        tv_line.setVisibility(View.VISIBLE);
        yIndicator.addTab(defaultView2);
        TextView textView = defaultView2.findViewById(R.id.text);
        textView.setText("普通体检");
        inspectReportNormalFragment = new InspectReportNormalFragment();
        fragmentList.add(inspectReportNormalFragment);


        // All tabs and fragments must be added before pageIndex is selected and the adapter
        // attached, because getItem reads fragmentList by position.
        yIndicator.setCurrentTab(pageIndex);
        fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new MyPagerAdapter(fragmentManager));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(pageIndex);

    }


    /**
     * This serves the two prebuilt fragments instead of creating new ones. FragmentPagerAdapter
     * calls getItem only for a position that has no fragment attached yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            // A swipe updates both copies of the index and moves the indicator to match the
            // visible page.
            pageIndex = InspectReportListActivity.pageIndex = index;
            yIndicator.setCurrentTab(pageIndex);
        }
    }

}
