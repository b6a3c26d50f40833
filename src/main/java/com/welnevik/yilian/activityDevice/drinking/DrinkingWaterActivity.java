/*
 * Shows the drinking-water screen for a user passed in the launching Intent and routes taps on its
 * views. The record icon, the alarm entry and the settings row each start a separate activity. The
 * current-value area opens a popup anchored to the bottom centre of the window. The class also
 * serves as the NetWorkListener for the health-info request built in doQueryHealth, whose result
 * would return through onSucceed, onFail or onError.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.widget.DrinkingWaterHightPopwindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 饮水
 */

public class DrinkingWaterActivity extends BaseActivity  implements NetWorkListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;//上面的标题
    @BindView(R.id.tv_back)
    TextView tv_back;//上面的返回按钮
    @BindView(R.id.iv_right)
    ImageView iv_right;//右上角记录按钮
    @BindView(R.id.ll_current_temperature)
    LinearLayout ll_current_temperature;//弹窗入口
    /**
     * Read from the "userId" Intent extra, and null if the extra is absent; sent as the user
     * parameter of the health request.
     */
    private String userId;
    /**
     * The "" default is overwritten in onCreate by getStringExtra, which returns null when the
     * extra is missing.
     */
    private String drinkingWater = "";
    /**
     * Reused by each navigation case; it holds only the most recent Intent.
     */
    Intent intent = null;
    /**
     * Recreated on every tap of the current-value area, so the field refers only to the latest
     * popup.
     */
    private DrinkingWaterHightPopwindow mPopwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinking_water);
        userId = getIntent().getStringExtra("userId");
        drinkingWater = getIntent().getStringExtra("drinkingWater");

        tvTitle.setText("饮水");
        iv_right.setBackgroundResource(R.mipmap.icon_sport_record);
        Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"));

    }

    /**
     * Every id listed here has a listener attached by the generated binding that forwards to this
     * method, so the switch needs a case for each one.
     */
    @OnClick({R.id.tv_back, R.id.iv_right,R.id.tv_ysnz, R.id.rl_mnys, R.id.ll_current_temperature})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                intent = new Intent(DrinkingWaterActivity.this, DrinkingWaterRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_ysnz:
                intent = new Intent(DrinkingWaterActivity.this, DrinkingWaterAlarmClockActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mnys://设置
                intent = new Intent(DrinkingWaterActivity.this, DrinkingWaterSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_current_temperature:
                // A fresh popup is shown at the bottom centre with zero offset, anchored to the
                // tapped layout.
                mPopwindow = new DrinkingWaterHightPopwindow(DrinkingWaterActivity.this);
                mPopwindow.showAtLocation(ll_current_temperature, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }





    /**
     * 获取 饮水最新数据
     */
    private void doQueryHealth() {
        try {
            // Starts from the shared base parameters and adds the user and the health type.
            // Passing this as the listener routes the reply to the callbacks below, tagged with
            // HEALTHINFO_ID.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("healthType", "drinkingWater");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject response, int SerialNumber, CommonalityModel commonalityModel) throws JSONException {

    }

    @Override
    public void onFail(int SerialNumber) {

    }

    @Override
    public void onError(int SerialNumber, Exception exception) {

    }

}
