// Stand-in for the smart cup vendor SDK (com.iloof.heydoblelibrary), which can't be had here.
package com.iloof.heydoblelibrary;

import android.app.Activity;

/** Binds the cup connection; events go to the given BleHandler on the main looper. */
public class ToolsBluetoothBind {
    public boolean isCalledBind;
    private boolean needConnect;
    private BleHelper helper;

    public void setNeedConnect(boolean needConnect) {
        this.needConnect = needConnect;
    }

    public void connectBluetooth(Activity activity, final BleHandler handler, final String mac) {
        isCalledBind = true;
        if (!needConnect) {
            return;
        }
        handler.post(() -> {
            if (mac != null && mac.equalsIgnoreCase(SimulatedCup.mac)) {
                helper = new BleHelper(handler);
                handler.answerConnectionState(true);
                handler.answerReady(true);
            } else {
                handler.answerConnectionState(false);
            }
        });
    }

    public BleHelper getHelper() {
        return helper;
    }

    public void unbind(Activity activity) {
        isCalledBind = false;
        if (helper != null) {
            helper.drop();
            helper = null;
        }
    }
}
