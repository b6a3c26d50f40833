/*
 * Shows one follow-up health report. onCreate reads a report id from the launching intent and
 * posts it to the report-detail endpoint, passing this activity as the network listener. When
 * onSucceed sees status "200" for that request, it parses the "data" object into a
 * FollowPackageInfo, and setFollowData copies its values into the text views. Personal details
 * come from the base-info bean. Measurements come from an ordered list of groups, where a group's
 * index in the list and an item's index inside that group decide which view it fills. The progress
 * indicator is shown before the request and hidden in each of the three callbacks.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FollowPackageInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 随访套餐卡活动界面
 */

public class FollowPackageActivity extends BaseActivity implements NetWorkListener {
    /**
     * Every view below is written only by setFollowData, from a fixed group and item position in
     * the report. If that position is missing in a response, the view keeps the text it was given
     * in the layout.
     */
    @BindView(R.id.tv_follow_username)
    TextView tv_follow_username;               //姓名
    @BindView(R.id.tv_follow_sex)
    TextView tv_follow_sex;                     //性别
    @BindView(R.id.tv_follow_age)
    TextView tv_follow_age;                     //年龄
    @BindView(R.id.tv_follow_phone)
    TextView tv_follow_phone;                    //联系电话
    @BindView(R.id.tv_follow_nation)
    TextView tv_follow_nation;                  //民族
    @BindView(R.id.tv_follow_id_card)
    TextView tv_follow_id_card;                 //身份证号码
    @BindView(R.id.tv_follow_address)
    TextView tv_follow_address;                 //地址
    @BindView(R.id.tv_follow_height)
    TextView tv_follow_height;                  //身高
    @BindView(R.id.tv_follow_weight)
    TextView tv_follow_weight;                  //体重
    @BindView(R.id.tv_follow_bmi)
    TextView tv_follow_bmi;                     //BMI
    @BindView(R.id.tv_follow_weight_ideal)
    TextView tv_follow_weight_ideal;            //理想体重
    @BindView(R.id.tv_follow_verdict)
    TextView tv_follow_verdict;                 //判定
    @BindView(R.id.tv_follow_oxygen)
    TextView tv_follow_oxygen;                  //血氧
    @BindView(R.id.tv_follow_oxygen_list)
    TextView tv_follow_oxygen_list;             //血氧列表
    @BindView(R.id.tv_follow_oxygen_pulse)
    TextView tv_follow_oxygen_pulse;            //血氧脉率
    @BindView(R.id.tv_follow_oxygen_pulse_list)
    TextView tv_follow_oxygen_pulse_list;       //血氧脉率列表
    @BindView(R.id.tv_follow_oxygen_verdict)
    TextView tv_follow_oxygen_verdict;          //血氧判定
    @BindView(R.id.tv_follow_whr_waistline)
    TextView tv_follow_whr_waistline;           //腰围
    @BindView(R.id.tv_follow_whr_hip)
    TextView tv_follow_whr_hip;                 //臀围
    @BindView(R.id.tv_follow_whr)
    TextView tv_follow_whr;                     //WHR
    @BindView(R.id.tv_follow_whr_verdict)
    TextView tv_follow_whr_verdict;             //WHR判定
    @BindView(R.id.tv_follow_temperature)
    TextView tv_follow_temperature;             //体温
    @BindView(R.id.tv_follow_temperature_verdict)
    TextView tv_follow_temperature_verdict;     //体温判定
    @BindView(R.id.tv_follow_glucose)
    TextView tv_follow_glucose;                 //血糖
    @BindView(R.id.tv_follow_glucose_type)
    TextView tv_follow_glucose_type;            //血糖类型
    @BindView(R.id.tv_follow_gluscose_verdict)
    TextView tv_follow_gluscose_verdict;        //血糖判定
    @BindView(R.id.tv_follow_uric_acid)
    TextView tv_follow_uric_acid;               //尿酸
    @BindView(R.id.tv_follow_uric_acid_verdict)
    TextView tv_follow_uric_acid_verdict;       //尿酸判定
    @BindView(R.id.tv_follow_total_cholesterol)
    TextView tv_follow_total_cholesterol;             //总胆固醇
    @BindView(R.id.tv_follow_total_cholesterol_verdict)
    TextView tv_follow_total_cholesterol_verdict;      //总胆固醇判定
    @BindView(R.id.tv_follow_hemoglobin)
    TextView tv_follow_hemoglobin;              //血红蛋白
    @BindView(R.id.tv_follow_hemoglobin_value)
    TextView tv_follow_hemoglobin_value;         //血红蛋白值
    @BindView(R.id.tv_follow_hemoglobin_verdict)
    TextView tv_follow_hemoglobin_verdict;       //血红蛋白判定
    @BindView(R.id.tv_follow_blood_high)
    TextView tv_follow_blood_high;                //血压高压
    @BindView(R.id.tv_follow_blood_low)
    TextView tv_follow_blood_low;                 //血压低压
    @BindView(R.id.tv_follow_blood_pulse)
    TextView tv_follow_blood_pulse;               //血压脉率
    @BindView(R.id.tv_follow_blood_verdict)
    TextView tv_follow_blood_verdict;             //血压判定
    @BindView(R.id.tv_follow_ecg)
    TextView tv_follow_ecg;                       //心电
    @BindView(R.id.tv_follow_ecg_p)
    TextView tv_follow_ecg_p;                     //心电P
    @BindView(R.id.tv_follow_ecg_qrs)
    TextView tv_follow_ecg_qrs;                   //心电QRS波群
    @BindView(R.id.tv_follow_ecg_t)
    TextView tv_follow_ecg_t;                     //心电T
    @BindView(R.id.tv_follow_ect_pr)
    TextView tv_follow_ect_pr;                    //心电P-R间期
    @BindView(R.id.tv_follow_ecg_qrs_time)
    TextView tv_follow_ecg_qrs_time;              //心电QRS时限
    @BindView(R.id.tv_follow_ecg_qt)
    TextView tv_follow_ecg_qt;                    //心电QT
    @BindView(R.id.tv_follow_ecg_qtc)
    TextView tv_follow_ecg_qtc;                  //心电QTC
    @BindView(R.id.tv_follow_ecg_rv5)
    TextView tv_follow_ecg_rv5;                  //心电RV5
    @BindView(R.id.tv_follow_ecg_sv1)
    TextView tv_follow_ecg_sv1;                   //心电Sv1
    @BindView(R.id.tv_follow_ecg_verdict)
    TextView tv_follow_ecg_verdict;               //心电判定
    @BindView(R.id.tv_follow_urobilinogen)
    TextView tv_follow_urobilinogen;              //尿胆原
    @BindView(R.id.tv_follow_occult_blood)
    TextView tv_follow_occult_blood;              //潜血
    @BindView(R.id.tv_follow_hematoidin)
    TextView tv_follow_hematoidin;                //胆红素
    @BindView(R.id.tv_follow_ketone_body)
    TextView tv_follow_ketone_body;               //酮体
    @BindView(R.id.tv_follow_hemameba)
    TextView tv_follow_hemameba;                  //红细胞
    @BindView(R.id.tv_follow_urine_glucose)
    TextView tv_follow_urine_glucose;             //尿糖
    @BindView(R.id.tv_follow_protein)
    TextView tv_follow_protein;                   //蛋白质
    @BindView(R.id.tv_follow_ph_value)
    TextView tv_follow_ph_value;                  //PH
    @BindView(R.id.tv_follow_nitrite)
    TextView tv_follow_nitrite;                   //亚硝酸盐
    @BindView(R.id.tv_follow_proportion)
    TextView tv_follow_proportion;                //白细胞
    @BindView(R.id.tv_follow_vitamin)
    TextView tv_follow_vitamin;                   //维生素C
    @BindView(R.id.tv_follow_micro_albumin)
    TextView tv_follow_micro_albumin;             //微量白蛋白
    @BindView(R.id.tv_follow_creatinine)
    TextView tv_follow_creatinine;                //肌酐
    @BindView(R.id.tv_follow_calcium_ion)
    TextView tv_follow_calcium_ion;                //钙离子
    @BindView(R.id.tv_follow_urine_verdict)
    TextView tv_follow_urine_verdict;             //尿常规判定
    @BindView(R.id.tv_follow_environment)
    TextView tv_follow_environment;                //环境
    @BindView(R.id.tv_follow_glucose_left)
    TextView tv_follow_glucose_left;               //非空腹左
    @BindView(R.id.tv_follow_glucose_right)
    TextView tv_follow_glucose_right;              //空腹右


