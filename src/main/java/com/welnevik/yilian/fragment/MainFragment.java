/*
 * Runs the home health dashboard: it shows the latest readings from a bound wearable, uploads them
 * to the server and shows a weather card. onCreateView binds the views, registers on the event bus
 * and requests a health summary. onResume then loads the weather (cached for 30 minutes), the
 * binding status and the abnormal-value thresholds. Device readings arrive as EventMsgModel events
 * on the main thread; each one updates its card, switches the card icon to an animation, queues a
 * delayed message that restores the static icon, and usually uploads the value. One shared Handler
 * runs those icon resets and the self-repeating upload and refresh tasks, which keep going only
 * while isBind is true; string events set isBind and start or cancel that work, and server replies
 * come back through onSucceed keyed by request id.
 */
package com.welnevik.yilian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.BreathActivity;
import com.welnevik.yilian.activity.HeartRateActivity;
import com.welnevik.yilian.activity.InspectReportActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.MyFamilyActivity;
import com.welnevik.yilian.activity.NewMessageActivity;
import com.welnevik.yilian.activity.OxygenActivity;
import com.welnevik.yilian.activity.RemindActivity;
import com.welnevik.yilian.activity.SleepActivity;
import com.welnevik.yilian.activity.SportsActivity;
import com.welnevik.yilian.activity.TemperatureActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.bean.AnomalyRangeBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.HealthyDataModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.ScaleAnimHelper;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.HttpUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SvgPathParserUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PathAnimView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements NetWorkListener, so every postJson call made here passes this fragment and its
 * request id, and the reply is routed back to onSucceed, onFail or onError.
 */
public class MainFragment extends BaseFragment implements NetWorkListener {


    private static final String TAG = "MainFragment";
    /**
     * Static and public, so one value is shared by every instance and other code can change it;
     * when false, a new heart reading does not start the five-minute heart upload loop (message
     * 1).
     */
    public static boolean isUpHeart = true;
    /**
     * Latest device temperature as text; set by the reading handler and re-sent by message 2 every
     * five minutes while bound. Null until the first reading, which putTemperature treats as empty
     * and skips.
     */
    private String tiwen;
    /**
     * Copies of card text: overwritten when a card is clicked or when the health reply arrives.
     */
    private String rateNums;
    private String stepNums;
    private String sleep;
    private String bloodPressure;
    /**
     * Thresholds from getAnomalyRange, replaced on each resume. While this is null, no heart or
     * temperature reading counts as abnormal and no abnormal upload happens.
     */
    private AnomalyRangeBean anomalyRangeBean;

