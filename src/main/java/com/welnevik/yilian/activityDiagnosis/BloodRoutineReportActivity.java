/*
 * Shows one blood test report that arrives in the launching Intent under "data". onCreate builds
 * the list first; setData then copies the report's time, two doctor names and detail rows into the
 * shared listdata and switches panels. Of the three panels, ll_data, ll_no_data and
 * ll_no_internet, each branch in setData and in the callbacks shows one and hides the other two.
 * The retry button posts a request whose outcome, through the NetWorkListener callbacks, picks the
 * visible panel and, on an error status, shows a toast.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.BloodRoutineReport_Adapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 血液检查报告单页面
 */

public class BloodRoutineReportActivity extends BaseActivity implements NetWorkListener, CancelAdapt {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_sj)
    TextView tv_sj;
    @BindView(R.id.tv_jyy)
    TextView tv_jyy;
    @BindView(R.id.tv_shy)
    TextView tv_shy;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    /**
     * Shared with the adapter, which receives this same list in initview, so rows change by
     * editing the list in place and notifying the adapter.
     */
    List<ElectronicMedicalRecord.ExaminationLisInfosBean.ExaminationLisDetailsBean> listdata = new ArrayList<>();//页面数据
    /**
     * Stays null when the Intent has no "data" extra, which makes setData show the no-data panel.
     */
    ElectronicMedicalRecord.ExaminationLisInfosBean examinationLisInfoEntityBean;
    BloodRoutineReport_Adapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloodroutinereport);

        // initview must run before setData, because setData notifies the adapter created there.
        initview();
        examinationLisInfoEntityBean = (ElectronicMedicalRecord.ExaminationLisInfosBean) getIntent().getSerializableExtra("data");
        setData(examinationLisInfoEntityBean);
    }

    private void setData(ElectronicMedicalRecord.ExaminationLisInfosBean examinationLisInfoEntityBean) {
        if (examinationLisInfoEntityBean != null) {
            ll_no_data.setVisibility(View.GONE);
            ll_no_internet.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
            // Cleared first so that calling setData again replaces the rows instead of adding to
            // them.
            listdata.clear();
            // Concatenating with "" turns the create time into text whatever its type.
            tv_sj.setText("" + examinationLisInfoEntityBean.getCreateTime());
            tv_jyy.setText(examinationLisInfoEntityBean.getExamineDoctorName());
            tv_shy.setText(examinationLisInfoEntityBean.getCheckDoctorName());
            List<ElectronicMedicalRecord.ExaminationLisInfosBean.ExaminationLisDetailsBean> examinationLisDetails = examinationLisInfoEntityBean.getExaminationLisDetails();
            // The adapter is notified only when there are detail rows to add.
            if (examinationLisDetails != null && examinationLisDetails.size() > 0) {
                listdata.addAll(examinationLisDetails);
                adapter.notifyDataSetChanged();
            }
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_no_internet.setVisibility(View.GONE);
            ll_data.setVisibility(View.GONE);

        }
    }

    private void initview() {
        tvTitle.setText("");
        tv_back.setOnClickListener(v -> finish());

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager1);
        // Built over listdata, which is still empty at this point; rows arrive later from setData.
        adapter = new BloodRoutineReport_Adapter(0, listdata);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clicks on both the back and retry buttons are routed here by the binding, and this method
     * switches on the view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_try_again://重新加载
                getData();
                break;

        }
    }

    //获取血液检查单
    private void getData() {
        // The progress shown here is hidden at the start of each of the three callbacks.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            // The user id is the only parameter. The reply comes back to the callbacks tagged with
            // BLOODROUTINEREPORT_ID.
            okHttpUtils.postJsonRichText(HttpApi.BLOODROUTINEREPORT, jsonParams, HttpApi.BLOODROUTINEREPORT_ID, this, this);

        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject response, int actionId, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // A null response or model, or an empty status code, leaves the panels as they are.
        if (response != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (actionId) {
                        // A "200" reply for this request shows the data panel; the response body
                        // is not read here.
                        case HttpApi.BLOODROUTINEREPORT_ID: {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);

                        }
                        break;

                    }
                } else {
                    // Any other status shows the server's error text, prefixed with "" so a null
                    // description still prints as text, and switches to the no-data panel.
                    ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFail(int actionId) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int actionId, Exception e) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}
