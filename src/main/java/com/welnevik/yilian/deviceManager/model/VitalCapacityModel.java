/*
 * Holds one vital capacity reading, with its start and end date strings, together with user and
 * device identifiers and an upload flag. toString builds a JSON object string with the same
 * device-field fallbacks as SleepDetailsModel. Unlike that class, getUserId here does not fill a
 * missing user id from preferences.
 */
package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;

public class VitalCapacityModel extends BaseModel {
    private Long id;
    private String userId;//用户ID！
    private String createTime;
    boolean isUpload;//是否已经上传
    String deviceType;//设备型号！
    String deviceName;//设备编号！
    String deviceMac;//设备mac！
    String deviceId;//设备deviceId
    /**
     * Boxed, so it can be null; toString writes it inside quotes, so a null value becomes the text
     * "null" rather than a JSON null.
     */
    private Integer vitalCapacity;//肺活量
    private String vitalCapacityStartDate;
    private String vitalCapacityEndDate;

    /**
     * Stores every argument as given; no field is defaulted or checked.
     */
    public VitalCapacityModel(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName, String deviceMac, String deviceId, Integer vitalCapacity, String vitalCapacityStartDate, String vitalCapacityEndDate) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.vitalCapacity = vitalCapacity;
        this.vitalCapacityStartDate = vitalCapacityStartDate;
        this.vitalCapacityEndDate = vitalCapacityEndDate;
    }

    public VitalCapacityModel() {
    }

    public Integer getVitalCapacity() {
        return vitalCapacity;
    }

    public void setVitalCapacity(Integer vitalCapacity) {
        this.vitalCapacity = vitalCapacity;
    }

    public String getVitalCapacityStartDate() {
        return vitalCapacityStartDate;
    }

    public void setVitalCapacityStartDate(String vitalCapacityStartDate) {
        this.vitalCapacityStartDate = vitalCapacityStartDate;
    }

    public String getVitalCapacityEndDate() {
        return vitalCapacityEndDate;
    }

    public void setVitalCapacityEndDate(String vitalCapacityEndDate) {
        this.vitalCapacityEndDate = vitalCapacityEndDate;
    }

    /**
     * Returns the field unchanged, so a null userId is written by toString as the quoted text
     * "null".
     */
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
     * Reads the same flag as isUpload(), and setIsUpload matches setUpload, so both accessor pairs
     * stay in step.
     */
    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean upload) {
        isUpload = upload;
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

    @Override
    public String toString() {
        // Every value is quoted, including the numeric vitalCapacity. When Utility.isEmpty reports
        // deviceId, deviceMac or deviceType empty, the current device model's id, IMEI code or
        // recognition code is used instead. deviceMac fills the "imei" key and deviceType fills
        // "recognitionCode"; deviceName is never written.
        return "{" +
                "\"userId\":\"" + getUserId() + '\"' +
                ",\"vitalCapacity\":\"" + vitalCapacity + "\"" +
                ",\"vitalCapacityStartDate\":\"" + vitalCapacityStartDate + "\"" +
                ",\"vitalCapacityEndDate\":\"" + vitalCapacityEndDate + '\"' +
                ",\"deviceId\":\"" + (Utility.isEmpty(deviceId) ? MyApplication.getInstance().getDeviceModel().getDeviceId() : deviceId) + "\"" +
                ",\"imei\":\"" + (Utility.isEmpty(deviceMac) ? MyApplication.getInstance().getDeviceModel().getDeviceImeiCode() : deviceMac) + '\"' +
                ",\"recognitionCode\":\"" + (Utility.isEmpty(deviceType) ? MyApplication.getInstance().getDeviceModel().getRecognitionCode() : deviceType) + '\"' +
                '}';

    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
