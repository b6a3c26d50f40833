// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.trans.upgrade;

import android.app.Activity;
import android.os.Bundle;

/** Opened from the firmware-upgrade notification; it only closes itself. */
public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
