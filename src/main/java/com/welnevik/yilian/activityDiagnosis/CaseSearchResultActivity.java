/*
 * Shows case search results in two swipeable pages, one per record kind, under a two-tab
 * indicator. onCreate reads the start page, search key, type and time range from the launching
 * intent. initView then styles the indicator, and addTab builds the tabs and their fragments in
 * the same order, so a tab's position equals its page's position. The indicator's selection
 * listener and the pager's page listener both write pageIndex and move the other widget, which
 * keeps the tab, the page and pageIndex in agreement. pageIndex, startTime and endTime are handed
 * on when the user goes back to the search history screen.
 */
package com.welnevik.yilian.activityDiagnosis;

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
import com.welnevik.yilian.activity.AddCaseActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.fragment.CaseSearchResultNormalFragment;
import com.welnevik.yilian.fragment.CaseSearchResultOrdinaryFragment;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.widget.MyIndicator;

import java.util.ArrayList;
import java.util.List;

public class CaseSearchResultActivity extends BaseActivity {
    private final String TAG = this.getClass().getName();
    public Activity mContext;
    @BindView(R.id.kyIndicator)
    MyIndicator yIndicator; //顶部切换
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_key)
    TextView tv_key;
    private List<Fragment> fragmentList = null;
    /**
     * Position of the shown page, where 0 is the first tab and 1 the second. It starts from the
     * intent's index extra and is then updated by either listener.
     */
    private int pageIndex = 0;//顶部切换
    private String searchKey = "";//搜索关键字
    CaseSearchResultNormalFragment caseSearchResultNormalFragment = null;
    CaseSearchResultOrdinaryFragment caseSearchResultOrdinaryFragment = null;
    Intent intent = null;//页面跳转

    private LayoutInflater inflate;
    private FragmentManager fragmentManager;
    private String type;
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_search_result);
        mContext = this;
        // A missing index extra falls back to 0, the first tab; the string extras stay null when
        // absent.
        pageIndex = mContext.getIntent().getIntExtra("index", 0);//下标
        searchKey = mContext.getIntent().getStringExtra("searchKey");//搜索关键字
        type = mContext.getIntent().getStringExtra("type");
        startTime = mContext.getIntent().getStringExtra("startTime");
        endTime = mContext.getIntent().getStringExtra("endTime");
        // The key label is only overwritten when Utility.isEmpty reports the key as not empty;
        // otherwise the layout's own text remains.
        if (!Utility.isEmpty(searchKey)) {
            tv_key.setText(searchKey);
        }
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        yIndicator.setBarVisibility(true);
        // The selection bar is 2 dp tall, converted to pixels for this screen's density.
        yIndicator.setBarHeight(DensityUtil.dip2px(this, 2));
        yIndicator.setBarColor(getResources().getColor(R.color.white));
        yIndicator.setOnSelectedListener(new MyIndicator.OnSelectedListener() {
            @Override
            public void OnSelected(View view, int position) {
                // Logs the previous page index, since pageIndex is only overwritten on the next
                // line.
                LogUtils.e(TAG, "pageIndex==" + pageIndex);
                pageIndex = position;
                TextView textview = (TextView) view.findViewById(R.id.text);
                // The chosen tab's label turns blue and the pager follows it; OnNoSelected greys
                // the label of the tab that lost selection.
                textview.setTextColor(getResources().getColor(R.color.color_3A9CF6));//设置文本颜色
                viewPager.setCurrentItem(position);//viewpager滑动
            }

            @Override
            public void OnNoSelected(View v, int position) {
                TextView textview = (TextView) v.findViewById(R.id.text);
                textview.setTextColor(getResources().getColor(R.color.cl_666666));//设置文本颜色
            }
        });
        addTab();
    }

    @OnClick({R.id.iv_right, R.id.tv_back,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right://添加病历
                intent = new Intent(this, AddCaseActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.ll_search://搜索
                // Search returns to the history screen with the current page, the literal type
                // "all" and the original time range. This screen then finishes, so the history
                // screen replaces it rather than stacking on top of it.
                intent = new Intent(this, CaseSearchHistoryActivity.class);
                intent.putExtra("index", pageIndex);
                intent.putExtra("type", "all");
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
                finish();
                break;

        }
    }

    // 顶部指示器tab
    private void addTab() {
        fragmentList = new ArrayList<>();

        if (null == inflate) {
            inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View vTab1 = inflate.inflate(R.layout.view_caselist_tab, null);
        // Each tab is half the screen width so the two tabs fill one row; on a 1080 px wide screen
        // each gets 540 px. The same params object is reused for the second tab.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(mContext)/2, ViewGroup.LayoutParams.WRAP_CONTENT);
        vTab1.setLayoutParams(lp);
        vTab1.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        yIndicator.addTab(vTab1);
        TextView TextView1 = (TextView) vTab1.findViewById(R.id.text);
        TextView1.setText("标准病历");
        // Only the first tab's label is painted as selected here. The second keeps the layout's
        // default colour until a selection callback recolours it.
        TextView1.setTextColor(getResources().getColor(R.color.color_3A9CF6));//设置文本颜色
        caseSearchResultNormalFragment = new CaseSearchResultNormalFragment();//标准病历
        // Fragments are appended in tab order, which is what lets tab position and pager position
        // be used interchangeably.
        fragmentList.add(caseSearchResultNormalFragment);//添加fragment

        View vTab2 = inflate.inflate(R.layout.view_caselist_tab, null);
        vTab2.setLayoutParams(lp);
        vTab2.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        yIndicator.addTab(vTab2);
        TextView TextView2 = (TextView) vTab2.findViewById(R.id.text);
        TextView2.setText("普通病历");
        caseSearchResultOrdinaryFragment = new CaseSearchResultOrdinaryFragment();//普通病历
        fragmentList.add(caseSearchResultOrdinaryFragment);

        // Both the indicator and the pager are moved to the incoming page, so the launch index
        // opens the matching tab and list.
        yIndicator.setCurrentTab(pageIndex);
        fragmentManager = getSupportFragmentManager();
        // The adapter reads fragmentList, so the list must be filled before the adapter is
        // attached.
        viewPager.setAdapter(new MyPagerAdapter(fragmentManager));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * viewpager变化
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping records the new page and moves the indicator to match, the reverse of what
            // the indicator's own selection listener does.
            pageIndex = position;
            yIndicator.setCurrentTab(pageIndex);
        }
    }

    /**
     * viewPager适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for each position; getCount is 2 because addTab adds
            // exactly two fragments.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
