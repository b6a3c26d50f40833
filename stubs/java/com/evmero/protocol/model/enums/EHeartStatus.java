// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.enums;

public enum EHeartStatus {
    STATE_HEART_NORMAL, STATE_HEART_BUSY, STATE_HEART_DETECT, STATE_HEART_WEAR_ERROR
}
