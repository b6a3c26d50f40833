/*
 * Keeps one GATT link to a blood pressure device and reports on it through in-app broadcasts. A
 * client binds to get the service through LocalBinder, calls initialize() and then
 * connect(address). From then on the callbacks in mGattCallback update connectionState and start
 * service discovery. After discovery, enableNotification turns on the notify characteristic, and
 * every later notification is passed on as raw bytes. mBluetoothGatt, mBluetoothDeviceAddress and
 * connectionState are shared between the caller's methods and the GATT callbacks, and close()
 * resets all three.
 */
package com.welnevik.yilian.deviceManager.jyd;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

/**
 * 血压计蓝牙连接服务
 * Holds the GATT link to one device. Link changes and the device's notifications are sent as
 * local broadcasts: ACTION_GATT_CONNECTED, ACTION_GATT_DISCONNECTED,
 * ACTION_GATT_SERVICES_DISCOVERED (notifications are on by then) and ACTION_DATA_AVAILABLE with
 * the bytes in EXTRA_NOTIFY_DATA.
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {

    private static final String TAG = "BluetoothLeService";

    public static final String ACTION_GATT_CONNECTED = "com.wristband.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.wristband.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.wristband.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.wristband.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_NOTIFY_DATA = "com.wristband.bluetooth.le.EXTRA_NOTIFY_DATA";

    /**
     * Returned from every bind, so all clients share this one service instance.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Remembers which device mBluetoothGatt belongs to, so a repeat connect to the same address
     * can reuse the link.
     */
    private String mBluetoothDeviceAddress;
    /**
     * Written from the GATT callbacks and read through isConnectionState on the caller's thread;
     * volatile makes the latest write visible there.
     */
    private volatile boolean connectionState;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releases the GATT link when clients unbind, so the device is not held after the last
        // client leaves.
        close();
        return super.onUnbind(intent);
    }

    /**
     * 初始化蓝牙适配器
     */
    public boolean initialize() {
        // Looks up the adapter only once; later calls reuse the stored one and just return true.
        if (mBluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * 连接设备；连接结果以广播通知
     */
    public boolean connect(String address) {
        // connect needs a successful initialize() first; without an adapter it returns false and
        // starts nothing.
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Reconnect over the link already made to the same device.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            // The result only says whether the reconnect attempt started; the real outcome arrives
            // later as ACTION_GATT_CONNECTED or ACTION_GATT_DISCONNECTED.
            return mBluetoothGatt.connect();
        }
        BluetoothDevice device;
        try {
            // Throws IllegalArgumentException for a malformed hardware address, which is turned
            // into a false return.
            device = mBluetoothAdapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Invalid address " + address);
            return false;
        }
        // Closes the old link before opening a new one, so at most one GATT client is held at a
        // time.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // With autoConnect false, this is one direct connection attempt rather than a standing
        // wait for the device.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        // True only means the attempt started; the link is up once the connected broadcast
        // arrives.
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // Keeps mBluetoothGatt and the address, so a later connect with the same address can
            // take the reconnect path; the disconnected broadcast follows through the callback.
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        // Clearing the address makes the next connect build a new link instead of reusing one.
        mBluetoothDeviceAddress = null;
        connectionState = false;
    }

    public BluetoothGatt getGatt() {
        return mBluetoothGatt;
    }

    /**
     * 是否已连接
     */
    public boolean isConnectionState() {
        return connectionState;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only the connected and disconnected states are handled; intermediate states send
            // nothing. status is not checked, so a failed attempt that ends in the disconnected
            // state is reported the same way as a normal disconnect.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectionState = true;
                broadcastUpdate(ACTION_GATT_CONNECTED, null);
                // Discovery starts only after the connected broadcast, and its result comes back
                // in onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionState = false;
                broadcastUpdate(ACTION_GATT_DISCONNECTED, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // When discovery fails, nothing is enabled and no SERVICES_DISCOVERED broadcast goes
            // out.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.w(TAG, "onServicesDiscovered received: " + status);
                return;
            }
            // Runs before the broadcast; it returns once the descriptor write has been issued, and
            // the write itself completes asynchronously.
            enableNotification(gatt);
            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every notification is forwarded as it comes, with no filter by characteristic UUID;
            // the bytes go out unparsed for receivers to decode.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }
    };

    /**
     * Turns on the device's notifications, locally and in its config descriptor.
     */
    private void enableNotification(BluetoothGatt gatt) {
        // If the service or the characteristic is missing, this only logs and returns, and the
        // discovered broadcast is still sent afterwards.
        BluetoothGattService service = gatt.getService(SampleGattAttributes.SERVICE_UUID);
        if (service == null) {
            Log.e(TAG, "service not found");
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(SampleGattAttributes.NOTIFY_UUID);
        if (characteristic == null) {
            Log.e(TAG, "notify characteristic not found");
            return;
        }
        // This only enables delivery on the phone side; the device starts sending once the config
        // descriptor below is written.
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    private void broadcastUpdate(String action, byte[] data) {
        Intent intent = new Intent(action);
        // Link-state broadcasts carry no extra, so receivers must handle a missing
        // EXTRA_NOTIFY_DATA.
        if (data != null) {
            intent.putExtra(EXTRA_NOTIFY_DATA, data);
        }
        // Sent through LocalBroadcastManager, so only receivers in this app that registered with
        // it receive these intents.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
