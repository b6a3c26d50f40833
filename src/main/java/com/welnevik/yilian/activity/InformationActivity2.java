/*
 * Second profile step: reads the step-one answers from the Intent, lets height and weight be set
 * on two ruler views, and posts everything in one save request. The reply decides where to go:
 * with a non-empty userFamilyId the screen only closes, otherwise the stored user details are
 * rewritten and MainActivity is opened. On success it also removes the "InformationActivity" entry
 * from ActivityTaskManager. No presenter is created, so requests go straight through okHttpUtils
 * with this activity as the listener.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.zkk.view.rulerview.RulerView;

import org.json.JSONObject;

/**
 * 功能：上传资料
 */
public class InformationActivity2 extends MvpActivity<CommonPresenter> implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ruler_height)
    RulerView ruler_height;
    /**
     * Default value sent if the ruler is never moved; it is sent as a whole number.
     */
    private int heightValue = 165;//身高
    @BindView(R.id.ruler_weight)
    RulerView ruler_weight;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    private int weightValue = 55;//体重

    private String userFamilyId;
    private String nick;
    private String birthdays;
    private String blood;
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information2);
        ActivityTaskManager.putActivity("InformationActivity2", this);
        initViews();
    }

    private void initViews() {
        // A missing extra becomes the text "null" here, as in the first step, before
        // Utility.isEmpty checks it in doQueryCommit and onSucceed.
        userFamilyId = getIntent().getStringExtra("userFamilyId") + "";
        nick = getIntent().getStringExtra("nick");
        birthdays = getIntent().getStringExtra("birthdays");
        blood = getIntent().getStringExtra("blood");
        sex = getIntent().getStringExtra("sex");
        tvTitle.setText("完善资料2/2");
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        toolbar.setNavigationOnClickListener(view -> finish());
        ruler_height.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast drops any fraction before the value is stored; the label shows the
                // unrounded float.
                heightValue = (int) value;
                height.setText("身高：" + value + "cm");
            }
        });
        ruler_weight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // E.g. a reading of 55.7 is stored as 55, while the label shows 55.7kg.
                weightValue = (int) value;
                weight.setText("体重：" + value + "kg");
            }
        });
        // Seeds the rulers with the defaults 165 and 55 after the listeners are attached; the
        // weight ruler is given 0.1f where the height ruler gets 1, so weight readings can carry a
        // fraction that the listener drops.
        ruler_height.setValue(heightValue, 80, 250, 1);
        ruler_weight.setValue(weightValue, 20, 200, 0.1f);
    }

    @OnClick({R.id.bt_back, R.id.start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.start:
                //提交资料
                doQueryCommit();
                break;
        }
    }


    private void doQueryCommit() {
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            // A family member's id, when present, replaces the logged-in user's id as the profile
            // being saved.
            if (!Utility.isEmpty(userFamilyId)) {
                data.put("userId", userFamilyId);
            } else {
                data.put("userId", spUtils.getUserId());
            }
            LogUtils.e("userId****" + spUtils.getUserId());
            data.put("height", heightValue);
            data.put("nick", nick);
            data.put("birthday", birthdays);
            data.put("bloodType", blood);
            data.put("sex", sex);

            data.put("weight", weightValue);
            // The reply comes back to onSucceed under USERINFO_SAVE_ID; exceptions while building
            // the request are swallowed.
            okHttpUtils.postJson(HttpApi.USERINFO_SAVE, data, HttpApi.USERINFO_SAVE_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int id, CommonalityModel commonalityModel) {
        // A null body, a null model or an empty status is ignored; any status other than "200"
        // shows the server's error text.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {

            if ("200".equals(commonalityModel.getStatusCode())) {
                if (id == HttpApi.USERINFO_SAVE_ID) {
                    //关闭界面
                    ActivityTaskManager.removeActivity("InformationActivity");
                    // With a family id only this screen closes; without one, the saved profile is
                    // the user's own and the app continues to MainActivity.
                    if (!Utility.isEmpty(userFamilyId)) {
                        finish();
                    } else {
                        saveValues();
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                }
            } else {
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
    }

    /**
     * Both failure callbacks do nothing, so a failed save leaves the form open for another try.
     */
    @Override
    public void onFail(int id) {

    }

    @Override
    public void onError(int id, Exception e) {

    }


    @Override
    protected CommonPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * 保存用户信息
     */
    private void saveValues() {
        // Rewrites the stored user record with values spUtils already holds.
        spUtils.setUser(spUtils.getUserName(), spUtils.getUserId(), spUtils.getMobil(), spUtils.getToken(), spUtils.getUserheadPic());
    }
}
