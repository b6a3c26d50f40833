// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.encapsulation.cmd;

/** Builds the commands SNBLEManager.sendCMD sends. */
public class SNCMD {
    private static final SNCMD INSTANCE = new SNCMD();

    /** One command: its name and arguments. */
    public static class Command {
        public final String name;
        public final Object[] args;

        Command(String name, Object... args) {
            this.name = name;
            this.args = args;
        }
    }

    public static SNCMD getInstance() {
        return INSTANCE;
    }

    public Command getRealTimeSportData() {
        return new Command("getRealTimeSportData");
    }

    public Command getHistorySleepData() {
        return new Command("getHistorySleepData");
    }

    public Command getDeviceInfo() {
        return new Command("getDeviceInfo");
    }

    public Command setHeartRateStatus(boolean on) {
        return new Command("setHeartRateStatus", on);
    }

    public Command setBloodPressureStatus(boolean on) {
        return new Command("setBloodPressureStatus", on);
    }

    public Command setBloodOxygenStatus(boolean on) {
        return new Command("setBloodOxygenStatus", on);
    }

    public Command setDeviceTime(long millis) {
        return new Command("setDeviceTime", millis);
    }

    public Command setDeviceUserInfo(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {
        return new Command("setDeviceUserInfo", a, b, c, d, e, f, g, h, i, j);
    }

    public Command setDeviceConfigInfo(boolean a, boolean b, boolean c, boolean d, boolean e, int f) {
        return new Command("setDeviceConfigInfo", a, b, c, d, e, f);
    }
}
