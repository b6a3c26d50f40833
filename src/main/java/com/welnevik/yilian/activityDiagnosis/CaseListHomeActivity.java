/*
 * Shows a two-tab case list, standard records first and ordinary records second. A MyIndicator
 * header and a ViewPager are kept on the same index through the static pageIndex. The "type" extra
 * chooses between a search bar and a plain title. The back, search and add controls all go through
 * onClick, and the search click passes the current tab on. getRealName posts a request whose reply
 * comes back through the NetWorkListener callbacks. If the user is not real-name authenticated, it
 * shows a blocking dialog; otherwise it stores the details and refreshes the visible tab's
 * fragment. onActivityResult shows the privacy level chosen in AuthorityActivity.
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
import com.welnevik.yilian.activity.AuthorityActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.fragment.CaseListNormalFragment;
import com.welnevik.yilian.fragment.CaseListOrdinaryFragment;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseListHomeActivity extends BaseActivity implements NetWorkListener {

    /**
     * Static, so each onCreate overwrites the value for every instance of this class.
     */
    public static ImageView iv_right;
    public static int type;
    public Activity mContext;

    @BindView(R.id.kyIndicator)
    MyIndicator yIndicator; //header 控件
    @BindView(R.id.viewpager)
    ViewPager viewPager;  // 展示内容  viewpager
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    private int isopen = 0;
    private FragmentManager fragmentManager;
    private LayoutInflater inflate;
    private List<Fragment> fragmentList = null;

    /**
     * Reset to 0 in onCreate and updated by both the tab listener and the page-change listener.
     * onClick and setData read it to pick the active tab.
     */
    public static int pageIndex; //0 标准病历  1.普通病历
    CaseListNormalFragment caseListNormalFragment = null;
    CaseListOrdinaryFragment caseListOrdinaryFragment = null;
    Intent intent = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        // Not bound through @BindView; it starts invisible.
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.add_iv);
        iv_right.setVisibility(View.INVISIBLE);
        pageIndex = 0;
        mContext = this;
        // A missing extra counts as 0, which shows the search bar and hides the title. Any other
        // value does the reverse.
        type = getIntent().getIntExtra("type",0);
        if (type == 0){
            tv_title.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        }
        initview();

    }

    private void initview() {
        yIndicator.setBarVisibility(true);
        // A bar height of 0 dp leaves no visible bar, even though setBarVisibility(true) is
        // called.
        yIndicator.setBarHeight(DensityUtil.dip2px(this, 0));
        yIndicator.setBarColor(getResources().getColor(R.color.white));

        //标题切换方法
        yIndicator.setOnSelectedListener(new MyIndicator.OnSelectedListener() {

            @Override
            public void OnSelected(View v, int index) {
                // Tab 0 always hides the icon. Tab 1 hides it only when type is not 0; when type
                // is 0, its current visibility is left as it is.
                if(index == 0){
                    iv_right.setVisibility(View.INVISIBLE);
                }else {
                    if (type != 0){
                        iv_right.setVisibility(View.INVISIBLE);
                    }
                }
                pageIndex = index;
                ((TextView)v.findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.color_3A9CF6));
                viewPager.setCurrentItem(index);
            }

            @Override
            public void OnNoSelected(View v1, int backIndex) {

                ((TextView)v1.findViewById(R.id.text)).setTextColor(getResources().getColor(R.color.cl_666666));
            }

        });

        addTab();


    }
    /**
     *
     添加tab按钮，内容与tab显示的绑定
     */
    private void addTab() {

        //添加页面
        fragmentList = new ArrayList<Fragment>();
        // The inflater is fetched once and reused for both tabs.
        if(inflate  == null){
            inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View viewna = inflate.inflate(R.layout.view_caselist_tab, null);

        // Each tab takes half the screen width so the two tabs fill the row; a 1080 px wide screen
        // gives 540 px per tab. Both tabs share this one params object.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(mContext) /2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        viewna.setLayoutParams(para);
        // The divider line is shown only on the first tab, so it sits between the two tabs.
        viewna.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        yIndicator.addTab(viewna);
        TextView t1 = (TextView) viewna.findViewById(R.id.text);
        t1.setText("标准病历");
        // The first tab starts blue because pageIndex is 0, which selects it below.
        t1.setTextColor(getResources().getColor(R.color.color_3A9CF6));
        caseListNormalFragment = new CaseListNormalFragment();
        // The order of fragmentList must match the tab order, because the pager position and the
        // tab index are the same number.
        fragmentList.add(caseListNormalFragment);

        viewna = inflate.inflate(R.layout.view_caselist_tab, null);
        viewna.findViewById(R.id.tv_line).setVisibility(View.GONE);
        viewna.setLayoutParams(para);
        yIndicator.addTab(viewna);
        t1 = (TextView) viewna.findViewById(R.id.text);
        t1.setText("普通病历");

        caseListOrdinaryFragment = new CaseListOrdinaryFragment();
        fragmentList.add(caseListOrdinaryFragment);


        //给进来的页面设置默认页面
        yIndicator.setCurrentTab(pageIndex);

        fragmentManager = getSupportFragmentManager();//获取Fragment管理者
        //设置Fragment的适配器
        viewPager.setAdapter(new MyPagerAdapter(fragmentManager));
        //设置滑动监听
        viewPager.setOnPageChangeListener( new MyOnPageChangeListener());
    }

    //点击事件：返回、搜索、添加病历
    @OnClick({R.id.iv_right, R.id.tv_back,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_search:
                intent = new Intent(CaseListHomeActivity.this,CaseSearchHistoryActivity.class);
                // "index" passes the current tab so the search screen works on the same list;
                // "type" marks this as a keyword search.
                intent.putExtra("index",pageIndex);
                intent.putExtra("type","searchKey");
                startActivity(intent);
                break;
            case R.id.iv_right: //添加病历
                // The network check runs only when mContext is set. With no connection it shows a
                // toast and does not open the add screen.
                if (mContext != null && !StringUtils.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "未检测到网络连接");
                    return;
                }
                // The static flag on CaseListOrdinaryFragment is set before AddCaseActivity is
                // started.
                CaseListOrdinaryFragment.isRefresh = true;
                intent = new Intent(CaseListHomeActivity.this,AddCaseActivity.class);
                startActivity(intent);
                break;

        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        if(type == 0){
        }
    }

    /**
     * 获取实名认证信息
     */
    private void getRealName() {
        // The progress shown here is hidden in each of onSucceed, onFail and onError.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            // The reply arrives through onSucceed, onFail or onError with what set to
            // GET_REAL_NAME_ID.
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jsonParams, HttpApi.GET_REAL_NAME_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Returns early when the result, the model or its status code is missing; the progress has
        // already been hidden above.
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // The status code is compared as the string "200". Any other code shows its error
        // description, and a null description shows as "null" because of the "" + concatenation.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (what) {
                case HttpApi.GET_REAL_NAME_ID:
                    setData(result);
                    break;
            }
        } else {
            ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception exception) {
        hideProgress();

    }
    private void setData(JSONObject result) {
        // If "data" is absent or JSON null, nothing happens.
        if (!result.isNull("data")) {
            JSONObject obj = result.optJSONObject("data");
            String realName = obj.optString("realName"); //实名认证姓名
            String authenticationStatus = obj.optString("doAuthentication");
            String card = obj.optString("idNo");
            // The user counts as authenticated only when realName is not empty and
            // doAuthentication is exactly "1". For example, "0" or a missing value opens the
            // dialog.
            if (Utility.isEmpty(realName) || Utility.isEmpty(authenticationStatus) || !"1".equals(authenticationStatus)) {
                //未实名认证
                showAuthDialog();
            }else{
                spUtils.setRealName(realName);
                spUtils.setRealNameStatus(authenticationStatus);
                spUtils.setIdNo(card);
                // Only the fragment of the current tab is refreshed; pageIndex 0 refreshes the
                // standard list and 1 the ordinary list.
                if(pageIndex == 0){
                    if (caseListNormalFragment !=null)
                        caseListNormalFragment.onRefresh();

                }
                if(pageIndex == 1){
                    if (caseListOrdinaryFragment !=null)
                        caseListOrdinaryFragment.onRefresh();

                }
            }
        }
    }

    CustomDialog_Inspect customDialog;
    //前往实名认证页面的弹窗
    private void showAuthDialog() {
        // Returns if the dialog is already showing, so repeated failures don't stack dialogs.
        if (customDialog != null && customDialog.isShowing()) {
            return;
        }
        final CaseListHomeActivity activity = this;

        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步病历记录 , 是否前往进行实名认证");
        // The positive button carries the refusal text and closes this screen. The negative button
        // carries the consent text and opens RealNameAuthenticationActivity.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            activity.finish();
        });
        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            Intent intent5 = new Intent(activity.mContext, RealNameAuthenticationActivity.class);
            activity.startActivity(intent5);
        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // Back presses and outside touches can't dismiss it, so the user must pick one of the two
        // buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Fragment适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position equals the tab index, so position 0 is the standard-record fragment.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
    /**
     * ViewPager 滑动事件
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int i, float v, int i2) {
            // 滑动过程中
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int index) {
            // A swipe updates pageIndex and moves the indicator, keeping the tab and the page in
            // step.
            pageIndex = index;
            //设置指示器
            yIndicator.setCurrentTab(index);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from AuthorityActivity's own request and result codes is handled.
        if(resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST){
            isopen = data.getIntExtra("isopen", 0);
            // Values 0 to 3 set the privacy label; any other value leaves tv_power unchanged.
            switch (isopen){
                case 0:
                    // 公开
                    tv_power.setText("公开");
                    break;
                case 1:
                    // 私密
                    tv_power.setText("私密");
                    break;
                case 2:
                    // 部分公开
                    tv_power.setText("部分公开");
                    break;
                case 3:
                    // 部分隐私
                    tv_power.setText("部分隐私");
                    break;
            }

        }

    }
}
