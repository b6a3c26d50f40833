/*
 * Shows a two-tab screen whose first page is a collections fragment and whose second is a comments
 * fragment, paged by a ViewPager and driven by a SlidingTabLayout. The "index" extra in the intent
 * picks both the title text and the tab that opens first. The theme button opens
 * ChooseThemeActivity for a result. The returned id list is joined into one comma string and
 * handed to both fragments' refresh, so the fragments must already exist, which initView ensures
 * during onCreate.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.TabAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.fragment.MyCollectionFragment;
import com.welnevik.yilian.fragment.MyCommentFragment;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.widget.tabLayout.SlidingTabLayout;
import com.welnevik.yilian.widget.tabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAndCommentActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    public Activity mContext;
    /**
     * Holds the runtime class name and is used as the log tag in both tab callbacks.
     */
    private final String TAG = getClass().getName();
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index-aligned with list_title: position 0 is the collection page and position 1 is the
     * comment page, and TabAdapter receives both lists together.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private boolean isRefresh;
    private List<String> list_title = new ArrayList<>();

    private int pageNum = 1;
    private int limit = 10;
    Intent intent = null;
    MyCollectionFragment myCollectionFragment;
    MyCommentFragment myCommentFragment;
    /**
     * Static, so one value is shared by every instance of this screen. It is set from the intent
     * in onCreate and overwritten on each tab selection, but the title text is set only once, in
     * onCreate.
     */
    public static int pageIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection_and_comment);
        mContext = this;
        isRefresh = true;
        // Defaults to 0 when the extra is absent; any value other than 0 gets the comment title.
        pageIndex = mContext.getIntent().getIntExtra("index", 0);
        if (pageIndex == 0) {
            tv_title.setText("我的收藏");
        } else {
            tv_title.setText("我的评论");
        }
        initView();
    }

    TabAdapter adapter;

    private void initView() {
        myCollectionFragment = new MyCollectionFragment();
        myCommentFragment = new MyCommentFragment();
        // Clearing first keeps each list at exactly two entries, matching the two tabs.
        list_fragment.clear();
        list_fragment.add(myCollectionFragment);
        list_fragment.add(myCommentFragment);
        list_title.clear();
        list_title.add("我的收藏");
        list_title.add("我的评论");
        adapter = new TabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // Opens on the tab named by the intent's index, so the first visible page matches the
        // title chosen in onCreate.
        tabLayout.setCurrentTab(pageIndex);

    }

    @OnClick({R.id.tv_back, R.id.tv_theme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_theme:
                intent = new Intent(mContext, ChooseThemeActivity.class);
                // Request code 10000 is the only code onActivityResult acts on; type 3 is passed
                // on to ChooseThemeActivity.
                intent.putExtra("type", 3);
                startActivityForResult(intent, 10000);
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        pageIndex = position;
        LogUtils.e(TAG, "onTabSelect==" + position);
    }

    @Override
    public void onTabReselect(int position) {
        LogUtils.e(TAG, "onTabReselect==" + position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and a null data intent skips the
        // fragment refresh entirely.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            if (data != null) {
                ArrayList<CharSequence> topicIds = new ArrayList<CharSequence>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    topicIds = data.getCharSequenceArrayListExtra("ids");
                }
                // Joins the ids with commas and no trailing separator, for example ["7","9","12"]
                // becomes "7,9,12"; a null or empty list leaves "", which is still passed to both
                // fragments.
                String topicId = "";
                if (topicIds != null && topicIds.size() > 0) {
                    for (int m = 0; m < topicIds.size(); m++) {
                        if (m == 0) {
                            topicId += topicIds.get(m);
                        } else {
                            topicId += "," + topicIds.get(m);
                        }
                    }
                }
                // Both fragments get the same id string, whichever tab is currently showing.
                if (myCollectionFragment != null) {
                    myCollectionFragment.refresh(topicId);
                }

                if (myCommentFragment != null) {
                    myCommentFragment.refresh(topicId);
                }
            }
        }
    }
}
