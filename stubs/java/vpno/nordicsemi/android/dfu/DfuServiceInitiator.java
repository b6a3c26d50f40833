// Stand-in for the Nordic DFU library (vpno.nordicsemi.android.dfu), which can't be had here.
package vpno.nordicsemi.android.dfu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Builds the intent that starts a DFU service on one device. */
public class DfuServiceInitiator {
    private final String address;
    private String deviceName;
    private boolean keepBond;
    private Uri fileUri;
    private String filePath;

    public DfuServiceInitiator(String address) {
        this.address = address;
    }

    public DfuServiceInitiator setDeviceName(String name) {
        this.deviceName = name;
        return this;
    }

    public DfuServiceInitiator setKeepBond(boolean keepBond) {
        this.keepBond = keepBond;
        return this;
    }

    /** The firmware zip; only the file path is used. */
    public DfuServiceInitiator setZip(Uri uri, String path) {
        this.fileUri = uri;
        this.filePath = path;
        return this;
    }

    /**
     * The Nordic library's start also sends the firmware file type and MIME type with the intent;
     * this puts in only address, name, keep-bond and path.
     */
    public ComponentName start(Context context, Class<? extends DfuBaseService> service) {
        Intent intent = new Intent(context, service);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(DfuBaseService.EXTRA_KEEP_BOND, keepBond);
        intent.putExtra(DfuBaseService.EXTRA_FILE_PATH, filePath);
        return context.startService(intent);
    }
}
