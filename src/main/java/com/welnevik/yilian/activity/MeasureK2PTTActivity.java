/*
 * Runs a continuous ECG recording session from a K2 watch in PTT mode. After an instruction
 * dialog, a Bluetooth check and a connection check, it subscribes to the device presenter and
 * draws waveform chunks live. It also shows heart rate, QTc and HRV from detection states. Samples
 * and states collect in memory until the on-screen chronometer reaches a multiple of six minutes.
 * Each closed window then goes to a background thread that averages the states, writes the samples
 * to a JSON file and uploads it through OSSUpLoadImage. The upload callbacks complete that
 * window's record with the address (or none), the session's report id and an end time, and pass it
 * to SengMessageUtils; the session ends only through the slide control and its dialog.
 */
package com.welnevik.yilian.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.SengMessageUtils;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.EcgDetectResult;
import com.welnevik.yilian.deviceManager.model.EcgDetectStateK2_24Model;
import com.welnevik.yilian.deviceManager.model.K2ECG_24Moldel;
import com.welnevik.yilian.deviceManager.model.K2_24AllEcgData;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.RandomUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.WriteToJsonFile;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.welnevik.yilian.widget.SlideUnlockView;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IBleWriteResponse;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own upload listener (onSucceedUrl, onFailUrl) and network listener (onSucceed,
 * onFail, onError), so upLoad and doQueryCommitMeasureId pass this as the callback target.
 */
