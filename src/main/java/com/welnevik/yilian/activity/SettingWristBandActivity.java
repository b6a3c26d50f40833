/*
 * Edits a device's mobile number, its red, yellow and green button numbers, and its volume level.
 * The device arrives in the intent under "data". Each time the screen resumes, the saved values
 * are fetched by IMEI and fill the text fields and the spinner. Saving checks the length of the
 * four numbers, posts them together with the chosen volume and the device's ids, and closes the
 * screen when the server confirms. Both requests share onSucceed, which picks its branch by
 * request code. volumeLevel is filled only by the spinner's selection listener.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：手环号码设置
 */

public class SettingWristBandActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.et_wrist_phone_number)
    EditText et_wrist_phone_number;
    @BindView(R.id.et_wrist_red_key)
    EditText et_wrist_red_key;
    @BindView(R.id.et_wrist_yellow_key)
    EditText et_wrist_yellow_key;
    @BindView(R.id.et_wrist_green_key)
    EditText et_wrist_green_key;
    @BindView(R.id.spinner_wrist_volume_level)
    AppCompatSpinner spinner_wrist_volume_level;
    @BindView(R.id.sos_level)
    LinearLayout sos_level;
    private DeviceModel deviceModel;
    private String deviceMobile;
    private String deviceId;
    private String deviceImeiCode;
    /**
     * Stays null until the spinner reports a selection, and is sent in whatever state it is in.
     */
    private String volumeLevel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_wrist_band);
        initToolbar();
        initView();
    }

    private void initView() {
        // The activity must be started with a serializable DeviceModel under "data". If that extra
        // is missing, the calls that follow fail on null.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        deviceMobile = deviceModel.getDeviceMobile();
        deviceId = deviceModel.getDeviceId();
        deviceImeiCode = deviceModel.getDeviceImeiCode();
        // Only recognition code "8" hides the sos_level group. Any other code, including null,
        // shows it.
        if ("8".equals(deviceModel.getRecognitionCode())) {
            sos_level.setVisibility(View.GONE);
        } else {
            sos_level.setVisibility(View.VISIBLE);
        }
        et_wrist_phone_number.setText(deviceMobile);
        // The selected position indexes into this array, so the spinner's entries must match the
        // volume_level array in order and count.
        final String[] volumes = getApplicationContext().getResources().getStringArray(R.array.volume_level);

        spinner_wrist_volume_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                volumeLevel = volumes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so values the server returns overwrite edits
        // that were not saved.
        getFamilyNumHttp(deviceImeiCode);
    }

    @OnClick(R.id.tv_wrist_save)
    public void onClick(View v) {
        // The save button is the only view bound to this method. The id check guards against other
        // callers.
        if (v.getId() == R.id.tv_wrist_save) {
            setFamilyNum();
        }
    }

    private void setFamilyNum() {
        String number = et_wrist_phone_number.getText().toString().trim();
        String red_key = et_wrist_red_key.getText().toString().trim();
        String yellow_key = et_wrist_yellow_key.getText().toString().trim();
        String green_key = et_wrist_green_key.getText().toString().trim();
        // The four numbers are checked in order. The first one that fails shows a toast and stops
        // the save, and empty strings pass.
        if (!verifyPhoneNum(number)) {
            return;
        }
        if (!verifyPhoneNum(red_key)) {
            return;
        }
        if (!verifyPhoneNum(yellow_key)) {
            return;
        }
        if (!verifyPhoneNum(green_key)) {
            return;
        }
        // The length checks run before the device id check, so a bad number is reported first.
        if (Utility.isEmpty(deviceId)) {
            ToastUtils.showToast(this, "驱动设备获取异常");
            return;
        }

        setFamilyNumHttp(number, red_key, yellow_key, green_key);
        // The progress bar is shown after the request is posted. Every callback path hides it
        // again.
        showProgress();
    }


    private void initToolbar() {
        tvTitle.setText("设置");
        tv_back.setOnClickListener(view -> finish());
    }


    //验证号码的长度是否不正确
    private boolean verifyPhoneNum(String num) {
        // Accepts up to 19 characters. A 20-character string is rejected, while "" or
        // "13800000000" passes.
        if (num.length() >= 20) {
            ToastUtils.showToast(this, "电话号码不正确");
            return false;
        }
        return true;
    }

    private void setFamilyNumHttp(String number, String red_key, String yellow_key, String green_key) {
        try {
            JSONObject mapR = okHttpUtils.getJsonParams();
            mapR.put("userId", spUtils.getUserId());
            mapR.put("deviceId", deviceId);
            mapR.put("deviceMobile", number);
            mapR.put("deviceRedButton", red_key);
            mapR.put("deviceYellowButton", yellow_key);
            mapR.put("deviceGreenButton", green_key);
            mapR.put("deviceImeiCode", deviceImeiCode);
            mapR.put("volumeLevel", volumeLevel);
            // Sent again together with the numbers, taken from the DeviceModel received at start.
            mapR.put("recognitionCode", deviceModel.getRecognitionCode());
            okHttpUtils.postJson(HttpApi.USER_FAMILY_NUM, mapR, HttpApi.USER_FAMILY_NUM_ID, this, this);
        } catch (Exception e) {

        }
    }

    private void getFamilyNumHttp(String DeviceImeiCode) {
        try {
            JSONObject mapR = okHttpUtils.getJsonParams();
            mapR.put("userId", spUtils.getUserId());
            mapR.put("deviceImeiCode", DeviceImeiCode);
            // Uses the IMEI given as the argument, which onResume takes from the field set in
            // initView.
            okHttpUtils.postJson(HttpApi.GET_USER_FAMILY_NUM, mapR, HttpApi.GET_USER_FAMILY_NUM_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel model) {
        // If the result or model is null, or the status is empty, nothing is shown and only the
        // progress bar is hidden.
        if (result != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                if (requestCode == HttpApi.USER_FAMILY_NUM_ID) {
                    ToastUtils.showToast(this, "号码设置成功");
                    // Closes the screen after a confirmed save, so the next step is left to the
                    // screen below.
                    finish();
                } else if (requestCode == HttpApi.GET_USER_FAMILY_NUM_ID) {
                    try {
                        // getJSONObject throws when "data" is missing or is not an object. The
                        // catch below then leaves the fields as they were.
                        JSONObject data = result.getJSONObject("data");
                        et_wrist_phone_number.setText(data.optString("deviceMobile"));
                        et_wrist_red_key.setText(data.optString("deviceRedButton"));
                        et_wrist_yellow_key.setText(data.optString("deviceYellowButton"));
                        et_wrist_green_key.setText(data.optString("deviceGreenButton"));
                        String[] stringArray = getResources().getStringArray(R.array.volume_level);
                        // Falls back to the first entry when the saved level matches nothing. The
                        // loop does not break, so the last equal entry wins.
                        int selectId = 0;
                        for (int i = 0; i < stringArray.length; i++) {
                            String volumeArray = stringArray[i];
                            if (volumeArray.equals(data.optString("volumeLevel").trim())) {
                                selectId = i;
                            }
                        }
                        spinner_wrist_volume_level.setSelection(selectId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Shown for a status other than "200" on either request, including the fetch that
                // runs on resume.
                ToastUtils.showToast(this, "号码设置失败");
            }
        }

        // Runs for every outcome above, so the progress bar is hidden even when the response is
        // ignored.
        hideProgress();
    }

    @Override
    public void onFail(int requestCode) {
        // onFail and onError show the same message, whichever request failed.
        ToastUtils.showToast(this, "号码设置异常");
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        ToastUtils.showToast(this, "号码设置异常");
        hideProgress();
    }
}
