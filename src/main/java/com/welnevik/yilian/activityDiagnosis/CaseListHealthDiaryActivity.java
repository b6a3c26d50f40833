/*
 * Hosts two case-list fragments in a ViewPager under a two-tab MyIndicator. Tab taps and page
 * swipes keep each other and the static pageIndex in step. The "type" extra, also static, chooses
 * between the search bar and a plain title, and shows the add button on the second tab only when
 * type is 0. getRealName asks the server for real-name status. If realName is set and
 * doAuthentication is "1", the values are saved through spUtils and the visible fragment
 * refreshes; otherwise a non-cancellable dialog offers to leave the screen or open
 * RealNameAuthenticationActivity.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddCaseActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.fragment.CaseListNormalHealthDiaryFragment;
import com.welnevik.yilian.fragment.CaseListOrdinaryHealthDiaryFragment;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseListHealthDiaryActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.kyIndicator)
    MyIndicator yIndicator;


    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Static, so it keeps its value across activity instances. onCreate resets it to 0 so each new
     * screen starts on the first tab.
     */
    public static int pageIndex = 0;
    /**
     * Static copy of the "type" extra: 0 selects search mode, and any other value selects the
     * titled header.
     */
    public static int type = 0;
    public Activity mContext;

    private LayoutInflater inflate;//布局管理

    private FragmentManager fragmentManager;//fragment管理
    private int isopen = 0;
    /**
     * List order fixes tab indexes: 0 is the normal fragment and 1 is the ordinary fragment.
     * MyPagerAdapter serves pages straight from this list.
     */
    private List<Fragment> fragmentList = null;
    CaseListNormalHealthDiaryFragment caseListNormalFragment = null;
    CaseListOrdinaryHealthDiaryFragment caseListOrdinaryFragment = null;
    Intent intent = null;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        pageIndex=0;
        mContext = (Activity) this;
        // Defaults to 0, meaning search mode, when no extra is given.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tv_title.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        }
        initview();

    }

    private void initview() {
        yIndicator.setBarVisibility(true);
        // The bar is visible but 0 dp tall, so no indicator bar takes up space.
        yIndicator.setBarHeight(DensityUtil.dip2px(this, 0));
        yIndicator.setBarColor(getResources().getColor(R.color.white));
        //设置Tab的监听事件，选中和未选中
        yIndicator.setOnSelectedListener(new MyIndicator.OnSelectedListener() {
            @Override
            public void OnSelected(View v, int index) {
                // The first tab always hides the add button. The second shows it only in type 0,
                // for example type 1 on tab 1 keeps it hidden.
                if (index == 0) {
                    iv_right.setVisibility(View.GONE);
                } else {
                    if (type == 0) {
                        iv_right.setVisibility(View.VISIBLE);
                    } else {
                        iv_right.setVisibility(View.GONE);
                    }
                }
                // pageIndex tells ll_search which tab to pass on and tells setData which fragment
                // to refresh.
                pageIndex = index;
                TextView tv = (TextView) v.findViewById(R.id.text);
                tv.setTextColor(getResources().getColor(R.color.color_3A9CF6));
                viewPager.setCurrentItem(index);
            }

            @Override
            public void OnNoSelected(View v, int index) {
                TextView tv = (TextView) v.findViewById(R.id.text);
                tv.setTextColor(getResources().getColor(R.color.cl_666666));

            }

        });
        addTab();
    }

    /**
     * 初始化设置tab
     */
    private void addTab() {
        fragmentList = new ArrayList<>();
        if (inflate == null) {
            inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View tabInview = inflate.inflate(R.layout.view_caselist_tab, null);
        // Each tab is half the screen width to match the two tabs. The same params object is
        // reused for the second tab.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(mContext) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabInview.setLayoutParams(params);
        // The divider view is visible on the first tab only; the second hides it.
        tabInview.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        yIndicator.addTab(tabInview);

        TextView title = (TextView) tabInview.findViewById(R.id.text);
        title.setText("标准病历");
        // The first tab starts highlighted because onCreate has just reset pageIndex to 0.
        title.setTextColor(getResources().getColor(R.color.color_3A9CF6));
        caseListNormalFragment = new CaseListNormalHealthDiaryFragment();
        fragmentList.add(caseListNormalFragment);

        tabInview = inflate.inflate(R.layout.view_caselist_tab, null);
        tabInview.findViewById(R.id.tv_line).setVisibility(View.GONE);
        tabInview.setLayoutParams(params);
        yIndicator.addTab(tabInview);
        TextView title1 = (TextView) tabInview.findViewById(R.id.text);
        title1.setText("普通病历");
        caseListOrdinaryFragment = new CaseListOrdinaryHealthDiaryFragment();
        fragmentList.add(caseListOrdinaryFragment);
        //默认选中哪个tab
        yIndicator.setCurrentTab(pageIndex);
        fragmentManager = getSupportFragmentManager();
        // getItem hands back the two instances built above rather than creating new fragments.
        viewPager.setAdapter(new MyPagerAdapter(fragmentManager));

        //viewpager监听事件
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }


    /**
     * 点击事件
     *
     */
    @OnClick({R.id.tv_back, R.id.iv_right, R.id.ll_search})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.iv_right:
                // Sets the static flag of this screen's CaseListOrdinaryHealthDiaryFragment before
                // AddCaseActivity opens, so its onResume reloads the list on return.
                CaseListOrdinaryHealthDiaryFragment.isRefresh = true;
                intent = new Intent(CaseListHealthDiaryActivity.this, AddCaseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_search:
                intent = new Intent(CaseListHealthDiaryActivity.this, CaseSearchHistoryActivity.class);
                // Passes the current tab index and the literal "searchKey" type to
                // CaseSearchHistoryActivity.
                intent.putExtra("index", pageIndex);
                intent.putExtra("type", "searchKey");
                startActivity(intent);
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 查询实名认证状态
     */
    private void getRealName() {
        // Posts the spUtils user id to GET_REAL_NAME. The reply is parsed in onSucceed and then
        // setData.
        showProgress();
        try {
            JSONObject jo = okHttpUtils.getJsonParams();
            jo.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jo, HttpApi.GET_REAL_NAME_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    /**
     * Kept so showAuthDialog can skip opening a second dialog while one is showing.
     */
    CustomDialog_Inspect customDialog;

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (jsonObject != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    if (requestCode == HttpApi.GET_REAL_NAME_ID) {
                        setData(jsonObject);
                    }
                } else {
                    ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                }
            }
        }

    }

    @Override
    public void onFail(int requestCode) {
        // Failure and error only hide the progress and leave the screen as it was.
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        hideProgress();
    }

    private void setData(JSONObject jsonObject) {
        // A missing or null "data" does nothing. optString gives an empty string for absent keys,
        // so a reply without realName opens the dialog. A doAuthentication of "0" also opens it,
        // and "1" with a name saves the values and refreshes.
        if (!jsonObject.isNull("data")) {
            JSONObject data = jsonObject.optJSONObject("data");
            String realName = data.optString("realName");
            String doAuthentication = data.optString("doAuthentication");
            String idNo = data.optString("idNo");
            if (Utility.isEmpty(realName) || Utility.isEmpty(doAuthentication) || !"1".equals(doAuthentication)) {
                showAuthDialog();
            } else {
                spUtils.setRealName(realName);
                spUtils.setRealNameStatus(doAuthentication);
                spUtils.setIdNo(idNo);
                // Refreshes only the fragment on the current page.
                if (pageIndex == 0) {
                    if (caseListNormalFragment != null) {
                        caseListNormalFragment.onRefresh();
                    }

                }
                if (pageIndex == 1) {
                    if (caseListOrdinaryFragment != null) {
                        caseListOrdinaryFragment.onRefresh();
                    }
                }
            }

        }

    }

    /**
     * 提示实名认证对话框
     */
    private void showAuthDialog() {
        if (customDialog != null && customDialog.isShowing()) return;
        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步病历记录 , 是否前往进行实名认证");
        // The positive button dismisses the dialog and finishes this activity. The negative one
        // opens RealNameAuthenticationActivity and keeps this screen.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1.0F, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // With back-key and outside-tap dismissal off, the dialog closes only through one of its
        // two buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * 适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map directly onto fragmentList entries.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    //viewpager监听器
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            // Keeps pageIndex and the indicator in line with the page after a swipe.
            pageIndex = index;
            yIndicator.setCurrentTab(index);

        }
    }

}
