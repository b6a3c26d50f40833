package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One blood oxygen reading (%). Kept as a not-uploaded row while there is no network and sent
 * later as one item of the user/bloodOxygen/saveBloodOxygenList array (see toString).
 */
@Entity
public class BloodoXygenModel extends BaseModel {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String createTime;
    private boolean isUpload; //是否上传成功
    private String deviceType; //设备类型（识别码）
    private String deviceName; //设备名字
    private String deviceMac; //设备mac地址
    private String deviceId; //设备id
    private int bloodoXygen; //血氧

    @Generated
    public BloodoXygenModel() {
    }

    @Generated
    public BloodoXygenModel(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName, String deviceMac, String deviceId, int bloodoXygen) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.bloodoXygen = bloodoXygen;
    }

    @Override
    public String toString() {
        return "{" +
                "\"userId\":\"" + userId + "\"" +
                ",\"bloodOxygen\":\"" + bloodoXygen + "\"" +
                ",\"bloodOxygenDate\":\"" + createTime + "\"" +
                ",\"deviceId\":\"" + (Utility.isEmpty(deviceId) ? MyApplication.getInstance().getDeviceModel().getDeviceId() : deviceId) + "\"" +
                ",\"imei\":\"" + (Utility.isEmpty(deviceMac) ? MyApplication.getInstance().getDeviceModel().getDeviceImeiCode() : deviceMac) + "\"" +
                ",\"recognitionCode\":\"" + (Utility.isEmpty(deviceType) ? MyApplication.getInstance().getDeviceModel().getRecognitionCode() : deviceType) + "\"" +
                "}";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getBloodoXygen() {
        return bloodoXygen;
    }

    public void setBloodoXygen(int bloodoXygen) {
        this.bloodoXygen = bloodoXygen;
    }
}
