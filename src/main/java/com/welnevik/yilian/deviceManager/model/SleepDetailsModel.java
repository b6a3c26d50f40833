/*
 * Holds one sleep segment read from a device: its start and end time, depth level, length in
 * minutes and owning day, together with user and device identifiers and an upload flag. toString
 * turns a segment into a JSON object string, and SleepModel.upDataJson joins these strings for a
 * whole night. While building that string, getUserId fills a missing user id from stored
 * preferences, getHourByMinute turns the minute count into hours, and empty device fields are
 * replaced by the values of the application's current device model.
 */
package com.welnevik.yilian.deviceManager.model;

import android.text.TextUtils;

import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class SleepDetailsModel extends BaseModel {
    private Long id;
    private String userId;//用户ID！
    private String createTime;
    boolean isUpload;//是否已经上传
    String deviceType;//设备型号！
    String deviceName;//设备编号！
    String deviceMac;//设备mac！
    String deviceId;//设备deviceId
    private String startSleepTime;//开始睡眠时间
    private String endSleepTime;//结束睡眠时间
    private String level;//睡眠深浅状态
    private int sleepTime;//时长,单位为分钟;
    /**
     * toString does not read this field; it recomputes the hour value from sleepTime each time.
     */
    private String sleep;//时长,单位为小时;两位小数点
    private String belongDay;//所属日期

    public SleepDetailsModel() {
    }

    /**
     * Stores every argument as given with no defaulting; empty identifiers are filled in only
     * later, by getUserId and toString.
     */
    public SleepDetailsModel(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName, String deviceMac, String deviceId, String startSleepTime, String endSleepTime, String level, int sleepTime, String sleep, String belongDay) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.startSleepTime = startSleepTime;
        this.endSleepTime = endSleepTime;
        this.level = level;
        this.sleepTime = sleepTime;
        this.sleep = sleep;
        this.belongDay = belongDay;
    }

    /**
     * Lazy fill: when userId is null or empty, it is read from BaseActivity.spUtils and kept in
     * the field, so later calls return that same value without reading preferences again.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId))
            userId = BaseActivity.spUtils.getUserId();
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartSleepTime() {
        return startSleepTime;
    }

    public void setStartSleepTime(String startSleepTime) {
        this.startSleepTime = startSleepTime;
    }

    public String getEndSleepTime() {
        return endSleepTime;
    }

    public void setEndSleepTime(String endSleepTime) {
        this.endSleepTime = endSleepTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getBelongDay() {
        return belongDay;
    }

    public void setBelongDay(String belongDay) {
        this.belongDay = belongDay;
    }
    /**
     * @param minute:时长,单位为分钟
     * @return 转化为小时！保留两位小数点
     */
    public String getHourByMinute(int minute) {
        // Converts through BigDecimal, so the integer minutes are divided exactly before the
        // helper applies its scale.
        String hour;
        try {
            hour = minute + "";
            // Divides by 60 with scale 2, as the method's own comment states; for example, 90
            // minutes gives a quotient of 1.5 hours, shown to two decimals.
            hour = BigDecimalUtils.div(new BigDecimal(hour), new BigDecimal("60"), 2) + "";
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the division helper yields "0", so toString always gets a value.
            hour = "0";
        }
        return hour;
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

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    @Override
    public String toString() {
        // Builds the JSON text by hand. The "sleep" key takes its value from
        // getHourByMinute(sleepTime), not from the sleep field. The "imei" key takes deviceMac,
        // and "recognitionCode" takes deviceType. When Utility.isEmpty reports one of deviceId,
        // deviceMac or deviceType empty, the matching value of MyApplication's device model is
        // used in its place. The string values are not escaped.
        return "{" +
                "\"userId\":\"" + getUserId() + '\"' +
                ",\"startSleepTime\":\"" + startSleepTime + '\"' +
                ",\"endSleepTime\":\"" + endSleepTime + '\"' +
                ",\"level\":\"" + level + '\"' +
                ",\"sleep\":\"" + getHourByMinute(sleepTime) + '\"' +
                ",\"belongDay\":\"" + belongDay + '\"' +
                ",\"deviceId\":\"" + (Utility.isEmpty(deviceId) ? MyApplication.getInstance().getDeviceModel().getDeviceId() : deviceId) + '\"' +
                ",\"imei\":\"" + (Utility.isEmpty(deviceMac) ? MyApplication.getInstance().getDeviceModel().getDeviceImeiCode() : deviceMac) + '\"' +
                ",\"recognitionCode\":\"" + (Utility.isEmpty(deviceType) ? MyApplication.getInstance().getDeviceModel().getRecognitionCode() : deviceType) + '\"' +
                '}';

    }

    /**
     * Reads the same isUpload flag as isUpload(), and setIsUpload writes the same flag as
     * setUpload, so the two accessor pairs always agree.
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
