package com.welnevik.yilian.deviceManager.jyd;

/**
 * 血压计测量结果回调，由 BloodCommands 解析设备应答后调用
 */
public interface DeviceMeasureResultListener {

    /**
     * 设置时间成功
     */
    void syncSettingTime();

    /**
     * 测量过程状态
     *
     * @param code         状态码（3-7 为提示）
     * @param resultString 当前数值
     */
    void bloodResult(int code, String resultString);

    /**
     * 测量完毕
     */
    void bloodMeasurementCompleted();

    /**
     * 测量结果
     */
    void heartRateResult(String highPressure, String lowPressure, String heartRate, String testTime);

    /**
     * 停止测量
     */
    void stopBloodDevice();

    /**
     * 历史记录，一条一次；null 表示进入同步或该条无效
     */
    void getBloodHistory(PressureBean pressureBean);

    /**
     * 动态血压时间段
     */
    void getBloodDynamicTime(TimeSpaceBean timeSpaceBean);

    /**
     * 动态血压开关
     */
    void getDynamicTimeSwitchData(int open);

    /**
     * 动态血压设置结果
     */
    void getDynamicTimeResult();

    /**
     * 设置倒计时应答
     */
    void sendDeviceCountDownCommand();

    /**
     * 停止定时
     */
    void doStopTime();
}
