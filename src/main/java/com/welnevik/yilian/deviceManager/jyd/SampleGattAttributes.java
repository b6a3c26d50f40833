/*
 * Names the cuff's GATT service and characteristics, and writes command frames to the write
 * characteristic. sendMessage looks up the service and the characteristic on every call, so it
 * returns false until service discovery has run on that gatt.
 */
package com.welnevik.yilian.deviceManager.jyd;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.UUID;

/**
 * 血压计 GATT 服务、特征值及命令下发
 */
public class SampleGattAttributes {

    private static final String TAG = "SampleGattAttributes";

    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * 设备通知（应答）
     */
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    /**
     * 命令写入
     */
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor UUID; in BLE, this descriptor is
     * what switches on notifications for a characteristic such as NOTIFY_UUID.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Writes a command frame to the device; false when there is no link or no write
     * characteristic.
     */
    public static boolean sendMessage(BluetoothGatt gatt, byte[] data) {
        if (gatt == null) {
            Log.e(TAG, "sendMessage: no gatt");
            return false;
        }
        BluetoothGattService service = gatt.getService(SERVICE_UUID);
        if (service == null) {
            Log.e(TAG, "sendMessage: service not found");
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(WRITE_UUID);
        if (characteristic == null) {
            Log.e(TAG, "sendMessage: write characteristic not found");
            return false;
        }
        characteristic.setValue(data);
        // True only means the write was queued. Android runs one GATT operation at a time, so this
        // returns false while an earlier write is still pending.
        return gatt.writeCharacteristic(characteristic);
    }
}
