/*
 * Adds a device by phone number. It takes the DeviceModel passed in the 'data' extra, checks the
 * entered number and the model's IMEI, stores the number on the model and registers it through
 * UploadTask. Before registering, any device already held in MyApplication is released first. For
 * recognition codes 8 and 3 it goes straight to the release step; otherwise it queries and
 * disconnects the device through the device presenter. The steps chain through asynchronous
 * callbacks: startAdd, disconnect, disconnectSuccess, addUserDevice, then addSuccess, which
 * records the new device app-wide, posts EventBus strings and opens the device list.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.UploadTask;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

public class AddXiaoxin1Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_sim)
    EditText et_sim;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * The model being added. It must be supplied in the 'data' extra, since onCreate reads its
     * name at once, and it is the object passed down to addUserDevice in every path here.
     */
    DeviceModel deviceModel;
    /**
     * Created afresh in each startAdd call and used by addUserDevice, so addUserDevice must not
     * run before startAdd.
     */
    UploadTask uploadTask;
    private String TAG = getClass().getName();
    private String mobilNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_xiaoxin1);
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        tvTitle.setText("添加" + deviceModel.getDeviceName());
    }

    @OnClick({R.id.tv_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_save:
                // Checks run in order: empty number, phone format, then the device IMEI. The first
                // failure shows a toast and stops, and the number is stored on the model only when
                // all three pass.
                mobilNum = et_sim.getText().toString();
                if (Utility.isEmpty(mobilNum)) {
                    ToastUtils.showToast(AddXiaoxin1Activity.this, "请输入手机号");
                } else if (!Utility.isValidationPhone(mobilNum)) {
                    ToastUtils.showToast(AddXiaoxin1Activity.this, "您输入的手机号码格式有误");
                } else {
                    if (Utility.isEmpty(deviceModel.getDeviceImeiCode())) {
                        ToastUtils.showToast(AddXiaoxin1Activity.this, "IMEI为空");
                    } else {
                        // 添加手机号
                        deviceModel.setDeviceMobile(mobilNum);
                        startAdd();
                    }
                }
                break;
        }
    }

    private void startAdd() {
        uploadTask = new UploadTask(this);
        // 1、判断之前的连接--先断开
        // 2、添加设备
        if (MyApplication.getInstance().getDeviceModel() != null) {
            LogUtils.e(TAG, "之前有连接--先断开"+MyApplication.getInstance().getDeviceModel().getDeviceName()+"---"
                    +MyApplication.getInstance().getDeviceModel().getRecognitionCode()+"后再连接");
            String recognitionCode=MyApplication.getInstance().getDeviceModel().getRecognitionCode();
            if("8".equals(recognitionCode)||"3".equals(recognitionCode)){// 识别码为8或3时不发送断开指令
                disconnectSuccess(MyApplication.getInstance().getDeviceModel(),deviceModel);
            }else {
                disconnect(MyApplication.getInstance().getDeviceModel(), deviceModel);
            }
        } else {
            LogUtils.e(TAG, "不需要连接----去添加设备" + deviceModel.getDeviceName() + "---" + deviceModel.getDeviceImeiCode());
            addUserDevice(deviceModel);
        }
    }

    /**
     * 断开已连接的设备
     *
     * @param oldDeviceModel 断开的DeviceModel
     * @param newDeviceModel 要连接的DeviceModel
     */
    public void disconnect(DeviceModel oldDeviceModel, DeviceModel newDeviceModel) {
        LogUtils.e(TAG, "准备断开" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
        showProgress("正在断开" + oldDeviceModel.getDeviceName());
        // 107：查询连接状态
        MyApplication.getInstance().getDevicePresenter().getData(oldDeviceModel, 107, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel baseModel) {
                hideProgress();
                if (baseModel != null && baseModel instanceof ConnModel) {
                    ConnModel connModel = (ConnModel) baseModel;
                    if (!connModel.isConnection()) {
                        // 没有连接--去删除
                        LogUtils.e(TAG, "没有连接--去删除");
                        disconnectSuccess(oldDeviceModel, newDeviceModel);
                    } else {
                        // 已连接--先断开连接（106）
                        MyApplication.getInstance().getDevicePresenter().getData(oldDeviceModel, 106, new PublicCallBack.ModelCallBack() {
                            @Override
                            public void callBack(BaseModel baseModel) {
                                hideProgress();
                                if (baseModel == null || !(baseModel instanceof ConnModel)) {
                                    LogUtils.e(TAG, "断开失败---" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
                                    ToastUtils.showToast(AddXiaoxin1Activity.this, "连接失败，请先断开其他已连接设备");
                                } else {
                                    ConnModel disconnModel = (ConnModel) baseModel;
                                    if (!disconnModel.isConnection()) {
                                        disconnectSuccess(oldDeviceModel, newDeviceModel);
                                    } else {
                                        LogUtils.e(TAG, "断开失败---" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
                                        ToastUtils.showToast(AddXiaoxin1Activity.this, "连接失败，请先断开其他已连接设备");
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void disconnectSuccess(DeviceModel oldDeviceModel, DeviceModel newDeviceModel) {
        DeviceConstant.DEVICE_ADDRESS = "";     // 清空之前的设备地址
        LogUtils.e(TAG, "断开成功---更新设备状态" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
        // The 'unbind' string, and 'StopRequestData' for recognition codes 3 and 8, are posted for
        // EventBus subscribers before the new device is registered.
        EventBus.getDefault().post("unbind");
        LogUtils.e(TAG, "断开并更新状态成功--连接设备---" + deviceModel.getDeviceName() + "-----" + newDeviceModel.getDeviceName() + "---" + newDeviceModel.getDeviceImeiCode());
        if ("3".equals(oldDeviceModel.getRecognitionCode()) || "8".equals(oldDeviceModel.getRecognitionCode())) {
            EventBus.getDefault().post("StopRequestData");
        }
        addUserDevice(newDeviceModel);
    }

    private void addUserDevice(final DeviceModel model) {
        LogUtils.e(TAG, "去添加设备" + model.getDeviceName() + "---" + model.getDeviceImeiCode());
        showProgress("正在连接" + model.getDeviceName());
        // The device id comes from the deviceModel field, while the IMEI, recognition code and
        // phone come from the parameter. In every call shown, these are the same object.
        uploadTask.addUserDevice(deviceModel.getDeviceId(), model.getDeviceImeiCode(), "" + model.getRecognitionCode(), model.getDeviceMobile(), new PublicCallBack.StringCallBack() {
            @Override
            public void callBack(String response) {
                hideProgress();
                // Only the exact string "200" counts as success. Any other reply shows a toast,
                // with the reply text appended when it is non-empty, and leaves the screen open.
                if ("200".equals(response)) {
                    addSuccess(model);
                } else {
                    LogUtils.e(TAG, "添加设备失败\n" + response);
                    // 添加设备失败
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.showToast(AddXiaoxin1Activity.this, "添加设备失败");
                    } else {
                        ToastUtils.showToast(AddXiaoxin1Activity.this, "添加设备失败\n" + response);
                    }
                }
            }
        });
    }

    public void addSuccess(DeviceModel model) {
        // A clone of the model becomes the app's current device, which a later startAdd will treat
        // as the device to release first.
        MyApplication.getInstance().setDeviceModel((DeviceModel) model.clone());
        EventBus.getDefault().post("bind-" + model.getDeviceName());
        // The 'bind-' string carries the device name and 'RequestDataTimed' follows it. Then the
        // device list opens and this screen finishes.
        EventBus.getDefault().post("RequestDataTimed");
        startActivity(new Intent(AddXiaoxin1Activity.this, MyDeviceListActivity.class));
        finish();
    }
}
