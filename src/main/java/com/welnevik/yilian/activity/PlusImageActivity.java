/*
 * Shows a swipeable full-screen pager of images taken from the Intent's "list" extra, starting at
 * its "position" extra. A "n/total" label and one dot per image mark the current page.
 * onPageSelected keeps the label and the dots in step with swipes. The status bar is styled
 * through ImmersionBar in onCreate and released in onDestroy, and the back view finishes the
 * screen.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.ViewPagerAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.tools.Utility;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class PlusImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPagerAdapter mAdapter;
    private com.welnevik.yilian.widget.ViewPager viewPager;
    private List<ImageInfo> imgList;
    /**
     * Zero-based index of the shown page; the label displays it plus one.
     */
    private int mPosition;
    private int mCurrentIndex = 0;
    private TextView positionTv;
    private LinearLayout ll_container;
    /**
     * The dot row is only forced visible when this extra is non-empty; otherwise the layout's own
     * visibility for ll_container applies.
     */
    private String caseReport;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .supportActionBar(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
        // The list extra must be present, because initView calls imgList.size() without a null
        // check.
        imgList = (List<ImageInfo>) getIntent().getSerializableExtra("list");
        mPosition = getIntent().getIntExtra("position", 0);
        caseReport = getIntent().getStringExtra("caseReport");
        initView();
    }

    public void initView() {
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        viewPager = (com.welnevik.yilian.widget.ViewPager) findViewById(R.id.viewPager);
        positionTv = (TextView) findViewById(R.id.position_tv);
        findViewById(R.id.back).setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        // Starting at position 0 of three images, the label reads "1/3".
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
        mCurrentIndex = mPosition;
        // Adds one dot per image and highlights the starting index. Every dot after the first gets
        // a left margin of 10 pixels.
        for (int i = 0; i < imgList.size(); i++) {
            ImageView dotView = new ImageView(this);
            if (i == mCurrentIndex) {
                dotView.setImageResource(R.mipmap.select_point);
            } else {
                dotView.setImageResource(R.mipmap.normal_point);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0)
                params.leftMargin = 10;
            dotView.setLayoutParams(params);
            ll_container.addView(dotView);
        }
        if (!Utility.isEmpty(caseReport)) {
            ll_container.setVisibility(View.VISIBLE);
        }
        mAdapter = new ViewPagerAdapter(this, imgList, R.layout.view_pager_black_img, true);
        viewPager.setAdapter(mAdapter);
        // Set after the adapter, so the starting page exists when it is selected.
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        positionTv.setText((position + 1) + "/" + imgList.size());
        mCurrentIndex = position;
        // Assumes every child of ll_container is one of the ImageView dots added in initView,
        // because each child is cast without a check.
        for (int i = 0; i < ll_container.getChildCount(); i++) {
            ImageView dotView = (ImageView) ll_container.getChildAt(i);
            if (i == position) {
                dotView.setImageResource(R.mipmap.select_point);
            } else {
                dotView.setImageResource(R.mipmap.normal_point);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
