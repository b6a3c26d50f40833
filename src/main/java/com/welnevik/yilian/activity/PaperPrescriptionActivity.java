/*
 * Shows the details of one paper prescription, whose id arrives in the launching Intent. onCreate
 * reads the id and, if present, getMyElectronicsData posts a JSON request tagged with
 * GET_PRESCRIPTION_DETAILS_ID. onSucceed receives the reply, keeps the first parsed record and
 * fills the bound views with it. It hides each time row whose data is empty, loads the case image
 * blurred, and turns the check status code into a label. Tapping the image opens PlusImageActivity
 * with the image URL string split on commas, and tapping back finishes the screen.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.BaseList;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.MyPrescriptionDetails;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;

import io.rong.callkit.util.GlideBlurformation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：
 * 纸质处方详情
 */
public class PaperPrescriptionActivity extends BaseActivity implements NetWorkListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_data_one)
    TextView tv_data_one;
    @BindView(R.id.tv_time_one)
    TextView tv_time_one;
    @BindView(R.id.tv_data_two)
    TextView tv_data_two;
    @BindView(R.id.tv_time_two)
    TextView tv_time_two;
    @BindView(R.id.tv_data_three)
    TextView tv_data_three;
    @BindView(R.id.tv_time_three)
    TextView tv_time_three;
    @BindView(R.id.dispensing_peo)
    TextView dispensing_peo;
    @BindView(R.id.trialparty_peo)
    TextView trialparty_peo;
    @BindView(R.id.furtherconsultation_peo)
    TextView furtherconsultation_peo;
    @BindView(R.id.Pharmacist)
    TextView Pharmacist;
    @BindView(R.id.ExaminationTime)
    TextView ExaminationTime;
    @BindView(R.id.examinationresult)
    TextView examinationresult;
    @BindView(R.id.Notpass_result)
    TextView Notpass_result;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.iv_case)
    ImageView iv_case;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;

    /**
     * First record of the last successful details reply; null until onSucceed has parsed one.
     */
    private MyPrescriptionDetails myPrescriptionDetails; // 纸质处方数据

    List<DiscoverTopicBean> contentList = new ArrayList<>();
    /**
     * Parsed reply wrapper, kept after onSucceed; only its first data entry is shown.
     */
    private BaseList baseList;
    /**
     * Prescription id from the "prescriptionId" extra; sent to the server as a one-element JSON
     * array.
     */
    private String mPrescriptionId;
    /**
     * Case image URL string, possibly several URLs joined by commas; when null or empty, tapping
     * the image does nothing.
     */
    String ivUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_prescription_details);

        tvTitle.setText("处方详情");
        tv_back.setOnClickListener(this);
        iv_case.setOnClickListener(this);
        mPrescriptionId = getIntent().getStringExtra("prescriptionId");

        showProgress();   //显示加载圈圈
        // The request is sent only for a non-null, non-empty id; otherwise a toast is shown and no
        // request is made.
        if (mPrescriptionId != null && !"".equals(mPrescriptionId)) {
            getMyElectronicsData();
        } else {
            Toast.makeText(PaperPrescriptionActivity.this, "数据异常", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onSucceed(JSONObject object, int method, CommonalityModel commonality) throws JSONException {
        // Rendering requires a non-null reply object, a non-null model and a non-empty status
        // code. Status "200" hides the progress and renders a details reply, while any other
        // status only hides the progress.
        if (object != null && commonality != null && !Utility.isEmpty(commonality.getStatusCode())) {
            if ("200".equals(commonality.getStatusCode())) {
                hideProgress();
                if (method == HttpApi.GET_PRESCRIPTION_DETAILS_ID) {
                    // The parsed data list must hold at least one entry, because get(0) on an
                    // empty list throws.
                    baseList = JsonParse.getMyPrescriptionDetails(object);
                    MyPrescriptionDetails myPrescriptionDetails1 = baseList.getData().get(0);
                    if (myPrescriptionDetails1 != null) {
                        myPrescriptionDetails = myPrescriptionDetails1;

                        tv_data_one.setText(myPrescriptionDetails.getConsumeTimeNmd()); // 发药时间
                        tv_time_one.setText(myPrescriptionDetails.getConsumeTimeHs());

                        tv_data_two.setText(myPrescriptionDetails.getCheckOrderApproveTimeNmd()); // 复核时间
                        tv_time_two.setText(myPrescriptionDetails.getCheckOrderApproveTimeHs());

                        tv_data_three.setText(myPrescriptionDetails.getCreatTimeNmd()); // 开方时间
                        tv_time_three.setText(myPrescriptionDetails.getCreatTimeHs());

                        dispensing_peo.setText(myPrescriptionDetails.getOperatorName()); //操作人
                        trialparty_peo.setText(myPrescriptionDetails.getCheckDoctorName());  // 复核人
                        furtherconsultation_peo.setText(myPrescriptionDetails.getCreateDoctorName()); //开方人

                        // "".equals(...) is null-safe, so this check cannot throw before the null
                        // test. The visibility set here for rl_one is later overwritten by the
                        // operator-name check below.
                        if ("".equals(myPrescriptionDetails.getConsumeTime()) || myPrescriptionDetails.getConsumeTime() == null) {
                            rl_one.setVisibility(View.GONE);
                        } else {
                            rl_one.setVisibility(View.VISIBLE);
                        }
                        // 隐藏复核人
                        tv_data_two.setText(myPrescriptionDetails.getCheckOrderApproveTimeNmd()); // 复核时间
                        tv_time_two.setText(myPrescriptionDetails.getCheckOrderApproveTimeHs());
                        // The review row and its divider view_one are hidden or shown together,
                        // based on whether the approve time is empty.
                        if ("".equals(myPrescriptionDetails.getCheckOrderApproveTime()) || myPrescriptionDetails.getCheckOrderApproveTime() == null) {
                            view_one.setVisibility(View.GONE);
                            rl_two.setVisibility(View.GONE);
                        } else {
                            view_one.setVisibility(View.VISIBLE);
                            rl_two.setVisibility(View.VISIBLE);
                        }
                        // 隐藏开方人
                        if ("".equals(myPrescriptionDetails.getCreateTime()) || myPrescriptionDetails.getCreateTime() == null) {
                            view_two.setVisibility(View.GONE);
                            rl_three.setVisibility(View.GONE);
                        } else {
                            view_two.setVisibility(View.VISIBLE);
                            rl_three.setVisibility(View.VISIBLE);
                        }

                        // This check runs last, so it decides rl_one. A missing operator name
                        // hides the row even when a consume time exists, and a non-empty name
                        // shows it even when the consume time is empty.
                        if (myPrescriptionDetails.getOperatorName()==null||myPrescriptionDetails.getOperatorName().length() == 0) {
                            rl_one.setVisibility(View.GONE); //发药时间
                        } else {
                            rl_one.setVisibility(View.VISIBLE);
                            dispensing_peo.setText(myPrescriptionDetails.getOperatorName()); //操作人
                        }

                        ivUrl = myPrescriptionDetails.getPaperImgUrl();  // 病例图片
                        Log.d("ivUrl==", ivUrl);
                        // Loads the image into iv_case with the blur transform and center-crop
                        // options applied, so the full image is only seen in PlusImageActivity.
                        Glide.with(this)
                                .load(ivUrl)
                                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(this)))
                                .apply(new RequestOptions().centerCrop())
                                .into(iv_case);
                        Pharmacist.setText(myPrescriptionDetails.getCheckDoctorName()); // 药剂师

                        // For a "yyyy-MM-dd HH:mm:ss" value, characters 0–9 give the date and
                        // index 10 to the end give " HH:mm:ss", which already starts with a space.
                        // The value must be at least 10 characters long or substring throws. When
                        // the time is empty, ExaminationTime keeps its previous text.
                        if (!"".equals(myPrescriptionDetails.getCheckOrderApproveTime()) && myPrescriptionDetails.getCheckOrderApproveTime() != null) { // 审核时间
                            String approveTime = myPrescriptionDetails.getCheckOrderApproveTime();
                            String s = approveTime.substring(0, 10);  // 日期
                            String s1 = approveTime.substring(10, approveTime.length());
                            ExaminationTime.setText(s + " " + s1);
                        }

                        // 审核状态(1:未审核 2： 审核中 3 ： 已通过 4 未通过 5 已取消)
                        switch (myPrescriptionDetails.getCheckStatus()) {
                            case "1":
                                examinationresult.setText("未审核"); //未审核
                                ll_result.setVisibility(View.GONE);
                                break;
                            case "2":
                                examinationresult.setText("审核中"); // 审核中
                                ll_result.setVisibility(View.GONE);
                                break;
                            case "3":
                                examinationresult.setText("已通过");  // 已通过
                                ll_result.setVisibility(View.GONE);
                                break;
                            case "4":
                                examinationresult.setText("未通过"); // 未通过
                                ll_result.setVisibility(View.VISIBLE);
                                Notpass_result.setText(myPrescriptionDetails.getNotPassReason());

                                break;
                            case "5":
                                examinationresult.setText("已取消"); // 已取消
                                ll_result.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
            } else {
                hideProgress();
            }
        }
    }

    /**
     * 获取纸质处方详情数据
     */
    private void getMyElectronicsData() {
        try {
            // Wrapping the single id in a String[] makes JSONArray serialise it as ["id"] rather
            // than a bare string.
            String[] ids = {mPrescriptionId};
            JSONArray array = new JSONArray(ids);
            // 参数
            JSONObject paper = okHttpUtils.getJsonParams();
            paper.put("userId", spUtils.getUserId());
            paper.put("prescriptionId", array);
            okHttpUtils.postJson(HttpApi.GET_PRESCRIPTION_DETAILS, paper, HttpApi.GET_PRESCRIPTION_DETAILS_ID, this, this);
        } catch (Exception e) {
            Log.d("getMyElectronicsData==", "数据异常");
        }
    }

    /**
     * Failure and error callbacks take no action.
     */
    @Override
    public void onFail(int method) {

    }

    @Override
    public void onError(int method, Exception exception) {

    }

    /**
     * Picks a target Activity from the clicked view id and starts it only when one was chosen.
     * Back finishes and returns early. Unknown ids leave target null, so nothing starts.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Class target = null;
        switch (v.getId()) {
            case R.id.iv_case:
                if (ivUrl == null || ivUrl.equals("")) {
                    target = null;
                } else {
                    target = PlusImageActivity.class;
                    // The "list" and "position" keys must match the keys read in
                    // PlusImageActivity.onCreate. The list is passed as a Serializable ArrayList
                    // and read back with getSerializableExtra.
                    intent.putExtra("list", decorationImage(ivUrl)); // 图片Url
                    intent.putExtra("position", 0);
                }
                break;
            case R.id.tv_back:
                finish();
                return;
        }
        if (target != null) {
            intent.setClass(PaperPrescriptionActivity.this, target);
            startActivity(intent);
        }
    }

    /**
     * 截取字符串 转换成list数组丢给大图查看
     *
     * @param s
     */
    @NonNull
    private ArrayList<ImageInfo> decorationImage(String s) {
        String[] split = s.split(",");
        ArrayList<ImageInfo> list = new ArrayList<>();
        ImageInfo imageInfo;
        for (int i = 0; i < split.length; i++) {
            imageInfo = new ImageInfo();
            imageInfo.setImage_url(split[i]);
            list.add(imageInfo);
        }
        return list;
    }
}
