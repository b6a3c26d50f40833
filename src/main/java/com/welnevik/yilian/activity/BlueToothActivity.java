/*
 * Presents one catalogue model before binding. It rejects a missing "data" extra, fills the name,
 * remark and picture, and on tap requests the scan permissions for the running Android version.
 * The grant arrives in permissinSucceed, which starts the search screen with the same model.
 * Registering with ActivityTaskManager lets the later screen find and close this one.
 */
package com.welnevik.yilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.ToastUtils;

/**
 * 绑定设备说明
 * EquipmentActivity opens this with the chosen catalogue model in the "data" extra. It shows the
 * model and how to bind it; "开始绑定" asks for the Bluetooth scan permissions and then opens
 * BlueToothFindAndBindListActivity with the same model. That screen closes this one by its name
 * "BlueToothActivity" once the device is bound.
 */
public class BlueToothActivity extends BaseActivity {

    /**
     * Request code checked in permissinSucceed, so only a grant for this request opens the search
     * screen.
     */
    private static final int REQUEST_SCAN_PERMISSION = 1002;

    private DeviceModel deviceModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth);
        // Registered before the null check below, so the entry exists even if the screen closes at
        // once.
        ActivityTaskManager.putActivity("BlueToothActivity", this);
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView iv_device = findViewById(R.id.iv_device);
        TextView tv_device_name = findViewById(R.id.tv_device_name);
        TextView tv_device_remark = findViewById(R.id.tv_device_remark);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvTitle.setText("添加设备");

        // Without a model there is nothing to show or bind, so the screen closes before any view
        // reads deviceModel.
        if (deviceModel == null) {
            ToastUtils.showToast(this, "设备信息有误");
            finish();
            return;
        }
        tv_device_name.setText(deviceModel.getDeviceName());
        // An empty remark is replaced by a default instruction to switch the device on and bring
        // it close.
        tv_device_remark.setText(Utility.isEmpty(deviceModel.getRemark()) ? "请打开设备并靠近手机" : deviceModel.getRemark());
        // The bind description picture shows where to find the device's code; the device picture
        // stands in when there is none.
        String image = Utility.isEmpty(deviceModel.getBindDesc()) ? deviceModel.getDeviceImage() : deviceModel.getBindDesc();
        if (!Utility.isEmpty(image)) {
            Glide.with(this).load(image).into(iv_device);
        }

        findViewById(R.id.tv_start_bind).setOnClickListener(v -> {
            // The permission request is made only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                requestPermission(scanPermissions(), REQUEST_SCAN_PERMISSION);
            }
        });
    }

    /**
     * From API level 31, scanning and connecting also need the BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT runtime permissions; earlier versions ask for fine location only.
     */
    private static String[] scanPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Handles the grant callback for requestPermission; any other request code is ignored. This
     * screen stays open underneath the search screen.
     */
    @Override
    public void permissinSucceed(int requestCode) {
        if (requestCode == REQUEST_SCAN_PERMISSION) {
            Intent intent = new Intent(this, BlueToothFindAndBindListActivity.class);
            // The same model is passed on, so the search screen knows which device type to look
            // for.
            intent.putExtra("data", deviceModel);
            startActivity(intent);
        }
    }
}
