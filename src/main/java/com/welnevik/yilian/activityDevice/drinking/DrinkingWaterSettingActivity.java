/*
 * Shows a drinking-water setting screen with a back button and a seek bar from 0 to 5000, echoing
 * its current value into tv_max as it moves. It also carries the same HEALTHINFO request helper
 * and empty NetWorkListener callbacks as the record screen.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DrinkingWaterSettingActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;

    Intent intent = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinking_water_setting);
        tvTitle.setText("饮水");
        initView();


    }
    //饮水量进度条，拖动时显示当前值
    private void initView(){
        // Every progress change, whether from a drag or from code, writes the number to tv_max;
        // appending "" makes it text, so setText does not treat the int as a resource id. For
        // example, a progress of 2500 shows 2500.
        seek_bar.setMax(5000);
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tv_max.setText(i+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Only the back view is registered for this handler, so the id check matches whenever it runs.
     */
    @OnClick({R.id.tv_back })
    public void onClick(View view) {
        if(view.getId() == R.id.tv_back){
            finish();
        }
    }
    /**
     * The user id comes from spUtils instead of an intent extra; otherwise the request matches the
     * record screen, posting to HEALTHINFO with HEALTHINFO_ID as its code.
     */
    private void doQueryHealth() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("healthType", "drinkingWater");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 请求走这里成功
     *
     * @param result      json
     * @param requestCode code用于区分是谁的请求结果
     */
    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) throws JSONException {


    }

    /***
     * 请求走这里失败
     * @param requestCode code用于区分是谁的请求结果
     */
    @Override
    public void onFail(int requestCode) {

    }

    /**
     * Receives the request code and the exception when a request throws; the body is empty, so the
     * screen stays unchanged.
     */
    @Override
    public void onError(int requestCode, Exception exception) {

    }
}
