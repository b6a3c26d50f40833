/*
 * Runs the over-the-air firmware upgrade for the watch. Preferences build an OadSetting. The
 * vendor manager then checks the version, downloads and verifies the file, and reports the address
 * of the device in OAD mode. Nordic's DFU service flashes the file to that address. Two flags
 * record which steps have succeeded, so a later tap on the update button resumes at the first
 * unfinished step. DFU listeners are registered in init and unregistered in onDestroy. Progress,
 * completion and errors come back through them: completion closes the screen after a short delay,
 * and errors are retried until the fail limit is reached and a dialog is shown.
 */
package com.welnevik.yilian.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.devicesetting.DfuService;
import com.welnevik.yilian.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.oad.OnFindOadDeviceListener;
import com.evmero.protocol.listener.oad.OnUpdateCheckListener;
import com.evmero.protocol.model.settings.OadSetting;

import vpno.nordicsemi.android.dfu.DfuLogListener;
import vpno.nordicsemi.android.dfu.DfuProgressListener;
import vpno.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import vpno.nordicsemi.android.dfu.DfuServiceInitiator;
import vpno.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * K2正常升级方法 连接成功后执行OAD升级
 */

public class K2UpgradeUpdataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_updata_progress)
    TextView tv_updata_progress;
    @BindView(R.id.version_id)
    TextView version_id;
    @BindView(R.id.ll_update_two)
    LinearLayout ll_update_two;
    @BindView(R.id.ll_update_one)
    LinearLayout ll_update_one;
    @BindView(R.id.updatebt)
    Button updatebt;

    /**
     * Only shown in the header text; the check itself uses oadSetting.
     */
    private String version;

    /**
     * With failCount starting at 0, failures one to four trigger a retry and the fifth shows the
     * dialog, so the limit is five failed attempts.
     */
    private static final int MAX_ALLOW_FAIL_COUNT = 5;//OAD最多的失败次数
    private OadSetting oadSetting;
    private String mOadAddress;
    private String mOadFileName;
    /**
     * Set by onCheckSuccess only when a non-empty file name arrives; while false, each tap repeats
     * the check.
     */
    private boolean isCanEnterOadModel = false;
    /**
     * Set only when the check path reports a non-empty OAD address; oadSuccess and
     * showOadFailDialog clear it again.
     */
    private boolean isFindOadDevice = false;
    /**
     * Only incremented in this activity, so the limit covers all attempts made from one screen
     * instance.
     */
    private int failCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_version_k2);
        LoadingView lv = (LoadingView) findViewById(R.id.collision_view);
        lv.setColorFilter(getResources().getColor(R.color.cl_3A9CF6));
