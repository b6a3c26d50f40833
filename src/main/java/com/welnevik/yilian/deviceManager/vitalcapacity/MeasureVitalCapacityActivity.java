/*
 * Measures vital capacity from the microphone: once RECORD_AUDIO is granted, onResume starts a
 * RecordThread with the LungHandler and this activity as its ChangeState listener, and change
 * keeps and shows the highest value received. A BLOW_START message starts a windmill animation run
 * by three worker threads: blowRun advances the angle every 5 ms and posts BLOWING, rotationRun
 * speeds the fan up while isReset holds, and stopRun slows it after a short grace period and posts
 * BLOW_END once it stops. BLOW_END records the end time and chains to OVER_MEASURE, which
 * publishes the peak with start and end times, sets isEnd so change and newly started workers do
 * nothing, and after one second opens VitalCapacityActivity with the result. The workers and the
 * handler coordinate only through the shared fields.
 */
package com.welnevik.yilian.deviceManager.vitalcapacity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.VitalCapacityActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.SengMessageUtils;
import com.welnevik.yilian.deviceManager.maibobo.PermissionUtil;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PermissionUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;

import crossoverone.statuslib.StatusUtil;

import java.lang.ref.WeakReference;

/**
 * 测肺活量
 */
@SuppressLint("NewApi")
public class MeasureVitalCapacityActivity extends BaseActivity implements RecordThread.ChangeState {


    public static String TAG = MeasureVitalCapacityActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private boolean isPause;//当前应用不是前端运行状态
    /**
     * Static, so it is shared across instances. It is true between onStart or onResume and onPause.
     */
    public static boolean isRunning;//当前应用是否运行
    /**
     * True from the first BLOW_START until BLOW_END; it keeps a second blowRun from starting and
     * ends the running one when cleared.
     */
    private boolean isBlowing;//是否正在吹气
    /**
     * Set by every BLOW_START and cleared when stopRun begins slowing; while true, rotationRun
     * accelerates and stopRun's slowdown breaks off and restarts both workers.
     */
    private boolean isReset;//是否重置
    private float blowAngle;//吹出气后扇车所在的角度
    @BindView(R.id.blow_windmill)
    ImageView im_windmill;//扇车
    @BindView(R.id.tv_vital_capacity)
    TextView tv_content;
    @BindView(R.id.tv_line)
    TextView tv_line;
    private LungHandler mLungHandler;
    public static final int BLOW_START = 0;//吹气开始
    public static final int BLOWING = 1;//吹气进行中
    public static final int BLOW_END = 2;//吹气结束
    public static final int OVER_MEASURE = 4;//结束测量
    /**
     * Degrees added per 5 ms tick. rotationRun adds 0.4 every 100 ms while it is at most 10, so it
     * tops out just above 10; stopRun subtracts 0.4 every 100 ms, so slowing from about 10.4 to 0
     * takes 26 steps, about 2.6 s.
     */
    private float rotationAngle = 1;//扇叶旋转速度
    /**
     * Starts at 0 and only rises in change; this is the value reported at OVER_MEASURE.
     */
    private int peakVitalCapacity;
    private long startTime;
    private long endTime;
    protected SengMessageUtils sengMessageUtils;
    private boolean hasPermission = false;
    Thread blowRunT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vital_capacity);
        sengMessageUtils = new SengMessageUtils(this);
        initLayout();
        initData();
        // Without permission the request is made and recording does not start here; a grant is
        // handled in onRequestPermissionsResult.
        if (!PermissionUtil.checkSelfPermission(Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.getRecordAudioPermission(this);
            hasPermission = false;
        } else {
            hasPermission = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        isRunning = true;
        if (tv_content != null) {
            tv_content.setText("肺活量：" + 0);
        }
        if (hasPermission == true) {
            // Recording starts only if permission was already held when the activity resumed.
            new RecordThread(mLungHandler, this).start();
        }

    }

    public void initData() {
        isPause = false;
        isBlowing = false;
        blowAngle = 0f;
        isReset = false;
        isEnd = false;
    }

    protected void initLayout() {
        tvTitle.setText("测肺活量");
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable drawable = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tv_back.setOnClickListener(view -> {
            finish();
        });
        // Created here on the main thread, so the LungHandler processes messages on the main
        // looper and may touch views.
        mLungHandler = new LungHandler(this);
        tv_content.setText("肺活量：" + 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isPause = false;
        isRunning = true;
        isEnd = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPause ends every worker loop; the static isRunning is cleared as well.
        isPause = true;
        isRunning = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1004 (PermissionUtils.getRecordAudioPermission) is handled; a refusal closes
        // the measurement.
        if (requestCode == 1004) {//请求码为1004的处理逻辑。
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPause = false;
                isRunning = true;
                // Recording is not started here; it starts in the onResume that follows.
                hasPermission = true;
            } else {
                ToastUtils.showToast(this, "麦克风权限未开启，请开启此权限进行测量");
                finish();
            }
        }
    }

    /**
     * 吹气转动线程
     * 吹气加速转动
     */
    class blowRun implements Runnable {
        @Override
        public void run() {
            if (isEnd) {
                LogUtils.e(TAG, "isEnd---blowRun");
                return;
            }
            new Thread(new stopRun()).start();
            new Thread(new rotationRun()).start();
            while (isBlowing && !isPause) {

                blowAngle += rotationAngle;
                // Wraps the angle back to 1 once it passes 360, e.g. 359.5 plus 1 gives 360.5,
                // which becomes 1.
                if (blowAngle > 360) {
                    blowAngle = 1;
                }
                if (mLungHandler != null) {
                    mLungHandler.sendEmptyMessage(BLOWING);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Grace counter in 100 ms ticks; BLOW_START resets it to 0, so stopRun waits about 300 ms
     * (ticks 0, 1, 2) after the last reset before slowing.
     */
    private int blowTime;

    /**
     * 降低转速  和无风检测
     */
    class stopRun implements Runnable {
        @Override
        public void run() {
            if (isEnd) {
                LogUtils.e(TAG, "isEnd---stopRun");
                return;
            }
            while (blowTime <= 2 && !isPause) {
                blowTime++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing isReset stops rotationRun; any BLOW_START during the slowdown sets it again
            // and breaks the loop below.
            isReset = false;
            while (rotationAngle > 0 && !isReset && !isPause) {
                rotationAngle -= 0.4;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A new blow during the slowdown spawns a fresh stopRun and rotationRun, so the fan
            // speeds up again and the grace period restarts.
            if (isReset) {
                new Thread(new stopRun()).start();
                new Thread(new rotationRun()).start();
            } else {
                // BLOW_END is sent only when the fan has fully stopped with no new blow in
                // between.
                if (mLungHandler != null)
                    mLungHandler.sendEmptyMessage(BLOW_END);
            }

        }
    }

    /**
     * 加速转速
     */
    class rotationRun implements Runnable {
        @Override
        public void run() {
            if (isEnd) {
                LogUtils.e(TAG, "isEnd---rotationRun");
                return;
            }
            // Runs only while isReset is true, so it exits as soon as stopRun starts slowing the
            // fan.
            while (isReset && !isPause) {
                if (rotationAngle <= 10) {
                    rotationAngle += 0.4;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    boolean isEnd = false;

    /**
     * Keeps the highest value: readings 1500, 2300, 1800 show 2300 and leave peakVitalCapacity at
     * 2300; after isEnd every reading is ignored.
     */
    @Override
    public void change(int value) {
        if (!isEnd) {
            if (peakVitalCapacity < value) {
                peakVitalCapacity = value;
                tv_content.setText("肺活量：" + String.valueOf(value) + "ml");

            }
        } else {
            LogUtils.e(TAG, "isEnd---change");
        }

    }

    private class LungHandler extends Handler {
        private WeakReference<Activity> reference;

        public LungHandler(Activity mainActivity) {
            reference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case BLOW_START:
                    LogUtils.e(TAG, "收到吹气通知，重置部分标识");
                    // Each BLOW_START lets rotationRun accelerate and makes a slowing stopRun
                    // restart.
                    if (!isReset) {
                        isReset = true;
                    }
                    // Resets the grace period so stopRun keeps waiting while air is still
                    // detected.
                    if (blowTime > 0) {
                        blowTime = 0;
                    }
                    // Only the first BLOW_START records the start time and launches blowRun; later
                    // ones just keep the fan running.
                    if (!isBlowing) {
                        isBlowing = true;
                        startTime = System.currentTimeMillis();
                        blowRunT = new Thread(new blowRun());
                        blowRunT.start();
                    }
                    break;
                case BLOWING:
                    im_windmill.setRotation(blowAngle);
                    break;
                case BLOW_END:
                    // Clearing isBlowing ends the blowRun loop before the measurement is closed.
                    isBlowing = false;
                    endTime = System.currentTimeMillis();
                    LogUtils.e(TAG, "转动停止");
                    if (mLungHandler != null) {
                        mLungHandler.sendEmptyMessage(OVER_MEASURE);
                    }
                    break;
                case OVER_MEASURE://停止测量
                    LogUtils.e(TAG, "停止测量---" + peakVitalCapacity);
                    AllInfoModel allInfoModel = new AllInfoModel();
                    VitalCapacityModel vitalCapacityModel = new VitalCapacityModel();
                    vitalCapacityModel.setVitalCapacity(peakVitalCapacity);
                    vitalCapacityModel.setVitalCapacityStartDate(TimeFormatUtils.timeStamp2Date(startTime));
                    vitalCapacityModel.setVitalCapacityEndDate(TimeFormatUtils.timeStamp2Date(endTime));
                    allInfoModel.setVitalCapacityModel(vitalCapacityModel);
                    LogUtils.e(TAG, "Updata_UI_Message");
                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                    // Setting isEnd makes change ignore further readings and any worker started
                    // from now on return at once; dropping mLungHandler stops workers from
                    // posting.
                    isEnd = true;
                    mLungHandler = null;
                    // The one-second delay precedes opening VitalCapacityActivity with the peak;
                    // the end timestamp is also stored in spUtils.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MeasureVitalCapacityActivity.this, VitalCapacityActivity.class);
                            spUtils.setVitalTime(endTime);
                            intent.putExtra("vitalCapacity", String.valueOf(peakVitalCapacity));
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Workers still running check mLungHandler for null, so clearing it keeps them from
        // posting to a destroyed activity.
        mLungHandler = null;
        sengMessageUtils = null;
    }
}
