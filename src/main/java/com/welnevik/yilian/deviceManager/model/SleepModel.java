/*
 * Holds one sleep session: start and end times, total, deep, light and awake durations as strings,
 * a wake-up count, and the list of SleepDetailsModel segments, plus user and device identifiers
 * and an upload flag. The nested converter lets greenDAO store the segment list as a single
 * fastjson string column and rebuild it on load. upDataJson and toString both output the segments
 * through each segment's own toString, so the device and user fallbacks in SleepDetailsModel apply
 * there. The two minute-to-hour helpers differ only in decimal scale.
 */
package com.welnevik.yilian.deviceManager.model;

import com.alibaba.fastjson.JSON;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SleepModel extends BaseModel {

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
    /**
     * These totals are kept as strings; getHourByMinute and getHourByMinuteShow parse them as
     * numbers of minutes.
     */
    private String sleepTotal;//睡眠总时长
    private String deepTotal;//深睡总时长
    private String lightTotal;//浅睡总时长
    private String soberTotal;//清醒总时长
    private int wakeup_times;//醒来次数
    /**
     * Persisted through SleepDetailsModelConverter as JSON text rather than as a related table.
     */
    List<SleepDetailsModel> sleepDetailsModelList;

    public SleepModel(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName, String deviceMac, String deviceId, String startSleepTime, String endSleepTime, String sleepTotal, String deepTotal, String lightTotal, String soberTotal, int wakeup_times, List<SleepDetailsModel> sleepDetailsModelList) {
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
        this.sleepTotal = sleepTotal;
        this.deepTotal = deepTotal;
        this.lightTotal = lightTotal;
        this.soberTotal = soberTotal;
        this.wakeup_times = wakeup_times;
        this.sleepDetailsModelList = sleepDetailsModelList;
    }

    public SleepModel() {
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

    public String getSleepTotal() {
        return sleepTotal;
    }

    public void setSleepTotal(String sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public String getDeepTotal() {
        return deepTotal;
    }

    public void setDeepTotal(String deepTotal) {
        this.deepTotal = deepTotal;
    }

    public String getLightTotal() {
        return lightTotal;
    }

    public void setLightTotal(String lightTotal) {
        this.lightTotal = lightTotal;
    }

    public String getSoberTotal() {
        return soberTotal;
    }

    public void setSoberTotal(String soberTotal) {
        this.soberTotal = soberTotal;
    }

    public List<SleepDetailsModel> getSleepDetailsModelList() {
        return sleepDetailsModelList;
    }

    public void setSleepDetailsModelList(List<SleepDetailsModel> sleepDetailsModelList) {
        this.sleepDetailsModelList = sleepDetailsModelList;
    }

    public int getWakeup_times() {
        return wakeup_times;
    }

    public void setWakeup_times(int wakeup_times) {
        this.wakeup_times = wakeup_times;
    }

    /**
     * @param minute:时长,单位为分钟
     * @return 转化为小时！保留两位小数点
     */
    public String getHourByMinute(String minute) {
        String hour;
        try {
            hour = BigDecimalUtils.div(new BigDecimal(minute), new BigDecimal("60"), 2) + "";
        } catch (Exception e) {
            e.printStackTrace();
            hour = "0";
        }
        return hour;
    }
    /**
     * @param minute:时长,单位为分钟
     * @return 转化为小时！保留一位小数点
     */
    public String getHourByMinuteShow(String minute) {
        String hour;
        try {
            hour = BigDecimalUtils.div(new BigDecimal(minute), new BigDecimal("60"), 1) + "";
        } catch (Exception e) {
            e.printStackTrace();
            hour = "0";
        }
        return hour;
    }
    /**
     * @return 睡眠详情列表转化为json！
     */
    public String upDataJson() {
        return sleepDetailsModelList.toString();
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

    @Override
    public String toString() {
        // wakeup_times is written as a bare number, and the segment list is embedded through its
        // toString, so a null list appears as the literal null. User and device identifiers are
        // left out of this object; only the segments carry them.
        return "{" +
                "\"startSleepTime\":\"" + startSleepTime + '\"' +
                ",\"endSleepTime\":\"" + endSleepTime + '\"' +
                ",\"sleepTotal\":\"" + sleepTotal + '\"' +
                ",\"deepTotal\":\"" + deepTotal + '\"' +
                ",\"lightTotal\":\"" + lightTotal + '\"' +
                ",\"soberTotal\":\"" + soberTotal + '\"' +
                ",\"wakeup_times\":" + wakeup_times +
                ",\"sleepDetailsModelList\":" + sleepDetailsModelList +
                '}';
    }

    /**
     * Shares the isUpload flag with isUpload() and setUpload, so either accessor pair reads and
     * writes the same state.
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

    /**
     * Converts between the segment list and its stored column. Loading parses a JSON array into
     * SleepDetailsModel objects. Saving uses JSON.toJSONString, which serializes through bean
     * getters, not toString, so the stored text has a different shape from the upload string.
     * Because of that, the getUserId lazy fill can run during saving.
     */
    public static class SleepDetailsModelConverter implements PropertyConverter<List<SleepDetailsModel>, String> {

        @Override
        public List<SleepDetailsModel> convertToEntityProperty(String databaseValue) {
            return JSON.parseArray(databaseValue, SleepDetailsModel.class);
        }

        @Override
        public String convertToDatabaseValue(List<SleepDetailsModel> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}
