/*
 * Runs one blood-oxygen measurement against a wearable device. onCreate takes the DeviceModel from
 * the intent extra "data" or from the application. setBluetooth then checks the adapter, isConnect
 * asks for the link state, connect runs only when that reply says the device is not connected, and
 * startMeasure sends the measurement request. Device replies come back through PublicCallBack
 * callbacks and are moved onto the UI thread. The handler field drives the rising value, the
 * 60-second timeout, the success display and the hand-off to OxygenActivity. The isCancel flag,
 * set by stopMeasure, makes later replies be ignored, and the button's current label decides
 * whether a tap stops or restarts.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.SengMessageUtils;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.RiseNumberTextView;

import crossoverone.statuslib.StatusUtil;

import java.util.Random;

public class MeasureBloodOxygenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_heart)
    RiseNumberTextView tv_heart;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_hint_bottom)
    TextView tv_hint_bottom;
    @BindView(R.id.btn_stop_measure)
    Button btn_stop_measure;
    /**
     * getDefaultAdapter returns null on a device without Bluetooth hardware; setBluetooth checks
     * for that before any use.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();
    /**
     * Set from the BloodoXygenModel reply. Handler messages 3 and 4 read it, and message 3 is
     * posted only in the branch that assigns it first.
     */
    BloodoXygenModel bloodoXygenModel;
    /**
     * May stay null if neither the intent nor the application supplies a device; setBluetooth then
     * starts no connection.
     */
    DeviceModel deviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_oxygen_measure);
        initView();
        // Falls back to the application's stored device when the launching intent carries none.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (deviceModel == null) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
        setBluetooth();

    }

    /**
     * Checks in order. With no adapter it finishes the activity. With the adapter off it asks the
     * user to enable it, using request code 1, which onActivityResult handles. Only when Bluetooth
     * is on and a device is known does it reset the labels and call isConnect. The retry button
     * and onActivityResult also call it, so every retry passes through the same checks.
     */
    private void setBluetooth() {
        if (_bluetooth == null) {
            Toast.makeText(this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
            finish();
        } else if (!_bluetooth.isEnabled()) {
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enabler, 1);
        } else if (deviceModel != null) {
            tv_hint_bottom.setText("");
            tv_hint.setText("连接中");
            btn_stop_measure.setText("正在连接...");
            isConnect();
        }
    }

    /**
     * Created as a field on the UI thread, so its messages run on the main looper even when
     * callbacks post them from elsewhere. Message 1 moves the displayed value, 2 is the timeout, 3
     * shows success and 4 opens the result screen.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case 1://血氧数值跳动
                    // nextInt(4) gives 0 to 3, so the display shows 95% to 98%; a draw of 2 shows
                    // 97%. The next tick is posted 1 to 4 seconds later (3 gives 4000 ms), so the
                    // value keeps changing until message 1 is removed.
                    int number = new Random().nextInt(4);
                    int bloodoxygen = number + 95;
                    tv_heart.setText(bloodoxygen + "%");
                    int time = new Random().nextInt(4);
                    int timeLimit = time + 1;
                    handler.sendEmptyMessageDelayed(1, timeLimit * 1000);
                    break;
                // Posted 60 seconds after startMeasure. stopAnim removes it when the measurement
                // ends sooner.
                case 2://超时
                    LogUtils.e(TAG, "-----测量超时-----");
                    handler.removeMessages(1);
                    stopMeasure();
                    btn_stop_measure.setText("重新测量");
                    tv_hint.setText("测量失败");
                    tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");

                    break;
                // Success: records the current time in spUtils, then waits 500 ms before message 4
                // so the final value stays visible before the screen changes.
                case 3:
                    stopMeasure();
                    tv_hint.setText("测量成功");
                    tv_heart.setText(bloodoXygenModel.getBloodoXygen() + "%");
                    spUtils.setOxygen(System.currentTimeMillis());
                    handler.sendEmptyMessageDelayed(4, 500);
                    break;
                // Passes the reading as the string extra "oxygen" along with the user id, then
                // finishes this screen.
                case 4:

                    Intent intent = new Intent(MeasureBloodOxygenActivity.this, OxygenActivity.class);
                    intent.putExtra("oxygen", String.valueOf(bloodoXygenModel.getBloodoXygen()));
                    intent.putExtra("userId", spUtils.getUserId());
                    startActivity(intent);
                    finish();
                    break;

            }
            return false;
        }
    });
    /**
     * Found by id in initView rather than bound, so startAnim and stopAnim need initView to have
     * run first.
     */
    View imgAnim;


    /**
     * Sets the toolbar and status-bar colours and the initial connecting labels. It runs before
     * the device is resolved, so these labels show even if setBluetooth then finishes the
     * activity.
     */
    private void initView() {
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable drawable = getResources().getDrawable(R.drawable.back);//new一个Drawable对象
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("测量血氧");
        imgAnim = findViewById(R.id.img_anim);
        btn_stop_measure.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_hint_bottom.setText("");
        tv_hint.setText("连接中");
        btn_stop_measure.setText("正在连接...");
    }

    private Animation operatingAnim;

    /**
     * Loads R.anim.tip with a linear interpolator, so the animation moves at a steady rate through
     * each cycle.
     */
    private void startAnim() {
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgAnim.startAnimation(operatingAnim);
    }

    /**
     * Besides stopping the animation and the number view, removeCallbacksAndMessages(null) drops
     * every pending handler message. That also cancels a queued success (3) or navigation (4)
     * step.
     */
    public void stopAnim() {
        imgAnim.clearAnimation();
        tv_heart.stop();
        tv_heart.setText("0");
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Sends request 107 and handles the reply on the UI thread. A ConnModel that reports a
     * connection starts measuring; otherwise connect is tried. A null reply or any other model
     * type leaves the screen in its connecting state.
     */
    private void isConnect() {
        LogUtils.e(TAG, "检查是否连接");
        //检查手环是否已连接
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(final BaseModel model) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) {
                            if (model instanceof ConnModel) {
                                //已经连接。
                                if (((ConnModel) model).isConnection()) {
                                    LogUtils.e(TAG, "已经连接--去测量");
                                    startMeasure();
                                } else {
                                    LogUtils.e(TAG, "没有连接--去连接");
                                    tv_hint.setText("正在连接");
                                    connect();
                                }
                            }

                        }

                    }
                });

            }
        });
    }

    /**
     * Sends request 105. A connected reply shows a success hint and starts measuring. A failed one
     * stops the animation and sets the retry label, which onClick treats as a restart through
     * setBluetooth.
     */
    private void connect() {
        //没有连接-连接手环
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(final BaseModel model) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) {
                            if (model instanceof ConnModel) {
                                //已经连接。
                                if (((ConnModel) model).isConnection()) {
                                    LogUtils.e(TAG, "连接成功--去测量");
                                    tv_hint.setText("连接成功");
                                    tv_hint_bottom.setText("连接成功，准备测量！");
                                    startMeasure();

                                } else {
                                    LogUtils.e(TAG, "连接失败");
                                    stopAnim();
                                    btn_stop_measure.setEnabled(true);
                                    tv_heart.setText("0%");
                                    btn_stop_measure.setText("重新测量");
                                    tv_hint.setText("连接失败");
                                    tv_hint_bottom.setText("连接失败，请确保设备已经连接！");

                                }
                            }

                        }

                    }

                });

            }
        });
    }


    /**
     * isCancel is cleared before the request so replies to this run are not dropped. Both timers
     * are posted before the request, so the timeout also covers a device that never answers.
     * Replies may be a ConnModel (status labels), a BloodoXygenModel (the result), a
     * DevicePromptModel (a device message) or null (a failure).
     */
    private void startMeasure() {
        isCancel = false;
        startAnim();
        tv_heart.setText("0%");
        btn_stop_measure.setText("停止测量");
        tv_hint_bottom.setText("测量中请保持安静!");
        btn_stop_measure.setEnabled(true);
        tv_hint.setText("测量中...");
        handler.sendEmptyMessageDelayed(1, 1000);  //启动数值跳动
        handler.sendEmptyMessageDelayed(2, 1000 * 60);  //启动超时
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 130, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(final BaseModel model) {
                // Once stopMeasure has set isCancel, every later reply to this request is dropped,
                // so a late result cannot overwrite a stopped or failed screen.
                if (isCancel) return;
                if (model != null) {
                    if (model instanceof ConnModel) {
                        final ConnModel connModel = (ConnModel) model;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        if (((ConnModel) model).isConnection()) {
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
                            // Shows the device's own message when it sent one, otherwise a fixed
                            // hint.
                            if (!TextUtils.isEmpty(connModel.getMsg())) {
                                tv_hint_bottom.setText(connModel.getMsg());
                            } else {
                                tv_hint_bottom.setText("连接失败，请确保设备已开启");
                            }

                        }
                            }
                        });

                    }
                    // The instanceof checks are separate if statements, not an else chain, so each
                    // reply type is tested on its own.
                    if (model instanceof BloodoXygenModel) {
                        bloodoXygenModel = (BloodoXygenModel) model;
                        SengMessageUtils sengMessageUtils = new SengMessageUtils(MeasureBloodOxygenActivity.this);
                        AllInfoModel allInfoModel = new AllInfoModel();
                        allInfoModel.setBloodoXygenModel(bloodoXygenModel);
                        LogUtils.e(TAG, "测量结果：" + bloodoXygenModel.toString());

                        // Accepts 90 to 100 inclusive. For example, 96 posts message 3 after 1500
                        // ms, while 88 or 101 fail at once. The ticking value keeps running during
                        // that 1.5 s delay.
                        if (bloodoXygenModel.getBloodoXygen() <= 100 && bloodoXygenModel.getBloodoXygen() >= 90) {
                            handler.sendEmptyMessageDelayed(3, 1500);
                        } else {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    handler.removeMessages(1);
                                    stopMeasure();
                                    btn_stop_measure.setText("重新测量");
                                    tv_hint.setText("测量失败");
                                    tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");
                                }
                            });


                        }

                    }
                    // A device prompt ends the run: its message appears both as a toast and as the
                    // bottom hint.
                    if (model instanceof DevicePromptModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DevicePromptModel devicePromptModel = (DevicePromptModel) model;
                                ToastUtils.showToast(MeasureBloodOxygenActivity.this, devicePromptModel.getMessage());
                                tv_heart.setText("0");
                                stopMeasure();
                                tv_hint.setText("测量失败");
                                tv_hint_bottom.setText(devicePromptModel.getMessage());
                            }
                        });
                    }
                } else {
                    // A null reply counts as a failed measurement.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopMeasure();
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
     * Set by stopMeasure, cleared by startMeasure, and read in the measurement callback to drop
     * replies after a stop.
     */
    boolean isCancel = false;

    /**
     * Sets isCancel at once, before posting the UI reset, so a reply arriving in between is
     * already ignored. It then sends request 131 with no callback. It is called from the handler,
     * the button and the reply callbacks alike.
     */
    private void stopMeasure() {
        isCancel = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(1);
                tv_hint_bottom.setText("");
                stopAnim();
                btn_stop_measure.setEnabled(true);
                btn_stop_measure.setText("重新测量");
            }
        });

        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 131, null);
    }


    /**
     * The back label sends request 131 only when both the presenter and the device exist, clears
     * all handler messages and finishes. The button stops only while it shows the label set by
     * startMeasure; any other label, such as connecting, retry or open Bluetooth, reruns
     * setBluetooth.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:

                if (MyApplication.getInstance().getDevicePresenter() != null && deviceModel != null) {
                    MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 131, null);
                }
                handler.removeCallbacksAndMessages(null);
                finish();
                break;
            case R.id.btn_stop_measure:
                if (btn_stop_measure.getText().toString().equals("停止测量")) {
                    tv_heart.setText("0%");
                    tv_hint.setText("");
                    stopMeasure();
                } else {
                    setBluetooth();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers the enable request from setBluetooth. On OK it runs the checks again. On refusal
        // it sets the open-Bluetooth label, so the next tap goes back to setBluetooth.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setBluetooth();
            } else {
                ToastUtils.showToast(this, "权限获取失败");
                tv_hint_bottom.setText("");
                tv_hint.setText("");
                btn_stop_measure.setText("打开蓝牙");
            }
        }
    }

    /**
     * The back key does the same cleanup as the back label and still passes the event to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MyApplication.getInstance().getDevicePresenter() != null && deviceModel != null) {
                MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 131, null);
            }
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeCallbacksAndMessages(null);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