    /**
     * Read from the "reportId" intent extra in onCreate and added as a request parameter. It is
     * null when the launching intent lacks that extra.
     */
    private String reportId;
    /**
     * Assigned only in onSucceed from a "200" report-detail response, immediately before
     * setFollowData reads it. setFollowData relies on it being set and has no null check of its
     * own.
     */
    private FollowPackageInfo followPackageInfo;
    /**
     * Measurement groups in server order. Indices 0 to 11 map, in order, to body index, pulse
     * oximeter, waist-hip ratio, temperature, blood glucose, uric acid, total cholesterol,
     * hemoglobin, blood pressure, ECG, urine routine and the second glucose meter block.
     */
    private List<FollowPackageInfo.DataBean> dataBeans;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the request is started, so the views exist by the time a
        // response is written into them.
        setContentView(R.layout.activity_follow_package);
        // Must be read before initFollowData, which sends this value.
        reportId = getIntent().getStringExtra("reportId");
        //获取随访数据
        initFollowData();
    }

    /**
     * Only the back control is wired up. Pressing it ends this activity and returns to the
     * previous screen.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * @describe 获取随访数据
     */
    private void initFollowData() {
        // Shown before the request. onSucceed, onFail and onError each hide it again.
        showProgress();
        try {
            // The request starts from the shared parameter object, with reportId added.
            // GET_REPORT_DETAIL_ID is passed as the request code so onSucceed can recognise this
            // response among the codes it may receive.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("reportId", reportId);
            okHttpUtils.postJson(HttpApi.GET_REPORT_DETAIL, params, HttpApi.GET_REPORT_DETAIL_ID, this, FollowPackageActivity.this);
        } catch (Exception e) {

        }
    }

    /**
     * hideProgress runs first, so the indicator goes away even when the result is null or the
     * response is ignored. A response is used only when its status code string equals "200" and
     * its request code is the report-detail id. Any other combination leaves the screen unchanged.
     */
    @Override
    public void onSucceed(JSONObject result, int Code, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (result == null)
            return;
        if ("200".equals(commonalityModel.getStatusCode())&&HttpApi.GET_REPORT_DETAIL_ID==Code) {
            // isNull is true both when "data" is absent and when it holds JSON null. In either
            // case nothing is parsed and no view changes.
            if (!result.isNull("data")){
                // The "data" object is turned back into a JSON string and mapped onto
                // FollowPackageInfo by the shared JSON utility.
                followPackageInfo = JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), FollowPackageInfo.class);
                setFollowData();
            }
        }
    }

    /**
     * @describe 设置随访数据
     */
    private void setFollowData() {
        // When the report carries no base info, the personal fields are skipped, but the
        // measurement groups are still processed.
        FollowPackageInfo.BaseInfoBean baseInfo = followPackageInfo.getBaseInfo();
        if (baseInfo != null) {
            tv_follow_username.setText(baseInfo.getRealName());
            tv_follow_sex.setText(baseInfo.getSex());
            // The concatenation turns the age into a String, so setText receives text rather than
            // a number.
            tv_follow_age.setText(baseInfo.getAge()+"");
            tv_follow_phone.setText(baseInfo.getMobileNumber());
            tv_follow_nation.setText(baseInfo.getNation());
            tv_follow_id_card.setText(baseInfo.getIdNo());
            tv_follow_address.setText(baseInfo.getIdNoAdress());
        }
        // An absent or empty list ends the method here, after the personal details have been
        // filled.
        dataBeans = followPackageInfo.getData();
        FollowPackageInfo.DataBean dataBean;
        if (dataBeans == null || dataBeans.size() == 0)
            return;

        /*人体指数*/
        try {
            dataBean = dataBeans.get(0);
            tv_follow_height.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_weight.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_bmi.setText(dataBean.getReportItemList().get(2).getValue());
            tv_follow_weight_ideal.setText(dataBean.getReportItemList().get(3).getValue());
            tv_follow_verdict.setText(dataBean.getReportItemList().get(4).getValue());
        } catch (Exception e) {

        }

        /*脉搏血氧仪*/
        try {
            // Group 1 supplies five items in order: oxygen, oxygen list, pulse, pulse list, then
            // the verdict at index 4.
            dataBean = dataBeans.get(1);
            tv_follow_oxygen.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_oxygen_list.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_oxygen_pulse.setText(dataBean.getReportItemList().get(2).getValue());
            tv_follow_oxygen_pulse_list.setText(dataBean.getReportItemList().get(3).getValue());
            tv_follow_oxygen_verdict.setText(dataBean.getReportItemList().get(4).getValue());
        } catch (Exception e) {

        }

        /*腰臀比*/
        try {
            // Group 2 supplies waistline, hip, the ratio itself and its verdict, at item indices 0
            // to 3.
            dataBean = dataBeans.get(2);
            tv_follow_whr_waistline.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_whr_hip.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_whr.setText(dataBean.getReportItemList().get(2).getValue());
            tv_follow_whr_verdict.setText(dataBean.getReportItemList().get(3).getValue());
        } catch (Exception e) {

        }

        /*体温*/
        try {
            // Group 3 holds two items: the temperature value, then its verdict.
            dataBean = dataBeans.get(3);
            tv_follow_temperature.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_temperature_verdict.setText(dataBean.getReportItemList().get(1).getValue());
        } catch (Exception e) {

        }

        /*血糖*/
        try {
            // Group 4 gives the glucose value, the glucose type and the verdict, at indices 0 to
            // 2.
            dataBean = dataBeans.get(4);
            tv_follow_glucose.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_glucose_type.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_gluscose_verdict.setText(dataBean.getReportItemList().get(2).getValue());
        } catch (Exception e) {

        }

        /*尿酸*/
        try {
            // Group 5 has the uric acid value at index 0 and its verdict at index 1. If the list
            // holds only five groups, this get throws, and every block from here on is skipped the
            // same way, so uric acid through the last glucose meter keep their layout text.
            dataBean = dataBeans.get(5);
            tv_follow_uric_acid.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_uric_acid_verdict.setText(dataBean.getReportItemList().get(1).getValue());
        } catch (Exception e) {

        }

        /*总胆固醇*/
        try {
            // Group 6 has the cholesterol value at index 0 and its verdict at index 1.
            dataBean = dataBeans.get(6);
            tv_follow_total_cholesterol.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_total_cholesterol_verdict.setText(dataBean.getReportItemList().get(1).getValue());
        } catch (Exception e) {

        }

        /*血红蛋白*/
        try {
            // Group 7 fills three views, with the verdict at item index 2.
            dataBean = dataBeans.get(7);
            tv_follow_hemoglobin.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_hemoglobin_value.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_hemoglobin_verdict.setText(dataBean.getReportItemList().get(2).getValue());
        } catch (Exception e) {

        }

        /*血压计*/
        try {
            // Group 8 gives systolic, diastolic, pulse and verdict, at indices 0 to 3.
            dataBean = dataBeans.get(8);
            tv_follow_blood_high.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_blood_low.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_blood_pulse.setText(dataBean.getReportItemList().get(2).getValue());
            tv_follow_blood_verdict.setText(dataBean.getReportItemList().get(3).getValue());
        } catch (Exception e) {

        }

        /*心电*/
        try {
            // The ECG group needs eleven items, 0 to 10, with the verdict last. A group with, say,
            // eight items fills the ECG summary through QTC and leaves RV5, SV1 and the verdict
            // untouched.
            dataBean = dataBeans.get(9);
            tv_follow_ecg.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_ecg_p.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_ecg_qrs.setText(dataBean.getReportItemList().get(2).getValue());
            tv_follow_ecg_t.setText(dataBean.getReportItemList().get(3).getValue());
            tv_follow_ect_pr.setText(dataBean.getReportItemList().get(4).getValue());
            tv_follow_ecg_qrs_time.setText(dataBean.getReportItemList().get(5).getValue());
            tv_follow_ecg_qt.setText(dataBean.getReportItemList().get(6).getValue());
            tv_follow_ecg_qtc.setText(dataBean.getReportItemList().get(7).getValue());
            tv_follow_ecg_rv5.setText(dataBean.getReportItemList().get(8).getValue());
            tv_follow_ecg_sv1.setText(dataBean.getReportItemList().get(9).getValue());
            tv_follow_ecg_verdict.setText(dataBean.getReportItemList().get(10).getValue());
        } catch (Exception e) {

        }

        /*尿常规*/
        try {
            // The urine group is the longest and needs fifteen items, 0 to 14. Its verdict at
            // index 14 is shown only if every earlier item is present.
            dataBean = dataBeans.get(10);
            tv_follow_urobilinogen.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_occult_blood.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_hematoidin.setText(dataBean.getReportItemList().get(2).getValue());
            tv_follow_ketone_body.setText(dataBean.getReportItemList().get(3).getValue());
            tv_follow_hemameba.setText(dataBean.getReportItemList().get(4).getValue());
            tv_follow_urine_glucose.setText(dataBean.getReportItemList().get(5).getValue());
            tv_follow_protein.setText(dataBean.getReportItemList().get(6).getValue());
            tv_follow_ph_value.setText(dataBean.getReportItemList().get(7).getValue());
            tv_follow_nitrite.setText(dataBean.getReportItemList().get(8).getValue());
            tv_follow_proportion.setText(dataBean.getReportItemList().get(9).getValue());
            tv_follow_vitamin.setText(dataBean.getReportItemList().get(10).getValue());
            tv_follow_micro_albumin.setText(dataBean.getReportItemList().get(11).getValue());
            tv_follow_creatinine.setText(dataBean.getReportItemList().get(12).getValue());
            tv_follow_calcium_ion.setText(dataBean.getReportItemList().get(13).getValue());
            tv_follow_urine_verdict.setText(dataBean.getReportItemList().get(14).getValue());
        } catch (Exception e) {

        }

        /*醉捷血糖仪*/
        try {
            // Group 11 is the last one read. Its three items fill the environment view and the two
            // glucose views bound at the end of the field list. Any groups beyond index 11 are
            // ignored.
            dataBean = dataBeans.get(11);
            tv_follow_environment.setText(dataBean.getReportItemList().get(0).getValue());
            tv_follow_glucose_left.setText(dataBean.getReportItemList().get(1).getValue());
            tv_follow_glucose_right.setText(dataBean.getReportItemList().get(2).getValue());
        } catch (Exception e) {

        }

    }

    /**
     * A failed request only hides the indicator. No message is shown, and the views keep their
     * layout text.
     */
    @Override
    public void onFail(int code) {
        hideProgress();
    }

    /**
     * Same handling as onFail: the exception is not inspected, and the screen stays as laid out.
     */
    @Override
    public void onError(int code, Exception e) {
        hideProgress();
    }
}
