// Stand-in for the smart cup vendor SDK (com.iloof.heydoblelibrary), which can't be had here.
package com.iloof.heydoblelibrary;

/** Commands to the connected cup; answers go to the BleHandler given at connect. */
public class BleHelper {
    private final BleHandler handler;
    private boolean connected;

    BleHelper(BleHandler handler) {
        this.handler = handler;
        this.connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            handler.post(() -> handler.answerConnectionState(false));
        }
    }

    public void requestCurrentStatusOne() {
        final BleUtil.BleCurrentStaus1 status = SimulatedCup.currentStatus;
        if (connected && status != null) {
            handler.post(() -> handler.answerMsgCurStatus1(status));
        }
    }

    public void requestLatestDrinkRecord() {
        final BleUtil.DrinkRecord record = SimulatedCup.latestDrink;
        if (connected && record != null) {
            handler.post(() -> handler.answerGetLatestDrinkRecord(record));
        }
    }

    /** Zeroes the scale; the cup sends no answer. */
    public void requestAdjustWeight() {
    }

    public void requestGetTimer(int index) {
    }

    /** Sets the cup clock (epoch seconds). */
    public void requesttiming(int epochSeconds) {
    }

    void drop() {
        connected = false;
    }
}
