/*
 * Holds one blood-pressure reading together with who took it, when, and from which device, and
 * turns it into upload JSON through toString. Values come in through the full constructor or the
 * setters, and nothing checks their ranges, so hp and dp are stored as given. The upload flag and
 * the finish flag each have two accessor pairs that share one field. Only userId, the two
 * pressures, createTime and the three device identifiers reach the JSON. Pulse, running,
 * heartRate, id, deviceName and both flags stay local.
 */
package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;

/**
 * 血压model
 */
public class BloodPressureModel extends BaseModel {

    private boolean isFinish=false;
    private Long id;
    private  String userId;
    private String createTime;
    private int hp;//高压
    private int dp;//低压

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getDp() {
        return dp;
    }

    public void setDp(int dp) {
        this.dp = dp;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    private int pulse;
    private String running;
    private int heartRate;

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }


    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }


    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    boolean isUpload;
    String deviceType;
    String deviceName;
    String deviceMac;
    String deviceId;

    public BloodPressureModel() {

    }

    /**
     * Argument order differs from field declaration order: device fields come before the pressure
     * values. Because hp, dp, pulse and heartRate are all ints, passing two of them in the wrong
     * positions still compiles.
     */
    public BloodPressureModel(Long id, String userId, String createTime, boolean isUpload,
            String deviceType, String deviceName, String deviceMac, String deviceId,
            int hp, int dp, int pulse, String running, int heartRate, boolean isFinish) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.hp = hp;
        this.dp = dp;
        this.pulse = pulse;
        this.running = running;
        this.heartRate = heartRate;
        this.isFinish = isFinish;
    }

    /**
     * Second accessor pair for the same field as isUpload/setUpload, so the two pairs always
     * agree; getIsFinish/setIsFinish mirror isFinish/setFinish the same way.
     */
    public boolean getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    /**
     * 上传用的JSON，设备字段为空时取当前设备的信息
     */
    @Override
    public String toString() {
        // Built by string concatenation, with dp under lbp and hp under hbp, both quoted as
        // strings; hp=120 and dp=80 give "lbp":"80","hbp":"120". When Utility.isEmpty reports
        // deviceId, deviceMac or deviceType empty, the value comes from MyApplication's current
        // DeviceModel instead. deviceMac fills imei and deviceType fills recognitionCode. That
        // fallback needs a non-null current DeviceModel. A null userId or createTime is written as
        // the word null inside quotes.
        return "{" +
                "\"userId\":" + "\"" + getUserId() + "\"" + "," +
                "\"lbp\":\"" + dp +
                "\"" + "," +
                "\"hbp\":\"" + hp +
                "\"" + "," +
                "\"date\":\"" + createTime +
                "\"" + "," +
                "\"deviceId\":\"" + (Utility.isEmpty(deviceId)?MyApplication.getInstance().getDeviceModel().getDeviceId():deviceId) +
                "\"" + "," +
                "\"imei\":\"" + (Utility.isEmpty(deviceMac)?MyApplication.getInstance().getDeviceModel().getDeviceImeiCode():deviceMac) +
                "\"" + "," +
                "\"recognitionCode\":\"" + (Utility.isEmpty(deviceType)?MyApplication.getInstance().getDeviceModel().getRecognitionCode():deviceType)+
                "\"" +
                "}";
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
