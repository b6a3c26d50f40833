/*
 * Runs a sleep-data screen with two jobs: a looping animation and a device sync. On create,
 * initView styles the toolbar and builds three note drawables. startAnim then makes imgAnim fade
 * and swing forever and starts a handler loop; every 500 ms it adds an ImageView to anim_layout,
 * flies it along a cubic Bézier curve and removes it when done. A tap on btn_stop_measure from 8
 * o'clock on walks a chain: setBluetooth makes sure Bluetooth is on, isConnect asks the device
 * presenter for the connection state, connect is tried if needed, and getData fetches a SleepModel
 * and hands its total to SleepActivity. stopAnim, run from onDestroy, ends the loop.
 */
package com.welnevik.yilian.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MaiDiJiaSleepDataActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.btn_stop_measure)
    Button btn_stop_measure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_line)
    TextView tv_line;

    @BindView(R.id.tv_hint_bottom)
    TextView tv_hint_bottom;

    @BindView(R.id.anim_layout)
    RelativeLayout anim_layout;
    @BindView(R.id.img_anim)
    ImageView imgAnim;
    @BindView(R.id.img_anim_z)
    ImageView img_anim_z;

    /**
     * Picks each note's final rotation in getEnterAnimator.
     */
    private Random mRandom = new Random();
    private int mDrawableHeight;
    private int mDrawableWidth;
    private List<Drawable> mDrawables;//音符资源
    /**
     * Layout params of img_anim_z, reused for every note so each one starts at that view's layout
     * position.
     */
    private RelativeLayout.LayoutParams mNoteParams;

    DeviceModel deviceModel;

    /**
     * Index of the drawable for the next note; the handler advances it and wraps it to 0 at the
     * list size.
     */
    int mIndex;
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();// 获取本地蓝牙适配器，即蓝牙设备
    /**
     * Height of img_anim_z, read in initView; the Bézier control points are placed relative to it.
     */
    int mHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maidijia_sleep);
        // Device model taken from the application; setBluetooth only starts syncing when it is
        // non-null.
        deviceModel = MyApplication.getInstance().getDeviceModel();
        initView();
        startAnim();
    }

    /**
     * 开启蓝牙
     */
    private void setBluetooth() {

        // A null default adapter means the phone has no Bluetooth, so the screen shows a toast and
        // closes.
        if (_bluetooth == null) {
            // 设备不支持蓝牙
            Toast.makeText(MaiDiJiaSleepDataActivity.this, "本机没有找到蓝牙硬件或驱动！", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        //判断蓝牙是否开启
        if (!_bluetooth.isEnabled()) {
            // 若未打开蓝牙，则开启蓝牙
            Intent enabler = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1 is matched in onActivityResult, which calls setBluetooth again once
            // the user allows Bluetooth.
            startActivityForResult(enabler, 1);

        } else {
            //已经开启

            //判断设备有没有连接
            if (deviceModel != null) {
                // isConnect begins the presenter chain; without a device model the tap does
                // nothing further.
                isConnect();
            }
        }
    }

    private void initView() {
        StatusUtil.setSystemStatus(this, false, false);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.measureToolbarColor));

        toolbar.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        tv_line.setBackgroundColor(getResources().getColor(R.color.measureToolbarColor));
        Drawable d = getResources().getDrawable(R.drawable.back);

        tv_back.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
        tv_back.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.white));


        tvTitle.setText("睡眠数据");

        tv_hint_bottom.setText("请在早上8点以后\n摇晃/敲击纽扣两下唤醒设备");

        Drawable drawable1 = getResources().getDrawable(R.mipmap.sleep_z);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.sleep_z);
        mDrawables = new ArrayList<>();
        // Three entries let mIndex cycle 0, 1, 2; entry 0 is drawable1 and the rest are drawable2,
        // both loaded from the same mipmap.
        for (int i = 0; i < 3; i++) {
            mDrawables.add(i == 0 ? drawable1 : drawable2);
        }
        mDrawableHeight = drawable1.getIntrinsicHeight() / 2;
        mDrawableWidth = drawable1.getIntrinsicWidth() / 2;
        // The cast holds only while img_anim_z sits directly inside a RelativeLayout.
        mNoteParams = (RelativeLayout.LayoutParams) img_anim_z.getLayoutParams();
        mHeight = img_anim_z.getHeight();

    }

    private void startAnim() {
        //中间基础旋转摇摆动画
        {
            // Alpha 1 to 0.2 and a -30 degree turn about the icon's centre each take 1000 ms,
            // reverse and repeat without end, so imgAnim fades and swings out and back every 2000
            // ms.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            alphaAnimation.setDuration(1000);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setFillBefore(true);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);

            animationSet.addAnimation(alphaAnimation);

            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -30.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(1000);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setFillBefore(true);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            animationSet.addAnimation(rotateAnimation);
            imgAnim.startAnimation(animationSet);

            // A zero delay posts message 1 at once, which starts the note loop in handler.
            handler.sendEmptyMessageDelayed(1, 0);
        }
    }

    /*
     * 动画结束后销毁视图
     * */
    private class AnimEndListener extends AnimatorListenerAdapter {
        private View target;

        public AnimEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removing each note when it ends keeps anim_layout from filling up. A new note
            // arrives every 500 ms and each lives about 3000 ms, so roughly six are on screen at
            // once.
            anim_layout.removeView(target);
        }
    }

    private void addMusicNote(int resId) {
        final ImageView icon = new ImageView(this);
        icon.setImageDrawable(mDrawables.get(resId));
        // Every note shares mNoteParams, so all of them start at img_anim_z's layout position
        // before the animators move them.
        anim_layout.addView(icon, mNoteParams);

        Animator animator = getFinalAnimator(icon);
        //动画结束后移除视图
        animator.addListener(new AnimEndListener(icon));
        animator.start();
    }

    private Animator getFinalAnimator(View target) {
        AnimatorSet enterAnimatorSet = getEnterAnimator(target);//进入动画
        ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);//贝塞尔动画

        AnimatorSet finalAnimatorSet = new AnimatorSet();
        // The enter animation (1000 ms, then a 2000 ms rotation, 3000 ms in all) runs alongside
        // the 2000 ms path, so the set ends after 3000 ms. setInterpolator on the set replaces the
        // child interpolators with AccelerateInterpolator.
        finalAnimatorSet.playTogether(enterAnimatorSet, bezierValueAnimator);
        finalAnimatorSet.setInterpolator(new AccelerateInterpolator());
        finalAnimatorSet.setTarget(target);
        return finalAnimatorSet;
    }

    /*
     * 进入动画
     * */
    private AnimatorSet getEnterAnimator(final View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.1f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0f, 1f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(1000);
        enter.setInterpolator(new AccelerateInterpolator());
        enter.playTogether(alpha, scaleX, scaleY);

        AnimatorSet allEnter = new AnimatorSet();
        // nextInt(45) gives a whole number from 0 to 44, so each note ends turned by up to 44
        // degrees.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, View.ROTATION, 0, mRandom.nextInt(45));
        rotation.setDuration(2000);
        allEnter.playSequentially(enter, rotation);
        return allEnter;
    }

    /*
     * 贝塞尔动画
     * */
    private ValueAnimator getBezierValueAnimator(View target) {
        //初始化一个贝塞尔计算器
        BezierEvaluator evaluator = new BezierEvaluator(new PointF(imgAnim.getLeft() + imgAnim.getWidth() / 2, mHeight - mHeight / 4),
                new PointF(imgAnim.getLeft() + imgAnim.getWidth() / 2, mHeight - mHeight / 2));

        // Control points sit on imgAnim's horizontal centre using integer halves; for example,
        // left 100 and width 61 give x 130. Their heights are mHeight - mHeight/4 and mHeight -
        // mHeight/2, for example 75 and 50 when mHeight is 100. The path then runs to imgAnim's
        // right edge, five img_anim_z heights above imgAnim's top.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(img_anim_z.getX(), imgAnim.getX()),
                new PointF(imgAnim.getRight(), imgAnim.getTop() - img_anim_z.getHeight() * 5));
        //动画更新时调用
        animator.addUpdateListener(new BezierListener(target));
        animator.setDuration(2000);
        return animator;
    }

    /**
     * 贝塞尔计算器
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF pointF1;
        private PointF pointF2;


        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float t, PointF pointF0, PointF pointF3) {
            // A new PointF is made on each call, so values returned earlier are not changed by
            // later frames.
            PointF pointF = new PointF();
            // This is a cubic Bézier in Bernstein form: t of 0 gives pointF0, t of 1 gives
            // pointF3, and pointF1 and pointF2 pull the curve between them. For x values 0, 100,
            // 100 and 200 at t 0.5, the sum is (0 + 300 + 300 + 200) / 8 = 100.
            pointF.x = pointF0.x * (1 - t) * (1 - t) * (1 - t)
                    + 3 * pointF1.x * t * (1 - t) * (1 - t)
                    + 3 * pointF2.x * t * t * (1 - t)
                    + pointF3.x * t * t * t;
            pointF.y = pointF0.y * (1 - t) * (1 - t) * (1 - t)
                    + 3 * pointF1.y * t * (1 - t) * (1 - t)
                    + 3 * pointF2.y * t * t * (1 - t)
                    + pointF3.y * t * t * t;
            return pointF;
        }
    }

    private class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public BezierListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //获取当前贝塞尔算出来的点 x,y 坐标
            PointF pointF = (PointF) animation.getAnimatedValue();

            target.setX(pointF.x);
            target.setY(pointF.y);

            // Alpha falls from 1 to 0 with the animated fraction; for example, a quarter of the
            // way gives 0.75.
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    /**
     * The handler is created with the activity on the thread that builds it, normally the main
     * thread, so note views are added there. Message 1 re-posts itself every 500 ms until stopAnim
     * removes it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mIndex++;
                    // The index wraps at the list size, so with three drawables it runs 1, 2, 0, 1
                    // and so on from the first message.
                    if (mIndex >= mDrawables.size()) {
                        mIndex = 0;
                    }
                    addMusicNote(mIndex);
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;

                default:
                    break;

            }
            // Returning false lets Handler's own handleMessage run after this, and here that does
            // nothing.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removing message 1, the loop would keep adding notes after the screen is gone.
        stopAnim();
    }

    public void stopAnim() {
        imgAnim.clearAnimation();
        img_anim_z.clearAnimation();
        handler.removeMessages(1);
    }


    @OnClick({R.id.tv_back, R.id.btn_stop_measure})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_back:
                finish();
                break;

            case R.id.btn_stop_measure:

                Date date = Calendar.getInstance().getTime();
                // Before 8 o'clock local time (hours 0 to 7) the sync is refused; for example,
                // 07:59 stops here while 08:00 goes on to setBluetooth.
                if (date.getHours() < 8) {
                    showToast("睡眠数据暂未生成，请8点以后查看！");
                    return;
                }
                int hour = date.getHours();//小时
                setBluetooth();
                break;
        }
    }

    private void isConnect() {
        LogUtils.e(TAG, "检查是否连接");
        showProgress("正在同步数据");
        // Request 107 is answered with a ConnModel, and the branch runs on the UI thread. A null
        // or other model ends the chain with only the progress hidden.
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel baseModel) {
                hideProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseModel != null) {
                            if (baseModel instanceof ConnModel) {
                                if (((ConnModel) baseModel).isConnection()) {
                                    LogUtils.e(TAG, "已经连接--去测量");
                                    //测量
                                    getData();
                                } else {
                                    LogUtils.e(TAG, "没有连接--去连接");
                                    //连接
                                    connect();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    private void connect() {
        // Request 105 tries the connection. Success continues to getData, failure asks the user to
        // wake the device, and other answers end silently.
        showProgress("正在同步数据");
        //开始连接
        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel baseModel) {
                hideProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseModel != null) {
                            if (baseModel instanceof ConnModel) {
                                if (((ConnModel) baseModel).isConnection()) {
                                    LogUtils.e(TAG, "连接成功--获取");
                                    //连接了 去测量
                                    getData();
                                } else {
                                    LogUtils.e(TAG, "连接失败");
                                    showToast("设备连接失败，确保设备已经唤醒（敲击或者摇晃两下直至绿灯闪烁)");
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    private void getData() {
        showProgress("正在同步数据");

        // The device model is read from the application again rather than from the field before
        // request 126 is issued. Only a SleepModel leads on to SleepActivity.
        MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 126, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel model) {
                hideProgress();
                if (model != null) {
                    if (model instanceof SleepModel) {

                        SleepModel sleepModel = (SleepModel) model;
                        LogUtils.e(TAG, "睡眠数据：" + sleepModel.toString());
                        // Stores the current time through spUtils, then passes the sleep total
                        // converted by getHourByMinute and the user id to SleepActivity and closes
                        // this screen.
                        spUtils.setSleep(System.currentTimeMillis());
                        Intent intent = new Intent(MaiDiJiaSleepDataActivity.this, SleepActivity.class);
                        intent.putExtra("sleep", sleepModel.getHourByMinute(sleepModel.getSleepTotal()));
                        intent.putExtra("userId", spUtils.getUserId());
                        startActivity(intent);
                        finish();
                    } else {
                        showToast("没有最新数据");
                    }
                } else {
                    LogUtils.e(TAG, "没有最新数据");
                    showToast("没有最新数据");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据开启蓝牙设备的返回值进行相应的处理
        if (requestCode == 1) {
            // Only request code 1 from setBluetooth is handled here; RESULT_OK retries
            // setBluetooth, which checks the adapter again.
            if (resultCode == Activity.RESULT_OK) {
                setBluetooth();
            } else {
                //用户已取消开启蓝牙
                ToastUtils.showToast(this, "蓝牙未打开,点击按钮开启蓝牙并同步数据");
            }
        }

    }


    private void showToast(final String string) {
        // Posted to the UI thread so the presenter callbacks can call it from whatever thread they
        // run on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(MaiDiJiaSleepDataActivity.this, string);
            }
        });
    }
}
