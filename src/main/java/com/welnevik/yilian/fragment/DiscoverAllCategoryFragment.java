/*
 * Keeps a tab strip and pager in step with the enabled channels in the local database. Three
 * parallel lists hold the page fragments, titles and channel ids and share one index. loadChannels
 * rebuilds all three together; it runs from initView, onResume and onRefs and does nothing when
 * the cache matches what is shown. ChannelPagerAdapter reads those lists directly, so they must be
 * changed before notifyDataSetChanged is called.
 */
package com.welnevik.yilian.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.DiscoverChannelChooseActivity;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.deviceManager.model.DiscoverChannelMode;
import com.welnevik.yilian.greendao.DiscoverChannelModeDao;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现-全部
 * One page per channel: "推荐" (every theme, themeId "") followed by the user's enabled channels
 * from the greenDAO cache that ChannelCacheIntentService and DiscoverChannelChooseActivity keep, in
 * their stored order. Each page is a DiscoverAllCategoryDetailFragment. The edit button opens
 * DiscoverChannelChooseActivity; the pages are rebuilt on return when the channels changed.
 */
public class DiscoverAllCategoryFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.discover_all_category_mp)
    ViewPager mViewPager;

    /**
     * Same size and order as mTitleList and mChannelIds; index i in each list describes page i.
     */
    private final List<DiscoverAllCategoryDetailFragment> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();
    /**
     * Channel ids of the pages shown, "" first; compared with the cache to see whether the pages
     * must be rebuilt.
     */
    private final List<String> mChannelIds = new ArrayList<>();
    private ChannelPagerAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discover_all_category;
    }

    @Override
    public void initView() {
        // The child fragment manager makes the channel pages belong to this fragment, not to the
        // activity.
        adapter = new ChannelPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        loadChannels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache is filled in the background at start and changed by the channel screen, so the
        // pages are checked against it whenever this page comes back.
        loadChannels();
    }

    /**
     * 刷新数据
     * Marks every channel page to reload from page 1 the next time it resumes (after a post is
     * published, for example), and picks up channel changes at once.
     */
    public void onRefs() {
        // Flags only the pages that exist now; if loadChannels then rebuilds, the new pages come
        // from newInstance.
        for (DiscoverAllCategoryDetailFragment fragment : mFragmentList) {
            fragment.isRefresh = true;
        }
        loadChannels();
    }

    @OnClick(R.id.discover_channel_edit)
    public void onClick(View view) {
        if (view.getId() == R.id.discover_channel_edit) {
            startActivity(new Intent(getActivity(), DiscoverChannelChooseActivity.class));
        }
    }

    /**
     * Rebuilds the pages when the enabled channels in the cache differ from those shown.
     */
    private void loadChannels() {
        // Guards calls made before the views are bound or after they are gone, since the code
        // below needs the pager's current item.
        if (mViewPager == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The recommended page always comes first with the empty id, so the lists are never empty
        // and index 0 is always a valid fallback.
        ids.add("");
        titles.add("推荐");
        for (DiscoverChannelMode mode : enabledChannels()) {
            ids.add(mode.getChannelId());
            titles.add(mode.getChannelName());
        }
        // Titles are compared as well as ids, so renaming a channel also triggers a rebuild; when
        // both match, nothing is recreated and the selected page stays.
        if (ids.equals(mChannelIds) && titles.equals(mTitleList)) {
            return;
        }
        // Remembers the selected channel by id, not by position. Example: shown ids "", "a", "b"
        // with page 2 selected gives "b". If the new list is "", "b", indexOf finds 1 and that tab
        // is selected; if "b" was disabled, indexOf returns -1 and the first tab is used.
        String currentId = mChannelIds.isEmpty() ? "" : mChannelIds.get(mViewPager.getCurrentItem());
        mChannelIds.clear();
        mChannelIds.addAll(ids);
        mTitleList.clear();
        mTitleList.addAll(titles);
        mFragmentList.clear();
        for (String id : ids) {
            mFragmentList.add(DiscoverAllCategoryDetailFragment.newInstance(id));
        }
        // Because getItemPosition returns POSITION_NONE, this discards every old page and calls
        // getItem again for each position, so the lists must already hold the new content here.
        adapter.notifyDataSetChanged();
        // Called after the adapter change so the tab strip rebuilds its tabs from the new page
        // titles.
        tabLayout.setViewPager(mViewPager);
        int index = mChannelIds.indexOf(currentId);
        tabLayout.setCurrentTab(index < 0 ? 0 : index);
    }

    private List<DiscoverChannelMode> enabledChannels() {
        try {
            DiscoverChannelModeDao dao = GreenDaoManager.getInstance().getmDaoSession().getDiscoverChannelModeDao();
            return dao.queryBuilder().where(DiscoverChannelModeDao.Properties.IsEnable.eq(true))
                    .orderAsc(DiscoverChannelModeDao.Properties.Position).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * A state adapter that drops every page on a change, so rebuilt channels get new fragments.
     */
    private class ChannelPagerAdapter extends FragmentStatePagerAdapter {

        ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as gone lets a changed channel list replace the fragments even
            // at positions that still exist.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
