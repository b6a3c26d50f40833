/*
 * Runs a single ECG measurement against a connected wearable and turns the recorded samples into a
 * stored and uploaded report. Tapping the start button shows an instructions dialog; confirming
 * runs setBluetooth, then isConnect or connect, then startMeasure, which asks the device presenter
 * to stream ECG data. The one Handler drives the timing: message 1 counts down five seconds,
 * message 4 advances a 45-second progress bar, and message 2 aborts after 60 seconds. When time
 * runs out, saveData builds a G36ECGModel from EcgUtil's report and writes it to a file. upLoad
 * sends that file in the background, and the OSS callbacks then forward the model through
 * SengMessageUtils.
 */
package com.welnevik.yilian.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.SengMessageUtils;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.EcgHrv;
import com.welnevik.yilian.deviceManager.model.EcgReport;
import com.welnevik.yilian.deviceManager.model.EcgSympton;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.WriteToJsonFile;
import com.gaoxin.ndk.EcgInfo;
import com.gaoxin.ndk.ReportData;
import com.sxr.sdk.ble.keepfit.ecg.EcgUtil;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives OSS upload results through onSucceedUrl and onFailUrl. Both assume saveData has already
 * set fliePath and g36ECGModel.
 */
public class MeasureG36ECGActivity extends BaseActivity implements View.OnClickListener, OSSCallbackListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvHeart)
    TextView tvHeart;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivRipple)
    ImageView ivRipple;
    @BindView(R.id.pbTime)
    ProgressBar progressBar;

    @BindView(R.id.svEcg)
    EcgView svEcg;

    /**
     * Null when the phone has no Bluetooth adapter; setBluetooth checks this before anything else.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();

    private AnimationDrawable animationDrawable;
    /**
     * Set by stopMeasure so that device callbacks still in flight after a stop are dropped.
     * Cleared again by startMeasure.
     */
    boolean isCancel = false;
    /**
     * Every raw sample received during a run, in arrival order. Cleared at each start and attached
     * to the report in saveData.
     */
    private ArrayList<Integer> alEcg = new ArrayList<>();
    DeviceModel deviceModel;
    /**
     * True only between startMeasure and stopMeasure. Message 4 checks it at time-out so that save
     * runs only for a live measurement.
     */
    boolean isTest = false;
    /**
     * Measurement length in milliseconds, also used as the progress bar maximum. With a 1000 ms
     * timeRate that gives 45 ticks of message 4.
     */
    int timeMax = 45 * 1000;
    int timeCurrent = 0;
    int timeRate = 1000;
    /**
     * Seconds of the pre-measurement countdown. stopMeasure copies it back into CountdownTime so
     * the next run counts from 5 again.
     */
    int CountdownMaxTime = 5;
    int CountdownTime = 5;
    long timestamp;
    public G36ECGModel g36ECGModel;
    /**
     * These initializers read resources through MyApplication.getInstance(), so the application
     * object must already exist when the activity is constructed. saveData reads the first six
     * entries of ecgResNameKey and hrvTitleKey as map keys.
     */
    public String[] ecgResNameKey = MyApplication.getInstance().getResources().getStringArray(R.array.ecgResNameKey);
    public String[] hrvTitleKey = MyApplication.getInstance().getResources().getStringArray(R.array.hrvTitleKey);
    public String[] ecgTitle = MyApplication.getInstance().getResources().getStringArray(R.array.ecgTitle);
    public String[] hrvTitle = MyApplication.getInstance().getResources().getStringArray(R.array.hrvTitle);

    public String[][] ecg_suggest =
            {   MyApplication.getInstance().getResources().getStringArray(R.array.ecg_suggest_F),
                MyApplication.getInstance().getResources().getStringArray(R.array.ecg_suggest_L),
                MyApplication.getInstance().getResources().getStringArray(R.array.ecg_suggest_P)};

    /**
     * Shared EcgUtil singleton. It parses raw samples, draws them on svEcg, reports heart rate
     * through its callback and produces the final ReportData.
     */
    private EcgUtil ecgUtil = EcgUtil.getInstance();
    String fliePath;
    String flieName;
    /**
     * All message codes are handled on the main thread. Case 1 shows the countdown, 2 is the
     * 60-second timeout, 4 is the progress tick, 5 resets progress, 6 saves and 7 shows the result
     * dialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows 5, 4, 3, 2, 1 one second apart. When CountdownTime reaches 0 the label
                    // is hidden and the first progress tick (message 4) fires immediately.
                    if (CountdownTime <= 0) {
                        tvCount.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(4, 0);
                        return false;
                    }
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(CountdownTime + "");
                    CountdownTime = CountdownTime - 1;
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    // Reached only if 60 seconds pass after startMeasure without the timeout being
                    // removed. The normal run takes about 5 s of countdown plus 45 s of measuring,
                    // and its stop removes this message.
                    LogUtils.e(TAG, "-----测量超时-----");
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    stopMeasure();
                    // Uses a separate Handler, so this delayed reset is not cancelled by
                    // removeCallbacksAndMessages on the field handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvStart.setText("测量");
                            tvStart.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(MeasureG36ECGActivity.this, "测量失败,请检查设备是否正确佩戴！");
                        }
                    }, 1000);
                    break;

                case 3:
                    stopMeasure();
                    handler.removeMessages(4);
                    timeCurrent = 0;
                    break;

                case 4:
                    // Each tick adds timeRate. For example, after 45 ticks timeCurrent is 45000,
                    // so the else branch clamps it and the label reads (45000-45000)/1000 = "0S".
                    if (timeCurrent < timeMax) {
                        timeCurrent += timeRate;
                        handler.sendEmptyMessageDelayed(4, timeRate);
                    } else {
                        timeCurrent = timeMax;
                        // Stops streaming first, then saves 500 ms later. Any samples already
                        // posted to the UI thread can be appended to alEcg before saveData reads
                        // it.
                        if (isTest) {
                            stopMeasure();
                            handler.sendEmptyMessageDelayed(6, 500);
                        }
                    }
                    tvCountDown.setText((timeMax - timeCurrent) / 1000 + "S");
                    progressBar.setProgress(timeCurrent);
                    break;

                case 5:
                    // Sent by stopMeasure. It cancels pending progress ticks so the bar stops
                    // advancing, and it zeroes the elapsed time for the next run.
                    handler.removeMessages(4);
                    timeCurrent = 0;
                    break;

                case 6:
                    saveData();
                    break;
                case 7:
                    // Posted 200 ms after saveData. g36ECGModel stays null when saveData found no
                    // usable report, which selects the error dialog.
                    handler.removeMessages(2);
                    if (g36ECGModel == null) {
                        showErrorDialog("测量异常", "测量异常，未产生记录");
                    } else {
                        // Takes the average heart rate and health index from the report built in
                        // saveData. Type 0 makes the confirm button open the detail screen.
                        showDialog("测量结果", "平均心率:" + g36ECGModel.getEcgReport().getEcgAvg()
                                + "\n健康指数:" + g36ECGModel.getEcgReport().getEcgIdx(), 0);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_measure);
        initView();
        WriteToJsonFile.init(this);
        // Prefers a device passed in the "data" extra and falls back to the application's current
        // device. isConnect repeats the same lookup.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (deviceModel == null) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
    }

    /**
     * Has three outcomes. With no adapter it finishes the activity. With Bluetooth off it asks the
     * user to enable it, and onActivityResult re-enters here on success. Otherwise, if a device is
     * known, it starts the connection check.
     */
    private void setBluetooth() {
        if (_bluetooth == null) {
            Toast.makeText(MeasureG36ECGActivity.this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        if (!_bluetooth.isEnabled()) {
            Intent turnon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(turnon,1);
            return;
        }
        if (deviceModel != null) {
            tvStart.setText("正在连接...");
            isConnect();
        }
    }

    private void initView() {
        StatusUtil.setSystemStatus(this,false,false);//显示状态栏
        StatusUtil.setUseStatusBarColor(this,getResources().getColor(R.color.measureToolbarColor));//改变状态颜色
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable mDrawable = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("一键测量");
        tvStart.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tvStart.setText("测量");
        progressBar.setMax(timeMax);
        // Sets up one pooled sound under key 0 of map. playSound later looks it up by that key.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (soundPool == null) {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);//第一个参数为最多同时播放的声音数,第三个参数为音质
        }
        map = new HashMap<>(2);
        map.put(0, soundPool.load(this, R.raw.ecg, 1));
        // The label starts at the full duration, for example 45000/1000 = "45S".
        tvCountDown.setText(timeMax / 1000 + "S");
        animationDrawable = (AnimationDrawable)ivRipple.getDrawable();
        initEcg();
    }
    private void initEcg() {
        // Configures the ECG view and registers the callback that reports analysis results for the
        // samples passed to parseEcgRawDataByInt.
        svEcg.speed = 256;
        ecgUtil.setEcgCallback(new EcgUtil.EcgCallback() {
            @Override
            public void receiveEcgInfo(EcgInfo ei) {
                int heartRate = ei.heartRate;
                // A zero heart rate leaves the last shown value in place, so the label does not
                // flicker to 0 while analysis is still settling.
                if (heartRate != 0) {
                    tvHeart.setText(String.valueOf(heartRate));
                }
                int qrsFlag = ei.qrsResult;//qrs 结果
            }

        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Stops any drawing on svEcg left from a previous state and re-registers this activity's
        // callback on the shared EcgUtil instance. The same is done in onNewIntent.
        try {
            if (ecgUtil != null) {
                ecgUtil.stop(svEcg);
            }
            initEcg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (ecgUtil != null) {
                ecgUtil.stop(svEcg);
            }
            initEcg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    AudioManager audioManager;
    private SoundPool soundPool;
    private Map<Integer, Integer> map;

    /**
     * Scales the ring-stream level by the requested factor. For example, ring volume 7 of max 15
     * with volume 1.0 gives 7/15 ≈ 0.47 for both channels. The call relies on initView having
     * created soundPool and filled map.
     */
    public void playSound(float volume) {
        float vol = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        float maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        vol = vol / maxVol * volume;
        //第二、三个参数为左右声道音量
        soundPool.play(map.get(0), vol, vol, 0, 0, 1);
    }

    /**
     * After release the pool cannot play again until a new one is created.
     */
    public void stopSound() {
        if (soundPool != null){
            soundPool.release();
        }
    }

    /**
     * 检查中是否有连接
     * 如果连接需要重新开始测量
     */
    private void isConnect() {
        LogUtils.e(TAG, "检查是否连接");
        // Request 107 asks the presenter for the connection state. The reply is marshalled to the
        // UI thread because it may arrive on another thread. An already connected device measures
        // at once; otherwise connect() is tried first.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (deviceModel == null) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
        try {
            MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(final BaseModel baseModel) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseModel != null && baseModel instanceof ConnModel) {
                                if (((ConnModel) baseModel).isConnection()) {
                                    LogUtils.e(TAG, "已经连接--去测量");
                                    startMeasure();
                                } else {
                                    LogUtils.e(TAG, "没有连接--去连接");
                                    tvStart.setText("正在连接");
                                    connect();
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // An exception thrown while issuing the request ends the activity rather than leaving
            // the screen waiting.
            ToastUtils.showToast(MeasureG36ECGActivity.this, "连接出现问题，请您重新进行连接绑定");
            finish();
        }
    }

    /**
     * 连接设备
     */
    private void connect() {
        // Request 105 asks the presenter to connect. On a successful ConnModel the button is
        // hidden and measurement begins; on failure the button reads as a retry and stays visible.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(final BaseModel baseModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseModel != null && baseModel instanceof ConnModel) {
                            if (((ConnModel) baseModel).isConnection()) {
                                tvStart.setText("连接成功");
                                tvStart.setVisibility(View.GONE);
                                startMeasure();
                            } else {
                                tvStart.setText("重新连接");
                                tvStart.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(MeasureG36ECGActivity.this, "连接失败，请确保设备已经连接！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 开始测量
     */
    private void startMeasure() {
        // Resets all per-run state on the UI thread: samples, model and cancel flag. It then
        // starts the 5-second countdown (message 1) and arms the 60-second timeout (message 2).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isCancel = false;
                g36ECGModel = null;
                alEcg.clear();
                isTest = true;
                timeMax = 45 * 1000;
                ecgUtil.start(svEcg);
                timestamp = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(1, 0);
                tvStart.setText("停止");
                animationDrawable.start();
                tvCountDown.setText(timeMax / 1000 + "S");
                progressBar.setProgress(0);
                tvHint.setVisibility(View.GONE);
                tvStart.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(2, 1000 * 60);
            }
        });
        // Request 148 streams measurement data back through this callback, possibly many times.
        // The reply may be a ConnModel status, a G36ECGModel with samples, a DevicePromptModel
        // telling the run to end, or null on failure.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 148, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(final BaseModel baseModel) {
                // Replies that arrive after stopMeasure set isCancel are ignored.
                if (isCancel) {
                    return;
                }
                if (baseModel != null) {

                    if (baseModel instanceof ConnModel) {
                        ConnModel connModel = (ConnModel) baseModel;
                        if (connModel.isConnection()) {
                            LogUtils.e(TAG, "开始测量");
                        } else {
                            LogUtils.e(TAG, "连接失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    handler.removeMessages(1);
                                    handler.removeMessages(2);
                                    stopMeasure();
                                    tvStart.setText("测量");
                                    tvStart.setVisibility(View.VISIBLE);
                                    // Shows the device's own message when present, otherwise a
                                    // generic connection hint.
                                    if (!TextUtils.isEmpty(connModel.getMsg())) {
                                        ToastUtils.showToast(MeasureG36ECGActivity.this, connModel.getMsg());
                                    } else {
                                        ToastUtils.showToast(MeasureG36ECGActivity.this, "连接失败，请确保设备已开启");
                                    }
                                }
                            });
                        }
                    }
                    // The isCancel check is repeated inside the runnable. A stop can happen
                    // between posting the work and running it, and late samples must not be added
                    // to a finished run.
                    if (baseModel instanceof G36ECGModel) {
                        G36ECGModel ecgModel = (G36ECGModel) baseModel;
                        AllInfoModel allInfoModel = new AllInfoModel();
                        Log.e(TAG, "打印 AllInfoModel");
                        allInfoModel.setG36EcgModel(ecgModel);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isCancel) {
                                    return;
                                }
                                // States 0 and 1 both show the poor-contact hint and clear the
                                // heart rate. State 2 hides the hint. Any other value leaves the
                                // UI unchanged.
                                switch (ecgModel.getGetState()) {
                                    case 0:
                                        tvHint.setText("接触不良");
                                        tvHint.setVisibility(View.VISIBLE);
                                        tvHeart.setText("--");
                                        break;
                                    case 1:
                                        tvHint.setText("接触不良");
                                        tvHint.setVisibility(View.VISIBLE);
                                        tvHeart.setText("--");
                                        break;
                                    case 2:
                                        tvHint.setVisibility(View.GONE);
                                        break;
                                    default:

                                }
                                // Each batch goes both to EcgUtil for live drawing and analysis
                                // and into alEcg for the saved record.
                                int string[] = ecgModel.getValues();
                                ecgUtil.parseEcgRawDataByInt(string);
                                Log.d("chocolate====", Arrays.toString(string));
                                for (int s : string) {
                                    alEcg.add(s);
                                }
                            }
                        });
                    }
                    if (baseModel instanceof DevicePromptModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.removeMessages(1);
                                handler.removeMessages(2);
                                DevicePromptModel devicePromptModel = (DevicePromptModel) baseModel;
                                // A prompt with this particular text is shown as a generic
                                // failure. Any other prompt text is shown as it is. Either way the
                                // run is stopped.
                                if ("测量关闭".equals(devicePromptModel.getMessage())) {
                                    ToastUtils.showToast(MeasureG36ECGActivity.this, "测量失败");
                                } else {
                                    ToastUtils.showToast(MeasureG36ECGActivity.this, devicePromptModel.getMessage());
                                }
                                stopMeasure();
                            }
                        });
                    }
                } else {
                    // A null reply means the measurement could not proceed, so the run is stopped
                    // and the user is asked to check the device.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopMeasure();
                            Log.e(TAG, "测量失败");
                            ToastUtils.showToast(MeasureG36ECGActivity.this, "测量失败,请检查设备是否正确佩戴！");
                            Log.e(TAG, "结束动画");
                        }
                    });
                }
            }
        });
    }

    private void stopMeasure() {
        // Set before anything else so that device callbacks racing with the stop are discarded.
        isCancel = true;
        try {

            // Request 149 is sent here and on every exit path. It is wrapped separately so that a
            // presenter failure does not skip the local UI reset below.
            MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 149, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            handler.sendEmptyMessageDelayed(5, 0);
            ecgUtil.stop(svEcg);
            isTest = false;
            tvStart.setText("开始");
            tvHeart.setText("--");
            animationDrawable.stop();
            // Restores the countdown for the next startMeasure.
            CountdownTime = CountdownMaxTime;
            handler.removeMessages(8);
            tvHint.setVisibility(View.GONE);
            // After 500 ms it clears any countdown or timeout still pending and shows the measure
            // button again. This covers messages that were queued while the stop was being
            // processed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            handler.removeMessages(1);
                            handler.removeMessages(2);
                            tvStart.setText("测量");
                            tvStart.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStart:
                // Stops only when the button text equals this exact label. Any other text opens
                // the instructions dialog, whose confirm runs the Bluetooth and connection flow.
                if (tvStart.getText().toString().equals("停止测量")) {
                    stopMeasure();
                } else {
                    showDialog("K1 设备ECG测量说明",
                            "1 测量需确保手环底部电极片贴紧手腕皮肤，触摸端电极片与手指接触面积应尽可能大面积贴合。\n" +
                                    "2 测量过程中需保持静止，手指不能离开电极片。\n" +
                                    "3 若用户皮肤过于干燥，建议涂抹ECG导电膏后测量。",
                            1);
                }
                break;
            case R.id.tv_back:
                // Tells the device to stop only when both a presenter and a device exist. It then
                // drops every pending message and runnable on the field handler so that no tick,
                // save or dialog fires after finish.
                if (MyApplication.getInstance().getDevicePresenter() != null && deviceModel != null) {
                    MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 149, null);
                }
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                handler.removeMessages(4);
                handler.removeMessages(5);
                handler.removeMessages(6);
                handler.removeMessages(7);
                handler.removeMessages(8);
                handler.removeCallbacksAndMessages(null);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Bluetooth enable request from setBluetooth. Approval restarts that
        // flow; refusal shows a hint to turn Bluetooth on.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setBluetooth();
            } else {
                ToastUtils.showToast(this, "权限获取失败");
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText("打开蓝牙");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same cleanup as the back arrow before finishing, then still passes the key on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MyApplication.getInstance().getDevicePresenter() != null && deviceModel != null) {
                MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 149, null);
            }
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(5);
            handler.removeMessages(6);
            handler.removeMessages(7);
            handler.removeMessages(8);
            handler.removeCallbacksAndMessages(null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        Log.e(TAG, "保存");
        // Builds the report only when EcgUtil returns data with a nonzero heart rate and a nonzero
        // health score. Otherwise it shows an error and leaves g36ECGModel null.
        ReportData reportData = ecgUtil.getReportData();
        if(reportData!=null){
            if(reportData.heartRate == 0 || reportData.healthScore == 0){
                LogUtils.e(TAG,"reportData 测量异常，未产生记录");
                showErrorDialog("测量异常", "测量异常，未产生记录");
            }else{
        g36ECGModel = new G36ECGModel();
        EcgReport ecgReport = new EcgReport();
        ecgReport.setUserId(spUtils.getUserId());
        ecgReport.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
        ecgReport.setCreateTime(timestamp);
        // Removes every lowercase and uppercase 's' from the key. For example, "s3" is stored as
        // "3".
        ecgReport.setEcgAdvice(reportData.suggestKey.replace("s", "").replace("S",""));
        ecgReport.setEcgAvg(String.valueOf(reportData.heartRate));
        ecgReport.setEcgIdx(String.valueOf(reportData.healthScore));

        // Health score bands: up to 52 is the lowest band, 53 to 80 is normal, above 80 is
        // healthy. For example, 52 gives "较差", 80 gives "正常" and 81 gives "健康".
        if (reportData.healthScore <= 52) {
            ecgReport.setEcgResult("较差");
        } else if (reportData.healthScore > 52 && reportData.healthScore <= 80) {
            ecgReport.setEcgResult("正常");
        } else {
            ecgReport.setEcgResult("健康");
        }
        g36ECGModel.setEcgReport(ecgReport);
        ArrayList<EcgHrv> ecgHrvList = new ArrayList<>();
        // Each of the first six hrvTitleKey entries must exist as a key in reportData.hrvScore. A
        // missing entry makes toString throw here, outside the try block. The same holds for
        // ecgResNameKey and ecgRes below.
        ecgHrvList.add(new EcgHrv(hrvTitleKey[0], reportData.hrvScore.get(hrvTitleKey[0]).toString()));
        ecgHrvList.add(new EcgHrv(hrvTitleKey[1], reportData.hrvScore.get(hrvTitleKey[1]).toString()));
        ecgHrvList.add(new EcgHrv(hrvTitleKey[2], reportData.hrvScore.get(hrvTitleKey[2]).toString()));
        ecgHrvList.add(new EcgHrv(hrvTitleKey[3], reportData.hrvScore.get(hrvTitleKey[3]).toString()));
        ecgHrvList.add(new EcgHrv(hrvTitleKey[4], reportData.hrvScore.get(hrvTitleKey[4]).toString()));
        ecgHrvList.add(new EcgHrv(hrvTitleKey[5], reportData.hrvScore.get(hrvTitleKey[5]).toString()));
        g36ECGModel.setEcgHrvList(ecgHrvList);
        ArrayList<EcgSympton> ecgSymptonList = new ArrayList<>();
        ecgSymptonList.add(new EcgSympton(ecgResNameKey[0], reportData.ecgRes.get(ecgResNameKey[0]).toString()));
        ecgSymptonList.add(new EcgSympton(ecgResNameKey[1], reportData.ecgRes.get(ecgResNameKey[1]).toString()));
        ecgSymptonList.add(new EcgSympton(ecgResNameKey[2], reportData.ecgRes.get(ecgResNameKey[2]).toString()));
        ecgSymptonList.add(new EcgSympton(ecgResNameKey[3], reportData.ecgRes.get(ecgResNameKey[3]).toString()));
        ecgSymptonList.add(new EcgSympton(ecgResNameKey[4], reportData.ecgRes.get(ecgResNameKey[4]).toString()));
        ecgSymptonList.add(new EcgSympton(ecgResNameKey[5], reportData.ecgRes.get(ecgResNameKey[5]).toString()));
        g36ECGModel.setEcgSymptonList(ecgSymptonList);
        // The report holds the same list object as alEcg, not a snapshot. startMeasure clears
        // alEcg, which affects this model too.
        g36ECGModel.setAlEcg(alEcg);
        //存放数据
        try {
            // Writes the samples to a local file, and upLoad sends that file. The file path must
            // be set before upLoad's thread reads fliePath.
            fliePath = WriteToJsonFile.getFliePath(this);
            WriteToJsonFile.writeToFile(fliePath, g36ECGModel.getAlEcg(0));
            upLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result dialog is shown whether or not writing or upload setup succeeded.
        handler.sendEmptyMessageDelayed(7, 200);
                }
            }else{
        LogUtils.e(TAG,"reportData==null 未产生记录");
        showErrorDialog("测量异常", "测量异常，未产生记录");
        }
    }

    /**
     * 通用对话框
     *
     * @param title   标题
     * @param content 内容
     * @param type    1 打开蓝牙  其他
     */
    private void showDialog(String title, String content, int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title, 0xFF333333, 16);
        builder.setMessage(content);
        // Type 1 is the instructions dialog, whose confirm starts setBluetooth. Any other type is
        // the result dialog, whose confirm opens G36EcgActivity with the report under "data" and
        // closes this screen.
        if (type == 1) {
            builder.setPositiveButton("确认", (dialog, which) -> {
                dialog.cancel();
                setBluetooth();
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.cancel();
                }
            });
        } else {
            builder.setPositiveButton("确定", (dialog, which) -> {
                Intent intent0 = new Intent(MeasureG36ECGActivity.this, G36EcgActivity.class);
                intent0.putExtra("data", g36ECGModel);
                MeasureG36ECGActivity.this.startActivity(intent0);
                dialog.cancel();
                finish();
            });
        }
        builder.setPositiveButton(0xFF3A9CF6);
        builder.setMsgStyle(0xFF333333, 14, 1.2f);
        CustomDialog mCustomDialog = builder.create();
        mCustomDialog.show();
    }

    /**
     * A single-button dialog that only closes itself. It does not finish the activity or open the
     * detail screen.
     */
    private void showErrorDialog(String title, String content) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title, 0xFF333333, 16);
        builder.setMessage(content);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.cancel();
        });
        builder.setPositiveButton(0xFF3A9CF6);
        builder.setMsgStyle(0xFF333333, 14, 1.2f);
        CustomDialog mCustomDialog = builder.create();
        mCustomDialog.show();
    }

    /**
     * Runs on a new thread. The remote name is the part of fliePath after the first "ecg/",
     * prefixed with "ecgdata/". For example, ".../ecg/x.json" becomes "ecgdata/x.json". A path
     * without "ecg/" has no index 1, and the lookup throws on this thread.
     */
    private void upLoad() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSUpLoadImage.initOSS(); //初始化上传
                flieName = fliePath.split("ecg/")[1];
                LogUtils.e("fliePath==" + fliePath);
                flieName = "ecgdata/" + flieName;
                LogUtils.e("flieName==" + flieName);
                OSSUpLoadImage.upLoadEcgData("yilian-android", flieName, fliePath, MeasureG36ECGActivity.this);
            }
        }).start();
    }

    @Override
    public void onSucceedUrl(String upUrl) {
        LogUtils.e("flie onSucceedUrl==" + upUrl);
        WriteToJsonFile.deleteFile(fliePath);
        g36ECGModel.getEcgReport().setEcgUrl(upUrl);
        AllInfoModel allInfoModel = new AllInfoModel();
        allInfoModel.setG36EcgModel(g36ECGModel);
        SengMessageUtils sengMessageUtils = new SengMessageUtils(MeasureG36ECGActivity.this);
        LogUtils.e(TAG, "Updata_UI_Message");
        sengMessageUtils.Updata_UI_Message(allInfoModel);
    }

    @Override
    public void onFailUrl(String failUrl) {
        LogUtils.e("flie onFailUrl==" + failUrl);
        AllInfoModel allInfoModel = new AllInfoModel();
        allInfoModel.setG36EcgModel(g36ECGModel);
        SengMessageUtils sengMessageUtils = new SengMessageUtils(MeasureG36ECGActivity.this);
        LogUtils.e(TAG, "Updata_UI_Message");
        sengMessageUtils.Updata_UI_Message(allInfoModel);
    }
}
