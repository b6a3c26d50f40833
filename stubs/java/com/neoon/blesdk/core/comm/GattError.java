// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.core.comm;

public class GattError {
    public static String parse(int error) {
        switch (error) {
            case -1:
                return "CONNECT_TIMEOUT";
            case -2:
                return "DISCOVER_SERVICES_TIMEOUT";
            case -3:
                return "ENABLE_NOTIFY_TIMEOUT";
            default:
                return "GATT_ERROR " + error;
        }
    }
}
