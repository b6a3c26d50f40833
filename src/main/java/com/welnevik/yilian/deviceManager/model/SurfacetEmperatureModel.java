package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One body surface temperature reading (°C). stick tells whether the thermometer sits on the skin.
 * Kept as a not-uploaded row while there is no network and sent later as one item of the
 * user/userTemperature/saveTemperatureList array (see toString).
 */
@Entity
public class SurfacetEmperatureModel extends BaseModel {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String createTime;
    private boolean isUpload; //是否上传成功
    private String deviceType; //设备类型（识别码）
    private String deviceName; //设备名字
    private String deviceMac; //设备mac地址
    private String deviceId; //设备id
    private float temperature; //体温
    private boolean stick; //是否贴合皮肤

    @Generated
    public SurfacetEmperatureModel() {
    }

    @Generated
    public SurfacetEmperatureModel(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName, String deviceMac, String deviceId, float temperature, boolean stick) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.temperature = temperature;
        this.stick = stick;
    }

    @Override
    public String toString() {
        return "{" +
                "\"userId\":\"" + userId + "\"" +
                ",\"temperature\":\"" + temperature + "\"" +
                ",\"temperatureDate\":\"" + createTime + "\"" +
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

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public boolean getStick() {
        return stick;
    }

    public void setStick(boolean stick) {
        this.stick = stick;
    }
}
