/*
 * Builds a three-page tab screen for one search key and keeps the static pageIndex equal to the
 * page in view. onCreate reads the extras, clamps the start tab and fills the fragment and title
 * lists in matching order. It then hands both lists to TabAdapter, links the tab strip to the
 * pager and selects the start tab. Because pageIndex is static, it holds whatever value the last
 * instance to touch it wrote, not a value owned by one screen.
 */
package com.welnevik.yilian.activityDiscover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.TabAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.fragment.DisvoverSearchResultNickNameFragment;
import com.welnevik.yilian.fragment.DisvoverSearchResultThemeFragment;
import com.welnevik.yilian.fragment.DisvoverSearchResultTopicFragment;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;
import com.welnevik.yilian.widget.tabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 * DiscoverSearchActivity opens this with the "searchKey" and the tab to start on ("index"). The
 * three tabs search the same key: topics by content (0), topics by theme name (1) and users by
 * nickname (2). The result fragments read pageIndex to know which of them loads on resume, and
 * call showProgress/hideProgress of this screen around their requests.
 */
public class DiscoverSearchResultActivity extends BaseActivity implements OnTabSelectListener {

    private final String TAG = getClass().getName();

    /**
     * The selected tab, shared with the result fragments. It starts from the "index" extra and
     * follows each tab selection.
     */
    public static int pageIndex = 0;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * list_fragment and list_title are paired by index: entry i of list_title is the tab label of
     * fragment i, so both lists must be filled in the same order.
     */
    private final List<Fragment> list_fragment = new ArrayList<>();
    private final List<String> list_title = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_result);
        TextView tv_title = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        String searchKey = getIntent().getStringExtra("searchKey");
        // A missing extra becomes an empty key, so the fragments never receive null and the title
        // shows the default text.
        if (searchKey == null) {
            searchKey = "";
        }
        pageIndex = getIntent().getIntExtra("index", 0);
        // Only 0 to 2 name a tab. An index of 3 or -1, for example, falls back to the topic tab at
        // 0.
        if (pageIndex < 0 || pageIndex > 2) {
            pageIndex = 0;
        }
        tv_title.setText(Utility.isEmpty(searchKey) ? "搜索结果" : searchKey);

        list_fragment.clear();
        list_fragment.add(new DisvoverSearchResultTopicFragment(searchKey));
        list_fragment.add(new DisvoverSearchResultThemeFragment(searchKey));
        list_fragment.add(new DisvoverSearchResultNickNameFragment(searchKey));
        list_title.clear();
        list_title.add("话题");
        list_title.add("主题");
        list_title.add("用户");
        // With three pages, a limit of two keeps every fragment alive from any page, so switching
        // tabs doesn't recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), list_fragment, list_title));
        // A swipe changes the page without a tab tap, so the page listener keeps pageIndex too.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
            }
        });
        // pageIndex already holds the start tab before setCurrentTab runs, so its value doesn't
        // depend on any selection callback firing.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        tabLayout.setCurrentTab(pageIndex);
    }

    @Override
    public void onTabSelect(int position) {
        pageIndex = position;
        LogUtils.e(TAG, "onTabSelect==" + position);
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting leaves pageIndex as it is, because the reselected tab is already the current
        // one.
        LogUtils.e(TAG, "onTabReselect==" + position);
    }
}
