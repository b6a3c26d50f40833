package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Steps of the band or the phone. Kept as a not-uploaded row while there is no network and sent
 * later as one item of the user/usersport/saveSportList array (see toString).
 */
@Entity
public class SportModel extends BaseModel {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String createTime;
    private boolean isUpload; //是否上传成功
    private String deviceType; //设备类型（识别码）
    private String deviceName; //设备名字
    private String deviceMac; //设备mac地址
    private String deviceId; //设备id
    private int step; //步数
    private float distance; //距离
    private float calory; //卡路里
    private String sportType; //运动类型

    @Generated
    public SportModel() {
    }

    @Generated
    public SportModel(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName, String deviceMac, String deviceId, int step, float distance, float calory, String sportType) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.step = step;
        this.distance = distance;
        this.calory = calory;
        this.sportType = sportType;
    }

    /**
     * The upload item: createTime goes as sportDate, deviceMac as imei and deviceType as
     * recognitionCode; empty device fields are taken from the current device.
     */
    @Override
    public String toString() {
        return "{" +
                "\"userId\":\"" + userId + "\"" +
                ",\"step\":\"" + step + "\"" +
                ",\"distance\":\"" + distance + "\"" +
                ",\"calory\":\"" + calory + "\"" +
                ",\"sportType\":\"" + sportType + "\"" +
                ",\"sportDate\":\"" + createTime + "\"" +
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalory() {
        return calory;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
