// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.central;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.us.ble.SimulatedBand;
import com.us.ble.listener.ScanListener;

/** Scans for the band of {@link SimulatedBand}; results come on the main looper. */
public class BLEManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private ScanListener scanListener;
    private int scan;

    public BLEManager(Context context) {
        this.context = context;
    }

    public void setScanListener(ScanListener listener) {
        this.scanListener = listener;
    }

    /** Reports the band in range (event 0), then the end of the scan (event 1) after seconds. */
    public void startScan(int seconds) {
        final int run = ++scan;
        MAIN.post(() -> {
            if (run == scan && scanListener != null && SimulatedBand.mac != null) {
                scanListener.onScanResult(0, new BLEDevice(SimulatedBand.mac, context), SimulatedBand.rssi, new byte[0], SimulatedBand.name);
            }
        });
        MAIN.postDelayed(() -> {
            if (run == scan && scanListener != null) {
                scan++;
                scanListener.onScanResult(1, null, 0, null, null);
            }
        }, seconds * 1000L);
    }

    public void stopScan() {
        scan++;
    }
}
