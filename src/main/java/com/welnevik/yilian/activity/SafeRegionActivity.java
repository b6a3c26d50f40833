/*
 * Lists the safe regions set for one family member and lets the user switch each one on or off or
 * add a new one. onCreate reads userFamilyId, latitude and longitude from the launching intent and
 * attaches an adapter over mData. onResume then posts the list request, and onSucceed handles the
 * reply by showing the list, the no-data layout or the no-network layout. Toggling a row posts a
 * switch request and remembers the row in swich, so the reply can flip that row's local state.
 * Both requests report back to this activity as NetWorkListener.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.SafeRegionAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SafeRegionInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *安全区域
 */

public class SafeRegionActivity extends BaseActivity implements  NetWorkListener, SafeRegionAdapter.MyCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lv_asr_safe_region)
    ListView lv_asr_safe_region;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;//无数据时显示
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;//无网络时显示

    private SafeRegionInfo safeRegionInfo;
    /**
     * Rows shown by the adapter; each list reply replaces this list, so the new list must be
     * handed to the adapter through setData.
     */
    private List<SafeRegionInfo.SafeInfo> mData;
    private SafeRegionAdapter adapter;
    private String userFamilyId;
    private String latitude;
    private String longitude;
    /**
     * Position of the row whose switch request was sent last; onSucceed reads it when the switch
     * reply comes back.
     */
    private int swich = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_region);
        initView();

        // These extras may be absent; latitude and longitude are only passed on to
        // AddSafeRegionActivity, and a missing one keeps that screen from opening.
        userFamilyId = getIntent().getStringExtra("userFamilyId");
        latitude=getIntent().getStringExtra("latitude");
        longitude=getIntent().getStringExtra("longitude");

        mData = new ArrayList<SafeRegionInfo.SafeInfo>();
        adapter = new SafeRegionAdapter(SafeRegionActivity.this, mData, this);
        lv_asr_safe_region.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
            // Reloading on every resume refreshes the list after returning from
            // AddSafeRegionActivity; the setData call below only shows the current rows until the
            // reply replaces them.
            getSafeRegionData();
        adapter.setData(mData);
            adapter.notifyDataSetChanged();

    }
    //    获取安全围栏
    private void getSafeRegionData() {
        try {
            showProgress();
            // Asks for page 1 with a limit of 30, so at most the first 30 regions are fetched; the
            // reply is matched by EXCEPTION_SAFEREGION_LIST_ID.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("familyUserId", userFamilyId);
            params.put("page", "1");
            params.put("limit", "30");
            okHttpUtils.postJson(HttpApi.EXCEPTION_SAFEREGION_LIST, params, HttpApi.EXCEPTION_SAFEREGION_LIST_ID, this, SafeRegionActivity.this);
        } catch (Exception e) {

        }
    }

    private void initView() {
        // Uses the bound views directly, so tvTitle, tv_right and tv_back must already be bound
        // when onCreate calls this.
        tvTitle.setText("安全区域");
        tv_right.setText("添加");

        tv_back.setOnClickListener(v -> finish());

    }

    @OnClick({R.id.tv_right,R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right://添加安全区域
                Intent it = new Intent(SafeRegionActivity.this,AddSafeRegionActivity.class);
                // The add screen opens only when both coordinates came in the intent; otherwise
                // the tap does nothing.
                if (latitude!=null && longitude!=null) {
                    it.putExtra("userFamilyId", userFamilyId);
                    it.putExtra("latitude", String.valueOf(latitude));
                    it.putExtra("longitude", String.valueOf(longitude));
                    startActivity(it);
                }

                break;
            case R.id.tv_try_again:
                showProgress();
                getSafeRegionData();
                break;
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {
        hideProgress();
        // A reply whose status code is not "200" falls to the no-network layout, whichever request
        // it answers.
        if (result != null && commonalityModel != null && "200".equals(commonalityModel.getStatusCode())) {
            if (HttpApi.EXCEPTION_SAFEREGION_LIST_ID == what) {
                safeRegionInfo = JsonParse.getSafeRegionInfo(result);
                if (safeRegionInfo != null) {
                mData = safeRegionInfo.getList();
                // An empty list hides the ListView and shows the no-data layout; the adapter still
                // gets the empty list so that old rows are dropped.
                if (mData.size()>0){
                    lv_asr_safe_region.setVisibility(View.VISIBLE);
                    ll_remind_no_data.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                    adapter.setData(mData);
                }else {
                    adapter.setData(mData);
                    lv_asr_safe_region.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_remind_no_data.setVisibility(View.VISIBLE);
                }
                }else {
                    lv_asr_safe_region.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_remind_no_data.setVisibility(View.VISIBLE);
                }
            }else if(HttpApi.SAVE_ZONE_SWITCH_ID == what){

                // Flips the remembered row to match the value that was sent; for example, a row at
                // swich 2 holding "1" was sent "0" and now becomes "0".
                if ("0".equals(mData.get(swich).getUseSwitch())) {
                    mData.get(swich).setUseSwitch("1");
                } else {
                    mData.get(swich).setUseSwitch("0");
                }
                adapter.notifyDataSetChanged();

            }

        } else {

            lv_asr_safe_region.setVisibility(View.GONE);
            ll_remind_no_data.setVisibility(View.GONE);
            ll_no_internet.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onFail(int what) {
        hideProgress();
        lv_asr_safe_region.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(int what, Exception exception) {
        hideProgress();
        lv_asr_safe_region.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    //开关安全围栏
    @Override
    public void onItemWidgetClickListener(View widget, int position) {
        // Stored before the request so that the switch reply in onSucceed knows which row to
        // update.
        swich=position;
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", mData.get(position).getUserId());
            params.put("familyUserId", mData.get(position).getFamilyUserId());
            params.put("id", mData.get(position).getId());
            // The value sent is the opposite of the current one: "1" sends "0", while "0", any
            // other value or null sends "1".
            if (mData.get(position).getUseSwitch() != null) {//使用状态：1表示使用，0 表示不使用。
                if ("1".equals(mData.get(position).getUseSwitch())) {
                    params.put("useSwitch", "0");
                } else {//开关打开
                    params.put("useSwitch", "1");
                }
            } else {//开关打开
                params.put("useSwitch", "1");
            }
            showProgress();
            okHttpUtils.postJson(HttpApi.SAVE_ZONE_SWITCH, params, HttpApi.SAVE_ZONE_SWITCH_ID, this, SafeRegionActivity.this);
        } catch (Exception e) {

        }

    }
}
