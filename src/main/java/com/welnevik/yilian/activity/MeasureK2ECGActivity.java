/*
 * Runs a single ECG measurement on a K2 watch from this screen. After the user confirms the
 * instructions dialog, it checks that Bluetooth is on, asks the device presenter whether the watch
 * is connected, connects if needed, then subscribes to a stream of samples, progress states and a
 * final result. Samples and states are buffered in the activity while the live view, progress bar
 * and hints update on the UI thread. A successful result is bundled into a K2AllEcgData, written
 * to a local file, uploaded to OSS in the background, and sent on through SengMessageUtils. The
 * isCancel and isTest flags are shared by stopMeasure, the back button and the stream callback.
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
import android.util.Log;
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
import com.welnevik.yilian.deviceManager.model.EcgDetectResult;
import com.welnevik.yilian.deviceManager.model.EcgDetectStateK2Model;
import com.welnevik.yilian.deviceManager.model.K2AllEcgData;
import com.welnevik.yilian.deviceManager.model.K2ECGMoldel;
import com.welnevik.yilian.deviceManager.model.K2EcgHrv;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.WriteToJsonFile;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.orhanobut.logger.Logger;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IBleWriteResponse;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 测量ecg
 */

public class MeasureK2ECGActivity extends BaseActivity implements View.OnClickListener, OSSCallbackListener {
    /**
     * Ripple animation taken from ivRipple's drawable in initView; started when measuring begins
     * and stopped by stopMeasure.
     */
    private AnimationDrawable animationDrawable;
    @BindView(R.id.pbTime)
    ProgressBar progressBar;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvHeart)
    TextView tvHeart;
    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Null when the phone has no Bluetooth hardware; setBluetooth checks this and closes the
     * screen in that case.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();
    int timeCurrent = 0;
    /**
     * 45 * 1000 gives 45000, a time span in milliseconds.
     */
    int timeMax = 45 * 1000;
    int timeRate = 1000;
    int CountdownMaxTime = 5;
    /**
     * Starts at CountdownMaxTime (5) and is reset to it by stopMeasure.
     */
    int CountdownTime = CountdownMaxTime;
    /**
     * Set by stopMeasure so that stream callbacks arriving after a stop are dropped; startMeasure
     * clears it.
     */
    boolean isCancel;
    /**
     * True while a measurement runs; the back button only sends the stop command when it is set.
     */
    boolean isTest = false;
    /**
     * One shared listener for commands written through VPOperateManager; it only logs the status
     * code it receives.
     */
    WriteResponse writeResponse = new WriteResponse();
    /**
     * Every raw sample value from each K2ECGMoldel packet, appended in arrival order; cleared at
     * each start and handed to K2AllEcgData in saveData.
     */
    private ArrayList<Integer> alEcg = new ArrayList<>();
    /**
     * Each progress/state packet received during one measurement, cleared at each start.
     */
    private ArrayList<EcgDetectStateK2Model> alEcgState = new ArrayList<>();
    /**
     * Replaced by the EcgDetectResult that arrives at the end of a measurement; saveData reads the
     * average heart rate from it.
     */
    private EcgDetectResult ecgDetectResult = new EcgDetectResult();
    /**
     * These three arrays are read from the application's resources when the activity object is
     * built, so MyApplication's instance must already exist at that point.
     */
    public String[] ecgKey = MyApplication.getInstance().getResources().getStringArray(R.array.k2ecgResNameKey);
    public String[] ecgKeytitle = MyApplication.getInstance().getResources().getStringArray(R.array.k2ecgResNameVeystus);
    public String[] ecgKeydtae = MyApplication.getInstance().getResources().getStringArray(R.array.k2ecgResNameVeystusData);

    /**
     * Device to measure with, taken from the "data" intent extra or, if absent, the application's
     * current device.
     */
    DeviceModel deviceModel;
    @BindView(R.id.ivRipple)
    ImageView ivRipple;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.ecg_view)
    EcgHeartRealthView ecg_view;

    //音频控制
    AudioManager audioManager;
    private SoundPool soundPool;
    /**
     * Maps key 0 to the sound ID returned when the ecg sound is loaded into soundPool.
     */
    private Map<Integer, Integer> map;

    /**
     * fliePath is the local JSON file holding the samples; flieName is the OSS object key built
     * from it in upLoad.
     */
    String fliePath, flieName;
    /**
     * Bundle built in saveData; it is passed to the result screen and, after a successful upload,
     * sent on with the file URL.
     */
    K2AllEcgData k2AllEcgData;
    ArrayList<K2EcgHrv> ecgHrvList;
    /**
     * Wall-clock start time in milliseconds, taken when a measurement begins.
     */
    long timestamp;

    /**
     * The callback returns false, so each message falls through to this plain Handler's own
     * handleMessage, which does nothing; the handler serves as a queue that stopMeasure and the
     * back button post to and clear.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_k2_measure);
        initView();
        // Prepares the JSON file helper that saveData later uses to get a path and write the
        // samples.
        WriteToJsonFile.init(this);
        // Read after initView, so the views are set up even when no device can be found.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (deviceModel == null) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
    }


    /**
     * Styles the toolbar in the measuring color, wires the start and back buttons, loads the ecg
     * sound and resets the progress text to 0%.
     */
    private void initView() {
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable drawable = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("一键测量");
        tvStart.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tvStart.setText("测量");
        progressBar.setMax(100);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (soundPool == null) {
            // At most 5 streams at once on the music stream; only created if no pool exists yet.
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        }
        map = new HashMap<>(2);
        // load returns a sound ID that is kept under key 0 for later playback.
        map.put(0, soundPool.load(this, R.raw.ecg, 1));
        tvCountDown.setText("0%");
        // The cast requires ivRipple's drawable in the layout to be an AnimationDrawable, or it
        // throws ClassCastException.
        animationDrawable = (AnimationDrawable) ivRipple.getDrawable();
        initEcg();

    }


    /**
     * The start button either stops a running measurement or shows the instructions dialog whose
     * confirm button starts the Bluetooth and connection chain; the back button notifies the
     * presenter, stops any test and closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStart:
                // Compares the button's visible text, so the stop branch runs only while the label
                // reads exactly "停止测量".
                if (tvStart.getText().toString().equals("停止测量")) {
                    LogUtils.a("chocolate=1=" + tvStart.getText().toString());
                    stopMeasure();
                } else {
                    LogUtils.a("chocolate=2=" + tvStart.getText().toString());
                    // Type 1 makes showDialog's confirm button call setBluetooth instead of
                    // opening results.
                    showDialog("K2 ECG设备测量说明", "1 测量需确保手表底部电极片贴紧手腕皮肤，两手指触摸手表两侧电极片，触面积应尽可能大面积贴合。" + "\n" + "2 测量过程中需保持静止，两手指不能离开电极片。" + "\n" + "3 若用户皮肤过于干燥，建议涂抹ECG导电膏后测量", 1);
                }
                break;
            case R.id.tv_back:
                // Sends request 149 for the current device without a callback, only when both the
                // presenter and device exist.
                if (MyApplication.getInstance().getDevicePresenter() != null) {
                    if (deviceModel != null) {
                        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 149, null);
                    }
                }
                // Only stops the watch when a measurement is in progress, so leaving an idle
                // screen sends no stop command.
                if (isTest) {
                    stopMeasure();
                }
                // Drops every pending message and callback on the handler so none runs after
                // finish.
                handler.removeCallbacksAndMessages(null);
                finish();
                break;
        }
    }


    /**
     * Stops a measurement and resets the screen; the UI reset still runs even if the device stop
     * call throws.
     */
    private void stopMeasure() {
        // Set first so any stream callback already queued returns at its isCancel check instead of
        // adding samples or opening dialogs.
        isCancel = true;
        try {
            ecg_view.clearData();
            // Sends the stop command with writeResponse as the write listener.
            VPOperateManager.getMangerInstance(this).stopDetectECG(writeResponse, true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A delay of 0 queues message 5 right away; the handler's callback ignores it.
            handler.sendEmptyMessageDelayed(5, 0);
            isTest = false;
            tvStart.setText("开始");
            tvHeart.setText("--");
            animationDrawable.stop();
            // Puts the countdown back to 5 (CountdownMaxTime) for the next run.
            CountdownTime = CountdownMaxTime;
            handler.removeMessages(8);
            tvHint.setVisibility(View.GONE);
            // After 500 ms the start button is shown again labelled "测量", and messages 1 and 2 are
            // cleared.
            new Handler().postDelayed(new Runnable() {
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

    /**
     * Entry point after the instructions are confirmed: without an adapter the screen closes, a
     * disabled adapter triggers the system enable request, and an enabled one goes on to the
     * connection check.
     */
    private void setBluetooth() {
        if (_bluetooth == null) {
            Toast.makeText(this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            // 打开蓝牙
            if (!_bluetooth.isEnabled()) {
                // Request code 1; the connection check is not started in this branch, so the user
                // has to tap start again once Bluetooth is on.
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 1);
            } else {
                // With no device model nothing happens and the button keeps its label.
                if (deviceModel != null) {
                    tvStart.setText("正在连接...");
                    isConnect();
                }
            }
        }
    }


    /**
     * Asks the presenter for the connection state with request 107 and, on the UI thread, either
     * starts measuring or falls back to connect(); if the call throws, the user is told to
     * reconnect and the screen closes.
     */
    private void isConnect() {
        LogUtils.e(TAG, "检查是否连接");
        // Re-reads the device from the intent, with the same fallback as onCreate, so the latest
        // extra or application device is used.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (deviceModel == null) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
        try {
            // The callback may come off the UI thread, so its handling is posted with
            // runOnUiThread.
            MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel baseModel) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replies that are null or not a ConnModel are ignored, leaving the
                            // button as "正在连接...".
                            if (baseModel != null && baseModel instanceof ConnModel) {
                                boolean isConnecd = ((ConnModel) baseModel).isConnection();
                                if (isConnecd) {
                                    {
                                        LogUtils.e(TAG, "已经连接--去测量");
                                        startMeasure();
                                    }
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
            // Covers a missing presenter or any failure while sending the request.
            ToastUtils.showToast(this, "连接出现问题，请您重新进行连接绑定");
            finish();
        }
    }

    /**
     * Starts one measurement: clears state on the UI thread, then subscribes with request 151,
     * whose callback receives three kinds of model and routes each one.
     */
    private void startMeasure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared here so the new run's callbacks are accepted after a previous stop.
                isCancel = false;
                isTest = true;
                // Taken before any data arrives, marking the start of this run.
                timestamp = System.currentTimeMillis();
                tvStart.setText("停止");
                alEcg.clear();
                alEcgState.clear();
                animationDrawable.start();
                tvCountDown.setText("0%");
                progressBar.setProgress(0);
                tvStart.setVisibility(View.GONE);
                // The callback can fire many times; sample and state lists are filled on the
                // callback's thread while view changes are posted to the UI thread.
                MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 151, new PublicCallBack.ModelCallBack() {
                    @Override
                    public void callBack(BaseModel model) {
                        // After stopMeasure sets isCancel, every later packet, including a final
                        // result, is ignored.
                        if (isCancel) {
                            return;
                        }
                        // Sample packets are drawn with the value 25 passed to changeData and
                        // appended to alEcg so the saved record holds the whole trace.
                        if (model instanceof K2ECGMoldel) {
                            K2ECGMoldel ecgModel = (K2ECGMoldel) model;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ecg_view.changeData(ecgModel.getValues(), 25);
                                }
                            });
                            // Runs on the callback's thread, not inside the posted Runnable, so
                            // samples are stored in arrival order even before they are drawn.
                            for (int i : ecgModel.getValues()) {
                                alEcg.add(i);
                            }
                        }
                        // State packets drive the progress bar and percent text, the heart-rate
                        // text, and the hint line chosen from the device state and wear flag.
                        if (model instanceof EcgDetectStateK2Model) {
                            EcgDetectStateK2Model ecgDetectStateK2Model = (EcgDetectStateK2Model) model;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(ecgDetectStateK2Model.getProgress());
                                    tvCountDown.setText(String.valueOf(ecgDetectStateK2Model.getProgress()) + "%");
                                    tvHeart.setText(String.valueOf(ecgDetectStateK2Model.getHr1()));

                                    // Named busy, charging, low-battery and unknown states set the
                                    // hint text (most also show a toast) but do not change its
                                    // visibility; only unnamed states make it visible.
                                    switch (ecgDetectStateK2Model.getDevicSatemsg()) {
                                        case "FREE":
                                            Log.d("DeviceState()：", "FREE");

                                            break;
                                        case "DETECT_FTG":
                                            Log.d("DeviceState()：", "DETECT_FTG");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正忙");
                                            tvHint.setText("设备正忙");
                                            break;
                                        case "DETECT_PPG":
                                            Log.d("DeviceState()：", "DETECT_PPG");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正忙");
                                            tvHint.setText("设备正忙");
                                            break;
                                        case "UNPASS_WEAR":
                                            Log.d("DeviceState()：", "UNPASS_WEAR");
                                            break;
                                        case "CHARG_LOW":
                                            Log.d("DeviceState()：", "CHARG_LOW");
                                            tvHint.setText("设备低电");
                                            break;
                                        case "UNKONW":
                                            Log.d("DeviceState()：", "UNKONW");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "未知错误");
                                            tvHint.setText("未知错误");
                                            break;
                                        case "DETECT_HEART":
                                            Log.d("DeviceState()：", "DETECT_HEART");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正忙");
                                            tvHint.setText("设备正忙");
                                            break;
                                        case "CHARGING":
                                            Log.d("DeviceState()：", "CHARGING");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正在充电");
                                            tvHint.setText("设备正在充电");
                                            break;
                                        case "BUSY":
                                            Log.d("DeviceState()：", "BUSY");
                                            break;
                                        case "DETECT_BP":
                                            Log.d("DeviceState()：", "DETECT_BP");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正忙");
                                            tvHint.setText("设备正忙");
                                            break;
                                        case "DETECT_AUTO_FIVE":
                                            Log.d("DeviceState()：", "DETECT_AUTO_FIVE");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正忙");
                                            tvHint.setText("设备正忙");
                                            break;
                                        case "DETECT_SP":
                                            Log.d("DeviceState()：", "DETECT_SP");
                                            ToastUtils.showToast(MeasureK2ECGActivity.this, "设备正忙");
                                            tvHint.setText("设备正忙");
                                            break;
                                        // Covers any state string not listed above, for example a
                                        // value reported while measuring normally.
                                        default:
                                            tvHint.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    // Runs after the state switch, so wear 0 hides the hint even
                                    // if a busy message was just set; wear 1 shows "佩戴不正确"; other
                                    // values leave visibility unchanged.
                                    switch (ecgDetectStateK2Model.getWear()) {
                                        case 0:
                                            Log.d("DeviceState()：", "佩戴正确");
                                            tvHint.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            Log.d("DeviceState()：", "佩戴不正确");
                                            tvHint.setText("佩戴不正确");
                                            tvHint.setVisibility(View.VISIBLE);
                                            break;
                                    }

                                }
                            });
                            Log.d("心电实状态时数据：", ecgDetectStateK2Model.toString());
                            // Added once per state packet, after the UI update has been posted.
                            alEcgState.add(ecgDetectStateK2Model);
                        }
                        // The final result replaces ecgDetectResult; success leads to saving and
                        // upload, anything else to an error dialog with a retry button.
                        if (model instanceof EcgDetectResult) {
                            ecgDetectResult = (EcgDetectResult) model;
                            if (ecgDetectResult.isSuccess()) {
                                saveData();
                            } else {
                                showErrorDialog("测量失败", "测量异常，未产生记录");
                            }
                        }
                    }
                });
            }
        });
    }

    //连接设备
    private void connect() {
        // Asks the presenter to connect with request 105; on success measuring starts at once, on
        // failure the button reads "重新连接" and stays visible so the user can try again.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel baseModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null or non-ConnModel replies are ignored and leave the "正在连接" label in
                        // place.
                        if (baseModel != null && baseModel instanceof ConnModel) {
                            boolean isConnecd = ((ConnModel) baseModel).isConnection();
                            if (isConnecd) {
                                tvStart.setText("连接成功");
                                tvStart.setVisibility(View.GONE);
                                startMeasure();
                            } else {
                                // A tap on this button leads back through onClick to the
                                // instructions dialog and the whole chain.
                                tvStart.setText("重新连接");
                                tvStart.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(MeasureK2ECGActivity.this, "连接失败，请确保设备已经连接！");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requires a result already stored in ecgDetectResult; an average heart rate of 0 is treated
     * as bad data and nothing is saved.
     */
    private void saveData() {
        // For example, an average of 72 gets past this check and is later shown as "平均心率：72".
        if (ecgDetectResult.getAveHeart() != 0) {
            k2AllEcgData = new K2AllEcgData();
            // The sample and state lists are handed to the record here, so they must not be
            // cleared before the upload finishes.
            k2AllEcgData.setAlEcg(alEcg);
            k2AllEcgData.setEcgDetectResult(ecgDetectResult);
            k2AllEcgData.setAlEcgDetectState(alEcgState);
            k2AllEcgData.setCreateTime(StringUtils.getNowDate());
            k2AllEcgData.setIsUpload(false);
            k2AllEcgData.setUserId(spUtils.getUserId());
            k2AllEcgData.setCreateTime(StringUtils.getNowDate());
            // Device type, name, MAC and ID come from the application's current device, not from
            // the deviceModel field used to measure.
            k2AllEcgData.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
            k2AllEcgData.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
            k2AllEcgData.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
            k2AllEcgData.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
            k2AllEcgData.setEcgHrvList(ecgHrvList);
            try {
                // Any exception from getting the path, writing, starting the upload or showing the
                // dialog opens the retry dialog.
                fliePath = WriteToJsonFile.getFliePath(this);
                Log.d("fliePath==", fliePath);
                // Only the samples returned by getAlEcg(0) go into the local file; the record
                // itself stays in memory.
                WriteToJsonFile.writeToFile(fliePath, k2AllEcgData.getAlEcg(0));
                // Starts the upload on a background thread and returns at once, so the result
                // dialog below appears before the upload completes.
                upLoad();
                // Type 0 gives the dialog a "查看结果" button that opens the result screen.
                showDialog("测量结果", "平均心率：" + String.valueOf(ecgDetectResult.getAveHeart()), 0);
            } catch (Exception exception) {
                // Offers to run saveData again with the same buffered data.
                showUpErrorDialog("保存失败", "心电数据保存失败");
                exception.printStackTrace();
            }
        } else {
            // Shown when the average is 0, with the same retry path as a failed measurement.
            showErrorDialog("数据异常", "心电平均数据异常");
        }
    }

    /**
     * 上传心电文件
     */
    private void upLoad() {
        // Network work runs on a new thread; OSS then reports back through onSucceedUrl or
        // onFailUrl with this activity as the listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSUpLoadImage.initOSS();
                // Keeps the part of the local path after "ecg/", so ".../ecg/abc.json" becomes
                // "ecgdata/abc.json"; a path without "ecg/" makes index 1 throw on this thread.
                flieName = fliePath.split("ecg/")[1];
                LogUtils.e("fliePath==" + fliePath);
                flieName = "ecgdata/" + flieName;
                LogUtils.e("flieName==" + flieName);
                // Uploads the local file at fliePath to the given bucket under the key built
                // above.
                OSSUpLoadImage.upLoadEcgData("your-oss-bucket", flieName, fliePath, MeasureK2ECGActivity.this);
            }
        }).start();
    }

    /*
    OSS上传成功
     */
    @Override
    public void onSucceedUrl(String url) {
        // Called when the upload finishes; the local copy is removed and the record is sent on
        // with the file's URL.
        LogUtils.e("flie onSucceedUrl==" + url);
        // The local file is deleted only on success; after a failed upload it stays on disk.
        WriteToJsonFile.deleteFile(fliePath);
        // The URL is stored inside the result object, so the record sent below carries a link to
        // the uploaded samples.
        k2AllEcgData.getEcgDetectResult().setEcgUlr(url);
        AllInfoModel model = new AllInfoModel();
        model.setK2AllEcgData(k2AllEcgData);
        SengMessageUtils sengMessageUtils = new SengMessageUtils(MeasureK2ECGActivity.this);
        LogUtils.e(TAG, "Updata_UI_Message");
        // Passes the filled record to SengMessageUtils for delivery.
        sengMessageUtils.Updata_UI_Message(model);

    }

    /**
     * OSS上传失败
     */
    @Override
    public void onFailUrl(String msg) {
        // On failure an empty AllInfoModel is sent, without the measurement record.
        LogUtils.e("flie onFailUrl==" + msg);
        // No K2AllEcgData is set on this model.
        AllInfoModel model = new AllInfoModel();
        SengMessageUtils sengMessageUtils = new SengMessageUtils(MeasureK2ECGActivity.this);
        LogUtils.e(TAG, "Updata_UI_Message");
        sengMessageUtils.Updata_UI_Message(model);

    }

    /**
     * Single-button dialog for a failed or invalid measurement; its button clears the trace and
     * shows the start button as "重新测量".
     */
    private void showErrorDialog(String title, String msg) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(MeasureK2ECGActivity.this);
        customBuilder.setTitle(title, 0xFF333333, 16);
        customBuilder.setMessage(msg);
        // The button only resets the view; starting again goes through onClick and the
        // instructions dialog.
        customBuilder.setPositiveButton("确定", (dialog, which) -> {
            ecg_view.clearData();
            tvStart.setText("重新测量");
            tvStart.setVisibility(View.VISIBLE);
            dialog.cancel();
        });
        customBuilder.setPositiveButton(0xFF3A9CF6);
        customBuilder.setMsgStyle(0xFF333333, 14, (float) 1.2);
        customBuilder.create().show();
    }

    /**
     * Type 1 is the pre-measurement instructions dialog whose confirm starts the Bluetooth check;
     * any other type is the result dialog that opens K2EcgActivity with k2AllEcgData and closes
     * this screen.
     */
    private void showDialog(String title, String msg, int type) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(MeasureK2ECGActivity.this);
        customBuilder.setTitle(title, 0xFF333333, 16);
        customBuilder.setMessage(msg);
        // Both types have a "取消" button that only closes the dialog.
        if (type == 1) {
            customBuilder.setPositiveButton("确认", (dialog, which) -> {
                dialog.cancel();
                // The dialog is cancelled first, then the enable-and-connect chain begins.
                setBluetooth();
            });
            customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        } else {
            // k2AllEcgData must already be built by saveData, since it is passed as the "data"
            // extra.
            customBuilder.setPositiveButton("查看结果", (dialog, which) -> {
                Intent intent = new Intent(MeasureK2ECGActivity.this, K2EcgActivity.class);
                intent.putExtra("data", k2AllEcgData);
                startActivity(intent);
                dialog.cancel();
                finish();

            });
            customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        customBuilder.setPositiveButton(0xFF3A9CF6);
        customBuilder.setMsgStyle(0xFF333333, 14, (float) 1.2);
        customBuilder.create().show();
    }

    /**
     * Shown when saving the file or starting the upload throws.
     */
    private void showUpErrorDialog(String title, String msg) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(MeasureK2ECGActivity.this);
        customBuilder.setTitle(title, 0xFF333333, 16);
        customBuilder.setMessage(msg);
        // Retry resets the button, then calls saveData again, which rebuilds the record from the
        // same buffers and writes a fresh file.
        customBuilder.setPositiveButton("重新上传", (dialog, which) -> {
            ecg_view.clearData();
            tvStart.setText("重新测量");
            tvStart.setVisibility(View.VISIBLE);
            // If saving fails again, this dialog is shown once more.
            saveData();
            dialog.cancel();
        });
        // Only closes the dialog; the button was left as it was before the failure.
        customBuilder.setNegativeButton("重新测量", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        customBuilder.setPositiveButton(0xFF3A9CF6);
        customBuilder.setMsgStyle(0xFF333333, 14, (float) 1.2);
        customBuilder.create().show();
    }


    /**
     * Called at the end of initView and has an empty body.
     */
    private void initEcg() {
    }

    /**
     * Listener passed with every stop command; the status code it gets is logged under the
     * activity's tag.
     */
    class WriteResponse implements IBleWriteResponse {

        @Override
        public void onResponse(int i) {
            // Only logs the status, so a failed write does not change the screen.
            Logger.t(TAG).i("write cmd status:" + i);
        }
    }
}