    /**
     * Inflates fragment_main itself and binds the views with ButterKnife before registering on the
     * bus, so events handled here always find bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, root);
        // Checked first so a recreated view does not register the same fragment a second time;
        // onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The reply fills every card in onSucceed under GET_HEALTH_ID.
        getHealth();// 获取健康数据
        return root;
    }

    /**
     * The layout is inflated directly in onCreateView with fragment_main, not through this value.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void initView() {

    }


    /**
     * Unregisters to match onCreateView, so bus events stop reaching this fragment once its view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 光图动画
     */
    private ScaleAnimHelper mScaleAnimHelper;
    /**
     * Created again on each startElectrocardiogram call to turn the heart_line string resource
     * into a Path.
     */
    private SvgPathParserUtils mSvgPathParser;
    /**
     * The views below are filled by ButterKnife.bind in onCreateView and are used by the event
     * handlers, the handler messages and onClick.
     */
    @BindView(R.id.heart_beat_background)
    ImageView heart_beat_background;
    @BindView(R.id.heart_beat)
    ImageView heart_beat;
    @BindView(R.id.heart_beat_line)
    PathAnimView heart_beat_line;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.sheibei_img)
    ImageView sheibei_img;
    @BindView(R.id.gif_image)
    GifImageView gif_image;     //心形
    @BindView(R.id.gif_sport)
    GifImageView gif_sport;     //步行
    @BindView(R.id.text_heart)
    TextView text_heart;        //心跳
    @BindView(R.id.step)
    TextView step;              //步行
    @BindView(R.id.gif_sleep)
    GifImageView gif_sleep;
    @BindView(R.id.gif_blood)
    GifImageView gif_blood;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.tv_shen_sleep)
    TextView tv_shen_sleep;
    @BindView(R.id.tv_xueya)
    TextView tv_xueya;
    @BindView(R.id.tv_oxygen)
    TextView tv_oxygen;
    @BindView(R.id.giv_oxygen)
    GifImageView giv_oxygen;
    @BindView(R.id.tv_tiwen)
    TextView tv_tiwen;
    @BindView(R.id.giv_tiwen)
    GifImageView giv_tiwen;

    @BindView(R.id.tv_breath)
    TextView tv_breath;
    @BindView(R.id.giv_breath)
    GifImageView giv_breath;
    @BindView(R.id.re_goHeartRate)
    RelativeLayout re_goHeartRate;
    @BindView(R.id.ll_goSports)
    RelativeLayout ll_goSports;
    @BindView(R.id.tv_w)
    TextView tv_w;
    @BindView(R.id.iv_w)
    ImageView iv_w;
    /**
     * Tapping this layout opens the device list (see onClick).
     */
    @BindView(R.id.aa)
    LinearLayout aa;

    /**
     * String events control binding and timers. Each test is a separate if, so one string is
     * checked against all of them; only 'unbind' and 'CancelTask' clear every pending handler
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String address) {
        LogUtils.e(TAG, "=====userEventBus====" + address);
        // Any string starting with 'bind' marks the device bound. With a dash, the second piece
        // becomes the label: 'bind-Band1' shows 'Band1', 'bind-A-B' shows 'A', and plain 'bind'
        // keeps the current label.
        if (address.startsWith("bind")) {
            isBind = true;
            sheibei_img.setImageResource(R.drawable.bind_img);
            tv_bind.setTextColor(Color.parseColor("#FF685D"));
            if (address.contains("-")) {
                String[] split = address.split("-");
                tv_bind.setText(split[1]);
            }

        }

        // Resets every card icon here directly, because the removal below also drops the pending
        // reset messages 5 to 11 that would otherwise restore them. It also ends the periodic
        // uploads.
        if (address.equals("unbind")) {
            stopHeartbeat();
            isBind = false;
            pos = 0;
            sheibei_img.setImageResource(R.mipmap.weibangding);
            tv_bind.setTextColor(Color.parseColor("#666666"));
            gif_image.setImageResource(R.mipmap.heart_jingzhi);
            gif_sport.setImageResource(R.mipmap.sport_jingzhi);
            giv_oxygen.setImageResource(R.mipmap.image_oxgen);
            gif_blood.setImageResource(R.mipmap.blood_jingzhi);
            giv_breath.setImageResource(R.mipmap.image_huxi);
            giv_tiwen.setImageResource(R.mipmap.image_tiwen);
            gif_sleep.setImageResource(R.mipmap.sleep_jingzhi);
            // A null token removes every queued message and runnable on this handler: icon resets,
            // tasks 1 to 4, the health runnable and any weather message 100 not yet handled.
            handler.removeCallbacksAndMessages(null);
            tv_bind.setText("绑定设备");
        }
        if ("RequestDataTimed".equals(address)) {
            // Posts the runnable once, ten minutes from now; when it runs it sends message 3,
            // which refreshes and re-queues itself every ten minutes while isBind holds. Each such
            // event posts one more runnable.
            handler.postDelayed(getHealthRunnable, 10 * 60 * 1000);
        }
        if ("RequestDataOnce".equals(address)) {
            getHealth();
        }
        if ("StopRequestData".equals(address)) {
            // Clearing isBind also ends loops already queued, because messages 1 to 4 re-queue
            // themselves only while isBind is true. Only the runnable is removed; a queued message
            // 3 still arrives but does nothing.
            isBind = false;
            handler.removeCallbacks(getHealthRunnable);
        }
        if ("CancelTask".equals(address)) {
            // Unlike 'unbind', this leaves isBind, the label and the icons as they are and only
            // drops the pending work.
            pos = 0;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * True after a 'bind' event. It decides whether tasks 1 to 4 run and repeat, and whether the
     * health reply may prefer the device step count. It starts false, so nothing repeats until a
     * bind event arrives.
     */
    private boolean isBind = false;

    /**
     * Handles one combined device reading. Only type 305 with an AllInfoModel payload is used, and
     * null objects are ignored. Each sub-model that is present is handled in turn, in the order
     * below: heart, sport, pressure, temperature, oxygen, breath, sleep, vital capacity, water.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void userEventBus(EventMsgModel eventMsgModel) {

        if (eventMsgModel != null && eventMsgModel.getObject() != null) {
            if (eventMsgModel.getMsgType() == 305) {
                // A 305 message carrying any other payload type is dropped without logging.
                if (!(eventMsgModel.getObject() instanceof AllInfoModel)) {
                    return;
                }
                AllInfoModel model = (AllInfoModel) eventMsgModel.getObject();
                if (model.getHeartModel() != null) {
                    myHeart = model.getHeartModel().getHeart();
                    LogUtils.e(TAG, "userEventBus==心率==" + myHeart);
                    // A zero heart rate skips only the heart handling below. Any sport, pressure,
                    // temperature, oxygen, breath, sleep, vital capacity or water data in the same
                    // event is still shown and uploaded.
                }
                // The heart card, its timers and the abnormal check respond only to a non-zero
                // rate.
                if (model.getHeartModel() != null && myHeart != 0) {
                    text_heart.setText("" + myHeart);
                    // Removing message 6 and sending it again restarts the countdown, so the
                    // static heart image returns only after gifTime passes with no new reading.
                    handler.removeMessages(6);
                    handler.sendEmptyMessageDelayed(6, gifTime);
                    // Starts the five-minute heart upload loop only if it is not already queued,
                    // so repeated readings don't stack loops; isUpHeart can hold it back.
                    if (!handler.hasMessages(1)) {
                        if (isUpHeart)
                            handler.sendEmptyMessage(1);
                    }

                    // The animated heart changes only when the rate moves more than 20 from
                    // heartt, the last rate that changed it. Bands: up to 80 xinzang1, 81 to 100
                    // xinzang2, 101 to 120 xinzang3, above 120 xinzang4. E.g. with heartt 70, a
                    // reading of 85 keeps the image, and 95 picks xinzang2 and sets heartt to 95.
                    if ((heartt - myHeart) > 20 || (myHeart - heartt) > 20) {
                        if (myHeart < 81)
                            gif_image.setImageResource(R.drawable.xinzang1);
                        else if (80 < myHeart && myHeart < 101)
                            gif_image.setImageResource(R.drawable.xinzang2);
                        else if (100 < myHeart && myHeart < 121)
                            gif_image.setImageResource(R.drawable.xinzang3);
                        else if (120 < myHeart)
                            gif_image.setImageResource(R.drawable.xinzang4);
                        else
                            gif_image.setImageResource(R.drawable.xinzang1);
                        heartt = myHeart;
                    }


                    // A rate outside [heartLow, heartHigh] is uploaded at once the first time
                    // (heartDate null), then at most once per heartPeriod minutes. E.g. period 5
                    // gives 300 seconds: 300 seconds after the last upload nothing is sent (strict
                    // >), 301 uploads. Limits that are not integers throw, the catch swallows it,
                    // and the check is skipped.
                    try {
                        if (anomalyRangeBean != null &&
                                (myHeart < Integer.parseInt(anomalyRangeBean.getHeartLow()) || myHeart > Integer.parseInt(anomalyRangeBean.getHeartHigh()))) {
                            LogUtils.e(TAG, "------------------心率异常上传----------------" + myHeart);
                            if (heartDate != null) {
                                Long time = (System.currentTimeMillis() - heartDate.getTime()) / 1000;
                                LogUtils.e("距离上次心率异常上传" + time + "秒");
                                // The cast applies to the period before it is multiplied by 60,
                                // and the result is kept in seconds in heartUnusualTime.
                                heartUnusualTime = (int) anomalyRangeBean.getHeartPeriod() * 60;
                                if (time > heartUnusualTime) {
                                    LogUtils.e("心率异常上传" + myHeart);
                                    putHeart();
                                    heartDate = TimeDifferenceUtil.getDate();
                                } else {
                                    LogUtils.e("心率异常时间未到，不上传");
                                }
                            } else {
                                putHeart();
                                heartDate = TimeDifferenceUtil.getDate();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Steps, distance and calories are only shown and cached here, not uploaded.
                // Message 4 sends the cached values, at once the first time and then every five
                // minutes while bound, so the server gets the latest counts.
                if (model.getSportModel() != null) {
                    SportModel m = model.getSportModel();

                    if (m != null) {
                        step.setText("" + m.getStep());
                        step1 = m.getStep();
                        distance1 = m.getDistance();
                        calory1 = m.getCalory();
                        LogUtils.e(TAG, "userEventBus==步数==" + m.getStep());
                        gif_sport.setImageResource(R.mipmap.yundong);
                        handler.removeMessages(5);
                        handler.sendEmptyMessageDelayed(5, gifTime);
                        if (!handler.hasMessages(4))
                            handler.sendEmptyMessage(4);
                    }
                }
                if (model.getBloodPressureModel() != null) {
                    BloodPressureModel m = model.getBloodPressureModel();

                    if (m != null) {
                        // Shown as dp-hp, e.g. dp 80 and hp 120 give '80-120'. The values are
                        // uploaded only when both are non-zero, hp as the high pressure and dp as
                        // the low.
                        xueya = m.getDp() + "-" + m.getHp();
                        tv_xueya.setText(xueya);
                        gif_blood.setImageResource(R.drawable.xueya1);
                        handler.removeMessages(7);
                        handler.sendEmptyMessageDelayed(7, gifTime);
                        LogUtils.e(TAG, "userEventBus==血压=" + xueya);
                        if (m.getDp() != 0 && m.getHp() != 0)
                            putBlood(m.getHp() + "", m.getDp() + "");

                    }
                }
                if (model.getSurfacetEmperatureModel() != null) {
                    SurfacetEmperatureModel m = model.getSurfacetEmperatureModel();

                    if (m != null) {
                        // Besides the five-minute upload by message 2, the block below sends an
                        // extra upload at once for abnormal values. Unlike the heart check, the
                        // limits are inclusive (<= low, >= high) and so is the wait (>=).
                        tiwen = m.getTemperature() + "";
                        tv_tiwen.setText("" + tiwen);
                        giv_tiwen.setImageResource(R.mipmap.gif_tiwen);
                        handler.removeMessages(10);
                        handler.sendEmptyMessageDelayed(10, gifTime);
                        LogUtils.e(TAG, "userEventBus==体温==" + tiwen);
                        if (!handler.hasMessages(2))
                            handler.sendEmptyMessage(2);
                        try {
                            if (anomalyRangeBean != null &&
                                    (Double.parseDouble(tiwen) <= Double.parseDouble(anomalyRangeBean.getTemperatureLow()) ||
                                            Double.parseDouble(tiwen) >= Double.parseDouble(anomalyRangeBean.getTemperatureHigh())
                                    )) {
                                LogUtils.e(TAG, "------------------体温异常上传----------------" + tiwen);
                                if (tiwenDate != null) {
                                    Long time = (System.currentTimeMillis() - tiwenDate.getTime()) / 1000;
                                    LogUtils.e("距离上次体温异常上传" + time + "秒");
                                    // E.g. a 10-minute period gives 600 seconds, so an abnormal
                                    // reading exactly 600 seconds after the last upload is sent.
                                    int temperaturePeriod = (int) anomalyRangeBean.getTemperaturePeriod() * 60;
                                    if (time >= temperaturePeriod) {
                                        LogUtils.e("体温异常上传" + tiwen);
                                        putTemperature(tiwen);
                                        tiwenDate = TimeDifferenceUtil.getDate();
                                    } else {
                                        LogUtils.e("体温异常时间未到，不上传");
                                    }
                                } else {
                                    // The first abnormal temperature since the fragment was
                                    // created uploads at once, because tiwenDate starts null.
                                    putTemperature(tiwen);
                                    tiwenDate = TimeDifferenceUtil.getDate();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (model.getBloodoXygenModel() != null) {
                    BloodoXygenModel m = model.getBloodoXygenModel();
                    if (m != null) {
                        // Oxygen has no timer: every non-zero reading is uploaded immediately, as
                        // the displayed text.
                        oxygen = m.getBloodoXygen() + "";
                        tv_oxygen.setText(oxygen);
                        giv_oxygen.setImageResource(R.mipmap.gif_oxygen);
                        handler.removeMessages(9);
                        handler.sendEmptyMessageDelayed(9, gifTime);
                        LogUtils.e(TAG, "userEventBus=血氧=" + oxygen);
                        if (m.getBloodoXygen() != 0)
                            putOxygen(oxygen);
                    }
                }
                if (model.getBreateFraquencyModel() != null) {
                    BreateFraquencyModel m = model.getBreateFraquencyModel();
                    if (m != null) {
                        // Every breath reading is uploaded immediately, with no zero check and no
                        // timer.
                        breath = m.getBreateFraquency() + "";
                        tv_breath.setText(breath);
                        giv_breath.setImageResource(R.mipmap.gif_breath);
                        handler.removeMessages(11);
                        handler.sendEmptyMessageDelayed(11, gifTime);
                        LogUtils.e(TAG, "userEventBus=呼吸==" + breath);
                        putBreath(breath);
                    }
                }
                if (model.getSleepModel() != null) {
                    SleepModel m = model.getSleepModel();
                    if (m != null) {
                        // The text comes from getHourByMinute applied to the total sleep. If that
                        // is null, the card, icon and upload are all skipped. The end time is sent
                        // both as endSleepTime and as belongDay.
                        sleep = m.getHourByMinute(m.getSleepTotal());
                        LogUtils.e(TAG, "userEventBus=睡眠==" + sleep);
                        if (sleep != null) {
                            tv_sleep.setText(sleep);
                            gif_sleep.setImageResource(R.drawable.shuimian);
                            handler.removeMessages(8);
                            handler.sendEmptyMessageDelayed(8, gifTime);
                            putSleep(m.getHourByMinute(m.getSleepTotal()), m.getStartSleepTime(), m.getEndSleepTime(), m.getEndSleepTime());
                        }
                    }
                }
                if (model.getVitalCapacityModel() != null) {
                    VitalCapacityModel m = model.getVitalCapacityModel();
                    if (m != null) {
                        // Vital capacity has no card: it is only logged and uploaded along with
                        // its start and end dates.
                        int vitalCapacity = m.getVitalCapacity();
                        LogUtils.e(TAG, "userEventBus=肺活量==" + vitalCapacity);
                        putVitalCapacity(vitalCapacity, m.getVitalCapacityStartDate(), m.getVitalCapacityEndDate());

                    }
                }
                if (model.getDrinkingWaterModel() != null) {
                    DrinkingWaterModel m = model.getDrinkingWaterModel();
                    if (m != null) {
                        LogUtils.e(TAG, "userEventBus=饮水量==" + m.getWaterDrink());
                        // The record time is converted with timeStamp2Date before upload; the
                        // water amount is not shown.
                        putDrinkWater(m.getWaterDrink(), TimeFormatUtils.timeStamp2Date(m.getRecordTime()));

                    }
                }
            }
            return;
        }
        return;


    }


    /**
     * Formats the current time as 'yyyy-MM-dd HH:mm:ss' in the default time zone, using a new
     * formatter on each call.
     */
    public String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Milliseconds (10 000) an animated card icon stays after its latest reading before reset
     * messages 5 to 11 bring back the static image.
     */
    private int gifTime = 10 * 1000;
    /**
     * Seconds between abnormal heart uploads, recomputed from heartPeriod whenever an abnormal
     * reading arrives.
     */
    private int heartUnusualTime = 10;


    /**
     * Views are listed by raw resource id here, while the switch matches R.id names; a listed view
     * whose id has no case in the switch does nothing when tapped.
     */
    @OnClick({2131296284, 2131297353, 2131298173, 2131298190, 2131298162, 2131298192, 2131297146, 2131297774,
            2131297935, 2131297937, 2131297936, 2131298165, 2131298171, 2131298160})
    public void onClick(View v) {
        // Cases that set intent are started once after the switch; cases that start an activity or
        // show a toast themselves leave it null.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.aa:
                startActivity(new Intent(mActivity, MyDeviceListActivity.class));
                break;
            case R.id.message:
                Intent mIntent = new Intent(mActivity, NewMessageActivity.class);
                startActivity(mIntent);


                break;
            // No screen yet, only a toast.
            case R.id.to_add:
                ToastUtils.showToast(getActivity(), "敬请期待");
                break;
            case R.id.to_family://我的亲友
                startActivity(new Intent(mActivity, MyFamilyActivity.class));

                break;
            case R.id.to_remind://提醒
                startActivity(new Intent(mActivity, RemindActivity.class));
                break;
            // The report screen gets only the user id, not any card value.
            case R.id.to_examination://体检报告
                intent = new Intent(getActivity(), InspectReportActivity.class);
                intent.putExtra("userId", spUtils.getUserId());
                break;

            case R.id.re_goHeartRate://心率
                intent = new Intent(getActivity(), HeartRateActivity.class);
                // Passes the card's current text, whether it came from a device event or the
                // health reply, so the detail screen opens on the value that was shown.
                rateNums = text_heart.getText().toString();
                intent.putExtra("rateNums", rateNums);
                intent.putExtra("userId", spUtils.getUserId());//传递用户id
                break;

            case R.id.ll_goSports:
                intent = new Intent(getActivity(), SportsActivity.class);
                stepNums = step.getText().toString();
                intent.putExtra("stepNums", stepNums);
                intent.putExtra("userId", spUtils.getUserId());
                break;


            // Each card below passes its displayed text plus the user id from spUtils.
            case R.id.rl_toSurfaceTemperature://体温
                intent = new Intent(getActivity(), TemperatureActivity.class);
                intent.putExtra("temperature", tv_tiwen.getText().toString());
                intent.putExtra("userId", spUtils.getUserId());
                break;

            case R.id.rl_toBloodOxygen://血氧
                intent = new Intent(getActivity(), OxygenActivity.class);
                intent.putExtra("oxygen", tv_oxygen.getText().toString());
                intent.putExtra("userId", spUtils.getUserId());
                break;
            case R.id.rl_toBreathing://呼吸
                intent = new Intent(getActivity(), BreathActivity.class);
                intent.putExtra("breathNums", tv_breath.getText().toString());
                intent.putExtra("userId", spUtils.getUserId());
                break;
            case R.id.to_sleep://睡眠
                intent = new Intent(getActivity(), SleepActivity.class);
                sleep = tv_sleep.getText().toString();
                intent.putExtra("sleep", sleep);
                intent.putExtra("userId", spUtils.getUserId());
                break;
            case R.id.to_blood://血压
                intent = new Intent(getActivity(), BloodPressureActivity.class);
                bloodPressure = tv_xueya.getText().toString();
                intent.putExtra("bloodPressure", bloodPressure);
                intent.putExtra("userId", spUtils.getUserId());
                break;

        }
        if (intent != null)
            startActivity(intent);
    }


    /**
     * 身份绑定状态
     */
    private void getConnect() {


        // Runs on every resume. The reply, under GET_CONNECT_ID, updates tv_bind and may replace
        // the app-wide device model; build or send exceptions are only printed.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_CONNECT, jsonParams, HttpApi.GET_CONNECT_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传步数
     *
     * @param step
     */
    private void putStep(int step, float distance, float calory, String sportType) {
        // Only task 4 calls this, with the cached step1, distance1 and calory1; sportType is sent
        // as given.
        LogUtils.e(TAG, "上传步数: " + step);
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("step", step);
            jsonParams.put("distance", distance);
            jsonParams.put("calory", calory);
            jsonParams.put("sportType", sportType);

            okHttpUtils.postJson(HttpApi.PUT_STEP, jsonParams, HttpApi.PUT_STEP_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is sent as the same string shown on the card; zero is filtered by the caller.
     */
    private void putOxygen(String bloodOxygen) {
        LogUtils.e(TAG, "上传血氧: " + bloodOxygen);
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("bloodOxygen", bloodOxygen);
            okHttpUtils.postJson(HttpApi.PUT_OXYGEN, jsonParams, HttpApi.PUT_OXYGEN_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips null or empty text and any value that parses to zero, e.g. '0.0'. Text that is not a
     * number throws, the catch prints it, and nothing is sent. Otherwise the original string is
     * posted, e.g. '36.5'.
     */
    private void putTemperature(String temperature) {
        LogUtils.e(TAG, "上传体温: " + temperature);
        if (TextUtils.isEmpty(temperature))
            return;
        try {
            float tem = Float.parseFloat(temperature);
            if (tem == 0) {
                return;
            }

            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("temperature", temperature);
            okHttpUtils.postJson(HttpApi.PUT_TEMPERATYRE, jsonParams, HttpApi.PUT_TEMPERATYRE_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the breath text exactly as given, with no empty or zero check.
     */
    private void putBreath(String breathing) {
        LogUtils.e(TAG, "上传呼吸: " + breathing);
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("breathing", breathing);
            okHttpUtils.postJson(HttpApi.PUT_BREATH, jsonParams, HttpApi.PUT_BREATH_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The start and end dates are passed through unchanged from the device model.
     */
    public void putVitalCapacity(int vitalCapacity, String vitalCapacityStartDate,
                                 String vitalCapacityEndDate) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("vitalCapacity", vitalCapacity);
            jsonParams.put("vitalCapacityStartDate", vitalCapacityStartDate);
            jsonParams.put("vitalCapacityEndDate", vitalCapacityEndDate);
            okHttpUtils.postJson(HttpApi.PUT_VITAL_CAPACITY, jsonParams, HttpApi.PUT_VITAL_CAPACITY_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The date must already be formatted by the caller; the amount is sent as an integer.
     */
    public void putDrinkWater(int drinkingWater, String drinkingWaterDate) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("drinkingWater", drinkingWater);
            jsonParams.put("drinkingWaterDate", drinkingWaterDate);
            okHttpUtils.postJson(HttpApi.PUT_DRINK_WATER, jsonParams, HttpApi.PUT_DRINK_WATER_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloaded on every resume; until its reply sets anomalyRangeBean, the abnormal heart and
     * temperature checks are skipped.
     */
    private void getAnomalyRange() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ANOMALY_RANGE, jsonParams, HttpApi.GET_ANOMALY_RANGE_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the myHeart field rather than a parameter, so both task 1 and the abnormal check send
     * the latest reading. Zero means no reading yet, and then nothing is sent.
     */
    private void putHeart() {
        if (myHeart == 0)
            return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("heart", myHeart);
            okHttpUtils.postJson(HttpApi.PUT_HEART, jsonParams, HttpApi.PUT_HEART_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传血压
     *
     * @param hrp 高压
     * @param lbp 低压
     */
    private void putBlood(String hrp, String lbp) {
        // hrp is sent under the key 'hbp' and lbp under 'lbp'.
        LogUtils.e(TAG, "上传血压: " + lbp + "--" + hrp);
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("hbp", hrp);
            jsonParams.put("lbp", lbp);

            okHttpUtils.postJson(HttpApi.PUT_BLOOD, jsonParams, HttpApi.PUT_BLOOD_ID, this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传睡眠
     *
     * @param sleep          睡眠时间
     * @param startSleepTime 开始时间
     * @param endSleepTime   结束时间
     * @param belongDay      归属哪一天
     */
    public void putSleep(String sleep, String startSleepTime, String endSleepTime, String belongDay) {

        // Only JSONException is caught here, while the other upload methods catch every Exception.
        LogUtils.e(TAG, "上传睡眠: " + sleep);
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("sleep", sleep);
            jsonParams.put("startSleepTime", startSleepTime);
            jsonParams.put("endSleepTime", endSleepTime);
            jsonParams.put("belongDay", belongDay);

            LogUtils.e("上传睡眠数据" + jsonParams.toString());

            okHttpUtils.postJson(HttpApi.PUT_SLEEP, jsonParams, HttpApi.PUT_SLEEP_ID, this, getActivity());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取健康数据
     */
    private void getHealth() {
        // Called when the view is created, by task 3 every ten minutes while bound, and on a
        // 'RequestDataOnce' event. Exceptions are dropped without logging.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());


            okHttpUtils.postJson(HttpApi.GET_HEALTH, jsonParams, HttpApi.GET_HEALTH_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * A reply is handled only when both the JSON and the parsed model are present. An empty status
     * code does nothing, '200' is dispatched by request id, and any other code shows its error
     * description as a toast. Most upload replies only log.
     */
    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel c) {

        if (object != null && c != null) {
            if (Utility.isEmpty(c.getStatusCode())) {

            } else if ("200".equals(c.getStatusCode())) {
//                    网络正常
                switch (requestCode) {
                    case HttpApi.PUT_STEP_ID:

                        break;
                    case HttpApi.PUT_OXYGEN_ID:
                        LogUtils.e("提交血氧成功");
                        break;
                    case HttpApi.PUT_TEMPERATYRE_ID:

                        break;
                    case HttpApi.PUT_BREATH_ID:

                        break;
                    case HttpApi.GET_HEALTH_ID:
                        String s = object.toString();
                        HealthyDataModel model = JsonUtilComm.jsonToBean(s, HealthyDataModel.class);
                        // Only the first element of data is read; no data (a new user) leaves the
                        // values as they are.
                        if (model.getData() == null || model.getData().isEmpty())
                            break;
                        // Only the first entry is read. These copies are overwritten even if the
                        // card ends up showing the device count.
                        stepNums = model.getData().get(0).getStep();
                        rateNums = model.getData().get(0).getHeart();
                        // A missing step count is shown as '0'.
                        String st = TextUtils.isEmpty(model.getData().get(0).getStep()) ? "0" : model.getData().get(0).getStep();
                        // When bound and the device model's recognition code is '1', the card
                        // shows the larger of the server count and the device count step1. E.g.
                        // server '3000' with step1 4200 shows 4200, while '5000' shows 5000. The
                        // server count must be numeric for parseInt.
                        if (isBind && "1".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {
                            if (Integer.parseInt(st) < step1) {
                                step.setText("" + step1);
                            } else {
                                step.setText(st);
                            }
                        } else {
                            step.setText(st);
                        }


                        text_heart.setText(model.getData().get(0).getHeart());
                        tv_shen_sleep.setText(model.getData().get(0).getSleep_time());
                        tv_sleep.setText(model.getData().get(0).getSleep());
                        // Built as low-high from the server values, then trimmed by xueYaInfo to
                        // its first two dash-separated pieces.
                        tv_xueya.setText(model.getData().get(0).getLbp() + "-" + model.getData().get(0).getHbp());
                        tv_xueya.setText(xueYaInfo(tv_xueya.getText().toString()));
                        tv_tiwen.setText(model.getData().get(0).getTemperature());
                        tv_oxygen.setText(model.getData().get(0).getBloodOxygen());
                        tv_breath.setText(model.getData().get(0).getBreathing());
                        break;
                    case HttpApi.PUT_BLOOD_ID:
                        LogUtils.e("提交血压成功");
                        break;
                    case HttpApi.PUT_HEART_ID:
                        LogUtils.e("提交心率成功");
                        break;
                    case HttpApi.PUT_SLEEP_ID:
                        break;
                    case HttpApi.PUT_VITAL_CAPACITY_ID:
                        LogUtils.e("提交肺活量成功");
                        break;
                    case HttpApi.PUT_DRINK_WATER_ID:
                        LogUtils.e("提交饮水量成功");
                        break;
                    case HttpApi.GET_ANOMALY_RANGE_ID:
                        // optJSONObject returns null when 'data' is missing or not an object, so
                        // this line needs a data object in the reply.
                        anomalyRangeBean = JsonUtilComm.jsonToBean(object.optJSONObject("data").toString(), AnomalyRangeBean.class);
                        LogUtils.e("异常提醒范围" + anomalyRangeBean.toString());
                        break;
                    case HttpApi.GET_CONNECT_ID:
                        // Flag '0' only resets the label. Any other flag marks the model for
                        // update, stores it app-wide, lets the device presenter decide whether to
                        // reconnect, and copies getDeviceImeiCode into the shared DEVICE_ADDRESS.
                        DeviceModel deviceModel = JsonUtilComm.jsonToBean(object.optJSONObject("data").toString(), DeviceModel.class);
                        if ("0".equals(deviceModel.getConnectionFlag())) {
                            if (tv_bind != null)
                                tv_bind.setText("绑定设备");
                            LogUtils.e("没有设备绑定--开启本机计步器");
                        } else {
                            LogUtils.e("绑定状态----有设备绑定");
                            if (!Utility.isEmpty(deviceModel.getDeviceName()) && tv_bind != null)
                                tv_bind.setText(deviceModel.getDeviceName() + "已绑定");

                            deviceModel.setIsUpdata(true);
                            MyApplication.getInstance().setDeviceModel(deviceModel);
                            MyApplication.getInstance().getDevicePresenter().isNeedReconnect(deviceModel);
                            DeviceConstant.DEVICE_ADDRESS = deviceModel.getDeviceImeiCode();
                        }
                        LogUtils.e("绑定状态" + deviceModel.getConnectionFlag());
                        break;
                }
            } else {
                ToastUtils.showToast(getActivity(), "" + c.getErrorDesc());
            }
        }
    }

    /**
     * Failed requests get no handling; the periodic tasks and the next resume send new requests
     * anyway.
     */
    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onError(int requestCode, Exception e) {

    }

    /**
     * Runs each time the screen returns, so the weather (within its 30-minute cache), the binding
     * status and the thresholds are refreshed in that order.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("MainFragment OnResume");
        getWeaterValues();
        getConnect();
        getAnomalyRange();
    }

    /**
     * 血压 取前两段数值
     *
     * @param s
     * @return
     */
    private String xueYaInfo(String s) {
        // Empty parts are kept, so an empty value gives "80-" rather than a crash. "80-120-5"
        // becomes "80-120".
        String[] split = s.split("-", -1);
        // The -1 limit keeps trailing empty pieces, so split[1] exists whenever the text contains
        // a dash.
        return split[0] + "-" + split[1];
    }


    /**
     * Time of the last abnormal heart upload. It stays null until the first one, which lets that
     * first abnormal reading upload at once.
     */
    private Date heartDate;
    /**
     * Same role as heartDate, for abnormal temperature uploads.
     */
    private Date tiwenDate;
    private Date TiwenExceptionDate;
    private Date heartExceptionDate;
    /**
     * Starts at 0, so the first reading above 20 always picks an image.
     */
    int heartt = 0;//心率上一次值
    /**
     * Latest device sport values. Task 4 uploads them, and the health reply uses step1 as the
     * lower limit for the step card.
     */
    private float distance1 = 0f;
    private float calory1 = 0f;
    private int step1 = 0;

    /**
     * 获取天气
     */
    private void getWeaterValues() {
        // Reuses the saved weather text and icon if they were saved less than 30 minutes ago.
        // Minutes are whole numbers, so 29 minutes 59 seconds still uses the cache and 30 minutes
        // fetches again.
        if (!Utility.isEmpty(spUtils.getWeaterTime())) {
            Long time = (System.currentTimeMillis() - Long.parseLong(spUtils.getWeaterTime())) / 1000;
            Long minute = time / 60;
            LogUtils.e("minute***" + minute);
            if (minute < 30) {
                tv_w.setText(spUtils.getWeaterInfo());
                //设置天气图标
                updateWIcon(spUtils.getWeaterIcon());
                return;
            }
        }

        LogUtils.e("requert---weather");
        // The stored value must be 'lng,lat' with a comma; a piece starting with '.' is replaced
        // by fixed fallback coordinates.
        String[] split = BaseActivity.spUtils.getLngLat().split(",");
        lon = split[0];
        lat = split[1];
        if (lat.startsWith(".")) {
            lat = "34.188883000";
        }
        if (lon.startsWith(".")) {
            lon = "108.96301000";
        }
        LogUtils.e("lon====" + lon + "*************lat====" + lat);
        // doWeather does blocking network I/O, so it runs on a new thread; its result reaches the
        // UI through message 100.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doWeather(lat, lon);
            }
        }).start();
    }

    /**
     * Written on the main thread just before the weather thread starts, which then reads them as
     * arguments.
     */
    String lon;
    String lat;
    /**
     * Latest device values as display text, kept alongside the cards.
     */
    String oxygen;
    String xueya;
    String breath;

    /**
     * Set by the weather thread before it sends message 100; the handler reads them on its own
     * thread, shows them and saves them with the time.
     */
    private String wIcon;
    private String wInfo;

    /**
     * Posts lat, lon and a token as form fields with an APPCODE authorization header, then reads
     * data.city and data.condition from the JSON reply. The text is temp plus '°', the condition
     * and the city name, e.g. temp 21, 'Cloudy' and 'X' give '21° Cloudy X'. Any failure is only
     * logged and no message is sent, so the card keeps its old text.
     */
    private void doWeather(String lat, String lon) {
        String host = "http://aliv1.data.moji.com";
        String path = "/whapi/json/aliweather/briefcondition";
        String method = "POST";
        String appcode = "YOUR_APPCODE";
        Map<String, String> headers = new HashMap<String, String>();
        //header中的格式(中间是英文空格)为Authorization:APPCODE <appcode>
        headers.put("Authorization", "APPCODE " + appcode);
        Map<String, String> querys = new HashMap<String, String>();
        /**
         * 注意：
         * lon是经度， 东西经度有正负的区别，
         * lat是纬度，北纬是正，南纬是负
         */
        Map<String, String> bodys = new HashMap<String, String>();
        bodys.put("lat", lat);
        bodys.put("lon", lon);
        bodys.put("token", "YOUR_TOKEN");

        try {
            HttpResponse response = HttpUtils.doPost(host, path, method, headers, querys, bodys);
            String response_ = EntityUtils.toString(response.getEntity());
            //获取response的body
            JSONObject city = new JSONObject(response_).getJSONObject("data").getJSONObject("city");
            JSONObject condition = new JSONObject(response_).getJSONObject("data").getJSONObject("condition");

            wInfo = condition.optString("temp") + "° " + condition.optString("condition") + " " + city.optString("name");
            wIcon = condition.optString("icon");
            Message m = new Message();
            m.what = 100;
            handler.sendMessage(m);
        } catch (Exception e) {
            LogUtils.e("Exception*****" + e.getMessage());
        }
    }


    // 按天气图标编号设置背景
    private void updateWIcon(String id) {
        // Picks a background from the icon code string. Codes with no case, e.g. '11' or '21',
        // leave the current background, and a null code throws when the switch runs on it.
        switch (id) {
            case "0":
                iv_w.setBackgroundResource(R.mipmap.w0);
                break;
            case "1":
                iv_w.setBackgroundResource(R.mipmap.w1);
                break;
            case "2":
                iv_w.setBackgroundResource(R.mipmap.w2);
                break;
            case "3":
                iv_w.setBackgroundResource(R.mipmap.w3);
                break;
            case "4":
                iv_w.setBackgroundResource(R.mipmap.w4);
                break;
            case "5":
                iv_w.setBackgroundResource(R.mipmap.w5);
                break;
            case "6":
                iv_w.setBackgroundResource(R.mipmap.w6);
                break;
            case "7":
                iv_w.setBackgroundResource(R.mipmap.w7);
                break;
            case "8":
                iv_w.setBackgroundResource(R.mipmap.w8);
                break;
            case "9":
                iv_w.setBackgroundResource(R.mipmap.w9);
                break;
            case "10":
                iv_w.setBackgroundResource(R.mipmap.w10);
                break;
            case "13":
                iv_w.setBackgroundResource(R.mipmap.w13);
                break;
            case "14":
                iv_w.setBackgroundResource(R.mipmap.w14);
                break;
            case "15":
                iv_w.setBackgroundResource(R.mipmap.w15);
                break;
            case "16":
                iv_w.setBackgroundResource(R.mipmap.w16);
                break;
            case "17":
                iv_w.setBackgroundResource(R.mipmap.w17);
                break;
            case "18":
                iv_w.setBackgroundResource(R.mipmap.w18);
                break;
            case "19":
                iv_w.setBackgroundResource(R.mipmap.w19);
                break;
            case "20":
                iv_w.setBackgroundResource(R.mipmap.w20);
                break;
            case "29":
                iv_w.setBackgroundResource(R.mipmap.w29);
                break;
            case "30":
                iv_w.setBackgroundResource(R.mipmap.w30);
                break;
            case "31":
                iv_w.setBackgroundResource(R.mipmap.w31);
                break;
            case "32":
                iv_w.setBackgroundResource(R.mipmap.w32);
                break;
            case "33":
                iv_w.setBackgroundResource(R.mipmap.w33);
                break;
            case "34":
                iv_w.setBackgroundResource(R.mipmap.w34);
                break;
            case "35":
                iv_w.setBackgroundResource(R.mipmap.w35);
                break;
            case "36":
                iv_w.setBackgroundResource(R.mipmap.w36);
                break;
            case "44":
                iv_w.setBackgroundResource(R.mipmap.w44);
                break;
            case "45":
                iv_w.setBackgroundResource(R.mipmap.w45);
                break;
            case "46":
                iv_w.setBackgroundResource(R.mipmap.w46);
                break;
        }
    }

    /**
     * Latest non-zero device heart rate; stays 0 until the first reading. putHeart reads it, and
     * the heart card and abnormal check compare against it.
     */
    private int myHeart = 0;

    /**
     * Posted by 'RequestDataTimed' and removed by 'StopRequestData'. It sends message 3, which
     * refreshes the health data and re-queues itself.
     */
    Runnable getHealthRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        }
    };

    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the
     * fragment. Codes 5 to 11 restore static icons, codes 1 to 4 are self-repeating tasks that run
     * and re-queue only while isBind is true, and 100 applies and caches the weather.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Saves the fetch time in milliseconds with the text and icon; getWeaterValues
                    // compares that time against its 30-minute window.
                    spUtils.setWeater(System.currentTimeMillis() + "" ,wInfo,wIcon);
                    tv_w.setText(wInfo);
                    updateWIcon(wIcon);
                    break;
                case 11:
                    giv_breath.setImageResource(R.mipmap.image_huxi);
                    break;
                case 10:
                    giv_tiwen.setImageResource(R.mipmap.image_tiwen);
                    break;
                case 9:
                    giv_oxygen.setImageResource(R.mipmap.image_oxgen);
                    break;
                case 8:
                    gif_sleep.setImageResource(R.mipmap.sleep_jingzhi);
                    break;
                case 7:
                    gif_blood.setImageResource(R.mipmap.blood_jingzhi);
                    break;
                case 6:
                    gif_image.setImageResource(R.mipmap.heart_jingzhi);
                    break;
                case 5:
                    gif_sport.setImageResource(R.mipmap.sport_jingzhi);
                    break;
                case 4:
                    if (isBind) {
                        LogUtils.e(TAG, "定时任务上传步数: " + step1);
                        putStep(step1, distance1, calory1, "步行");
                        // Repeats every five minutes; the loop ends at the first run after isBind
                        // becomes false.
                        handler.sendEmptyMessageDelayed(4, 5 * 60 * 1000);
                    }
                    break;
                case 3:
                    if (isBind) {
                        getHealth();
                        // Repeats every ten minutes while bound, so the cards keep catching up
                        // with the server.
                        handler.sendEmptyMessageDelayed(3, 10 * 60 * 1000);
                    }
                    break;
                case 2:
                    if (isBind) {
                        LogUtils.e(TAG, "定时任务上传体温: " + tiwen);
                        putTemperature(tiwen);
                        // Still re-queues when the temperature is empty or zero; putTemperature
                        // itself skips the send.
                        handler.sendEmptyMessageDelayed(2, 5 * 60 * 1000);
                    }
                    break;
                case 1:
                    if (isBind) {
                        LogUtils.e(TAG, "定时任务上传心率: " + myHeart);
                        putHeart();
                        handler.sendEmptyMessageDelayed(1, 5 * 60 * 1000);
                    }
                    break;
            }

        }
    };

    int pos = 0;


    /**
     * 脉搏
     * <p>
     * 开始跳动
     *
     * @param animTime
     */
    private void startHeartbeat(long animTime) {
        // Each call creates a new helper and starts the beat and background scale animations with
        // the same duration; stop and update act on the newest helper only.
        mScaleAnimHelper = new ScaleAnimHelper();
        mScaleAnimHelper.initAnim().setAnimTime(animTime).startHeartBeat(heart_beat);
        mScaleAnimHelper.initAnim().setAnimTime(animTime).startHeartBeatBackGround(heart_beat_background);
    }

    /**
     * 更新脉搏时间
     *
     * @param animTime
     */
    private void updateHeartbeatTime(long animTime) {
        // Does nothing before startHeartbeat has run.
        if (mScaleAnimHelper != null) {
            mScaleAnimHelper.updateAnimTime(animTime);
        }
    }

    /**
     * 停止
     */
    private void stopHeartbeat() {
        // Called on 'unbind' and in onDestroy; does nothing if the animation never started.
        if (mScaleAnimHelper != null) {
            mScaleAnimHelper.stopAnim();
        }
    }


    /**
     * 心电图
     * <p>
     * 开始脉搏
     *
     * @param animTime
     */
    private void startElectrocardiogram(long animTime) {
        // Returns before touching resources if the fragment is not attached to an activity. A
        // parse failure is only printed, and the animation is started anyway.
        mSvgPathParser = new SvgPathParserUtils();
        if (!isAdded()) {
            return;
        }
        try {
            Path path = mSvgPathParser
                    .parsePath(mActivity.getApplication().getResources().getString(R.string.heart_line));
            heart_beat_line.setSourcePath(path);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        heart_beat_line.getPathAnimHelper().setAnimTime(animTime);
        heart_beat_line.startAnim();
    }


    /**
     * 更新脉搏时间
     *
     * @param animTime
     */
    private void updateElectrocardiogramTime(long animTime) {
        // Changes the running animation's duration only when the view already has a path animation
        // helper.
        if (heart_beat_line.getPathAnimHelper() != null) {
            heart_beat_line.getPathAnimHelper().updateAnimDuration(animTime);
        }
    }


    /**
     * 停止脉搏
     */
    private void stopElectrocardiogram() {
        // Stops the path animation and then clears it.
        if (heart_beat_line != null) {
            heart_beat_line.stopAnim();
            heart_beat_line.clearAnim();
        }
    }

    @Override
    public void onDestroy() {
        // Stops both animations as the fragment is destroyed; the bus was already unregistered in
        // onDestroyView.
        super.onDestroy();
        stopElectrocardiogram();
        stopHeartbeat();
    }
}
