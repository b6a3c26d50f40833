/*
 * Runs one SPP session to the cuff on worker threads and turns its text lines into listener calls.
 * startBTAffair chooses a device, then connect opens the socket on its own thread, sends "B" then
 * "S" and stays in readLoop. handleLine parses each line and posts the callback to the main
 * thread. socket, connected and connecting are shared across these threads; write and closeSocket
 * lock the instance, so a line is never written to a socket that is being closed.
 */
package com.welnevik.yilian.deviceManager.maibobo;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 麦搏搏血压计蓝牙管理
 * Talks to the cuff over a classic Bluetooth serial (SPP) link, one text line per message.
 * To the cuff: "B" asks for the battery level, "S" starts a measurement, "X" stops it.
 * From the cuff: "B&lt;percent&gt;" battery, "P&lt;mmHg&gt;" cuff pressure while measuring,
 * "R&lt;systolic&gt;,&lt;diastolic&gt;,&lt;pulse&gt;" the result, "E" a failed measurement.
 * startBTAffair connects (to the set address, or else to a paired cuff) and starts a
 * measurement; every event reaches the listener on the main thread.
 */
@SuppressLint("MissingPermission")
public class BluetoothManager {

    private static final String TAG = "MaiBoBoBluetooth";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BluetoothManager instance;

    private final Context context;
    /**
     * Every listener call goes through here, so callbacks run on the main thread although reading
     * is done on a worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter bluetoothAdapter;
    private String connectAddress;
    private OnBTMeasureListener listener;
    private BluetoothSocket socket;
    /**
     * Volatile because worker threads write these flags and the caller's thread reads them.
     */
    private volatile boolean connected;
    private volatile boolean connecting;

    public interface OnBTMeasureListener {
        void onRunning(String pressure);

        void onPower(String power);

        void onMeasureResult(MeasurementResult result);

        void onMeasureError();

        void onFoundFinish(List<BluetoothDevice> list);

        void onDisconnected(BluetoothDevice device);

        void onConnected(boolean isConnected, BluetoothDevice device);
    }

    private BluetoothManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothManager(context);
        }
        return instance;
    }

    /**
     * 初始化蓝牙
     */
    public void initSDK() {
        if (bluetoothAdapter == null) {
            android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // A null adapter means there is no Bluetooth, which startBTAffair reports as
            // onConnected(false, null).
            bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        }
    }

    public void setConnectAddress(String address) {
        this.connectAddress = address;
    }

    public boolean isConnectBT() {
        return connected;
    }

    /**
     * 连接设备并开始测量
     */
    public void startBTAffair(OnBTMeasureListener onBTMeasureListener) {
        // Posted runnables read this field when they run, so queued events go to the newest
        // listener; null drops them all.
        this.listener = onBTMeasureListener;
        initSDK();
        if (connected) {
            send("B");
            send("S");
            return;
        }
        if (bluetoothAdapter == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected(false, null);
                }
            });
            return;
        }
        BluetoothDevice target = null;
        // getRemoteDevice throws on a malformed address, and checkBluetoothAddress wants
        // upper-case hex, so "00:11:22:aa:bb:cc" falls back to the bonded list.
        if (!TextUtils.isEmpty(connectAddress) && BluetoothAdapter.checkBluetoothAddress(connectAddress)) {
            target = bluetoothAdapter.getRemoteDevice(connectAddress);
        } else {
            // The first bonded device is taken, whatever it is; with none, only onFoundFinish with
            // an empty list is sent, never onConnected.
            final List<BluetoothDevice> found = new ArrayList<>(bluetoothAdapter.getBondedDevices());
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFoundFinish(found);
                }
            });
            if (!found.isEmpty()) {
                target = found.get(0);
            }
        }
        if (target != null) {
            connect(target);
        }
    }

    private void connect(final BluetoothDevice target) {
        // Checking and setting connecting under one lock lets only one connect thread run; an
        // overlapping call returns with no callback.
        synchronized (this) {
            if (connecting) {
                return;
            }
            connecting = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = target.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                } catch (IOException e) {
                    Log.e(TAG, "connect failed: " + e);
                    // Clearing socket and connected before connecting lets a later startBTAffair
                    // retry from a clean state.
                    closeSocket();
                    connecting = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnected(false, target);
                        }
                    });
                    return;
                }
                // Set before connecting is cleared, so no startBTAffair can see both flags false
                // while the link is up and open a second socket.
                connected = true;
                connecting = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnected(true, target);
                    }
                });
                // Already on a worker thread, so write is called directly; readLoop then holds
                // this thread for the life of the link.
                write("B");
                write("S");
                readLoop(target);
            }
        }).start();
    }

    private void readLoop(final BluetoothDevice target) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // Ends when the cuff closes the stream, or when closeSocket (for example from
            // stopBTAffair) makes readLine throw; the cleanup below runs either way.
            while ((line = reader.readLine()) != null) {
                handleLine(line.trim());
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught too, such as a null socket if closeSocket ran before
            // getInputStream.
            Log.e(TAG, "link closed: " + e);
        }
        closeSocket();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected(target);
            }
        });
    }

    private void handleLine(final String line) {
        if (line.isEmpty()) {
            return;
        }
        // The first character picks the type and the rest is the value, which may be empty: "P135"
        // gives onRunning("135"), a bare "B" gives onPower("").
        final String value = line.substring(1);
        switch (line.charAt(0)) {
            case 'B':
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPower(value);
                    }
                });
                break;
            case 'P':
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRunning(value);
                    }
                });
                break;
            case 'R':
                final MeasurementResult result = parseResult(value);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onMeasureResult(result);
                        } else {
                            listener.onMeasureError();
                        }
                    }
                });
                break;
            case 'E':
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMeasureError();
                    }
                });
                break;
            default:
                Log.e(TAG, "unknown message " + line);
                break;
        }
    }

    private static MeasurementResult parseResult(String value) {
        // "120, 80, 70" becomes MeasurementResult(120, 80, 70). "120,80," has only two parts
        // because split drops trailing empties, and "120,x,70" fails parseInt, so both give null
        // and then onMeasureError.
        String[] parts = value.split(",");
        if (parts.length != 3) {
            return null;
        }
        try {
            return new MeasurementResult(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 停止测量，保持连接
     */
    public void stopMeasure() {
        // With no socket, write returns quietly and nothing reaches the caller.
        send("X");
    }

    /**
     * 停止测量并断开连接
     */
    public void stopBTAffair() {
        // The close ends readLoop, which then sends onDisconnected.
        if (socket == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                write("X");
                closeSocket();
            }
        }).start();
    }

    private void send(final String command) {
        // Each call starts its own thread, so two sends in a row may reach the socket in either
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                write(command);
            }
        }).start();
    }

    /**
     * A failed write is only logged; callers are not told.
     */
    private synchronized void write(String command) {
        if (socket == null) {
            return;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "send " + command + " failed: " + e);
        }
    }

    private synchronized void closeSocket() {
        // Clears connected even when socket is already null, so a second call changes nothing.
        connected = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed: " + e);
            }
            socket = null;
        }
    }

    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
