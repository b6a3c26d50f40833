// Stand-in for the FastBle library (com.clj.fastble), which can't be had here.
package com.clj.fastble;

import android.app.Application;

/** Only initialised by the app; the cup stand-in does its own connection. */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private Application context;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the application in this stub; FastBle's init also sets up the Bluetooth manager
     * and adapter.
     */
    public void init(Application application) {
        this.context = application;
    }
}
