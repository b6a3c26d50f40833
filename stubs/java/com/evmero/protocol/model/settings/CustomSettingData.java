// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.EFunctionStatus;

public class CustomSettingData {
    private EFunctionStatus autoHeartDetect;
    private EFunctionStatus autoBpDetect;
    private EFunctionStatus disconnectRemind;

    public CustomSettingData(EFunctionStatus autoHeartDetect, EFunctionStatus autoBpDetect, EFunctionStatus disconnectRemind) {
        this.autoHeartDetect = autoHeartDetect;
        this.autoBpDetect = autoBpDetect;
        this.disconnectRemind = disconnectRemind;
    }

    public EFunctionStatus getAutoHeartDetect() {
        return autoHeartDetect;
    }

    public EFunctionStatus getAutoBpDetect() {
        return autoBpDetect;
    }

    public EFunctionStatus getDisconnectRemind() {
        return disconnectRemind;
    }

    @Override
    public String toString() {
        return "CustomSettingData{autoHeartDetect=" + autoHeartDetect + ", autoBpDetect=" + autoBpDetect + ", disconnectRemind=" + disconnectRemind + "}";
    }
}
