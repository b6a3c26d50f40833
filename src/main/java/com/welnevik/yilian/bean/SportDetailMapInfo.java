/*
 * Holds one sport record with its track, timing, step and heart-rate figures, plus page and limit
 * fields for paged queries. Every setter returns this, so a record can be filled in one chained
 * expression such as new SportDetailMapInfo().setStep(1200).setDistance(850.5). Each String getter
 * maps null to an empty string, so callers can concatenate or compare without a null check.
 * Numeric fields default to 0 or 0.0 when unset. Nothing checks that the over* String fields agree
 * with their numeric twins; each one is set on its own.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class SportDetailMapInfo implements Serializable {
    private int avgHeart;                   // 平均心率
    private long createTime;                // 创建时间
    private double distance;                // 跑步距离（米）
    /**
     * Nothing keeps duration and durationSecond in step. Setting one leaves the other unchanged,
     * so setDurationSecond(90) does not turn duration into 00:01:30.
     */
    private String duration;                // 跑步时长，格式00:00:00
    private int durationSecond;             // 时长(秒)
    /**
     * Stored as a long with no check against startTime, so an end before the start is accepted.
     */
    private long endTime;                   // 跑步结束时间
    private int energy;
    private String imgeUrl;
    private int isDelete;
    /**
     * Paging fields travel with the record. limit and page are plain ints with no range check, so
     * 0 or negative values pass through.
     */
    private int limit;
    private int maxHeart;
    private String overDistance;            // 跑步距离同distance字段
    private String overDuring;              // 跑步时长同duration字段
    private String overEnergy;              // 卡路里消耗同energy字段
    private String overSteps;               // 跑步步数同step字段
    private int page;
    /**
     * provinceCode and provinceName are set separately. The class never looks one up from the
     * other.
     */
    private int provinceCode;
    private String provinceName;
    private String sportId;                 // 跑步记录用戶选择的运动ID
    private long startTime;                  // 跑步开始时间
    private int step;                       // 运动步数
    private int stepAmplitude;              // 步幅
    private int stepFrequency;              // 跑步频率：步/分钟
    /**
     * Held as an int, so only whole units can be stored. A value such as 0.45 seconds per metre
     * cannot be kept exactly.
     */
    private int stepSpeed;                  // 步速：秒/米
    private String trackId;                 // 跑步ID，跑步开始时生成（表sport）
    /**
     * No setter here refreshes this value. It changes only when setUpdateTime is called.
     */
    private long updateTime;                // 更新时间
    private String userId;

    public int getAvgHeart() {
        return avgHeart;
    }

    public SportDetailMapInfo setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public SportDetailMapInfo setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Any double is accepted, including a negative value or NaN, and no unit conversion happens
     * here.
     */
    public SportDetailMapInfo setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public String getDuration() {
        // Returns an empty string instead of null. A record that never got a duration therefore
        // yields "" rather than a formatted 00:00:00.
        return duration == null ? "" : duration;
    }

    public SportDetailMapInfo setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public int getDurationSecond() {
        return durationSecond;
    }

    public SportDetailMapInfo setDurationSecond(int durationSecond) {
        this.durationSecond = durationSecond;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public SportDetailMapInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getEnergy() {
        return energy;
    }

    public SportDetailMapInfo setEnergy(int energy) {
        this.energy = energy;
        return this;
    }

    /**
     * An empty result means either that no value was set or that an empty string was set. Callers
     * cannot tell these two cases apart.
     */
    public String getImgeUrl() {
        return imgeUrl == null ? "" : imgeUrl;
    }

    public SportDetailMapInfo setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
        return this;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public SportDetailMapInfo setIsDelete(int isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public SportDetailMapInfo setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public SportDetailMapInfo setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
        return this;
    }

    public String getOverDistance() {
        // Returns the String copy exactly as set; it is not derived from distance. It may read ""
        // while distance holds 850.5.
        return overDistance == null ? "" : overDistance;
    }

    public SportDetailMapInfo setOverDistance(String overDistance) {
        this.overDistance = overDistance;
        return this;
    }

    public String getOverDuring() {
        return overDuring == null ? "" : overDuring;
    }

    public SportDetailMapInfo setOverDuring(String overDuring) {
        this.overDuring = overDuring;
        return this;
    }

    public String getOverEnergy() {
        return overEnergy == null ? "" : overEnergy;
    }

    public SportDetailMapInfo setOverEnergy(String overEnergy) {
        this.overEnergy = overEnergy;
        return this;
    }

    public String getOverSteps() {
        return overSteps == null ? "" : overSteps;
    }

    public SportDetailMapInfo setOverSteps(String overSteps) {
        this.overSteps = overSteps;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SportDetailMapInfo setPage(int page) {
        this.page = page;
        return this;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public SportDetailMapInfo setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public SportDetailMapInfo setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getSportId() {
        return sportId == null ? "" : sportId;
    }

    public SportDetailMapInfo setSportId(String sportId) {
        this.sportId = sportId;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public SportDetailMapInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getStep() {
        return step;
    }

    public SportDetailMapInfo setStep(int step) {
        this.step = step;
        return this;
    }

    public int getStepAmplitude() {
        return stepAmplitude;
    }

    public SportDetailMapInfo setStepAmplitude(int stepAmplitude) {
        this.stepAmplitude = stepAmplitude;
        return this;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }

    public SportDetailMapInfo setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
        return this;
    }

    public int getStepSpeed() {
        return stepSpeed;
    }

    public SportDetailMapInfo setStepSpeed(int stepSpeed) {
        this.stepSpeed = stepSpeed;
        return this;
    }

    public String getTrackId() {
        return trackId == null ? "" : trackId;
    }

    /**
     * Accepts null; getTrackId then returns "".
     */
    public SportDetailMapInfo setTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public SportDetailMapInfo setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public SportDetailMapInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
