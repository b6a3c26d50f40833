// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.EFunctionStatus;

import java.util.Arrays;

/** Personal settings; the watch keeps the auto heart-rate and auto blood-pressure switches. */
public class CustomSetting {
    private boolean haveMetricSystem;
    private boolean metric;
    private boolean is24Hour;
    private boolean openAutoHeartDetect;
    private boolean openAutoBpDetect;
    private EFunctionStatus[] otherStatus;
    private EFunctionStatus isOpenLongClickLockScreen;

    public CustomSetting(boolean haveMetricSystem, boolean metric, boolean is24Hour, boolean openAutoHeartDetect, boolean openAutoBpDetect,
                         EFunctionStatus s1, EFunctionStatus s2, EFunctionStatus s3, EFunctionStatus s4, EFunctionStatus s5,
                         EFunctionStatus s6, EFunctionStatus s7, EFunctionStatus s8, EFunctionStatus s9) {
        this.haveMetricSystem = haveMetricSystem;
        this.metric = metric;
        this.is24Hour = is24Hour;
        this.openAutoHeartDetect = openAutoHeartDetect;
        this.openAutoBpDetect = openAutoBpDetect;
        this.otherStatus = new EFunctionStatus[]{s1, s2, s3, s4, s5, s6, s7, s8, s9};
    }

    public boolean isOpenAutoHeartDetect() {
        return openAutoHeartDetect;
    }

    public boolean isOpenAutoBpDetect() {
        return openAutoBpDetect;
    }

    public void setIsOpenLongClickLockScreen(EFunctionStatus status) {
        this.isOpenLongClickLockScreen = status;
    }

    @Override
    public String toString() {
        return "CustomSetting{metric=" + metric + ", is24Hour=" + is24Hour + ", autoHeart=" + openAutoHeartDetect + ", autoBp=" + openAutoBpDetect
                + ", other=" + Arrays.toString(otherStatus) + ", longClickLockScreen=" + isOpenLongClickLockScreen + "}";
    }
}
