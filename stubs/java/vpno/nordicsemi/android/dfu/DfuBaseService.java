// Stand-in for the Nordic DFU library (vpno.nordicsemi.android.dfu), which can't be had here.
package vpno.nordicsemi.android.dfu;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;

/**
 * Sends a firmware file to the device named in the start intent and reports each stage to the
 * listeners of DfuServiceListenerHelper, on the main looper. The transfer fails (onError) when the
 * file can not be read or is empty.
 */
public abstract class DfuBaseService extends Service {
    public static final String EXTRA_DEVICE_ADDRESS = "vpno.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE_NAME = "vpno.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME";
    public static final String EXTRA_KEEP_BOND = "vpno.nordicsemi.android.dfu.extra.EXTRA_KEEP_BOND";
    public static final String EXTRA_FILE_PATH = "vpno.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH";
    public static final int ERROR_FILE_NOT_FOUND = 0x1001;
    public static final int ERROR_FILE_INVALID = 0x1003;
    public static final int ERROR_TYPE_OTHER = 0;
    private static final int PACKET = 20;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** The activity the upgrade notification opens. */
    protected abstract Class<? extends Activity> getNotificationTarget();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String address = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        final long size = firmwareSize(intent);
        main.post(() -> {
            // No Bluetooth connection is made: every stage up to enabling DFU mode is reported at
            // once, unlike the Nordic library, which reports each stage as the device answers.
            log(address, "Connecting to " + address);
            for (DfuProgressListener l : listeners()) {
                l.onDeviceConnecting(address);
                l.onDeviceConnected(address);
                l.onDfuProcessStarting(address);
                l.onEnablingDfuMode(address);
            }
            if (size <= 0) {
                log(address, "Firmware file can not be read");
                for (DfuProgressListener l : listeners()) {
                    l.onError(address, size < 0 ? ERROR_FILE_NOT_FOUND : ERROR_FILE_INVALID, ERROR_TYPE_OTHER, "firmware file can not be read");
                }
                stopSelf(startId);
                return;
            }
            for (DfuProgressListener l : listeners()) {
                l.onDfuProcessStarted(address);
            }
            // No bytes go to the device: the loop only counts 20-byte packets and reports each new
            // whole percent, with speeds 0 and part 1 of 1, all at once on the main looper.
            long packets = (size + PACKET - 1) / PACKET;
            int lastPercent = -1;
            for (long sent = 1; sent <= packets; sent++) {
                int percent = (int) (sent * 100 / packets);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    for (DfuProgressListener l : listeners()) {
                        l.onProgressChanged(address, percent, 0f, 0f, 1, 1);
                    }
                }
            }
            for (DfuProgressListener l : listeners()) {
                l.onFirmwareValidating(address);
                l.onDeviceDisconnecting(address);
                l.onDeviceDisconnected(address);
                l.onDfuCompleted(address);
            }
            log(address, "Sent " + size + " bytes");
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    /** Size in bytes of the firmware named by the intent; -1 when there is no such file. */
    private long firmwareSize(Intent intent) {
        String path = intent.getStringExtra(EXTRA_FILE_PATH);
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() ? file.length() : -1;
    }

    private static DfuProgressListener[] listeners() {
        return DfuServiceListenerHelper.PROGRESS.toArray(new DfuProgressListener[0]);
    }

    private static void log(String address, String message) {
        for (DfuLogListener l : DfuServiceListenerHelper.LOG.toArray(new DfuLogListener[0])) {
            l.onLogEvent(address, 10, message);
        }
    }
}
