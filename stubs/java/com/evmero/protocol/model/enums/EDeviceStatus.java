// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.enums;

/** What the watch is busy with, as reported in EcgDetectState.getDeviceState(). */
public enum EDeviceStatus {
    DETECT_AUTO_FIVE, DETECT_HEART, DETECT_PPG, DETECT_BP, UNPASS_WEAR, DETECT_FTG, DETECT_SP, CHARG_LOW, CHARGING, FREE, BUSY, UNKONW
}
