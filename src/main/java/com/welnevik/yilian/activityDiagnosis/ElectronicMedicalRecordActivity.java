/*
 * Shows one electronic medical record and fills a scrolling detail panel with the visit type,
 * department, time, fee, institution, diagnoses, complaint, history and doctor. The record either
 * arrives in the launching Intent or is fetched from the server by an order number or a record
 * number. getData picks the source. A passed record goes straight to the ElectronicMedicalRecord
 * overload of refreshData, while the network replies come back through onSucceed, which uses the
 * request id to choose the parser and the matching overload. The data, no-data and no-internet
 * panels are toggled by the callbacks, and the retry button re-enters getData.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.DiagnoseRecor_ChuFang_Adapter;
import com.welnevik.yilian.adapter.DiagnoseRecor_ChuFang_OnLineAdapter;
import com.welnevik.yilian.adapter.DiagnoseRecor_JianChaXiangMu_Adapter;
import com.welnevik.yilian.adapter.DiagnoseRecor_ZhiXingXiangMu_Adapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ElectronicMedicalRecordOnLine;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子病历
 */
public class ElectronicMedicalRecordActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //data
    @BindView(R.id.medical_layout)
    NestedScrollView ll_data;
    //contact failure
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    //-------------------------------------------data----------------------------------

    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_lx)
    TextView tv_lx;
    @BindView(R.id.tv_ks)
    TextView tv_ks;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.iv_show)
    ImageView iv_show;

    @BindView(R.id.tv_sj)
    TextView tv_sj;
    @BindView(R.id.tv_jzlx)
    TextView tv_jzlx;
    @BindView(R.id.tv_jq)
    TextView tv_jq;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    @BindView(R.id.tv_yszd)
    TextView tv_yszd;
    @BindView(R.id.tv_qtzd)
    TextView tv_qtzd;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.tv_zbs)
    TextView tv_zbs;


    // 执行项目
    @BindView(R.id.tv_zhixingxiangmu)
    TextView tv_zhixingxiangmu;
    private Context mContext;
    @BindView(R.id.rv_ll_jianchaxiangmu)
    RecyclerView rv_ll_jianchaxiangmu;
    @BindView(R.id.rv_chufang)
    RecyclerView rv_chufang;
    @BindView(R.id.rv_ll_zhixingxiangmu)
    RecyclerView rv_ll_zhixingxiangmu;
    @BindView(R.id.ll_jianchaxiangmu)
    LinearLayout ll_jianchaxiangmu;
    @BindView(R.id.ll_chufang)
    LinearLayout ll_chufang;
    @BindView(R.id.ll_zhixingxiangmu)
    LinearLayout ll_zhixingxiangmu;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    /**
     * Both mContext and myContext hold this activity once onCreate runs; myContext builds the
     * layout managers and launches the report screens.
     */
    private Activity myContext = null;
    private int type = -1;

    /**
     * Record passed under the Intent key "data"; when non-null, getData renders it without any
     * request, on retry as well.
     */
    ElectronicMedicalRecord electronicMedicalRecord;

    DiagnoseRecor_JianChaXiangMu_Adapter diagnoseRecor_jianChaXiangMu_adapter;
    /**
     * Mixed list holding lab report beans followed by exam report beans, typed as Object so one
     * adapter serves both and the click handler can tell them apart with instanceof.
     */
    List<Object> jianChaXiangMu_ListData = new ArrayList<Object>();

    DiagnoseRecor_ChuFang_Adapter diagnoseRecor_chuFang_adapter;
    /**
     * Replaced outright by the record's own list in refreshData, so it can end up null; the
     * display checks guard for that.
     */
    List<ElectronicMedicalRecord.OutpatientPrescriptionsBean> chuFang_ListData = new ArrayList<>();

    DiagnoseRecor_ZhiXingXiangMu_Adapter diagnoseRecor_zhiXingXiangMu_adapter;
    List<ElectronicMedicalRecord.OutpatientItemsBean> zhiXingXiangMu_ListData = new ArrayList<>();

    /**
     * Identifiers read from the Intent; orderNo takes priority over emrNo in getData, and both are
     * ignored when a full record was passed.
     */
    private String emrNo;
    private String orderNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_electronic_medical_record);

        mContext = this;
        myContext = this;
        // Bound view fields such as tvTitle are used right after setContentView, so they must
        // already be bound at this point.
        tvTitle.setText("电子病历");
        // Requesting focus needs the view to be focusable in touch mode as well on touch devices;
        // this makes the title the focused view when the page opens.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();

        tv_back.setOnClickListener(v -> finish());
        // Retry just re-runs getData, so the same source priority applies again.
        tv_try_again.setOnClickListener(v -> getData());

        // getSerializableExtra gives null when no record was passed, which sends getData on to the
        // id-based requests.
        electronicMedicalRecord = (ElectronicMedicalRecord) getIntent().getSerializableExtra("data");
        orderNo = getIntent().getStringExtra("orderNo");//在线复诊
        emrNo = getIntent().getStringExtra("emrNo");
        getData();


    }

    /**
     * Chooses one source in a fixed order: passed record, then orderNo (online follow-up visit),
     * then emrNo; with none present nothing is requested and the panels keep their current
     * visibility.
     */
    private void getData() {

        if (electronicMedicalRecord != null) {
            refreshData(electronicMedicalRecord);
        } else if (!Utility.isEmpty(orderNo)) {//在线复诊传递的值
            getElectronicMedicalRecordByOrderNo();

        } else if (!Utility.isEmpty(emrNo)) {

            getElectronicMedicalRecordByEmrNo();
        }

    }


    /**
     * Renders an ElectronicMedicalRecord into the shared views and rebuilds the check,
     * prescription and execution-item sections; a null record returns without touching anything,
     * and the data/no-data panels are left for the caller to switch.
     */
    private void refreshData(ElectronicMedicalRecord electronicMedicalRecord) {

        if (electronicMedicalRecord == null) {
            return;
        }
        //就诊类型（1：门诊 2：住院 3：体检，其他按门诊显示)
        switch (electronicMedicalRecord.getEmrType()) {
            case 1:
                tv_lx.setText("门诊");
                break;
            case 2:
                tv_lx.setText("住院");
                break;
            case 3:
                tv_lx.setText("体检");
                break;
            default:
                tv_lx.setText("门诊");
                break;
        }
        tv_lx.setBackgroundResource(R.drawable.blue_13);

        tv_ks.setText(electronicMedicalRecord.getDivisionName());

        try {

            // The full timestamp is parsed and only hours and minutes are kept, so a time part of
            // 09:05:30 shows as 09:05; a null or differently shaped string throws, and the catch
            // shows the raw value instead.
            String time = electronicMedicalRecord.getCreateTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String str = new SimpleDateFormat("HH:mm").format(sdf.parse(time));
            tv_sj.setText(str);

        } catch (Exception e) {
            e.printStackTrace();
            tv_sj.setText(electronicMedicalRecord.getCreateTime());
        }


        // The fee is written, with 元 appended, only when outpatient info exists; otherwise tv_jq
        // keeps whatever text it already had.
        if (electronicMedicalRecord.getOutpatientInfo() != null) {
            tv_jq.setText(electronicMedicalRecord.getOutpatientInfo().getBillMoney() + "元");
        }
        tv_jg.setText(electronicMedicalRecord.getInstitutionName());
        // An empty diagnosis still shows its label with a blank value rather than hiding the line.
        String yszd1 = Utility.isEmpty(electronicMedicalRecord.getMainDiagnostic()) ? "" : electronicMedicalRecord.getMainDiagnostic();
        tv_yszd.setText("主要诊断：" + yszd1);
        // Other diagnosis, chief complaint and illness history are only written when the
        // outpatient record exists.
        if (electronicMedicalRecord.getOutpatientRecord() != null) {
            String qtzd = Utility.isEmpty(electronicMedicalRecord.getOutpatientRecord().getDiagnosticOther()) ? "" : electronicMedicalRecord.getOutpatientRecord().getDiagnosticOther();
            tv_qtzd.setText("其他诊断：" + qtzd);
            tv_zs.setText(electronicMedicalRecord.getOutpatientRecord().getChiefComplaint());
            tv_zbs.setText(electronicMedicalRecord.getOutpatientRecord().getIllnessHistory());
        }
        tv_ys.setText(electronicMedicalRecord.getDoctorRealName());


        // 检 查 项 目
        jianChaXiangMu_ListData.clear();

        // The check list is cleared first so that a repeated render, for example after retry, does
        // not append duplicates; lab reports are added before exam reports, which fixes their
        // on-screen order.
        List<ElectronicMedicalRecord.ExaminationLisInfosBean> examinationLisInfos = electronicMedicalRecord.getExaminationLisInfos();// 检验报告
        List<ElectronicMedicalRecord.ExaminationRisInfosBean> examinationRisInfos = electronicMedicalRecord.getExaminationRisInfos();// 检查报告

        if (examinationLisInfos != null && examinationLisInfos.size() > 0) {
            jianChaXiangMu_ListData.addAll(examinationLisInfos);
        }
        if (examinationRisInfos != null && examinationRisInfos.size() > 0) {
            jianChaXiangMu_ListData.addAll(examinationRisInfos);
        }
        // 处方
        chuFang_ListData = electronicMedicalRecord.getOutpatientPrescriptions();
        // 执行项目
        zhiXingXiangMu_ListData = electronicMedicalRecord.getOutpatientItems();

        //显示检查项目
        if (jianChaXiangMu_ListData != null && jianChaXiangMu_ListData.size() > 0) {
            // Each section is shown only when it has at least one entry, and it gets a fresh
            // adapter and vertical layout manager on every render.
            ll_jianchaxiangmu.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManagetr = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
            diagnoseRecor_jianChaXiangMu_adapter = new DiagnoseRecor_JianChaXiangMu_Adapter(0, jianChaXiangMu_ListData);
            rv_ll_jianchaxiangmu.setLayoutManager(linearLayoutManagetr);
            diagnoseRecor_jianChaXiangMu_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the same list the adapter was built on; with 2 lab and
                    // 1 exam report, positions 0 and 1 open BloodRoutineReportActivity and
                    // position 2 opens CTReportActivity, each receiving its bean under the key
                    // "data".
                    Object mData = jianChaXiangMu_ListData.get(position);

                    if (mData instanceof ElectronicMedicalRecord.ExaminationLisInfosBean) {
                        ElectronicMedicalRecord.ExaminationLisInfosBean bean = (ElectronicMedicalRecord.ExaminationLisInfosBean) mData;

                        Intent intent = new Intent(myContext, BloodRoutineReportActivity.class);
                        intent.putExtra("data", bean);
                        myContext.startActivity(intent);
                    }
                    if (mData instanceof ElectronicMedicalRecord.ExaminationRisInfosBean) {
                        ElectronicMedicalRecord.ExaminationRisInfosBean bean = (ElectronicMedicalRecord.ExaminationRisInfosBean) mData;
                        Intent intent = new Intent(myContext, CTReportActivity.class);
                        intent.putExtra("data", bean);
                        myContext.startActivity(intent);

                    }

                }
            });
            rv_ll_jianchaxiangmu.setAdapter(diagnoseRecor_jianChaXiangMu_adapter);
        } else {
            ll_jianchaxiangmu.setVisibility(View.GONE);
        }

        //显示处方
        if (chuFang_ListData != null && chuFang_ListData.size() > 0) {
            ll_chufang.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManagetr = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
            diagnoseRecor_chuFang_adapter = new DiagnoseRecor_ChuFang_Adapter(0, chuFang_ListData);

            rv_chufang.setLayoutManager(linearLayoutManagetr);
            rv_chufang.setAdapter(diagnoseRecor_chuFang_adapter);

        } else {
            ll_chufang.setVisibility(View.GONE);
        }
        //显示执行项目
        if (zhiXingXiangMu_ListData != null && zhiXingXiangMu_ListData.size() > 0) {
            ll_zhixingxiangmu.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManagetr = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
            diagnoseRecor_zhiXingXiangMu_adapter = new DiagnoseRecor_ZhiXingXiangMu_Adapter(0, zhiXingXiangMu_ListData);
            rv_ll_zhixingxiangmu.setLayoutManager(linearLayoutManagetr);
            rv_ll_zhixingxiangmu.setAdapter(diagnoseRecor_zhiXingXiangMu_adapter);
        } else {
            ll_zhixingxiangmu.setVisibility(View.GONE);
        }
    }


    /**
     * Renders an online follow-up record, whose visit type is a string and whose fee, diagnosis
     * and conclusion come from flat fields; only the prescription section can be shown here.
     */
    private void refreshData(ElectronicMedicalRecordOnLine eMedicalRecord) {

        // 1：门诊  2：住院  3：体检，为空时按门诊显示
        if (!Utility.isEmpty(eMedicalRecord.getVisitsType())) {
            switch (eMedicalRecord.getVisitsType()) {
                case "1":
                    tv_lx.setText("门诊");
                    break;
                case "2":
                    tv_lx.setText("住院");
                    break;
                case "3":
                    tv_lx.setText("体检");
                    break;
            }
        } else {
            tv_lx.setText("门诊");
        }


        tv_lx.setBackgroundResource(R.drawable.blue_13);


        tv_ks.setText(eMedicalRecord.getDivisionName());

        try {

            String time = eMedicalRecord.getCreateTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String str = new SimpleDateFormat("HH:mm").format(sdf.parse(time));
            tv_sj.setText(str);

        } catch (Exception e) {
            e.printStackTrace();
            tv_sj.setText(eMedicalRecord.getCreateTime());
        }


        // Unlike the other overload, the fee is always written here, taken from the visit amount.
        tv_jq.setText(eMedicalRecord.getVisitsAmount() + "元");

        tv_jg.setText(eMedicalRecord.getInstitutionName());
        String zyzd = Utility.isEmpty(eMedicalRecord.getDiagnostic()) ? "" : eMedicalRecord.getDiagnostic();
        tv_yszd.setText("主要诊断：" + zyzd);
        // The other-diagnosis line is filled from the interrogation conclusion in this record
        // type.
        String qtzd = Utility.isEmpty(eMedicalRecord.getInterrogationConclusion()) ? "" : eMedicalRecord.getInterrogationConclusion();
        tv_qtzd.setText("其他诊断：" + qtzd);
        tv_zs.setText(eMedicalRecord.getChiefComplaint());
        tv_zbs.setText(eMedicalRecord.getIllnessHistory());
        tv_ys.setText(eMedicalRecord.getDoctorRealName());
        //检查
        ll_zhixingxiangmu.setVisibility(View.GONE);
        // Online records carry no check or execution items, so those two sections are hidden
        // outright.
        ll_jianchaxiangmu.setVisibility(View.GONE);


        // Details of every prescription are flattened into one list in prescription order; two
        // prescriptions holding 2 and 3 details give a 5-row list.
        List<ElectronicMedicalRecordOnLine.VisitsPrescriptionsBean.VisitsPrescriptionDetailEntitiesBean> visitsPrescriptionDetailEntities = new ArrayList<>();
        List<ElectronicMedicalRecordOnLine.VisitsPrescriptionsBean> visitsPrescriptions = eMedicalRecord.getVisitsPrescriptions();///处方

        if (visitsPrescriptions != null && visitsPrescriptions.size() > 0) {
            for (int i = 0; i < visitsPrescriptions.size(); i++) {
                visitsPrescriptionDetailEntities.addAll(visitsPrescriptions.get(i).getVisitsPrescriptionDetailEntities());
            }
        }


        //显示处方
        if (visitsPrescriptionDetailEntities != null && visitsPrescriptionDetailEntities.size() > 0) {
            ll_chufang.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManagetr = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
            DiagnoseRecor_ChuFang_OnLineAdapter chuFangOnLine_adapter = new DiagnoseRecor_ChuFang_OnLineAdapter(0, visitsPrescriptionDetailEntities);
            rv_chufang.setLayoutManager(linearLayoutManagetr);
            rv_chufang.setAdapter(chuFangOnLine_adapter);
        } else {
            ll_chufang.setVisibility(View.GONE);
        }


    }


    /**
     * 电子病历 根据订单编号获取
     */
    public void getElectronicMedicalRecordByOrderNo() {
        // Progress is shown before posting and hidden by whichever callback answers; the request
        // id sends the reply to the online-record branch of onSucceed, with this activity as both
        // listener and context.
        showProgress();
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("orderNo", orderNo);

            okHttpUtils.postJsonRichText(HttpApi.ELECTRONIC_MEDICAL_RECORD, json, HttpApi.ELECTRONIC_MEDICAL_RECORD_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 电子病历 根据EmrNo获取
     */
    public void getElectronicMedicalRecordByEmrNo() {
        showProgress();
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            // Sends the current user id along with emrNo; the reply is a list, and only its first
            // record is shown.
            json.put("userId", spUtils.getUserId());
            json.put("emrNo", emrNo);

            okHttpUtils.postJsonRichText(HttpApi.ELECTRONICMEDICALRECORD_LIST, json, HttpApi.ELECTRONICMEDICALRECORD_LIST_ID, this, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSucceed(JSONObject json, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (json == null || commonalityModel == null || TextUtils.isEmpty(commonalityModel.getStatusCode())) {
            ll_data.setVisibility(View.GONE);
            ll_no_internet.setVisibility(View.GONE);
            ll_remind_no_data.setVisibility(View.VISIBLE);
        } else {
            if ("200".equals(commonalityModel.getStatusCode())) {

                switch (what) {
                    case HttpApi.ELECTRONIC_MEDICAL_RECORD_ID:
                        ElectronicMedicalRecordOnLine electronicMedicalRecordOnLine = JsonParse.getElectronicMedicalRecordOnLine(json);
                        if (electronicMedicalRecordOnLine != null) {
                            refreshData(electronicMedicalRecordOnLine);
                            ll_data.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.GONE);
                        } else {
                            ll_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.VISIBLE);

                        }
                        break;

                    case HttpApi.ELECTRONICMEDICALRECORD_LIST_ID:

                        List<ElectronicMedicalRecord> electronicMedicalRecordList = JsonParse.getElectronicMedicalRecordList(json);
                        if (electronicMedicalRecordList != null && electronicMedicalRecordList.size() > 0) {
                            // Only the first record of the list is displayed; any further entries
                            // are ignored.
                            refreshData(electronicMedicalRecordList.get(0));
                            ll_data.setVisibility(View.VISIBLE);
                            ll_remind_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                        } else {
                            ll_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.VISIBLE);

                        }

                        break;

                }

            } else {
                ToastUtils.showToast(this, commonalityModel.getErrorDesc());
            }
        }

    }

    @Override
    public void onFail(int what) {
        hideProgress();
        ll_data.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ll_data.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }
}
