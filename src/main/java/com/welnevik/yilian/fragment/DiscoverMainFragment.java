/*
 * Hosts the discover screen: an all-category fragment and a followed-themes fragment sit in a
 * ViewPager behind a two-tab strip, and the toolbar icons change with the selected tab.
 * onCreateView binds the views and builds the tabs, and onTabSelect records the page and toggles
 * the icons. onClick starts the search screen or the theme chooser, or it begins a storage, camera
 * and audio permission chain that ends by opening the publishing screen. Themes picked in the
 * chooser come back through onActivityResult, where they are saved and passed to the
 * followed-themes fragment.
 */
package com.welnevik.yilian.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.WelcomeActivity;
import com.welnevik.yilian.activityDiscover.ChooseThemeActivity;
import com.welnevik.yilian.activityDiscover.DiscoverSearchActivity;
import com.welnevik.yilian.adapter.TabAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.medios.PublicarActivity;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;
import com.welnevik.yilian.widget.tabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @ClassName: DiscoverMainFragment
 * @Description: (发现主Frgament)
 */
public class DiscoverMainFragment extends BaseFragment implements OnTabSelectListener {
    private final String TAG = getClass().getName();

    @BindView(R.id.discover_main_vp)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.discover_topic_release)
    ImageView discover_topic_release;
    @BindView(R.id.discover_topic_search)
    ImageView discover_topic_search;
    @BindView(R.id.attention_theme_setting)
    TextView attentionThemeSet;
    @BindView(R.id.cl_bg)
    ConstraintLayout cl_bg;

    /**
     * Set in initView and kept so the permission and result callbacks can call straight into the
     * current child fragments.
     */
    private DiscoverAllCategoryFragment allCategoryFragment;
    private DiscoverAttentionCategoryFragment attentionCategoryFragment;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabTitleList = new ArrayList<>();

    private TabAdapter tabAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_descover_main;
    }

    @Override
    public void initView() {

    }
    /**
     * Request codes for the chained permission requests; the code tells permissionsSucceed which
     * step just succeeded and so which permission to ask for next.
     */
    private static final int REGISTER_SYS_CAMERA = 1;
    private static final int RECORD_AUDIO = 2;
    private static final int WRITE_EXTERNAL_STORAGE = 10000;


    /**
     * Last selected tab; it is an instance field, so when the view is rebuilt initView reopens the
     * same tab.
     */
    int pageIndex = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_descover_main, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * The lists are cleared before refilling so a rebuilt view gets exactly two tabs, not four;
     * fresh child fragments are created each time and handed to a new TabAdapter.
     */
    public void initView(View contractView) {
        //初始化tab数据
        mTabTitleList.clear();
        mFragmentList.clear();
        mTabTitleList.add("全部");
        mTabTitleList.add("关注");
        allCategoryFragment = new DiscoverAllCategoryFragment();
        attentionCategoryFragment = new DiscoverAttentionCategoryFragment();
        mFragmentList.add(allCategoryFragment);
        mFragmentList.add(attentionCategoryFragment);

        //初始化适配器
        tabAdapter = new TabAdapter(getChildFragmentManager(), mFragmentList, mTabTitleList);
        mViewPager.setAdapter(tabAdapter);
        //判断是否有权限去发布动态
        if (WelcomeActivity.switchState("1040100")) {
            // The release icon is visible only when WelcomeActivity.switchState reports this code
            // as on; onTabSelect repeats the same check for tab 0.
            discover_topic_release.setVisibility(View.VISIBLE);
        } else discover_topic_release.setVisibility(View.GONE);
        tabLayout.setViewPager(mViewPager);
        tabLayout.setOnTabSelectListener(this);
        // Restores the remembered tab, which is 0 on first creation.
        tabLayout.setCurrentTab(pageIndex);
    }

    @OnClick({R.id.discover_topic_release, R.id.discover_topic_search, R.id.attention_theme_setting})
    public void onClick(View view) {
        // Only the search case leaves clazz non-null; the release and theme cases start their own
        // flows and skip the shared startActivity at the end.
        Intent intent = new Intent();
        Class<?> clazz = null;
        switch (view.getId()) {
            case R.id.discover_topic_release:
                clazz = null;
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.discover_topic_search:
                clazz = DiscoverSearchActivity.class;
                break;
            case R.id.attention_theme_setting:
                clazz = null;
                Intent attentionThemeSettingIntent = new Intent(getActivity(), ChooseThemeActivity.class);
                attentionThemeSettingIntent.putExtra("type",3);
                // onActivityResult matches 10001 to read the chosen theme ids.
                startActivityForResult(attentionThemeSettingIntent,10001);
                break;
        }
        if (clazz != null) {
            intent.setClass(getActivity(), clazz);
            startActivity(intent);
        }
    }
    @Override
    public void permissionsSucceed(int requestCode) {
        // Steps through the chain: storage granted (10000) asks for the camera (1), camera granted
        // asks for audio (2), and audio granted refreshes the all-category list and opens
        // PublicarActivity. The next permission is requested only when the previous code arrives
        // here.
        if (WRITE_EXTERNAL_STORAGE == requestCode) requestPermission(new String[]{Manifest.permission.CAMERA},
                REGISTER_SYS_CAMERA);
        if (REGISTER_SYS_CAMERA == requestCode) requestPermission(new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO);
        if (RECORD_AUDIO == requestCode) {
            //刷新数据
            allCategoryFragment.onRefs();
            // The all-category list is refreshed before the publishing screen opens.
            startActivity(new Intent(getContext(), PublicarActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 10001 that carries data is handled; every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    if (null != data) {
                        // Copies the returned ids into a JSONArray in order, e.g. ids a, b become
                        // ["a","b"]. That array is stored as the user's followed themes and also
                        // handed to the followed-themes fragment to load.
                        ArrayList<CharSequence> ids = data.getCharSequenceArrayListExtra("ids");
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < ids.size(); i++) {
                            jsonArray.put(ids.get(i));
                        }
                        BaseActivity.spUtils.setUserAttentionTheme(jsonArray);
                        attentionCategoryFragment.obtainData(jsonArray);
                    }
                    break;
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        pageIndex = position;
        LogUtils.e(TAG, "onTabSelect==" + position);
        // Tab 0 shows search and, if the switch allows, release; any other tab hides both and
        // shows the theme-setting entry instead.
        if (position == 0) {
            discover_topic_search.setVisibility(View.VISIBLE);
            attentionThemeSet.setVisibility(View.GONE);
            if (WelcomeActivity.switchState("1040100")) {
                discover_topic_release.setVisibility(View.VISIBLE);
            } else discover_topic_release.setVisibility(View.GONE);
        } else {
            discover_topic_release.setVisibility(View.GONE);
            discover_topic_search.setVisibility(View.GONE);
            attentionThemeSet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.e(TAG, "onTabReselect==" + position);
    }
}
