// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.encapsulation.ble;

public class SNBLEScanner {
    /** No scan runs in this stand-in (connect goes by address), so there is nothing to stop. */
    public static void stopScan() {
    }
}
