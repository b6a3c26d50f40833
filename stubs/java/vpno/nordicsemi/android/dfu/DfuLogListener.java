// Stand-in for the Nordic DFU library (vpno.nordicsemi.android.dfu), which can't be had here.
package vpno.nordicsemi.android.dfu;

public interface DfuLogListener {
    void onLogEvent(String deviceAddress, int level, String message);
}
