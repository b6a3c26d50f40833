/*
 * Runs a heart-rate measurement screen. It checks Bluetooth, then asks the device presenter
 * whether the device is connected and connects it if needed. It then starts a measurement whose
 * callback can return connection status, heart readings, blood-pressure results or device prompts.
 * Background callbacks reach the screen through runOnUiThread or as messages to the handler, which
 * handles the timeout, success, button re-enabling and the move to the result screen. The isCancel
 * flag is set by stopMeasure and cleared by startMeasure, and it makes the screen ignore callbacks
 * that arrive after a stop. The button's label also acts as state: "停止测量" means a press stops the
 * measurement, and any other label restarts through setBluetooth.
 */
package com.welnevik.yilian.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.ScaleAnimHelper;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SvgPathParserUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PathAnimView;
import com.welnevik.yilian.widget.RiseNumberTextView;

import crossoverone.statuslib.StatusUtil;

import java.text.ParseException;

/**
 * 测量心率
 */
public class MeasureHeartRateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 动画
     */
    private Animation operatingAnim;

    /**
     * Pulses the heart_beat icon during a measurement; initAnim creates it once with a 1300 ms
     * cycle.
     */
    private ScaleAnimHelper mScaleAnimHelper;

    /**
     * 心跳线
     */
    PathAnimView heart_beat_line;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 开始测量结束测量点
     */
    @BindView(R.id.btn_stop_measure)
    Button btn_stop_measure;

    /**
     * 返回
     */
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_line)
    TextView tv_line;

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_heart)
    RiseNumberTextView tv_heart;
    @BindView(R.id.heart_beat)
    ImageView heart_beat;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_hint_bottom)
    TextView tv_hint_bottom;
    @BindView(R.id.donghua)
    ImageView donghua;
    @BindView(R.id.text_content_layout)
    LinearLayout text_content_layout;

    /**
     * Frame animation taken from donghua's drawable in initView; startAnim_ZDH and stopAnim_ZDH
     * drive it, so initView must run before either of them.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Read when the activity instance is built; it is null on hardware with no Bluetooth adapter,
     * which setBluetooth checks before anything else.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();

    /**
     * While true, the measurement callback returns at once, so replies that arrive after
     * stopMeasure cannot change the screen or set heartModel.
     */
    boolean isCancel = false;
    /**
     * Found by id in initView instead of being bound; it runs operatingAnim while a measurement is
     * active.
     */
    ImageView imgAnim;


    /**
     * Once this is non-null, the heart line path has been parsed and configured, so initAnim does
     * that setup only once.
     */
    private SvgPathParserUtils mSvgPathParser;

    /**
     * Latest reading of the current measurement. startMeasure resets it to null, HeartModel or
     * finished BloodPressureModel replies fill it, and handler cases 3 and 4 read it.
     */
    HeartModel heartModel;

    /**
     * Device to measure, taken from the intent extra "data" or else from the application. Its
     * recognition code chooses the timeout, the button locking and the path through setBluetooth
     * and stop.
     */
    DeviceModel deviceModel;

    /**
     * Built with no explicit looper while the activity is constructed, so messages run on the main
     * thread and may touch views directly. Codes used: 1 timeout, 3 finished reading, 4 open
     * result screen, 5 and 6 re-enable the button for recognition code "7".
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // startMeasure queues this 120 s or 90 s ahead. It runs only if no finished
                // reading or stop has removed it, and it ends the attempt as failed.
                case 1:
                    LogUtils.e(TAG, "-----测量超时-----");
                    stopMeasure();
                    stopAnim_ZDH();
                    Log.e(TAG, "测量失败");
                    tv_hint.setText("测量失败");
                    tv_heart.stop();
                    tv_heart.setText("0");
                    tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");
                    Log.e(TAG, "结束动画");
                    break;
                case 3://测量成功,停止测量
                    stopMeasure();
                    stopAnim_ZDH();
                    tv_hint.setText("测量成功");
                    LogUtils.e(TAG, "测量结果：" + heartModel.toString());
                    text_content_layout.setVisibility(View.VISIBLE);
                    tv_heart.setText(heartModel.getHeart() + "");
                    // Queued after stopMeasure on purpose: stopMeasure clears every pending
                    // message, so this message survives and opens the result screen 500 ms later,
                    // about 2 s after the finished reading arrived.
                    handler.sendEmptyMessageDelayed(4, 500);
                    break;
                // Queued 15 s after a measurement starts on a code "7" device; it unlocks the
                // button that startMeasure disabled.
                case 5:
                    btn_stop_measure.setText("停止测量");
                    stopAnim_ZDH();
                    btn_stop_measure.setEnabled(true);
                    break;
                // Queued 10 s after stopMeasure on a code "7" device; it unlocks the button and
                // labels it for a restart.
                case 6:
                    btn_stop_measure.setText("重新测量");
                    stopAnim_ZDH();
                    btn_stop_measure.setEnabled(true);
                    break;
                case 4://测量结果
                    Intent intent = new Intent(MeasureHeartRateActivity.this, HeartRateActivity.class);
                    // Records the time of this measurement, passes the reading as the string extra
                    // "heart_rate_num" with the user id, and finishes this screen so back does not
                    // return to it.
                    spUtils.setHeart(System.currentTimeMillis());
                    intent.putExtra("heart_rate_num", heartModel.getHeart() + "");
                    intent.putExtra("userId", spUtils.getUserId());
                    startActivity(intent);
                    finish();
                    break;
            }
            return false;
        }
    });

    /**
     * initView must come before initAnim, which uses heart_beat_line found in initView, and
     * deviceModel must be set before setBluetooth reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_measure);
        initView();
        initAnim();
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        if (deviceModel == null) {
            deviceModel = MyApplication.getInstance().getDeviceModel();
        }
        setBluetooth();
    }


    /**
     * Without an adapter it shows a toast and finishes. If Bluetooth is off, it asks the system to
     * enable it with request code 1, and onActivityResult calls this method again. If Bluetooth is
     * on, recognition code "6" goes straight to startMeasure and other codes go through isConnect.
     * A null deviceModel leaves the screen as it is.
     */
    private void setBluetooth() {
        if (_bluetooth == null) {
            Toast.makeText(this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            if (!_bluetooth.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 1);
            } else {
                if (deviceModel != null) {
                    tv_hint_bottom.setText("");
                    tv_hint.setText("连接中");
                    btn_stop_measure.setText("正在连接...");
                    if ("6".equals(deviceModel.getRecognitionCode())) {
                        startMeasure();
                    } else {
                        isConnect();
                    }
                }
            }
        }
    }

    /**
     * initAnim is guarded by null checks, so repeated resumes reuse the animations already built.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));
        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable drawable = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // The cast needs donghua's drawable to be an AnimationDrawable; any other drawable throws
        // ClassCastException here.
        animationDrawable = (AnimationDrawable) donghua.getDrawable();
        tvTitle.setText("测量心率");
        imgAnim = (ImageView) findViewById(R.id.img_anim);
        heart_beat_line = (PathAnimView) findViewById(R.id.heart_beat_line);
        btn_stop_measure.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_hint_bottom.setText("");
        tv_hint.setText("连接中");
        btn_stop_measure.setText("正在连接...");
        // Stops the frame animation so the screen opens still while it shows "connecting".
        stopAnim_ZDH();
    }

    private void initAnim() {
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
        }
        if (mScaleAnimHelper == null) {
            mScaleAnimHelper = new ScaleAnimHelper();
            mScaleAnimHelper.initAnim().setAnimTime(1300);
        }
        if (mSvgPathParser == null) {
            mSvgPathParser = new SvgPathParserUtils();
            try {
                // Parses the path string resource into a Path. On ParseException the line gets no
                // source path, but its 2000 ms draw time is still set below.
                Path p = mSvgPathParser.parsePath(getApplication().getResources().
                        getString(R.string.electrocardiogram));
                heart_beat_line
                        .setSourcePath(p)
                        .setColor(0xFFFFFFFF)
                        .setStrokeWidth(5);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            heart_beat_line.getPathAnimHelper().setAnimTime(2000);
        }
    }

    /**
     * 开始转动画
     */
    private void startAnim_ZDH() {
        animationDrawable.start();
    }

    /**
     * 结束转动画
     */
    final void stopAnim_ZDH() {
        animationDrawable.stop();
    }

    /**
     * Starts the rotating image, the pulsing icon and the drawn heart line together; stopAnim
     * undoes each of these.
     */
    private void startAnim() {
        imgAnim.startAnimation(operatingAnim);
        mScaleAnimHelper.startHeartBeat(heart_beat);
        heart_beat_line.startAnim();
    }

    /**
     * Besides stopping the three animations and zeroing the counter, it empties the handler queue,
     * which cancels the pending timeout and any queued success or navigation.
     */
    public void stopAnim() {
        tv_heart.stop();
        tv_heart.setText("0");
        imgAnim.clearAnimation();
        mScaleAnimHelper.stopAnim();
        heart_beat_line.stopAnim();
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sends request 107 and reads the reply as connection status. A connected device goes to
     * startMeasure, otherwise connect is tried. A null reply or one that is not a ConnModel is
     * ignored and leaves the "connecting" screen in place.
     */
    private void isConnect() {
        LogUtils.e(TAG, "检查是否连接");
        MyApplication.getInstance().getDevicePresenter()
                .getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                    @Override
                    public void callBack(BaseModel baseModel) {
                        // The presenter's callback may arrive off the main thread, so view changes
                        // are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseModel != null && baseModel instanceof ConnModel) {
                                    ConnModel connModel = (ConnModel) baseModel;
                                    if (connModel.isConnection()) {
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

    /**
     * Sends request 105. Success starts the measurement and its animations and hides the text
     * layout. Failure resets the screen and labels the button "重新测量", so the next press runs
     * setBluetooth again.
     */
    private void connect() {
        MyApplication.getInstance().getDevicePresenter()
                .getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
                    @Override
                    public void callBack(BaseModel baseModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseModel != null && baseModel instanceof ConnModel) {
                                    ConnModel connModel = (ConnModel) baseModel;
                                    if (connModel.isConnection()) {
                                        LogUtils.e(TAG, "连接成功--去测量");
                                        tv_hint.setText("连接成功");
                                        tv_hint_bottom.setText("连接成功，准备测量！");
                                        startMeasure();
                                        startAnim();
                                        startAnim_ZDH();
                                        text_content_layout.setVisibility(View.GONE);
                                    } else {
                                        LogUtils.e(TAG, "连接失败");
                                        stopAnim();
                                        stopAnim_ZDH();
                                        btn_stop_measure.setEnabled(true);
                                        tv_heart.setText("0");
                                        btn_stop_measure.setText("重新测量");
                                        tv_hint.setText("连接失败");
                                        tv_hint_bottom.setText("连接失败，请确保设备已经连接！");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Clears isCancel and heartModel so the new attempt starts fresh. It arms the timeout (120 s
     * for code "6", 90 s otherwise), starts the animations and sends request 114, whose callback
     * may fire many times with different model types.
     */
    private void startMeasure() {
        isCancel = false;
        heartModel = null;
        if ("6".equals(deviceModel.getRecognitionCode())) {
            tv_hint.setText("正在连接");
            tv_hint_bottom.setText("请确保设备已开启！");
            handler.sendEmptyMessageDelayed(1, 120 * 1000);
        } else {
            tv_hint.setText("测量中...");
            tv_hint_bottom.setText("测量中请保持安静！");
            handler.sendEmptyMessageDelayed(1, 90 * 1000);
        }
        startAnim();
        startAnim_ZDH();
        tv_heart.setText("0");
        btn_stop_measure.setText("停止测量");
        btn_stop_measure.setEnabled(true);
        // On code "7" the button is disabled and labelled "进行中" until message 5 unlocks it 15 s
        // later. Because the label is not "停止测量", a press in that window would restart rather than
        // stop.
        if ("7".equalsIgnoreCase(deviceModel.getRecognitionCode())) {
            handler.sendEmptyMessageDelayed(5, 15000);
            btn_stop_measure.setEnabled(false);
            btn_stop_measure.setText("进行中");
        }
        MyApplication.getInstance().getDevicePresenter()
                .getData(deviceModel, 114, new PublicCallBack.ModelCallBack() {
                    @Override
                    public void callBack(BaseModel model) {
                        // Drops every reply after stopMeasure, including a late finished reading
                        // that would otherwise queue message 3.
                        if (isCancel) {
                            return;
                        }
                        if (model != null) {
                            // A connection reply here only updates labels or ends the attempt. On
                            // failure the device's own message, if not empty, replaces the default
                            // bottom hint.
                            if (model instanceof ConnModel) {
                                ConnModel connModel = (ConnModel) model;
                                runOnUiThread(() -> {
                                if (connModel.isConnection()) {
                                    LogUtils.e(TAG, "连接成功");
                                    LogUtils.e(TAG, "开始测量");
                                    btn_stop_measure.setEnabled(true);
                                    btn_stop_measure.setText("停止测量");
                                    tv_hint.setText("连接成功");
                                    tv_hint_bottom.setText("连接成功，准备测量！");
                                    tv_hint.setText("测量中...");
                                    tv_hint_bottom.setText("测量中请保持安静！");
                                } else {
                                    LogUtils.e(TAG, "连接失败");
                                    stopAnim();
                                    stopAnim_ZDH();
                                    btn_stop_measure.setEnabled(true);
                                    tv_heart.stop();
                                    tv_heart.setText("0");
                                    btn_stop_measure.setText("重新测量");
                                    tv_hint.setText("连接失败");
                                    if (!TextUtils.isEmpty(connModel.getMsg())) {
                                        LogUtils.e(TAG, "测量结果==1" + connModel.getMsg());
                                        tv_hint_bottom.setText(connModel.getMsg());
                                    } else {
                                        tv_hint_bottom.setText("连接失败，请确保设备已开启");
                                    }
                                }
                                });
                            }
                            AllInfoModel allInfoModel = new AllInfoModel();
                            if (model instanceof HeartModel) {
                                heartModel = (HeartModel) model;
                                allInfoModel.setHeartModel(heartModel);
                            }

                            // Only a finished blood-pressure result replaces heartModel. A
                            // non-zero rate copies the rate and the finish flag; a zero rate shows
                            // failure text, and heartModel keeps whatever its defaults are.
                            if (model instanceof BloodPressureModel) {
                                BloodPressureModel mModel = (BloodPressureModel) model;
                                if (mModel.isFinish()) {
                                    heartModel = new HeartModel();
                                    if (mModel.getHeartRate() != 0) {
                                        heartModel.setHeart(mModel.getHeartRate());
                                        heartModel.setFinish(mModel.isFinish());
                                    } else {
                                        tv_heart.setText("0");
                                        tv_hint.setText("测量失败");
                                    }
                                }

                            }

                            // A device prompt ends the measurement and shows its text as a toast
                            // and as the bottom hint. The exact text "测量关闭" hides the bottom hint
                            // instead.
                            if (model instanceof DevicePromptModel) {
                                runOnUiThread(() -> {
                                    DevicePromptModel promptModel = (DevicePromptModel) model;
                                    ToastUtils.showToast(MeasureHeartRateActivity.this, promptModel.getMessage());
                                    stopMeasure();
                                    stopAnim_ZDH();
                                    tv_heart.setText("0");
                                    tv_hint.setText("测量失败");
                                    LogUtils.e(TAG, "测量结果==" + promptModel.getMessage());
                                    if ("测量关闭".equals(promptModel.getMessage())) {
                                        tv_hint_bottom.setVisibility(View.GONE);
                                    } else {
                                        tv_hint_bottom.setText(promptModel.getMessage());
                                    }
                                });
                            }

                            // A heart value of 0 or above 220 counts as a failed reading. For
                            // example, 230 fails at once. A value of 72 that is not finished is
                            // shown live, and 72 with the finish flag queues message 3 after 1.5
                            // s.
                            if (heartModel != null) {
                                if (heartModel.getHeart() == 0 || heartModel.getHeart() > 220) {
                                    runOnUiThread(() -> {
                                        stopMeasure();
                                        stopAnim_ZDH();
                                        tv_heart.stop();
                                        tv_heart.setText("0");
                                        btn_stop_measure.setText("重新测量");
                                        tv_hint.setText("测量失败");
                                        tv_hint_bottom.setText("测量失败,请检查设备是否正确佩戴！");
                                    });
                                } else {
                                    if (heartModel.isFinish()) {
                                        handler.sendEmptyMessageDelayed(3, 1500);
                                    } else {
                                        runOnUiThread(() -> {
                                            tv_heart.setText(heartModel.getHeart() + "");
                                        });
                                    }
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Sets isCancel first, so callbacks already in flight are dropped. Screen resets go through
     * runOnUiThread, and stop() tells the device to halt. When called on the main thread the
     * posted reset runs at once and clears the queue, so the code "7" message 6 queued afterwards
     * survives and unlocks the "正在停止" button 10 s later.
     */
    final void stopMeasure() {

        isCancel = true;
        try {
            runOnUiThread(() -> {
                stopAnim();
                btn_stop_measure.setEnabled(true);
                btn_stop_measure.setText("重新测量");
                stopAnim_ZDH();
                tv_hint_bottom.setText("");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        stop();
        if (deviceModel != null && "7".equalsIgnoreCase(deviceModel.getRecognitionCode())) {
            handler.sendEmptyMessageDelayed(6, 10000);
            btn_stop_measure.setText("正在停止");
            btn_stop_measure.setEnabled(false);
        }
    }

    /**
     * The button's current label decides its action: "停止测量" stops the measurement, and any other
     * label ("重新测量", "打开蓝牙", "正在连接...") starts again through setBluetooth.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_stop_measure://点击停止测量
                if (btn_stop_measure.getText().toString().equals("停止测量")) {
                    tv_heart.setText("0");
                    tv_hint.setText("");
                    stopMeasure();
                    stopAnim_ZDH();
                } else {
                    setBluetooth();
                }
                break;
            // Stops, finishes and empties the handler queue, so a queued message 3 or 4 cannot
            // open the result screen after the user has left.
            case R.id.tv_back:
                stopMeasure();
                stopAnim_ZDH();
                finish();
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                handler.removeMessages(4);
                handler.removeMessages(5);
                handler.removeMessages(6);
                handler.removeCallbacksAndMessages(null);
                break;
            default:
                break;
        }
    }

    /**
     * Request 1 comes from setBluetooth. If the user grants it, the connection starts again. If
     * refused, the button reads "打开蓝牙", and a press then calls setBluetooth and asks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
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
     * The back key halts the device through stop() without resetting the screen, finishes and
     * clears queued messages. The super call keeps the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Returns without effect if there is no presenter or no device. Otherwise it sends request 115
     * with no callback. For code "6" it also queries request 107 and sends request 106 when the
     * reply says not connected, is null or is not a ConnModel.
     */
    private void stop() {
        if (MyApplication.getInstance().getDevicePresenter() == null) {
            return;
        }
        if (deviceModel == null) {
            return;
        }
        MyApplication.getInstance().getDevicePresenter()
                .getData(deviceModel, 115, null);
        if ("6".equals(deviceModel.getRecognitionCode())) {
            MyApplication.getInstance().getDevicePresenter()
                    .getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof ConnModel) {
                                if (!((ConnModel) model).isConnection()) {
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
