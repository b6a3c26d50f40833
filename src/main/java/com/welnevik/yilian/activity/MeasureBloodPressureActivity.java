/*
 * Runs one blood-pressure measurement screen. It checks that Bluetooth exists and is on, asks the
 * application's device presenter whether the device is connected, connects if needed, then starts
 * a measurement and reacts to the presenter's replies. Every request goes through getData with a
 * numeric command and a callback, and replies are moved back to the UI thread with runOnUiThread.
 * One Handler carries the delayed steps: timeout, simulated counter, completion, hand-off to the
 * result screen and re-enabling the button. The stop button's text doubles as state, so a tap
 * either stops the measurement or restarts the flow from setBluetooth.
 */
package com.welnevik.yilian.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.maibobo.PermissionUtil;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.RiseNumberTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.Random;

/**
 * 血压测量
 */

public class MeasureBloodPressureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used when opening the app details settings page; onActivityResult rechecks
     * location permission when a result with this code returns.
     */
    private static final int REQUEST_CODE_PERMISSION_SETTING = 102;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_stop_measure)
    TextView btn_stop_measure;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_heart)
    RiseNumberTextView tv_heart;

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_hint_bottom)
    TextView tv_hint_bottom;

    /**
     * Found by id in initView rather than bound; startAnim starts the animation on it and stopAnim
     * clears it.
     */
    private View imgAnim; // 动画View

    private Animation operatingAnim;
    static String TAG = "MeasureBloodPressureActivity";
    /**
     * Null when the device has no Bluetooth adapter, in which case setBluetooth finishes the
     * activity before any measurement starts.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();

    /**
     * Holds the last BloodPressureModel reply; Handler message 4 reads its dp and hp, which is
     * safe because message 3, which leads to 4, is only posted after a finished reply has been
     * stored here.
     */
    BloodPressureModel bloodPressureModel;

    boolean isStop = false;
    /**
     * Set false when a measurement starts and true by stopMeasure; while true, the measurement
     * callback returns at once, so replies arriving after a stop, timeout or completion cannot
     * change the screen.
     */
    boolean isCancel=false;

    /**
     * Device being measured; its recognition code selects the timeout length, the simulated
     * counter and how the button behaves.
     */
    private DeviceModel deviceModel;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_conn_measure);
        initView();
        // The "data" extra takes priority; the application's current device is the fallback, and
        // later code dereferences deviceModel without further null checks.
        deviceModel= (DeviceModel) getIntent().getSerializableExtra("data");
        if (null == deviceModel) {
            deviceModel=MyApplication.getInstance().getDeviceModel();
        }
        Log.d("deviceid==",deviceModel.getDeviceId());
        // Starts the flow only after the views are set up, since every branch of setBluetooth
        // writes to the hint and button views.
        setBluetooth();
    }

    /**
     * Only touches views, so it can run before deviceModel is read; it leaves the screen in the
     * connecting state that setBluetooth also sets.
     */
    public void initView() {
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable drawable = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        imgAnim = findViewById(R.id.imgAnim);
        btn_stop_measure.setOnClickListener(this);
        tvTitle.setText("测量血压");
        tv_back.setOnClickListener(this);
        tv_hint_bottom.setText("");
        tv_hint.setText("连接中");
        btn_stop_measure.setText("正在连接...");
    }

    /**
     * Entry point of the flow, re-entered from a button tap, a permission result and the
     * enable-Bluetooth result. If Bluetooth is off, the system enable request is started with
     * request code 1, and onActivityResult calls back here on RESULT_OK.
     */
    private void setBluetooth() {
        // 检查设备上是否支持蓝牙
        if (_bluetooth == null) {
            Toast.makeText(this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // 打开蓝牙
        if (!_bluetooth.isEnabled()) {
            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(i, 1);
        } else {
            tv_hint_bottom.setText("");
            tv_hint.setText("连接中");
            btn_stop_measure.setText("正在连接...");
            // Recognition code "6" goes straight to the measurement; every other code first asks
            // whether the device is connected.
            if ("6".equals(deviceModel.getRecognitionCode())) {
                startMeasure();
            } else {
                isConnect();
            }
        }
    }

    /**
     * 是否连接
     */
    private void isConnect() {
        // Sends command 107. A ConnModel reply that reports a connection starts the measurement;
        // one that reports none leads to connect. A null reply or any other type leaves the screen
        // unchanged.
        LogUtils.e(TAG, "检查是否连接");
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack( BaseModel baseModel) {
                // The callback may arrive off the main thread, so view updates are posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != baseModel && null != baseModel && baseModel instanceof ConnModel) {
                            if (((ConnModel) baseModel).isConnection()) {
                                LogUtils.e(TAG, "已经连接--去测量");
                                startMeasure();
                            } else {
                                LogUtils.e(TAG, "没有连接--去连接");
                                tv_hint.setText("正在连接");
                                connect();
                            }
                        }
                    }
                });
            }
        });
    }

    private void connect() {
        // Sends command 105. On success the screen shows the connected state and starts the
        // measurement. On failure it stops the animation, resets the counter and switches the
        // button to the retry label.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack( BaseModel baseModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != baseModel) {
                            if (baseModel instanceof ConnModel) {
                                if (((ConnModel) baseModel).isConnection()) {
                                    LogUtils.e(TAG, "连接成功--去测量");
                                    tv_hint.setText("连接成功");
                                    tv_hint_bottom.setText("连接成功，准备测量！");
                                    startMeasure();
                                } else {
                                    LogUtils.e(TAG, "连接失败");
                                    stopAnim();
                                    btn_stop_measure.setEnabled(true);
                                    tv_heart.setText("0");
                                    // Any label other than the stop label makes onClick call
                                    // setBluetooth, so this label turns the button into a restart.
                                    btn_stop_measure.setText("重新测量");
                                    tv_hint.setText("连接失败");
                                    tv_hint_bottom.setText("连接失败，请确保设备已开启！");

                                }

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets isCancel and arms timeout message 1 before anything else, then starts the animation.
     * Some recognition codes get a simulated counter, and code "7" gets a temporarily disabled
     * button. Finally command 122 is sent, and its callback drives the rest of the measurement.
     */
    private void startMeasure() {
        isCancel=false;
        if ("6".equals(deviceModel.getRecognitionCode())) {
            tv_hint.setText("正在连接");
            // Message 1 is the timeout: 120 s for code "6" and 90 s otherwise. stopAnim removes
            // it, so any earlier stop or completion cancels it.
            handler.sendEmptyMessageDelayed(1, 120000);
        } else {
            handler.sendEmptyMessageDelayed(1, 90000);//90秒超时
        }
        //开始动画
        startAnim();
        tv_heart.setText("0");
        btn_stop_measure.setText("停止测量");
        tv_hint_bottom.setText("测量中请保持安静!");
        // For these codes the counter animates from 0 up to a random value near 180 over 25 s.
        // Message 2, posted 500 ms after that rise ends, then animates it back down to 30.
        if ("4".equals(deviceModel.getRecognitionCode()) || "5".equals(deviceModel.getRecognitionCode())||
                "110".equals(deviceModel.getRecognitionCode()) || "111".equals(deviceModel.getRecognitionCode()) ||
                "112".equals(deviceModel.getRecognitionCode())) {
            // nextInt(20) returns 0 to 19, so i is -10 to 9 and the target is 170 to 189; for
            // example, a draw of 3 gives i = -7 and a target of 173.
            int i = new Random().nextInt(20) - 10;
            btn_stop_measure.setEnabled(true);
            btn_stop_measure.setText("停止测量");
            tv_hint.setText("测量中");
            tv_heart.setInteger(0, 180 + i);
            tv_heart.setDuration(25000);
            tv_heart.start();
            isStop = false;
            handler.sendEmptyMessageDelayed(2, 25500);
        }
        if ("7".equalsIgnoreCase(deviceModel.getRecognitionCode())) {
            // For code "7" the button stays disabled for 15 s, until message 5 restores the stop
            // label and enables it, so the measurement cannot be stopped from the button before
            // then.
            handler.sendEmptyMessageDelayed(5, 15000);
            btn_stop_measure.setEnabled(false);
            btn_stop_measure.setText("进行中");
        }


        // Each reply is dispatched by its type. A ConnModel reports the connection state, a
        // BloodPressureModel carries progress or the final result, a DevicePromptModel carries a
        // device message, and null counts as a failure. Every branch switches to the UI thread
        // explicitly.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 122, new PublicCallBack.ModelCallBack() {
            //开始测量
            @Override
            public void callBack( BaseModel baseModel) {
                // Checked before anything else so replies that arrive after stopMeasure are
                // dropped rather than overwriting the stopped screen.
                if (isCancel) return;
                if (null != baseModel) {
                    if (baseModel instanceof ConnModel) {
                        MeasureBloodPressureActivity.this.runOnUiThread(() -> {
                        ConnModel connModel = (ConnModel) baseModel;
                        if (((ConnModel) baseModel).isConnection()) {

                            LogUtils.e(TAG, "连接成功");
                            LogUtils.e(TAG, "开始测量");
                            btn_stop_measure.setEnabled(true);
                            btn_stop_measure.setText("停止测量");
                            tv_hint.setText("连接成功");
                            tv_hint_bottom.setText("连接成功，准备测量！");

                        } else {
                            LogUtils.e(TAG, "连接失败");
                            stopAnim();
                            btn_stop_measure.setEnabled(true);
                            tv_heart.stop();
                            tv_heart.setText("0");
                            btn_stop_measure.setText("重新测量");
                            tv_hint.setText("连接失败");
                            // A non-empty reply message replaces the default bottom hint, except
                            // for one specific message, which hides the hint line instead.
                            if (!TextUtils.isEmpty(connModel.getMsg())) {
                                if ("测量关闭".equals(connModel.getMsg())) {
                                    tv_hint_bottom.setVisibility(View.GONE);
                                } else {
                                    tv_hint_bottom.setText(connModel.getMsg());
                                }
                            } else {
                                tv_hint_bottom.setText("连接失败，请确保设备已开启");
                            }
                        }
                        });
                    }
                    if (baseModel instanceof DeviceModel) {
                        DeviceModel deviceModel = (DeviceModel) baseModel;
                    }

                    // Progress replies can arrive many times. Each one stops the simulated counter
                    // and shows the running value, and only a reply with isFinish set ends the
                    // measurement.
                    if (baseModel instanceof BloodPressureModel) {
                        bloodPressureModel = (BloodPressureModel) baseModel;
                        LogUtils.e(TAG, "测量中" + bloodPressureModel.toString());
                        MeasureBloodPressureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_hint.setText("测量中");
                                tv_hint_bottom.setText("测量中请保持安静!");
                                // Stopping the counter first keeps its animation from overwriting
                                // the real running value written just after.
                                tv_heart.stop();
                                if (bloodPressureModel.getRunning() != null) {
                                    tv_heart.setText(bloodPressureModel.getRunning());
                                }

                                if (bloodPressureModel.isFinish()) {
                                    LogUtils.e(TAG, "测量成功");
                                    LogUtils.e(TAG, "结束动画");
                                    LogUtils.e(TAG, "测量结果：" + bloodPressureModel.toString());
                                    AllInfoModel allInfoModel = new AllInfoModel();
                                    HeartModel heartModel = new HeartModel();
                                    allInfoModel.setBloodPressureModel(bloodPressureModel);
                                    // A heart-rate model is attached only when the device reported
                                    // a nonzero rate.
                                    if (bloodPressureModel.getHeartRate() != 0) {
                                        heartModel.setHeart(bloodPressureModel.getHeartRate());
                                        heartModel.setDeviceId(deviceModel.getDeviceId());
                                        allInfoModel.setHeartModel(heartModel);
                                    }

                                    // Equal dp and hp values count as a failed reading; for
                                    // example, dp 0 and hp 0 end the measurement with the failure
                                    // text. Distinct values go on to completion.
                                    if (bloodPressureModel.getDp() == bloodPressureModel.getHp()) {
                                        MeasureBloodPressureActivity.this.runOnUiThread(()-> {
                                            stopMeasure();
                                            isStop = true;
                                            LogUtils.e("TAG", "(1)测量失败");
                                            Log.e(TAG, "测量失败");
                                            tv_hint.setText("测量失败");
                                            tv_heart.stop();
                                            tv_heart.setText("0");
                                            tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");
                                            Log.e(TAG, "结束动画");
                                        });
                                    } else {
                                        // Message 3 runs 1.5 s later. It calls stopMeasure, shows
                                        // the completed text, and then posts message 4, which
                                        // opens the result screen.
                                        handler.sendEmptyMessageDelayed(3, 1500);
                                    }
                                }
                            }
                        });
                    }

                    // A device prompt ends the measurement as a failure: the message is shown as a
                    // toast and, except for one specific message that hides it, also as the bottom
                    // hint.
                    if (baseModel instanceof DevicePromptModel) {
                        MeasureBloodPressureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("TAG", "(2)测量失败");
                                DevicePromptModel promptModel = (DevicePromptModel) baseModel;
                                ToastUtils.showToast(MeasureBloodPressureActivity.this, promptModel.getMessage());
                                tv_heart.setText("0");
                                stopMeasure();
                                tv_hint.setText("测量失败");
                                if ("测量关闭".equals(promptModel.getMessage())) {
                                    tv_hint_bottom.setVisibility(View.GONE);
                                } else {
                                    tv_hint_bottom.setText(promptModel.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    // A null reply counts as a failure and ends the measurement with the wearing
                    // hint.
                    MeasureBloodPressureActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopMeasure();
                            LogUtils.e("TAG", "(3)测量失败");
                            Log.e(TAG, "测量失败");
                            tv_hint.setText("测量失败");
                            tv_heart.stop();
                            tv_heart.setText("0");
                            tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");
                            Log.e(TAG, "结束动画");
                        }
                    });
                }

            }
        });
    }

    /**
     * Sets isCancel so later replies are dropped, clears both hints and calls stopAnim, which
     * empties the Handler queue and so also cancels the timeout. It then tells the device to stop.
     * Callers that show failure text set it after this call, because this method blanks the hints.
     */
    final void stopMeasure() {
        isCancel=true;
        // View errors are caught and printed so that the device stop command in stop() is still
        // sent.
        try {
            tv_hint.setText("");
            tv_hint_bottom.setText("");
            stopAnim();
            btn_stop_measure.setEnabled(true);
            btn_stop_measure.setText("重新测量");
        } catch (Exception e) {
            e.printStackTrace();
        }
        stop();
        if ("7".equalsIgnoreCase(deviceModel.getRecognitionCode())) {
            // Posted after stopAnim has emptied the queue, so message 6 survives and re-enables
            // the button 10 s later.
            handler.sendEmptyMessageDelayed(6, 10000);
            btn_stop_measure.setText("正在停止");
            btn_stop_measure.setEnabled(false);

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 is the location permission that Bluetooth scanning needs. A grant
        // resumes setBluetooth, a denial opens the settings dialog, and other request codes are
        // ignored.
        switch (requestCode) {
            case 101://蓝牙需要位置权限
                // An empty grantResults array, as when the request is cancelled, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setBluetooth();
                } else {
                    Toast.makeText(this, "权限获取失败", Toast.LENGTH_SHORT).show();
                    setPermissionApplyDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the enable-Bluetooth intent. On refusal the button shows a label
        // other than the stop label, so tapping it calls setBluetooth and asks again.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setBluetooth();
            } else {
                ToastUtils.showToast(this, "权限获取失败");
                tv_hint_bottom.setText("");
                tv_hint.setText("");
                btn_stop_measure.setText("打开蓝牙");
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_SETTING) {
            // Back from the settings page: if location permission is now held the flow resumes,
            // otherwise the activity closes.
            if (PermissionUtil.checkLocationPermission(this)) {
                setBluetooth();
            } else {
                ToastUtils.showToast(this, "权限获取失败");
                finish();
            }
        }
    }

    /**
     * Non-cancelable dialog with two exits: refusing closes the activity, and the settings button
     * opens the app details page, whose result returns through onActivityResult.
     */
    private void setPermissionApplyDialog() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("蓝牙扫描需要定位权限。\n请点击“设置”-“权限管理”-“定位”打开所需权限。")
                    .setCancelable(false)
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog,  int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog,  int which) {
                            dialog.dismiss();
                            MeasureBloodPressureActivity.this.startAppSettings();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings intent open this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING);
    }

    /**
     * 开始动画
     */
    public void startAnim() {
        // 加载动画
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        // A linear interpolator keeps the loaded animation at constant speed.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgAnim.startAnimation(operatingAnim);
        // If Bluetooth is off, the animation that was just started is cleared again at once.
        if (!_bluetooth.isEnabled()) {
            imgAnim.clearAnimation();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        // Besides clearing the animation it resets the counter, and
        // removeCallbacksAndMessages(null) drops every pending Handler message. Any delayed step
        // that must survive a stop has to be posted after this call.
        imgAnim.clearAnimation();
        isStop = true;
        tv_heart.stop();
        tv_heart.setText("0");
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created during construction on the main thread, so every message runs on the UI thread.
     * Returning false lets Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage( Message message) {
            switch (message.what) {
                case 1://超时
                    LogUtils.e(TAG, "-----测量超时-----");
                    stopMeasure();
                    LogUtils.e("TAG", "(4)测量失败");
                    Log.e(TAG, "测量失败");
                    tv_hint.setText("测量失败");
                    tv_heart.stop();
                    tv_heart.setText("0");
                    tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");
                    Log.e(TAG, "结束动画");
                    break;
                case 2://心跳处理
                    int i = new Random().nextInt(20) - 10;
                    // Message 2 runs the second half of the simulated counter, from the 170–189
                    // peak down to 30 over 15 s.
                    tv_heart.setInteger(180 + i, 30);
                    tv_heart.setDuration(15000);
                    tv_heart.start();
                    break;
                case 3://测量完成
                    stopMeasure();//停止测量
                    tv_hint.setText("测量完成");
                    tv_heart.setText("");
                    // Posted after stopMeasure because stopMeasure empties the queue; posted
                    // earlier, message 4 would be removed and the result screen would never open.
                    handler.sendEmptyMessageDelayed(4, 500);
                    break;
                case 4://跳转到血压结果页
                    Intent intent = new Intent(MeasureBloodPressureActivity.this, BloodPressureActivity.class);
                    // The result screen receives the reading as "dp-hp" text; for example, dp 80
                    // and hp 120 give "80-120". The current time is stored through spUtils first.
                    intent.putExtra("bloodPressure", bloodPressureModel.getDp() + "-" + bloodPressureModel.getHp());
                    spUtils.setPressure(System.currentTimeMillis());
                    intent.putExtra("userId", spUtils.getUserId());
                    startActivity(intent);
                    finish();
                    break;
                case 5:
                    btn_stop_measure.setText("停止测量");
                    btn_stop_measure.setEnabled(true);
                    break;
                case 6:
                    btn_stop_measure.setText("重新测量");
                    btn_stop_measure.setEnabled(true);
                    break;

            }
            return false;
        }
    });

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.btn_stop_measure:
                // The action depends on the displayed text, so the stop label here must match the
                // text set in startMeasure, connect and the Handler.
                if (btn_stop_measure.getText().toString().equals("停止测量")) {
                    tv_heart.setText("0");
                    stopMeasure();
                } else {
                    setBluetooth();
                }
                break;
            case R.id.tv_back:
                // Stops the device and clears every pending message, so no delayed step can open
                // the result screen or touch views after the activity finishes.
                stop();
                finish();
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                handler.removeMessages(4);
                handler.removeMessages(5);
                handler.removeMessages(6);
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        // Back key or back gesture gets the same cleanup as the toolbar back view, and super still
        // handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回或者手势返回，都停止
            stop();
            finish();
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(5);
            handler.removeMessages(6);
            handler.removeCallbacksAndMessages(null);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Does nothing unless both the presenter and deviceModel are present. It sends command 123
     * without a callback. For code "6" it also sends command 107, and sends 106 when the reply
     * reports no connection or is not a ConnModel.
     */
    private void stop() {
        if (null != MyApplication.getInstance().getDevicePresenter() && null != deviceModel) {
            MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 123, null);
            if ("6".equals(deviceModel.getRecognitionCode())) {
                MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                    @Override
                    public void callBack( BaseModel baseModel) {
                        if (null != baseModel && baseModel instanceof ConnModel) {
                            if (!((ConnModel) baseModel).isConnection()) {
                                LogUtils.e(TAG, "未连接--停止连接");
                                MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 106, null);
                            } else {
                                LogUtils.e(TAG, "已连接--停止测量");
                            }
                        } else {
                            LogUtils.e(TAG, "未连接---停止连接");
                            MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 106, null);
                        }
                    }
                });
            }
        }
    }


}