//      K2 采用OAD（空中升级）方式，那么进行oad前的版本、文件验证，找到OAD模式下的手环之后，进行oad
        version = getIntent().getStringExtra("version");
        version_id.setText("发现新版本! (" + version + ")");
        tv_back.setOnClickListener((v) -> {
            finish();
        });
        tvTitle.setText("设备更新");
        updatebt.setOnClickListener(this);
        init();

    }

    private void init() {
        ll_update_two.setVisibility(View.GONE);
        ll_update_one.setVisibility(View.VISIBLE);
        // Registered before the button can start anything, so no progress or error event from the
        // service is missed.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        //如果Dfu做了反复尝试连接断开后，可以用如下将dfu本地日志打印出来, 无需可以去掉
        DfuServiceListenerHelper.registerLogListener(this, mDfuLogListener);
        String oadModel = spUtils.getDeviceVersion();
        boolean oadFileName = spUtils.getOadModel();
        // Uses the same five preferences, in the same argument order, as the setting built in
        // K2UpgradeActivity.
        oadSetting = new OadSetting(spUtils.getAddress(), oadModel, spUtils.getDeviceTestVersion(), spUtils.getDeviceNumber(), oadFileName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updatebt:
                Toast.makeText(this, "设备开始更新", Toast.LENGTH_LONG).show();
                update();
                break;
        }
    }

    /**
     * 升级方法入口
     */
    private void update() {
        // The progress panel is shown before any step starts. Failed checks hide it again.
        ll_update_two.setVisibility(View.VISIBLE);
        ll_update_one.setVisibility(View.GONE);
        //OAD第一步：判断版本、比较文件正确性是否是对应OAD模式的文件
        if (isCanEnterOadModel) {
            //OAD第二步：查找OAD模式的手环是否存在
            if (isFindOadDevice) {
                //OAD第三步：开始执行升级程序，失败则重试，5次后仍失败则提示
                startOad();
            } else {
                // Reached when the check passed on an earlier tap but no OAD-mode device was
                // reported; this search starts the upgrade itself once a device is found.
                findOadModelDevice();
            }
        } else {
            //OAD第1、2步:版本号比较、文件确认正确性，成功则回调进入oad模式方法，为第3步的升级提供保障
            checkVersionAndFile();

        }
    }

    /**
     * 1、OAD第1步：即升级前，针对手表版本和准备升级的版本进行对比
     * 2、OAD第2步：确保此次升级连接的手环是OAD模式的
     */
    private void checkVersionAndFile() {
        Logger.t(TAG).i("升级前：版本验证->文件验证->查找目标设备");
        // The upgrade only starts from findOadDevice below, not from onCheckSuccess, so a
        // successful check alone just sets the flag.
        VPOperateManager.getMangerInstance(this).checkVersionAndFile(oadSetting, new OnUpdateCheckListener() {
            @Override
            public void onCheckSuccess(String fileName) {
                Logger.t(TAG).i("版本确认无误，文件确认无误");
                mOadFileName = fileName;
                // A null or empty name leaves the flag false, so the next tap runs the whole check
                // again.
                if (!TextUtils.isEmpty(mOadFileName)) {
                    isCanEnterOadModel = true;
                }
            }

            @Override
            public void onCheckFail(int error) {
                // Failures are logged for codes 11–16. For every code the first panel is restored
                // and a message is shown, so the user can tap again.
                switch (error) {
                    case 11:
                        Logger.t(TAG).i("网络出错");
                        break;
                    case 12:
                        Logger.t(TAG).i("服务器连接不上");
                        break;
                    case 13:
                        Logger.t(TAG).i("服务器无此版本");
                        break;
                    case 14:
                        Logger.t(TAG).i("设备是最新版本");
                        break;
                    case 15:
                        Logger.t(TAG).i("文件不存在");
                        break;
                    case 16:
                        Logger.t(TAG).i("文件md5不一致");
                        break;
                }
                // Posted with runOnUiThread so the panels and toast are changed on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_update_two.setVisibility(View.GONE);
                        ll_update_one.setVisibility(View.VISIBLE);
                        Toast.makeText(K2UpgradeUpdataActivity.this, "升级检查失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onNetVersionInfo(int ret, String version, String remark) {
            }

            @Override
            public void onDownLoadOadFile(float progress) {
                Logger.t(TAG).i("从服务器下载文件,进度=" + progress);
            }

            @Override
            public void findOadDevice(String address) {
                Logger.t(TAG).i("找到OAD模式下的设备了");
                mOadAddress = address;
                // An empty address leaves the flag false and starts nothing.
                if (!TextUtils.isEmpty(mOadAddress)) {
                    isFindOadDevice = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startOad();
                        }
                    });

                }

            }

        });

    }

    /**
     * OAD第2步（可单独使用）：查找OAD模式的手环,找到后执行OAD第3步
     */
    private void findOadModelDevice() {
        // Unlike the check path, this callback stores the address and starts the upgrade without
        // testing it for emptiness and without setting isFindOadDevice.
        VPOperateManager.getMangerInstance(this).findOadModelDevice(oadSetting, new OnFindOadDeviceListener() {
            @Override
            public void findOadDevice(String address) {// 找到了设备，会返回一个OAD模式下的设备地址，跳转到下一步，OAD第三步
                mOadAddress = address;
                startOad();
            }
        });
    }

    //oad执行
    private void startOad() {
        Logger.t(TAG).i("执行升级程序，最多尝试" + MAX_ALLOW_FAIL_COUNT + "次");
        //mOadAddress为上一步找到的OAD模式设备地址
        Boolean keepBond = false;
        // Targets the OAD-mode address found in an earlier step; with keepBond false the initiator
        // is told not to keep the existing bond.
        final DfuServiceInitiator starter = new DfuServiceInitiator(mOadAddress)
                .setDeviceName("evmero")
                .setKeepBond(keepBond);

        // With a null URI the initiator takes the zip from the file path returned by the check.
        starter.setZip(null, mOadFileName);
        // Starts DfuService as an Android service; its progress and errors come back through the
        // listeners registered in init.
        starter.start(this, DfuService.class);
    }

    /**
     * Hides both panels and clears the found flag before closing, so a new screen starts again
     * from the device search.
     */
    private void oadSuccess() {
        ll_update_two.setVisibility(View.GONE);
        ll_update_one.setVisibility(View.GONE);
        isFindOadDevice = false;
        Toast.makeText(this, "升级成功，请重新连接手表", Toast.LENGTH_SHORT).show();
        Logger.t(TAG).e("升级成功");
        finish();

    }

    /**
     * Built on the adapter so only the needed callbacks are overridden; most of them only log.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Logger.t(TAG).e("onDeviceConnecting");
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Logger.t(TAG).e("onDfuProcessStarting");
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Logger.t(TAG).e("onDfuProcessStarted");
            super.onDfuProcessStarted(deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            super.onEnablingDfuMode(deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, float speed, float avgSpeed, final int currentPart, final int partsTotal) {
            Logger.t(TAG).e("onProgressChanged-" + percent);
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            // Shows the percent as text, for example 42 becomes "42%".
            tv_updata_progress.setText(percent + "%");
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            super.onFirmwareValidating(deviceAddress);
            Logger.t(TAG).e("onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            super.onDeviceDisconnecting(deviceAddress);
            Logger.t(TAG).e("onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            Logger.t(TAG).e("onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            Logger.t(TAG).e("onDfuCompleted");
            // Waits 200 ms before closing the screen and cancelling the notification; the Handler
            // is bound to the looper of the thread that delivers this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    oadSuccess();
                    //取消通知栏中的升级进度通知
                    final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(283);
                }
            }, 200);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            Logger.t(TAG).e("onDfuAborted");
            super.onDfuAborted(deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            Logger.t(TAG).e("onError=" + error + ",errorType=" + errorType + ",message=" + message);
            super.onError(deviceAddress, error, errorType, message);
            // Each error callback counts as one failed attempt.
            oadFail();
        }

    };
    private final DfuLogListener mDfuLogListener = new DfuLogListener() {
        @Override
        public void onLogEvent(String deviceAddress, int level, String message) {
            Logger.t(TAG).e("deviceAddress=" + deviceAddress + ",message=" + message);
        }
    };

    private void oadFail() {
        ++failCount;
        Logger.t(TAG).e("showErrorMessage");
        try {
            // Blocks the calling thread for 300 ms before the retry decision.
            Thread.currentThread().sleep(300);
        } catch (Exception e) {
        }
        // Trace: the first failure makes failCount 1, which is below 5, so startOad runs again;
        // when the fifth failure makes it 5, the dialog is shown instead.
        if (failCount < MAX_ALLOW_FAIL_COUNT) {
            Logger.t(TAG).e("再试一次=" + failCount);
            startOad();
        } else {
            showOadFailDialog();
        }
    }

    private void showOadFailDialog() {
        // Clearing the flag means a later upgrade searches for the OAD-mode device again.
        isFindOadDevice = false;
        android.app.AlertDialog ad = new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(false)
                .setMessage("升级失败，设备名字会变成DfuLang")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        // Together with setCancelable(false), this means only the button dismisses the dialog, and
        // the button closes the activity.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the service stops delivering events to this
        // activity.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        DfuServiceListenerHelper.unregisterLogListener(this, mDfuLogListener);//如果Dfu做了反复尝试连接断开后，可以用如下将dfu本地日志打印出来, 无需可以去掉
        finish();
    }
}
