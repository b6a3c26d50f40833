/*
 * Shows inspection reports as two swipeable tabs, each backed by its own fragment, together with a
 * search bar and an add button. A custom indicator and a ViewPager stay in step: choosing a tab
 * moves the pager, and swiping the pager selects the tab. The search screen and an authority
 * screen send back results through onActivityResult. Search keyword, time range and current page
 * are kept in public static fields that initview resets on every create.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.fragment.CaseListOrdinaryFragment;
import com.welnevik.yilian.fragment.InspectReportNormalFragment;
import com.welnevik.yilian.fragment.InspectReportOrdinaryFragment;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyIndicator;

import java.util.ArrayList;
import java.util.List;

public class InspectReportListActivity extends BaseActivity {


  /**
   * The last access level returned from the authority screen; values 0 to 3 each map to a label on
   * tv_power.
   */
  private int isopen = 0;
  @BindView(R.id.kyIndicator)
  MyIndicator yIndicator;
  @BindView(R.id.viewpager)
  ViewPager viewPager;
  @BindView(R.id.tv_power)
  TextView tv_power;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_search)
  TextView tv_search;
  @BindView(R.id.ll_search)
  LinearLayout ll_search;
  /**
   * Static so code outside this instance can reach it; onPageSelected shows or hides it depending
   * on the page.
   */
  public static ImageView iv_right;
  private LayoutInflater inflate;
  private FragmentManager fragmentManager;

  private List<Fragment> fragmentList = null;

  private InspectReportNormalFragment caseListNormalFragment = null;
  private InspectReportOrdinaryFragment caseListOrdinaryFragment = null;

  /**
   * Index of the current tab and page: 0 for the first tab, 1 for the second.
   */
  public static int pageIndex;

  /**
   * Search filters stored as statics. initview resets all three to empty strings, and
   * onActivityResult fills them from the search screen.
   */
  public static String searchKey;//关键字查询
  public static String startTime;
  public static String endTime;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inspect_report_list);
    // The binding does not assign iv_right to a field, so it is found here directly after the
    // layout is set.
    iv_right = findViewById(R.id.iv_right);
    iv_right.setImageResource(R.mipmap.add_iv);
    tv_title.setVisibility(View.GONE);
    ll_search.setVisibility(View.VISIBLE);
    initview();
  }

  private void initview() {
    // Resets the shared statics on each create, so filters from an earlier instance do not carry
    // over.
    pageIndex = 0;
    startTime = "";
    endTime = "";
    searchKey = "";

    yIndicator.setBarVisibility(true);
    // A height of 0 dp turns the indicator's bar into zero pixels, so only the tab text colours
    // show which tab is selected.
    yIndicator.setBarHeight(DensityUtil.dip2px(this, 0));
    yIndicator.setBarColor(getResources().getColor(R.color.white));
    // Colours the selected tab's text blue and moves the pager to it; the tab that loses selection
    // goes back to grey.
    yIndicator.setOnSelectedListener(new MyIndicator.OnSelectedListener() {
      @Override
      public void OnSelected(View view, int page) {
        pageIndex = page;
        TextView tv = (TextView) view.findViewById(R.id.text);
        tv.setTextColor(getResources().getColor(R.color.color_3A9CF6));
        viewPager.setCurrentItem(page);
      }

      @Override
      public void OnNoSelected(View view, int page) {
        TextView tv = (TextView) view.findViewById(R.id.text);
        tv.setTextColor(getResources().getColor(R.color.cl_666666));
      }
    });
    addTab();
  }

  private void addTab() {
    fragmentList = new ArrayList<>();

    if (inflate == null) {
      inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    }
    View vStand = inflate.inflate(R.layout.view_caselist_tab, null);
    // Each tab takes half the screen width, so the two tabs together fill the row; on a 1080-pixel
    // screen each is 540 pixels wide.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            DensityUtil.getScreenWidth(this) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    vStand.setLayoutParams(params);
    View tvStand = vStand.findViewById(R.id.tv_line);
    // Only the first tab shows its tv_line view; the second tab hides it.
    tvStand.setVisibility(View.VISIBLE);
    yIndicator.addTab(vStand);
    TextView tvstand = (TextView) vStand.findViewById(R.id.text);
    tvstand.setText("标准体检");
    tvstand.setTextColor(getResources().getColor(R.color.color_3A9CF6));
    // The order of fragmentList matches the tab order: index 0 is InspectReportOrdinaryFragment
    // and index 1 is InspectReportNormalFragment.
    caseListOrdinaryFragment = new InspectReportOrdinaryFragment();
    fragmentList.add(caseListOrdinaryFragment);

    View vOrdinary = inflate.inflate(R.layout.view_caselist_tab, null);
    View tvOrdinary = vOrdinary.findViewById(R.id.tv_line);
    tvOrdinary.setVisibility(View.GONE);
    vOrdinary.setLayoutParams(params);
    yIndicator.addTab(vOrdinary);
    TextView tvOrdinar = (TextView) vOrdinary.findViewById(R.id.text);
    tvOrdinar.setText("普通体检");
    caseListNormalFragment = new InspectReportNormalFragment();
    fragmentList.add(caseListNormalFragment);
    // pageIndex was just reset to 0, so the first tab starts selected.
    yIndicator.setCurrentTab(pageIndex);
    fragmentManager = getSupportFragmentManager();
    viewPager.setAdapter(new MyPagerAdapter(fragmentManager));
    // Swipes update the indicator here, and the indicator's listener updates the pager, which
    // keeps both directions in step.
    viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
  }

  @OnClick({R.id.tv_back, R.id.ll_search, R.id.iv_right})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;

      case R.id.iv_right:
        // Without a network connection a toast is shown and the add screen does not open.
        if (!StringUtils.isNetworkConnected(this)) {
          ToastUtils.showToast(this, "未检测到网络连接");
          return;
        }

        // Sets a static flag on CaseListOrdinaryFragment before the add screen opens.
        CaseListOrdinaryFragment.isRefresh = true;
        startActivity(new Intent(this, AddInspectActivity.class));
        break;

      case R.id.ll_search:
        // Request code 0 is what onActivityResult checks to recognise results from the search
        // screen.
        startActivityForResult(new Intent(this, InspectReportSearchActivity.class), 0);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Handles the authority screen's result: isopen values 0 to 3 set the matching label, and any
    // other value leaves tv_power as it was.
    if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
      isopen = data.getIntExtra("isopen", 0);
      switch (isopen) {
        case 0:
          tv_power.setText("公开");
          break;
        case 1:
          tv_power.setText("私密");
          break;
        case 2:
          tv_power.setText("部分公开");
          break;
        case 3:
          tv_power.setText("部分隐私");
          break;
        default:
          break;
      }
    }

    // Results from the search screen: result code 1 brings a keyword, which is also shown in
    // tv_search, and result code 2 brings a start and end time. Each case updates only its own
    // fields.
    if (requestCode == 0) {
      if (resultCode == 1) {
        searchKey = data.getStringExtra("searchKey");
        tv_search.setText(searchKey);
      } else if (resultCode == 2) {
        startTime = data.getStringExtra("startTime");
        endTime = data.getStringExtra("endTime");
      }
    }
  }

  private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int position) {
      // On page 0 iv_right is hidden, and on any other page it is shown.
      pageIndex = position;
      yIndicator.setCurrentTab(pageIndex);
      if (pageIndex == 0) {
        iv_right.setVisibility(View.GONE);
      } else {
        iv_right.setVisibility(View.VISIBLE);
      }
    }
  }

  private class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int arg0) {
      // Returns the fragments built in addTab instead of creating new ones, so the list must be
      // filled before the adapter is set.
      return fragmentList.get(arg0);
    }

    @Override
    public int getCount() {
      return fragmentList.size();
    }
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key finishes the activity directly and returns false, so the superclass never sees
    // the key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

}
