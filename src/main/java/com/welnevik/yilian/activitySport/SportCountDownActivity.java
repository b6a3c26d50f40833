/*
 * Shows a 3, 2, 1, GO countdown before a workout, then records the workout start on the server and
 * passes the returned sport id to SportProcessActivity. onCreate schedules a TimerTask that fires
 * once a second on the Timer's thread. Each tick moves to the UI thread, animates the number and
 * counts time down; once time reaches zero it cancels the timer and calls saveStartSport. The
 * server reply comes back through onSucceed, onFail or onError. A 200 reply with data opens the
 * workout screen and closes this one, while failures show a dialog that closes the screen.
 */
package com.welnevik.yilian.activitySport;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.TypefaceUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动开始前的倒计时界面, 开始后，保存开始数据到服务器, 再跳到运动界面
 */

public class SportCountDownActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    /**
     * Holds the next number to show; each tick shows it and then decrements it. Starting from 3,
     * the ticks show 3, 2 and 1, and the fourth tick finds 0 and shows GO.
     */
    int time = 3;
    /**
     * Cancelled on the final tick and in onStop, so leaving the screen early also ends the
     * countdown.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_count_down);

        // The first tick comes after 1 s and then one every second, so the start request goes out
        // about 4 s after creation.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Kept so that showFinshDialog can tell whether a failure dialog is already on screen.
     */
    CustomDialog customDialog;

    @Override
    public void onSucceed(JSONObject result, int requestType, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // A missing result, model or status code ends handling with neither navigation nor a
        // dialog.
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        if (! "200".equals(commonalityModel.getStatusCode())) {
            showFinshDialog();
            return;
        }
        switch (requestType) {
            case HttpApi.SPORT_SAVE_START_ID:
                // With no data object the screen stays on GO. Otherwise the sportId is passed on
                // and this screen finishes, so going back skips the countdown.
                if (! result.isNull("data")) {
                    try {
                        JSONObject jsonObj = result.optJSONObject("data");
                        String sportId = jsonObj.optString("sportId");
                        Intent i = new Intent(SportCountDownActivity.this, SportProcessActivity.class);
                        i.putExtra("sportId", sportId);
                        startActivity(i);
                        finish();
                    } catch (Exception e) {
                        Log.e("SportCountDownActivity", e.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int requestType) {
        showFinshDialog();
    }

    @Override
    public void onError(int requestType, Exception error) {
        showFinshDialog();
    }

    /**
     * Called by all three failure paths. It returns early if a dialog is already showing, so
     * repeated failures produce a single dialog, and also when the activity is finishing.
     */
    private void showFinshDialog() {
        hideProgress();
        if (null != customDialog && customDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("开始运动失败，请重试！");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            this.finish();
        });
        builder.setHeight(StringUtils.dp2px(this, 80));
        int npColor = getResources().getColor(R.color.cl_333333);
        builder.setMsgStyle(npColor, 15, 1f);
        customDialog = builder.create();
        // Neither back nor an outside tap dismisses the dialog, so the confirm button, which also
        // finishes the activity, is the only way out.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Runs on the Timer's background thread, so all view work is posted to the UI thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    float maxScale = 2.0F;
                    float minScale = 1.0F;
                    // Both axes shrink the text from twice its size to normal size. The set gives
                    // each animator 1000 ms, and one repeat makes it play twice.
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(tv_count_down, "scaleX", maxScale, minScale);
                    oa1.setRepeatCount(1);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(tv_count_down, "scaleY", maxScale, minScale);
                    oa2.setRepeatCount(1);
                    AnimatorSet set = new AnimatorSet();
                    set.play(oa1).with(oa2);
                    set.setDuration(1000);
                    set.start();
                    // Final tick: end() snaps the text to normal scale, and cancelling stops
                    // further ticks before GO is shown and the request is sent.
                    if (time < 1) {
                        set.end();
                        tv_count_down.clearAnimation();
                        timer.cancel();
                        TypefaceUtil.getInstance().setTypeface(tv_count_down, "GO", false);
                        saveStartSport();
                    } else {
                        TypefaceUtil.getInstance().setTypeface(tv_count_down, time + "", false);
                        time--;
                    }
                }
            });
        }
    };

    /**
     * 开始运动 -- 保存开始运动
     */
    private void saveStartSport() {
        showProgress();
        try {
            JSONObject ob = okHttpUtils.getJsonParams();
            ob.put("userId", spUtils.getUserId());
            ob.put("startTime", TimeFormatUtils.timeStamp2Date(System.currentTimeMillis()));
            // The reply is tagged with SPORT_SAVE_START_ID, which is the value onSucceed switches
            // on.
            okHttpUtils.postJson(HttpApi.SPORT_SAVE_START, ob, HttpApi.SPORT_SAVE_START_ID, SportCountDownActivity.this, this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Scheduling happens only in onCreate, so returning to this screen does not restart the
        // countdown.
        timer.cancel();
        task.cancel();
    }
}