public class MeasureK2PTTActivity extends BaseActivity implements OSSCallbackListener, NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.startMeasure)
    TextView startMeasure;
    @BindView(R.id.closeMeasure)
    SlideUnlockView closeMeasure;
    @BindView(R.id.ptt_real_view)
    EcgHeartRealthView ptt_real_view;
    @BindView(R.id.ll_recordTime)
    LinearLayout ll_recordTime;
    @BindView(R.id.tv_startMeasureTime)
    TextView tv_startMeasureTime;
    @BindView(R.id.tv_heartValues)
    TextView tv_heartValues;
    @BindView(R.id.tv_QTValues)
    TextView tv_QTValues;
    @BindView(R.id.tv_HRVValues)
    TextView tv_HRVValues;
    /**
     * Static field assigned in initView; the static startTimer starts it, and the data callback
     * parses its displayed text to find six-minute boundaries.
     */
    static Chronometer hronometerc_timer;

    /**
     * Samples of the window being recorded; the data callback appends each chunk here and, at each
     * boundary, moves the contents to sixEcg and clears it.
     */
    private ArrayList<Integer> alEcg = new ArrayList<>();
    /**
     * Contents of the last closed window; saveData sets it as the samples list of the record it
     * builds.
     */
    private ArrayList<Integer> sixEcg = new ArrayList<>();
    /**
     * Detection states received in the current window; saveData averages them and then clears the
     * list.
     */
    private ArrayList<EcgDetectStateK2_24Model> alEcgState = new ArrayList<>();
    /**
     * A single result object set into every window's record, so each window overwrites the
     * averages, address and report id written for the one before.
     */
    private EcgDetectResult ecgDetectResult = new EcgDetectResult();
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();
    WriteResponse writeResponse = new WriteResponse();
    /**
     * Set when a window closes and cleared 5000 ms later through handler, so further callbacks
     * while the timer still shows the same boundary second do not save the window again.
     */
    private boolean isSixDouble = false;
    DeviceModel deviceModel;
    EcgDetectStateK2_24Model ecgDetectStateK2_24Model = null;
    /**
     * Assigned true only in startMeasure and never reset here; while true, tv_back and the back
     * key show a hint instead of finishing.
     */
    private boolean isStartMeasure = false;
    @BindView(R.id.tvHint)
    TextView tvHint;
    //24小时数据类
    K2_24AllEcgData k2_24AllEcgData;
    /**
     * saveData sets fliePath, which upLoad and onSucceedUrl then use. createTime starts as the
     * session start and is reset when each upload finishes, so it becomes the creation time of the
     * next window.
     */
    String fliePath, flieName, createTime;
    @BindView(R.id.tv_pttRemind)
    TextView tv_pttRemind;

    /**
     * Built once in initView and shared by every window of the session, by the report screen
     * opened from tv_startMeasureTime and by doQueryCommitMeasureId.
     */
    String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k2ppt_measure);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Sets up toolbar colours and texts and resolves the device: the intent extra "data"
        // first, then the application's current device. It also creates the report id and wires
        // the slide control to the end-record dialog.
        hronometerc_timer = (Chronometer) findViewById(R.id.hronometerc_timer);
        //设置状态栏颜色,和标题栏一样的颜色
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable backMrak = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(backMrak, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tv_right.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("24小时测量");
        tv_right.setText("历史记录");
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (null == deviceModel) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
        Date date = new Date(System.currentTimeMillis());
        // Concatenates the formatted current time with RandomUtil.getRandom(12); the id is not
        // regenerated per window.
        reportId = TimeFormatUtils.formatter1.format(date) + RandomUtil.getRandom(12);

        closeMeasure.setUnlockListener(new SlideUnlockView.OnUnlockListener() {
            @Override
            public void onUnlock() {
                // tv_startMeasureTime becomes visible in onSucceedUrl or onFailUrl, so its
                // visibility tells whether at least one window's record has already been sent.
                if (tv_startMeasureTime.getVisibility() == View.VISIBLE) {
                    showDialog("", "报告已生成，是否结束本次记录？", 0);
                } else {
                    showDialog("", "报告未生成，是否结束本次记录？", 0);
                }
            }
        });

    }


    @OnClick({R.id.startMeasure, R.id.tv_back, R.id.tv_right, R.id.tv_startMeasureTime})
    public void onClick(View view) {
        // Starting goes through the instruction dialog (type 2) rather than straight to measuring,
        // so the PTT-mode check on its confirm button runs first.
        switch (view.getId()) {
            case R.id.startMeasure:
                LogUtils.e("读取ptt信号");
                showDialog("K2 PTT测量说明", "1 测量需确保手表表带拆除，手表与底座相扣。\n" +
                        "2 测量过程中需保持静止，使用医用胶带固定设备于左胸口处防止脱落。\n" +
                        "3 若用户皮肤过于干燥，建议涂抹ECG导电膏后测量。\n" +
                        "4 请确保手表进入到PTT模式下进行测量。", 2);
                break;
            case R.id.tv_back:
                // During a session, leaving is possible only through the slide control and its
                // dialog.
                if (isStartMeasure) {
                    ToastUtils.showToast(this, "请滑动选择是否返回");
                } else {
                    finish();
                }
                break;
            case R.id.tv_right:
                //跳转到历史记录界面
                Intent intentHistory = new Intent(this, K2EcgHistoryActivity.class);
                startActivity(intentHistory);
                break;
            case R.id.tv_startMeasureTime: //测量时间的点击
                // Opens the report screen for this session by its report id; the label is only
                // visible once an upload callback has run.
                Intent intent = new Intent(this, K2PTTReportActivity.class);
                intent.putExtra("reportId", reportId);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onError(int errMsg, Exception e) {

    }

    @Override
    public void onFail(int netCode) {

    }

    @Override
    public void onSucceed(JSONObject jsonObject, int netCode, CommonalityModel commonalityModel) throws JSONException {
        // Shows the server's error description only when a status code is present and is not
        // "200"; a missing status code or "200" shows nothing.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode()) && !"200".equals(commonalityModel.getStatusCode())) {
            ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onSucceedUrl(String url) {
        //上传ecg成功之后在上传数据库
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_startMeasureTime.setVisibility(View.VISIBLE);
            }
        });

        // The local JSON file is deleted before the record is sent, and unlike onFailUrl the
        // record carries the uploaded address.
        LogUtils.e("onSucceedUrl==" + url);
        Date date = new Date(System.currentTimeMillis());
        WriteToJsonFile.deleteFile(fliePath);
        k2_24AllEcgData.getResult().setEcgUlr(url);
        k2_24AllEcgData.getResult().setReportId(reportId);
        k2_24AllEcgData.setEndTime(TimeFormatUtils.formatterYMS.format(date) + "");
        createTime = StringUtils.getNowDate();
        k2_24AllEcgData.setType("1");
        // The samples are cleared from the record before it is sent, so only the averages, address
        // and metadata go with it.
        k2_24AllEcgData.getAlEcg().clear();
        AllInfoModel allInfoModel = new AllInfoModel();
        allInfoModel.setK2_24AllEcgData(k2_24AllEcgData);
        SengMessageUtils sengMessageUtils = new SengMessageUtils(MeasureK2PTTActivity.this);
        LogUtils.e(TAG, "Updata_UI_Message");
        sengMessageUtils.Updata_UI_Message(allInfoModel);

    }

    @Override
    public void onFailUrl(String url) {
        // The window's record is still sent, without a samples address (the result object is
        // shared by the windows and may hold the last one's); the local file is kept.
        LogUtils.e("flie onFailUrl==" + url);
        runOnUiThread(() -> tv_startMeasureTime.setVisibility(View.VISIBLE));
        k2_24AllEcgData.getResult().setEcgUlr("");
        k2_24AllEcgData.getResult().setReportId(reportId);
        k2_24AllEcgData.setEndTime(TimeFormatUtils.formatterYMS.format(new Date()) + "");
        createTime = StringUtils.getNowDate();
        k2_24AllEcgData.setType("1");
        k2_24AllEcgData.getAlEcg().clear();
        AllInfoModel allInfoModel = new AllInfoModel();
        allInfoModel.setK2_24AllEcgData(k2_24AllEcgData);
        new SengMessageUtils(MeasureK2PTTActivity.this).Updata_UI_Message(allInfoModel);
    }

    /**
     * Created with the activity, so its postDelayed runnables run on the main thread; it is used
     * here for the delayed isSixDouble reset.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 开始测量
     */
    private void startMeasure() {
        // Switches the screen to recording mode, starts the chronometer from zero and subscribes
        // with request code 153. Each callback carries either a waveform chunk or a detection
        // state and then runs the six-minute boundary check.
        ptt_real_view.clearData();

        startMeasure.setVisibility(View.GONE);
        tv_pttRemind.setVisibility(View.GONE);
        closeMeasure.setVisibility(View.VISIBLE);
        ll_recordTime.setVisibility(View.VISIBLE);
        tv_startMeasureTime.setText("开始时间:" + StringUtils.getNowDate());
        // createTime is the first window's creation time; later windows take the time set by the
        // upload callbacks.
        createTime = StringUtils.getNowDate();
        isStartMeasure = true;
        startTimer();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every callback, whichever model it carries, falls through to the boundary check
                // below, so the check runs as often as the device delivers data.
                MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 153, new PublicCallBack.ModelCallBack() {
                    @Override
                    public void callBack(BaseModel baseModel) {

                        if (baseModel instanceof K2ECG_24Moldel) {
                            final K2ECG_24Moldel ecgModel = (K2ECG_24Moldel) baseModel;
                            int[] values = ecgModel.getValues();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Drawing is posted to the UI thread, while the samples are
                                    // added to alEcg on the callback's own thread.
                                    ptt_real_view.changeData(ecgModel.getValues(), 25);
                                }
                            });
                            for (int value : values) {
                                alEcg.add(value);
                            }
                        }

                        //返回的部分数据
                        if (baseModel instanceof EcgDetectStateK2_24Model) {
                            ecgDetectStateK2_24Model = (EcgDetectStateK2_24Model) baseModel;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_heartValues.setText(ecgDetectStateK2_24Model.getHr1() + "");
                                    tv_QTValues.setText(ecgDetectStateK2_24Model.getQtc() + "");
                                    tv_HRVValues.setText(ecgDetectStateK2_24Model.getHrv() + "");
                                    // Each state message with a busy state (BP, heart, SpO2, auto
                                    // five, PPG, fatigue) or with charging shows a toast. FREE,
                                    // CHARG_LOW and UNPASS_WEAR are only logged, and an unlisted
                                    // state does nothing.
                                    switch (ecgDetectStateK2_24Model.getDevicSatemsg()) {
                                        case "UNKONW":
                                            //未知
                                            Log.d("DeviceState()：", "UNKONW");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "未知错误");
                                            break;
                                        case "FREE":
                                            //空闲中
                                            Log.d("DeviceState()：", "FREE");
                                            break;
                                        case "DETECT_BP":
                                            //血压测量中
                                            Log.d("DeviceState()：", "DETECT_BP");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正忙");
                                            break;
                                        case "DETECT_HEART":
                                            // 心率测量中
                                            Log.d("DeviceState()：", "DETECT_HEART");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正忙");
                                            break;
                                        case "DETECT_SP":
                                            //血氧测量中
                                            Log.d("DeviceState()：", "DETECT_SP");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正忙");
                                            break;
                                        case "DETECT_AUTO_FIVE":
                                            // 自动五分中
                                            Log.d("DeviceState()：", "DETECT_AUTO_FIVE");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正忙");
                                            break;
                                        case "DETECT_PPG":
                                            //ppg测量中
                                            Log.d("DeviceState()：", "DETECT_PPG");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正忙");
                                            break;
                                        case "DETECT_FTG":
                                            //疲劳测量中
                                            Log.d("DeviceState()：", "DETECT_FTG");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正忙");
                                            break;
                                        case "CHARGING":
                                            //充电中
                                            Log.d("DeviceState()：", "CHARGING");
                                            ToastUtils.showToast(MeasureK2PTTActivity.this, "设备正在充电");
                                            break;
                                        case "CHARG_LOW":
                                            //充电电量低
                                            Log.d("DeviceState()：", "CHARG_LOW");
                                            break;
                                        case "UNPASS_WEAR":
                                            //佩戴不正确
                                            Log.d("DeviceState()：", "UNPASS_WEAR");
                                            break;
                                    }

                                    ecgDetectStateK2_24Model.getWear();
                                    // 0 hides the wear hint and 1 shows it; any other value leaves
                                    // the hint as it was.
                                    switch (ecgDetectStateK2_24Model.getWear()) {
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

                            // Added on the callback's thread rather than inside the UI runnable,
                            // so the list receives every state of the window before saveData
                            // averages it.
                            alEcgState.add(ecgDetectStateK2_24Model);
                        }
                        // startTimer sets the format "00:%s", which gives text such as "00:06:00";
                        // after an hour the chronometer adds its own hour field ("00:1:06:00"),
                        // so the fields are read from the end.
                        String timerText = hronometerc_timer.getText().toString();
                        String[] timeFields = timerText.split(":");
                        int n = timeFields.length;
                        int hour = Integer.parseInt(timeFields[n - 3]) * 60 * 60;
                        int minute = Integer.parseInt(timeFields[n - 2]) * 60;
                        int second = Integer.parseInt(timeFields[n - 1]);
                        // At "00:06:00" the fields give 0 + 360 + 0 = 360, and 360 % 360 = 0, so
                        // the window closes; at "00:05:59" the count is 359 and nothing happens.
                        int count = (hour + minute + second) % 360;//每个六分钟进行一次保存
                        if (!isSixDouble) {
                            if (count == 0) {
                                // A zero minutes field, as in "00:00:00" right after the start,
                                // does not close a window even though the count is 0.
                                if (Integer.parseInt(timeFields[n - 2]) != 0) {
                                    isSixDouble = true;
                                    // The window's samples move to sixEcg and alEcg starts empty,
                                    // so samples arriving while saveData runs go into the next
                                    // window.
                                    sixEcg.clear();
                                    sixEcg.addAll(alEcg);
                                    alEcg.clear();
                                    // saveData runs on a new thread, so writing the file and
                                    // starting the upload do not block the data callback.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            saveData();
                                        }
                                    }.start();
                                    // The chronometer shows a boundary second for about one
                                    // second, so the 5000 ms hold lets only the first callback of
                                    // that second save.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isSixDouble = false;
                                        }
                                    }, 5000);
                                }

                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Passed to the stop command; it only logs the status code reported for the write.
     */
    class WriteResponse implements IBleWriteResponse {
        @Override
        public void onResponse(final int code) {
            LogUtils.e("write cmd status:" + code);
        }
    }

    /**
     * 停止测量
     */
    private void stopMeasure() {
        try {
            // Sends the stop-reading command with writeResponse and resets the three value labels
            // to "--". Any exception, including one from the SDK call, is swallowed, so callers go
            // on to stop the timer and finish.
            ptt_real_view.clearData();

            VPOperateManager.getMangerInstance(getApplicationContext()).stopReadPttSignData(writeResponse, false, null);
            tv_heartValues.setText("--");
            tv_QTValues.setText("--");
            tv_HRVValues.setText("--");
        } catch (Exception e) {
        }
    }


    /**
     * 点击开始测量时候调用
     */
    private void setBluetooth() {
        // Without an adapter the activity closes. With Bluetooth off it asks the system to enable
        // it under request code 1 and does not start measuring in this call. Only with Bluetooth
        // on and a device known does it go on to isConnect.
        if (_bluetooth == null) {
            Toast.makeText(this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG)
                    .show();
            finish();
            return;
        } else {
            if (!_bluetooth.isEnabled()) {
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            } else {
                if (deviceModel != null) {
                    startMeasure.setText("正在连接...");
                    isConnect();
                }
            }
        }
    }

    /**
     * 检查是否连接
     */
    private void isConnect() {
        LogUtils.e(TAG, "检查是否连接");
        // The device is resolved again from the intent extra, then from the application's device,
        // in the same order as in initView.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (null == deviceModel) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
        try {
            // Request code 107 answers with a ConnModel: a connected device starts measuring at
            // once, otherwise connect is tried. Replies that are null or not a ConnModel are
            // ignored.
            MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel baseModel) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseModel == null || !(baseModel instanceof ConnModel)) {
                                return;
                            }
                            if (((ConnModel) baseModel).isConnection()) {
                                LogUtils.e(TAG, "已经连接--去测量");
                                startMeasure();
                            } else {

                                LogUtils.e(TAG, "没有连接--去连接");
                                startMeasure.setText("正在连接");
                                connect();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // If the request itself throws, the user is told to rebind and the activity closes.
            ToastUtils.showToast(MeasureK2PTTActivity.this, "连接出现问题，请您重新进行连接绑定");
            finish();
        }
    }

    /**
     * 调用底层连接方法
     */
    private void connect() {
        // Request code 105 attempts the connection. Success starts measuring; failure relabels the
        // start button "重新连接" and shows a toast. A null or non-ConnModel reply changes nothing.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(final BaseModel baseModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseModel != null && baseModel instanceof ConnModel) {
                            if (((ConnModel) baseModel).isConnection()) {
                                startMeasure.setText("连接成功,开始测量");
                                startMeasure();
                            } else {
                                startMeasure.setText("重新连接");
                                ToastUtils.showToast(MeasureK2PTTActivity.this, "连接失败，请确保设备已经连接！");
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the device stream and the chronometer however the activity ends; samples collected
        // since the last boundary are not saved here.
        stopMeasure();
        stopTimer();
    }

    private static void startTimer() {
        // The base is set to now, so the elapsed difference on the next line is 0 and the format
        // becomes "00:%s", and the display starts at "00:00:00".
        hronometerc_timer.setBase(SystemClock.elapsedRealtime());
        int hour = (int) ((SystemClock.elapsedRealtime() - hronometerc_timer.getBase()) / 1000 / 60);//获取时间格式为00:00
        hronometerc_timer.setFormat("0" + String.valueOf(hour) + ":%s");//00:%s，即时间格式00:00
        hronometerc_timer.start();
    }

    private void stopTimer() {
        hronometerc_timer.stop();
    }

    /**
     * Averages hr1 over the window's states that Utility.isEmpty does not reject, using integer
     * division: 72, 75 and 80 give 227 / 3 = 75. With no states it returns "0", and saveData
     * parses the string back to an int.
     */
    private String getAveHeart() {
        List<Integer> ints = new ArrayList<>();
        if (alEcgState.size() == 0) return "0";
        long total = 0;
        for (int i = 0; i < alEcgState.size(); i++) {
            if (!Utility.isEmpty(alEcgState.get(i).getHr1()))  {
                ints.add(alEcgState.get(i).getHr1());
                total += alEcgState.get(i).getHr1();
            }
        }
        return total / ints.size() + "";
    }

    /**
     * Same averaging as getAveHeart, over each state's hrv.
     */
    private String getHrv() {
        List<Integer> ints = new ArrayList<>();
        if (alEcgState.size() == 0) return "0";
        long total = 0;
        for (int i = 0; i < alEcgState.size(); i++) {
            if (!Utility.isEmpty(alEcgState.get(i).getHrv())) {
                ints.add(alEcgState.get(i).getHrv());
                total += alEcgState.get(i).getHrv();
            }
        }
        return total / ints.size() + "";
    }

    /**
     * Same averaging as getAveHeart, over each state's qtc.
     */
    private String getQt() {
        List<Integer> ints = new ArrayList<>();
        if (alEcgState.size() == 0) return "0";
        long total = 0;
        for (int i = 0; i < alEcgState.size(); i++) {
            if (!Utility.isEmpty(alEcgState.get(i).getQtc())) {
                ints.add(alEcgState.get(i).getQtc());
                total += alEcgState.get(i).getQtc();
            }
        }
        return total / ints.size() + "";
    }

    //获取FilePath 和FileName 之后写数据

    /**
     * 写数据
     */
    private void saveData() {
        // A new object is built for each six-minute window, and onSucceedUrl or onFailUrl later
        // fills in this same instance. The window's averages must be taken before alEcgState is
        // cleared below.
        k2_24AllEcgData = new K2_24AllEcgData();
        k2_24AllEcgData.setAlEcg(sixEcg);
        k2_24AllEcgData.setAlEcgDetectState(alEcgState);
        k2_24AllEcgData.setResult(ecgDetectResult);
        k2_24AllEcgData.getResult().setAveHeart(Integer.parseInt(getAveHeart()));
        k2_24AllEcgData.getResult().setAveQT(Integer.parseInt(getQt()));
        k2_24AllEcgData.getResult().setAveHrv(Integer.parseInt(getHrv()));
        alEcgState.clear();
        k2_24AllEcgData.setCreateTime(createTime);
        k2_24AllEcgData.setIsUpload(false);
        k2_24AllEcgData.setUserId(spUtils.getUserId());
        // Device type, name, MAC and id come from the application's current device, not from the
        // deviceModel resolved from the intent.
        k2_24AllEcgData.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
        k2_24AllEcgData.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
        k2_24AllEcgData.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
        k2_24AllEcgData.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
        try {
            // A failure here or in upLoad is only logged, so no upload callback runs and this
            // window's record is not sent.
            fliePath = WriteToJsonFile.getFliePath(this);
            WriteToJsonFile.writeToFile(fliePath, k2_24AllEcgData.getAlEcg(0));
            upLoad();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "saveData error: " + e.getMessage());
        }
    }

    /**
     * 上传云
     */
    private void upLoad() {
        // The object name is "ecgdata/" plus the part of fliePath after "ecg/"; a path ending in
        // "ecg/a.json" gives "ecgdata/a.json". A path without "ecg/" throws here, and saveData's
        // catch logs it.
        OSSUpLoadImage.initOSS();
        flieName = fliePath.split("ecg/")[1];
        LogUtils.e("fliePath==" + fliePath);
        flieName = "ecgdata/" + flieName;
        LogUtils.e("flieName==" + flieName);
        // The result comes back through onSucceedUrl or onFailUrl on this activity.
        OSSUpLoadImage.upLoadEcgData("yilian-android", flieName, fliePath, this);
    }

    // type 1 确认/取消，2 PTT测量说明，其他 继续记录/结束记录
    private void showDialog(String title, String message, int type) {
        // For type 1, both buttons only dismiss. For type 2, confirm refuses while
        // K2Presenter.isInPttModel is false and otherwise goes to setBluetooth. Any other type (0
        // from the slide control) ends the session on "结束记录".
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title, 0XFF333333, 16);
        builder.setMessage(message);
        if (type == 1) { //只有两个按钮，取消和确定
            builder.setPositiveButton("确认", (di, which) -> di.cancel());
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    di.cancel();
                }
            });
        } else if (type == 2) {
            builder.setPositiveButton("确认", (dialogInterface, i) -> {
                // cancel is skipped on this path, so the dialog stays open until the watch is in
                // PTT mode or the user cancels.
                if (!K2Presenter.isInPttModel) {
                    ToastUtils.showToast(MeasureK2PTTActivity.this, "请确保手表进入到PTT模式下进行测量");
                    return;
                }
                dialogInterface.cancel();
                setBluetooth();
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    di.cancel();
                }
            });

        } else {
            builder.setPositiveButton("继续记录", (di, which) -> di.cancel());
            builder.setNegativeButton("结束记录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    di.cancel();
                    LogUtils.e("关闭ptt信号");
                    // Stops the device stream before finishing; onDestroy then calls stopMeasure
                    // and stopTimer again.
                    stopMeasure();
                    stopTimer();
                    finish();
                }
            });
        }
        // Applied after the buttons, for every dialog type.
        builder.setPositiveButton(0XFF3A9CF6);
        builder.setMsgStyle(0XFF333333, 14, 1.2f);
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    private void doQueryCommitMeasureId() {
        // Posts userId and reportId to INSPECT_REPORT_SAVE; the reply arrives in onSucceed with
        // this as the listener, and exceptions while building the request are dropped.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("measureId", reportId);
            okHttpUtils.postJson(HttpApi.INSPECT_REPORT_SAVE, jsonObject, HttpApi.INSPECT_REPORT_SAVE_ID, this, MeasureK2PTTActivity.this);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is not called and false is returned, so the default back handling does
        // not run here; outside a session, finish closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键反应事件  
            if (isStartMeasure) {
                ToastUtils.showToast(this, "请滑动选择是否返回");
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
