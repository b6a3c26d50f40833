/*
 * Shows one prescription fetched from the server for the institution code, prescription number and
 * record number passed in the launching Intent, and counts down how long it stays valid. onCreate
 * reads the extras, initView shows progress and posts the request, and onSucceed matches the
 * request id, parses the reply, feeds the item list to an adapter and calls setDate to fill the
 * header fields. setDate either stamps the prescription as expired or used, or starts a one-second
 * Handler loop whose runnable decrements the shared time field and redraws the countdown text.
 * onDestroy cancels that loop.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MedicationPrescriptionAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.PrescriptionInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.LinearItemSplitDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own NetWorkListener, so the reply to the request it posts comes back through
 * onSucceed, onFail or onError.
 */
public class PrescriptionActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_allergy_history)
    TextView tv_allergy_history;
    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;
    @BindView(R.id.tv_pharmacist)
    TextView tv_pharmacist;
    @BindView(R.id.iv_state)
    ImageView iv_state;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts as an empty list and is replaced by the server's item list in onSucceed before any
     * adapter is created.
     */
    private List<PrescriptionInfo.DataBean.PrescriptionItemListBean> data = new ArrayList<>();
    private MedicationPrescriptionAdapter prescriptionAdapter;
    private String createInstitutionCode;
    private String prescriptionNo;
    private String recordNo;
    /**
     * Holds the first element of the reply's data list; setDate reads only this object, so it must
     * be assigned before setDate runs.
     */
    private PrescriptionInfo.DataBean dataBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription);
        tvTitle.setText("用药建议");
        // A missing extra yields null, and org.json's put with a null value leaves that key out of
        // the request body.
        createInstitutionCode = getIntent().getStringExtra("createInstitutionCode");
        prescriptionNo=getIntent().getStringExtra("prescriptionNo");
        recordNo=getIntent().getStringExtra("recordNo");
        initView();
        // The commit button opens the drugstore screen without passing any prescription data
        // along.
        tv_commit.setOnClickListener(v -> startActivity(new Intent(PrescriptionActivity.this,NearbyDrugstoreActivity.class)));
        tv_back.setOnClickListener(v -> finish());
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemSplitDecoration(0, 2, 0, 0, false));
        // The progress shown here is hidden by onSucceed (only when the reply carries a status
        // code), onFail or onError.
        showProgress();
        getRrescriptionRecord();
    }

    public void getRrescriptionRecord() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("reqUserId", spUtils.getUserId());
            jsonParams.put("reqUserName", spUtils.getMobil());
            jsonParams.put("createInstitutionCode", createInstitutionCode);//创建机构编码
            jsonParams.put("prescriptionNo", prescriptionNo);//处方编码
            jsonParams.put("recordNo", recordNo);//档案编号
            // GET_PRESCRIPTIONRECORD_ID travels with the request and returns as the what argument,
            // which onSucceed checks before parsing.
            okHttpUtils.postJsonRichText(HttpApi.GET_PRESCRIPTIONRECORD, jsonParams, HttpApi.GET_PRESCRIPTIONRECORD_ID, this, PrescriptionActivity.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel model) throws JSONException {
        if (object == null) {
            return;
        }
        // A null reply object, a null model or an empty status code returns without changing the
        // screen, and the progress indicator stays visible.
        if (model != null && !Utility.isEmpty(model.getStatusCode())) {
            hideProgress();
            // Only "200" counts as success; any other code toasts the server's error text, and the
            // "" prefix turns a null description into the text "null".
            if ("200".equals(model.getStatusCode())) {
                if (what == HttpApi.GET_PRESCRIPTIONRECORD_ID) {
                    PrescriptionInfo info = JsonUtilComm.jsonToBean(object.toString(), PrescriptionInfo.class);
                    // Only the first record of the data list is used, so the list must be
                    // non-empty or get(0) throws.
                    data = info.getData().get(0).getPrescriptionItemList();
                    dataBean = info.getData().get(0);
                    prescriptionAdapter = new MedicationPrescriptionAdapter(data);
                    recyclerView.setAdapter(prescriptionAdapter);
                    // The countdown view is shown before setDate, which fills it with an expired
                    // or used notice or leaves it to the runnable.
                    tv_count_down.setVisibility(View.VISIBLE);
                    setDate();
                }
            } else {
                ToastUtils.showToast(PrescriptionActivity.this, "" + model.getErrorDesc());
            }
        }
    }

    private void setDate() {
        tv_hospital.setText(dataBean.getCreateInstitutionName());
        tv_bianhao.setText(dataBean.getPrescriptionNo());
        tv_keshi.setText(dataBean.getDepartmentName());
        // "1" selects one label; any other value, including null, selects the other.
        String sex="1".equals(dataBean.getSex())?"男":"女";
        tv_name.setText(dataBean.getRealName() + " " +sex+ " " + dataBean.getAge() + "岁");
        tv_diagnosis.setText(dataBean.getDiagnostic());
        tv_date.setText(dataBean.getCreateTime());
        // Status "1" either stamps the prescription expired or starts the countdown, "2" stamps it
        // used, and any other value leaves the state image and countdown text unchanged.
        switch (dataBean.getStatus()){
            case "1":
                if (dataBean.isExpire()){
                    iv_state.setVisibility(View.VISIBLE);
                    iv_state.setImageResource(R.mipmap.image_expired);
                    tv_count_down.setText("处方已失效，如需购买处方药品，请重新进行问诊");
                }else {
                    // The remaining time is treated as whole seconds, since the runnable subtracts
                    // one per second; non-integer text makes Integer.parseInt throw out of
                    // onSucceed, and zero or less starts no countdown.
                    time = Integer.parseInt(dataBean.getRemainingTime());
                    if (time>0){
                        handler.postDelayed(runnable,1000);
                    }

                }
                break;
            case "2":
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.image_used);
                tv_count_down.setText("处方已使用，如需购买处方药品，请重新进行问诊");
                break;
        }
        tv_doctor.setText(dataBean.getCreateDoctorName());
        // The pharmacist line is written only when a checking pharmacist name is present.
        if (!Utility.isEmpty(dataBean.getCheckDoctorName())){

            tv_pharmacist.setText("审核药师："+dataBean.getCheckDoctorName());
        }
    }

    /**
     * Remaining seconds, set by setDate and then decremented by the runnable on each tick.
     */
    private int time;
    /**
     * Created while the activity is constructed on the main thread, so the runnable runs there and
     * may update views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            time--;
            String s = formatLongToTimeStr(time);
            // The split separator is the full-width colon used in formatLongToTimeStr; index 0 is
            // hours, 1 minutes, 2 seconds.
            String[] split = s.split("：");
            if (time>=3600) {
                // formatLongToTimeStr leaves exactly 60 minutes uncarried: 3605 formats as
                // "00：60：05", and this branch shows it as "1:00:05".
                if ("60".equals(split[1])){

                    tv_count_down.setText("该处方仅限使用一次,  72小时内有效，剩余"+(Integer.parseInt(split[0])+1) + ":00" + ":" + split[2]);
                }else {

                    tv_count_down.setText("该处方仅限使用一次,  72小时内有效，剩余"+split[0] + ":" + split[1] + ":" + split[2]);
                }
            }else if(time >= 60){
                tv_count_down.setText("该处方仅限使用一次,  72小时内有效，剩余"+split[1]  + ":" + split[2]);
            }else{
                tv_count_down.setText("该处方仅限使用一次,  72小时内有效，剩余"+split[2]);
            }
            // The loop re-posts only while time stays positive, so it stops right after drawing
            // zero.
            if (time >0) {
                handler.postDelayed(this, 1000); // 延迟一秒后再次执行run方法

            }
        }
    };

    /**
     * Splits seconds into hours, minutes and seconds, zero-padding each part below 10; the strict
     * greater-than checks carry only above 60, so 7200 gives "02：00：00" but 3605 gives "00：60：05".
     */
    public String formatLongToTimeStr(int mss) {
        int hours = 0;
        int minutes = 0;
        int seconds = mss;
        if (mss>60) {
            minutes = mss / 60;
            seconds = mss % 60;
        }
        if (minutes>60){
             hours = minutes / 60;
             minutes = minutes % 60;
        }
        String min =minutes + "";
        String second = seconds + "";
        String hour=hours+"";
        if (hours < 10) {
             hour = "0" + hours;
        }
        if (minutes < 10) {
             min = "0" + minutes;
        }
        if (seconds < 10) {
             second = "0" + seconds;
        }

        return hour + "：" + min + "：" + second ;
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        Log.e(TAG, "onError: " + e);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback keeps the runnable from touching views after the activity
        // is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
