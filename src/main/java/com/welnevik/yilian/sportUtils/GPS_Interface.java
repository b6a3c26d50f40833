package com.welnevik.yilian.sportUtils;

/**
 * GPS 开关状态回调
 */
public interface GPS_Interface {

    /**
     * @param isOpen true GPS 已打开
     */
    void gpsSwitchState(boolean isOpen);
}
