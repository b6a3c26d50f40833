/*
 * Checks and installs band firmware through the app-wide DevicePresenter and DeviceModel taken
 * from MyApplication. onCreate shows any cached version and starts a check right away. Tapping the
 * upgrade button, shown only after a check finds newer firmware, sends the start command. Both
 * commands report through the same callback: it hops to the UI thread and lands in onDeviceAnswer.
 * onDeviceAnswer branches on the model type it receives to update the version label, the status
 * line and the button.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.UpdateBackModel;
import com.welnevik.yilian.deviceManager.model.UpgradeModel;
import com.welnevik.yilian.deviceManager.presenter.DevicePresenter;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

/**
 * 设备固件升级（G36）
 * Opened from G36SettingActivity. On open it asks the connected band for its firmware state
 * (device command 150, an UpgradeModel); when a newer firmware is offered, "立即升级" starts the
 * update (command 313) and the band's progress reports (UpdateBackModel) are shown.
 */
public class UpgradeActivity extends BaseActivity {

    /**
     * Device command codes passed to devicePresenter.getData; the band's answer comes back as a
     * BaseModel subclass.
     */
    private static final int CMD_CHECK_UPGRADE = 150;
    private static final int CMD_START_UPGRADE = 313;

    private TextView tv_device_version;
    private TextView tv_upgrade_state;
    private TextView tv_upgrade;
    /**
     * Both this and devicePresenter come from MyApplication; a null in either is shown as no
     * connected device, and neither command is sent.
     */
    private DeviceModel deviceModel;
    private DevicePresenter devicePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        TextView tvTitle = findViewById(R.id.tv_title);
        tv_device_version = findViewById(R.id.tv_device_version);
        tv_upgrade_state = findViewById(R.id.tv_upgrade_state);
        tv_upgrade = findViewById(R.id.tv_upgrade);
        tvTitle.setText("设备升级");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // Hidden until onDeviceAnswer gets an UpgradeModel that reports a newer firmware.
        tv_upgrade.setVisibility(View.GONE);
        tv_upgrade.setOnClickListener(v -> startUpgrade());

        deviceModel = MyApplication.getInstance().getDeviceModel();
        devicePresenter = MyApplication.getInstance().getDevicePresenter();
        // Shows the cached version straight away; an UpgradeModel carrying device info replaces it
        // later.
        if (deviceModel != null && !Utility.isEmpty(deviceModel.getFirmwareVersion())) {
            tv_device_version.setText("当前版本：" + deviceModel.getFirmwareVersion());
        }
        checkUpgrade();
    }

    //检测固件版本
    private void checkUpgrade() {
        if (deviceModel == null || devicePresenter == null) {
            tv_upgrade_state.setText("设备未连接");
            return;
        }
        tv_upgrade_state.setText("正在检测新版本...");
        // The callback may arrive off the main thread, so the UI update is posted with
        // runOnUiThread.
        devicePresenter.getData(deviceModel, CMD_CHECK_UPGRADE, baseModel -> runOnUiThread(() -> onDeviceAnswer(baseModel)));
    }

    //开始升级
    private void startUpgrade() {
        if (deviceModel == null || devicePresenter == null) {
            ToastUtils.showToast(this, "设备未连接");
            return;
        }
        // Hiding the button before sending stops a second start command while an update is
        // running.
        tv_upgrade.setVisibility(View.GONE);
        tv_upgrade_state.setText("正在升级，请勿断开设备...");
        devicePresenter.getData(deviceModel, CMD_START_UPGRADE, baseModel -> runOnUiThread(() -> onDeviceAnswer(baseModel)));
    }

    /**
     * Both commands answer here, so the branch is chosen by the model's type; any other type
     * leaves the screen unchanged.
     */
    private void onDeviceAnswer(BaseModel baseModel) {
        // Answers that arrive after the screen has started closing are dropped without touching
        // the views.
        if (isFinishing()) {
            return;
        }
        // A null answer is reported as Bluetooth being off.
        if (baseModel == null) {
            tv_upgrade_state.setText("请打开蓝牙后重试");
        } else if (baseModel instanceof UpgradeModel) {
            UpgradeModel upgradeModel = (UpgradeModel) baseModel;
            if (!Utility.isEmpty(upgradeModel.getDeviceInfo())) {
                tv_device_version.setText("当前版本：" + upgradeModel.getDeviceInfo());
            }
            // A true isIsuccess is taken to mean newer firmware is available, and only then does
            // the button appear.
            if (upgradeModel.isIsuccess()) {
                tv_upgrade_state.setText("发现新版本");
                tv_upgrade.setVisibility(View.VISIBLE);
            } else {
                tv_upgrade_state.setText("已是最新版本");
                tv_upgrade.setVisibility(View.GONE);
            }
        } else if (baseModel instanceof UpdateBackModel) {
            UpdateBackModel update = (UpdateBackModel) baseModel;
            // Any value of 100 or more reads as finished; 57, for example, shows "正在升级 57%".
            if (update.getProgress() >= 100) {
                tv_upgrade_state.setText("升级完成");
            } else {
                tv_upgrade_state.setText("正在升级 " + update.getProgress() + "%");
            }
        } else if (baseModel instanceof DevicePromptModel) {
            // The band's prompt text is shown exactly as received.
            tv_upgrade_state.setText(((DevicePromptModel) baseModel).getMessage());
        }
    }
}
