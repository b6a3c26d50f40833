/*
 * Holds one heart-rate record from a band: the rate, whether a measurement is running, and whether
 * it has finished or was started automatically. It also holds the local id, user, creation time,
 * upload flag and device identity. toString turns the record into the JSON text sent for it,
 * filling empty device fields from the application's current device model.
 */
package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;

/**
 * Model
 * 存储手环心率实时数据
 */

public class HeartModel extends BaseModel{

    /**
     * Both flags start false unless the full constructor or a setter changes them.
     */
    private boolean isFinish = false;// 是否测量完毕
    private boolean isTiming = false;// 是否是自动测量

    private Long id;
    private String userId;
    private String createTime;
    boolean isUpload;//是否上传成功
    String deviceType ;//设备类型
    String deviceName;//设备名字
    String deviceMac ;//设备mac地址
    String deviceId ;//设备id (与DeviceModel id一样)
    int heart ;//心率
    int measuring ;//是否正在测量心率 （1是，0否）

    /**
     * Copies every argument as given; the two boolean flags come last, after heart and measuring.
     */
    public HeartModel(Long id, String userId, String createTime, boolean isUpload,
                      String deviceType, String deviceName, String deviceMac, String deviceId,
                      int heart, int measuring, boolean isFinish, boolean isTiming) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.heart = heart;
        this.measuring = measuring;
        this.isFinish = isFinish;
        this.isTiming = isTiming;
    }

    /**
     * Leaves heart and measuring at 0, all flags false and all strings null.
     */
    public HeartModel() {
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getMeasuring() {
        return measuring;
    }

    public void setMeasuring(int measuring) {
        this.measuring = measuring;
    }

    /**
     * isFinish() and getIsFinish() read the same field, and setFinish and setIsFinish both write
     * it.
     */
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

    /**
     * Reads the same field as isUpload(); setUpload and setIsUpload both write it.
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
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }


    /**
     * heart is quoted as text, so 72 becomes "heart":"72". createTime is sent as heartDate exactly
     * as stored, without timestamp formatting. measuring, isFinish and isTiming are not sent.
     * deviceMac goes out as "imei" and deviceType as "recognitionCode", each taken from
     * MyApplication's current device model when Utility.isEmpty reports it empty.
     */
    @Override
    public String toString() {
        return "{" +
                "\"userId\":\"" + getUserId() + "\"" +
                ",\"heart\":\"" + heart + "\"" +
                ",\"heartDate\":\"" + createTime  + "\"" +
                ",\"deviceId\":\"" + (Utility.isEmpty(deviceId) ? MyApplication.getInstance().getDeviceModel().getDeviceId() : deviceId)  + "\"" +
                ",\"imei\":\"" + (Utility.isEmpty(deviceMac) ? MyApplication.getInstance().getDeviceModel().getDeviceImeiCode() : deviceMac)  + "\"" +
                ",\"recognitionCode\":\"" + (Utility.isEmpty(deviceType) ? MyApplication.getInstance().getDeviceModel().getRecognitionCode() : deviceType)  + "\"" +
                "}";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * isTiming is reached only through this getIsTiming/setIsTiming pair.
     */
    public boolean getIsTiming() {
        return this.isTiming;
    }

    public void setIsTiming(boolean isTiming) {
        this.isTiming = isTiming;
    }

}
