/*
 * Shows the current steps, distance and calories against a daily step target, and opens the
 * countdown, statistics, record, target and WeChat mini program screens. initView takes the
 * figures either from shared preferences, after a mini program round trip, or from the launching
 * intent, and setData converts and displays them. Device data arriving on the event bus as type
 * 305 replaces the figures. getSportIndexData fetches the target, and onSucceed then sizes the
 * dial with it. Location updates and the event bus registration start in onCreate and stop in
 * onDestroy.
 */
package com.welnevik.yilian.activitySport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aiceking.chinamap.view.DialProgress;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddTargetActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SportDetailInfo;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.LngLatUtil;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TypefaceUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.today.step.lib.SportStepJsonUtils;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class SportDetailActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_sport_km)
    TextView tv_sport_km;
    @BindView(R.id.tv_sport_kcal)
    TextView tv_sport_kcal;
    @BindView(R.id.tv_sport_step)
    TextView tv_sport_step;
    @BindView(R.id.tv_sport_target)
    TextView tv_sport_target;
    @BindView(R.id.tv_sport_start)
    TextView tv_sport_start;
    @BindView(R.id.dp_sport_target)
    DialProgress dp_sport_target;
    @BindView(R.id.tv_wx_step)
    TextView tv_wx_step;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * These hold the figures currently shown. Distance and calorie are kept as strings so that
     * preference, intent and device values all pass into setData the same way.
     */
    private int step = 0;
    private String distance = "0";
    private String calorie = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_detail);
        // Paired with stopContinueLocation in onDestroy.
        LngLatUtil.startContinueLocation(getApplicationContext());
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册到事件主线
        }
        initView();
        getSportIndexData();
    }

    private void initView() {
        tv_title.setText("运动详情");
        iv_right.setImageResource(R.mipmap.icon_sport_record);
        if (! spUtils.getIsUserPhoneStep()) {
            tv_wx_step.setVisibility(View.GONE);
        } else {
            tv_wx_step.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        // onClick writes 0 here just before opening the mini program, so 0 marks a return from it.
        // The saved figures are read, then the flag and the figures are reset so that a later
        // entry uses the intent instead.
        if (spUtils.getWx() == 0) {
            LogUtils.e(TAG, "从小程序过来");
            step = spUtils.getSportStep();
            calorie = spUtils.getSportCalory();
            distance = spUtils.getSportDistance();

            spUtils.setWx(-1);
            spUtils.setSportStep(0);
            spUtils.setSportCalory("0");
            spUtils.setSportDistance("0");
        } else {
            LogUtils.e(TAG, "从首页过来");
            calorie = intent.getStringExtra("calory");
            distance =intent.getStringExtra("distance");
            step = intent.getIntExtra("step", 0);
        }
        // Absent values become "0". setData treats "0" as no value and, when steps are non-zero,
        // derives the figure from the steps instead.
        if (distance == null) {
            distance = "0";
        }
        if (calorie == null) {
            calorie = "0";
        }
        setData(step, distance, calorie);
    }

    /**
     * 接收 事件总线
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(EventMsgModel event) {
        // Events are dropped when they have no payload, when there is no device model, or when no
        // user id is stored.
        if (event == null || event.getObject() == null) {
            return;
        }
        if (MyApplication.getInstance().getDeviceModel() == null) {
            return;
        }

        if (TextUtils.isEmpty(spUtils.getUserId())) {
            return;
        }
        // Only type 305 with an AllInfoModel payload is handled; its SportModel values replace the
        // shown figures.
        switch (event.getMsgType()) {
            case 305:
                LogUtils.e(TAG, "收到数据：");
                if (! (event.getObject() instanceof AllInfoModel)) {
                    return;
                }
                AllInfoModel allInfoModel = (AllInfoModel) event.getObject();

                if (allInfoModel.getSportModel() != null) {
                    LogUtils.e(TAG, "收到数据：" + allInfoModel.getSportModel().getDistance());
                    SportModel model = allInfoModel.getSportModel();
                    if (null != model) {
                        step = model.getStep();
                        distance = model.getDistance() + "";
                        calorie = model.getCalory() + "";
                        setData(step, distance, calorie);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LngLatUtil.stopContinueLocation();
    }

    /**
     * A single handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.rl_sport_share, R.id.rl_sport_target, R.id.tv_back, R.id.tv_sport_start, R.id.iv_right, R.id.tv_wx_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sport_share:
                startActivity(new Intent(SportDetailActivity.this, SportStatisticsActivity.class));
                break;
            case R.id.rl_sport_target:
                Intent intent = new Intent(SportDetailActivity.this, AddTargetActivity.class);
                // Passes the current target, which is 0 until the server reply or a returned
                // target sets it.
                intent.putExtra("stepNum", String.valueOf(target));
                startActivityForResult(intent, SPORT_DETAIL_TARGET);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sport_start:
                startActivity(new Intent(SportDetailActivity.this, SportCountDownActivity.class));
                break;
            case R.id.iv_right:
                startActivity(new Intent(SportDetailActivity.this, SportRecordActivity.class));
                break;
            case R.id.tv_wx_step:
                // Saves the shown figures and sets the flag to 0 before opening the mini program,
                // so that initView restores them the next time this screen is created.
                spUtils.setWx(0);
                spUtils.setSportStep(step);
                spUtils.setSportCalory(calorie);
                spUtils.setSportDistance(distance);
                IWXAPI api = WXAPIFactory.createWXAPI(SportDetailActivity.this, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";  // 填小程序原始id
                req.miniprogramType = 0;
                api.sendReq(req);
                break;
        }
    }

    /**
     * The first value is the request code sent to AddTargetActivity; the second is the result code
     * it must return for a new target to be accepted.
     */
    public static int SPORT_DETAIL_TARGET = 1001;
    public static int SPORT_TARGET = 1000;
    private int target = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. An empty returned target keeps the old value but still refreshes
        // the label.
        if (requestCode == SPORT_DETAIL_TARGET && resultCode == SPORT_TARGET) {
            String target = data.getStringExtra("target");
            if (! Utility.isEmpty(target)) {
                this.target = Integer.parseInt(target);
                tv_sport_target.setText("目标" + this.target);
            } else {
                tv_sport_target.setText("目标" + this.target);
            }
        }
    }

    @Override
    public void onSucceed(JSONObject result, int requestType, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // Replies other than 200 are ignored, and the target keeps its previous value.
        if (! "200".equals(commonalityModel.getStatusCode())) {
            return;
        }
        switch (requestType) {
            case HttpApi.GET_SPORT_INDEX_DATA_ID:
                if (! result.isNull("data")) {
                    try {
                        // The target arrives as a string and is parsed to an int. A bad or missing
                        // value is caught and logged, and the label and dial stay unchanged.
                        SportDetailInfo info = JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), SportDetailInfo.class);
                        target = Integer.parseInt(info.getTarget());
                        tv_sport_target.setText("目标" + target);
                        // The dial's maximum becomes the target, and the current steps are applied
                        // again against that maximum.
                        dp_sport_target.setMaxValue(target);
                        dp_sport_target.setValue(step);

                    } catch (Exception e) {
                        Log.e("--SportDetailActivity--", e.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int requestType) {
        // A failed request only hides the progress indicator; the target stays as it was.
        hideProgress();

    }

    @Override
    public void onError(int requestType, Exception error) {
        hideProgress();

    }

    /**
     * 获取运动详情首页数据
     */
    private void getSportIndexData() {
        // The reply arrives in onSucceed under GET_SPORT_INDEX_DATA_ID.
        showProgress();
        try {
            JSONObject ob = okHttpUtils.getJsonParams();
            ob.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_SPORT_INDEX_DATA, ob, HttpApi.GET_SPORT_INDEX_DATA_ID, SportDetailActivity.this, this);
        } catch (Exception e) {
        }
    }

    // 设置数据
    private void setData(int step, String distance, String calorie) {
        LogUtils.e(TAG, "step==" + step + "--------" + "distance==" + distance + "-----------" + "calorie==" + calorie);
        // With zero steps, distance and calories are shown exactly as given. With steps and both
        // values "0", both are derived from the steps, calories also using the stored weight.
        // Otherwise, the given distance is divided by 1000 and calories are only rounded to two
        // places; a distance of 2500 shows as 2.5 rounded to two places.
        if (step != 0) {
            if ("0".equals(calorie) && "0".equals(distance)) {
                //运动步数转换成距离,单位米
                String kilometer = SportStepJsonUtils.getDistanceByStepToM(step, 2);
                //运动步数转换成消耗卡路里
                String calor = SportStepJsonUtils.getCalorieByStep(spUtils.getWeight(), step, 2);
                //目前距离的单位为 米,页面显示单位为 千米,米转换成千米
                String mileage = BigDecimalUtils.round(BigDecimalUtils.div(new BigDecimal(Double.parseDouble(kilometer)), new BigDecimal("1000")), 2).toString();
                //卡路里这面已经是返回的千卡单位
                String calorie1 = BigDecimalUtils.round(BigDecimalUtils.div(new BigDecimal(Double.parseDouble(calor)), new BigDecimal("1")), 2).toString();
                distance = mileage;
                calorie = calorie1;

            } else {
                distance = BigDecimalUtils.round(BigDecimalUtils.div(new BigDecimal(distance), new BigDecimal("1000")), 2).toString();
                calorie = BigDecimalUtils.round(BigDecimalUtils.div(new BigDecimal(calorie), new BigDecimal("1")), 2).toString();
            }
        }
        // Text goes through TypefaceUtil, and the dial always gets the raw step count.
        TypefaceUtil.getInstance().setTypeface(tv_sport_step, step + "", false);
        TypefaceUtil.getInstance().setTypeface(tv_sport_km, distance, false);
        TypefaceUtil.getInstance().setTypeface(tv_sport_kcal, calorie, false);
        dp_sport_target.setValue(step);
    }

}
