// Stand-in for the Nordic DFU library (vpno.nordicsemi.android.dfu), which can't be had here.
package vpno.nordicsemi.android.dfu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners the DFU service reports to. */
public class DfuServiceListenerHelper {
    static final List<DfuProgressListener> PROGRESS = new ArrayList<>();
    static final List<DfuLogListener> LOG = new ArrayList<>();

    /**
     * The context is ignored and listeners go into static lists, whereas the Nordic library
     * registers broadcast receivers through the context.
     */
    public static void registerProgressListener(Context context, DfuProgressListener listener) {
        if (!PROGRESS.contains(listener)) {
            PROGRESS.add(listener);
        }
    }

    public static void unregisterProgressListener(Context context, DfuProgressListener listener) {
        PROGRESS.remove(listener);
    }

    public static void registerLogListener(Context context, DfuLogListener listener) {
        if (!LOG.contains(listener)) {
            LOG.add(listener);
        }
    }

    public static void unregisterLogListener(Context context, DfuLogListener listener) {
        LOG.remove(listener);
    }
}
