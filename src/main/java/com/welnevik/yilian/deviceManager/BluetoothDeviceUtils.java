/*
 * Wraps the platform's legacy LE scan API in a shared instance that gathers each named device seen
 * into one list and passes the whole list to a single listener after every scan result.
 * getInitialization must run first, because it stores the context, gets the adapter, creates the
 * list and builds the scan callback. setCallback must also be called before startBlue, since the
 * callback calls the listener on every result without checking it.
 */
package com.welnevik.yilian.deviceManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类为蓝牙工具类
 */

public class BluetoothDeviceUtils {
    private static String TAG = BluetoothDeviceUtils.class.getSimpleName();

    /**
     * Created on the first call to getBluetoothDeviceUtils and reused afterwards, so deviceType
     * and the list persist between callers.
     */
    private static BluetoothDeviceUtils bluetoothDeviceUtils;
    private BluetoothAdapter.LeScanCallback mLesanCall;
    /**
     * True means idle: startBlue sets it false and stopBlue sets it true, so repeated starts or
     * stops are ignored until the other call runs.
     */
    private boolean mScanning = true;
    private BluetoothAdapter mBluetoothAdapter;
    private List<DeviceModel> mBlueList;
    private Context context;
    private String deviceType = "-1";

    public static BluetoothDeviceUtils getBluetoothDeviceUtils() {
        if (bluetoothDeviceUtils == null) {
            bluetoothDeviceUtils = new BluetoothDeviceUtils();
        }
        return bluetoothDeviceUtils;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 初始化设备
     */
    public void getInitialization(Context context) {
        this.context = context;
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        mBlueList = new ArrayList<>();

        mLesanCall = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
                LogUtils.e(TAG, "bluetoothDevice==" + "名称:" + bluetoothDevice.getName() + "      地址:" + bluetoothDevice.getAddress()+"     信号:"+rssi);

                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setDeviceImeiCode(bluetoothDevice.getAddress());
                deviceModel.setDeviceName(bluetoothDevice.getName());
                // Only type "9" takes the name from the advertisement's 0xff record; a device
                // without that record keeps its system name, which may be null.
                if ("9".equals(deviceType)) {
                    try {
                        String devicename = BleDeviceNameUtil.getBleDeviceName(0xff, scanRecord);
                        if (devicename != null) {
                            deviceModel.setDeviceName(devicename.trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unnamed devices are dropped, and duplicates are filtered through List.contains,
                // which relies on DeviceModel.equals; the listener fires even when nothing was
                // added.
                if (deviceModel.getDeviceName() != null && !mBlueList.contains(deviceModel)) {
                    mBlueList.add(deviceModel);
                    LogUtils.e(TAG, "mBlueList==" + mBlueList.size());
                }
                callbacks.CallbackList(mBlueList);

            }
        };
    }

    /**
     * 开始扫描蓝牙
     */
    public void startBlue() {
        if (mScanning) {
            mScanning = false;
            // Clearing here makes each scan session start from an empty list.
            mBlueList.clear();
            mBluetoothAdapter.startLeScan(mLesanCall);
        }
    }

    /**
     * 停止扫描蓝牙
     */
    public void stopBlue() {
        if (!mScanning) {
            mScanning = true;
            mBluetoothAdapter.stopLeScan(mLesanCall);
        }
    }


    private Callbacks callbacks;

    public void setCallback(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void CallbackList(List<DeviceModel> mBlueList);
    }

    /**
     * 设备不支持低功耗蓝牙时返回 true
     */
    public boolean isSupportBlue() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return true;
        }
        return false;
    }

    /**
     * 获取蓝牙实例
     */
    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }


    /**
     * 检查蓝牙地址
     */
    public static boolean checkBluetoothAddress(String bleAddress) {
        try {
            // The platform check accepts only upper-case, colon-separated addresses such as
            // "00:11:22:AA:BB:CC"; any other form, or an exception, gives false.
            if (BluetoothAdapter.checkBluetoothAddress(bleAddress)) {
                return true;
            } else {
                LogUtils.e(TAG, "请检查蓝牙地址是否正确");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
