/*
 * Lets the patient rate a doctor after a consultation and post that review. initView reads the
 * order and doctor details from the launching Intent, fills the header, and wires up the star bar,
 * tag grid, text box and publish button. Each star change updates the label and, for 1 to 5 stars,
 * refills the shared datas list with tag choices through setAppraiseData. Publishing joins the
 * adapter's chosen tags and the typed text into ratingContent and posts it with the stored star
 * count. The NetWorkListener callbacks then hide the progress shown by addEvaluate and, on status
 * "200", open the success screen.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.AppraiseDoctorAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AppraiseDoctorInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价医生
 */

public class AppraiseDoctorActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_appraise_doctor_name)
    TextView tv_appraise_doctor_name;
    @BindView(R.id.tv_appraise_doctor)
    TextView tv_appraise_doctor;
    @BindView(R.id.tv_appraise_number)
    TextView tv_appraise_number;
    @BindView(R.id.iv_appraise_photo)
    ImageView iv_appraise_photo;
    @BindView(R.id.rb_appraise_doctor)
    RatingBar rb_appraise_doctor;
    @BindView(R.id.rl_appraise_doctor)
    RecyclerView rl_appraise_doctor;
    @BindView(R.id.et_appraise_doctor)
    EditText et_appraise_doctor;
    @BindView(R.id.view_line_left)
    View view_line_left;
    @BindView(R.id.view_line_right)
    View view_line_right;
    /**
     * Built over the same list object as datas in initView, so setAppraiseData can refill datas in
     * place and hand it back.
     */
    private AppraiseDoctorAdapter adapter;
    private List<AppraiseDoctorInfo> datas;
    /**
     * Both visit fields stay 1 when the Intent carries no such extra, because initView reads them
     * with 1 as the default. They are sent unchanged with the review.
     */
    private int visitsType = 1;
    /**
     * Holds the last value reported by the star bar, cut to an int. It stays 0 if the user never
     * touches the bar, and is posted as is.
     */
    private int ratingStar = 0;//评分
    /**
     * Rebuilt from scratch on every publish attempt, so it never carries text from an earlier
     * attempt.
     */
    private String ratingContent = "";//评价内容
    private String orderNo = "";//问诊单号
    private String doctorName = "";
    private String portraitUri = "";
    private int visitsMethod = 1;//问诊方式
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise_doctor);
        initView();
    }

    private void initView() {
        // getStringExtra returns null for a missing key, which replaces the "" defaults above.
        orderNo = getIntent().getStringExtra("orderNo");
        doctorName = getIntent().getStringExtra("doctorName");
        portraitUri = getIntent().getStringExtra("portraitUri");
        visitsType = getIntent().getIntExtra("visitsType", 1);
        visitsMethod = getIntent().getIntExtra("visitsMethod", 1);
        tvTitle.setText("问诊结束");
        tv_right.setText("发布评价");
        tv_back.setOnClickListener(v -> finish());
        PicassoUtils.CreateImageCircular(portraitUri, iv_appraise_photo);
        tv_appraise_doctor_name.setText(doctorName + "医生");
        // Lays out three tag columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rl_appraise_doctor.setLayoutManager(manager);
        // datas is handed to the adapter here and later refilled by setAppraiseData, so the grid
        // starts empty until a star is chosen.
        datas = new ArrayList<>();
        adapter = new AppraiseDoctorAdapter(datas);
        rl_appraise_doctor.setAdapter(adapter);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEvaluate();
            }
        });

        // A rating of 0 hides both divider lines and clears the label without touching the tag
        // grid. Ratings 1 to 5 show the lines, set a label and load the matching tag set; for
        // example, 4 stars shows "满意" and loads the same tag array as 5.
        rb_appraise_doctor.setOnRatingChangeListener(rating -> {
            if (rating == 0) {
                view_line_left.setVisibility(View.GONE);
                view_line_right.setVisibility(View.GONE);

            } else {
                view_line_left.setVisibility(View.VISIBLE);
                view_line_right.setVisibility(View.VISIBLE);
            }
            if (rating == 0) {
                tv_appraise_doctor.setText("");
            } else if (rating == 1) {
                tv_appraise_doctor.setText("不满意");
                setAppraiseData(1);
            } else if (rating == 2) {
                tv_appraise_doctor.setText("较不满意");
                setAppraiseData(2);
            } else if (rating == 3) {
                tv_appraise_doctor.setText("一般");
                setAppraiseData(3);
            } else if (rating == 4) {
                tv_appraise_doctor.setText("满意");
                setAppraiseData(4);
            } else if (rating == 5) {
                tv_appraise_doctor.setText("非常满意");
                setAppraiseData(5);
            }
            // Stored after the label is set, so addEvaluate always posts the newest star count,
            // including 0.
            ratingStar = (int) rating;
        });
        et_appraise_doctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is rebuilt from the current length on every edit; for example, 37
                // characters shows "37/100".
                tv_appraise_number.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置评价数据
     */
    private void setAppraiseData(int state) {
        datas.clear();
        adapter.cleatAppraiseData();
        // The six-slot placeholder is always replaced, because every caller passes 1 to 5. States
        // 1 and 2 load apprise_yawp, 3 loads apprise_ordinary, and 4 and 5 load
        // apprise_satisfaction.
        String[] strings = new String[6];
        if (1 == state || 2 == state) {
            strings = getResources().getStringArray(R.array.apprise_yawp);
        } else if (3 == state) {
            strings = getResources().getStringArray(R.array.apprise_ordinary);
        } else if (4 == state || 5 == state) {
            strings = getResources().getStringArray(R.array.apprise_satisfaction);
        }
        // Creates one AppraiseDoctorInfo per string in the chosen array, each starting with state
        // 0.
        for (int i = 0; i < strings.length; i++) {
            AppraiseDoctorInfo info = new AppraiseDoctorInfo();
            info.setSppraise(strings[i]);
            info.setState(0);
            datas.add(info);
        }
        // datas is the same list the adapter was built with; it is passed back through setNewData
        // after being refilled.
        adapter.setNewData(datas);
    }

    /**
     * 发布评价
     */
    private void addEvaluate() {
        // Tags are joined in the order the adapter returns them, with "、" between them and none
        // after the last; for example, ["A","B"] becomes "A、B".
        List<String> appraiseData = adapter.getAppraiseData();
        StringBuffer sb = new StringBuffer();
        if (appraiseData != null && appraiseData.size() > 0) {
            for (int i = 0; i < appraiseData.size(); i++) {
                sb.append(appraiseData.get(i));
                if (i != appraiseData.size() - 1) {
                    sb.append("、");
                }
            }
        }
        // Typed text is appended after a newline even when no tag was chosen, so text alone gives
        // "\n" followed by the text. ratingContent is therefore empty only when there are neither
        // tags nor text.
        if (et_appraise_doctor.getText().length() > 0) {
            sb.append("\n");
            sb.append(et_appraise_doctor.getText());
        }
        ratingContent = sb.toString();

        // An empty review stops here with a toast. This happens before the progress indicator is
        // shown, so this path needs no hideProgress.
        if (ratingContent.length() < 1) {
            ToastUtils.showToast(this, "评价不能为空");
            return;
        }
        // The indicator shown here is hidden in each of onSucceed, onFail and onError.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("visitsType", visitsType);
            jsonParams.put("visitsMethod", visitsMethod);//问诊方式
            jsonParams.put("ratingStar", ratingStar);
            jsonParams.put("ratingContent", ratingContent);
            jsonParams.put("orderNo", orderNo);
            // recordNo is always sent as 1.
            jsonParams.put("recordNo", 1);
            // Passing this as both context and listener routes the reply to the callbacks below,
            // tagged with ADD_EVALUATE_INTERROGATIONORDER_ID.
            okHttpUtils.postJson(HttpApi.ADD_EVALUATE_INTERROGATIONORDER, jsonParams, HttpApi.ADD_EVALUATE_INTERROGATIONORDER_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject response, int actionId, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Any other status code only hides the progress, leaving the form filled in so the user
        // can publish again.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (actionId) {
                case HttpApi.ADD_EVALUATE_INTERROGATIONORDER_ID:
                    // Opens the success screen and finishes this one, so going back skips the
                    // completed form.
                    startActivity(new Intent(this, EvaluationSuccessActivity.class));
                    finish();
                    break;
            }

        }
    }

    @Override
    public void onFail(int actionId) {
        hideProgress();
    }

    @Override
    public void onError(int actionId, Exception e) {
        hideProgress();
    }


}
