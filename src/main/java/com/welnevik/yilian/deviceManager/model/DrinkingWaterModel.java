/*
 * Holds one drinking-water record from a device: the readings plus the local id, user, creation
 * time, upload flag and device identity. toString turns a record into the JSON text sent for it.
 * Any device field left empty is filled in from the application's current device model.
 */
package com.welnevik.yilian.deviceManager.model;

import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.TimeFormatUtils;

/**
 * 喝水
 */
public class DrinkingWaterModel extends BaseModel{

    /**
     * These reading fields are public as well as having accessors. Only waterDrink and recordTime
     * reach the JSON from toString.
     */
    public long TodayDrinkAmountOfWater;
    public float curWaterQuantity ;
    public long  recordTime ;
    public int waterDrink ;
    public int temperature ;
    public int ppm ;

    private Long id;
    private String userId;
    private String createTime;
    /**
     * Two accessor pairs, isUpload/setUpload and getIsUpload/setIsUpload, read and write this same
     * field.
     */
    boolean isUpload;//是否上传成功
    String deviceType ;//设备类型
    String deviceName;//设备名字
    String deviceMac ;//设备mac地址
    String deviceId ;//设备id (与DeviceModel id一样)

    /**
     * Copies every argument straight into its field with no checks. Record metadata comes first in
     * the argument list and the readings last, which is not the order the fields are declared in.
     */
    public DrinkingWaterModel(Long id, String userId, String createTime,
                              boolean isUpload, String deviceType, String deviceName, String deviceMac,
                              String deviceId, long TodayDrinkAmountOfWater, float curWaterQuantity,
                              long recordTime, int waterDrink, int temperature, int ppm) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.TodayDrinkAmountOfWater = TodayDrinkAmountOfWater;
        this.curWaterQuantity = curWaterQuantity;
        this.recordTime = recordTime;
        this.waterDrink = waterDrink;
        this.temperature = temperature;
        this.ppm = ppm;
    }

    /**
     * Leaves numbers at zero, isUpload false and every string null. Empty device fields then fall
     * back to the current device in toString.
     */
    public DrinkingWaterModel() {
    }

    public long getTodayDrinkAmountOfWater() {
        return TodayDrinkAmountOfWater;
    }

    public void setTodayDrinkAmountOfWater(long todayDrinkAmountOfWater) {
        TodayDrinkAmountOfWater = todayDrinkAmountOfWater;
    }

    public float getCurWaterQuantity() {
        return curWaterQuantity;
    }

    public void setCurWaterQuantity(float curWaterQuantity) {
        this.curWaterQuantity = curWaterQuantity;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getWaterDrink() {
        return waterDrink;
    }

    public void setWaterDrink(int waterDrink) {
        this.waterDrink = waterDrink;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getPpm() {
        return ppm;
    }

    public void setPpm(int ppm) {
        this.ppm = ppm;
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
     * Reads the same field as isUpload(); both names are kept so either accessor style finds the
     * flag.
     */
    public boolean getIsUpload() {
        return this.isUpload;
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
     * Builds a JSON object by joining strings. Every value is quoted as text, so waterDrink 250
     * becomes "drinkingWater":"250". recordTime is first passed through
     * TimeFormatUtils.timeStamp2Date. When Utility.isEmpty reports deviceId, deviceMac or
     * deviceType empty, the matching value is taken from MyApplication's current device model
     * instead. deviceMac is sent under "imei" and deviceType under "recognitionCode".
     */
    @Override
    public String toString() {
        return "{" +
                "\"userId\":\"" + getUserId() + "\"" +
                ",\"drinkingWater\":\"" + waterDrink + "\"" +
                ",\"drinkingWaterDate\":\"" +  TimeFormatUtils.timeStamp2Date(recordTime) + "\"" +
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
}
