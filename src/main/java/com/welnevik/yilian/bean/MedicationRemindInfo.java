/*
 * Holds one medication reminder: dosage, name, unit, ids, type, source, reminder time, daily
 * frequency and start/end timestamps. Most String getters return an empty string instead of null,
 * so display code can use them without null checks. getRemindDosage is the exception and returns
 * the stored value as is. The timestamps are boxed Longs that start at 0. toString prints the raw
 * fields, so it can show null where a getter would give an empty string.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * @Package: com.welnevik.yilian.bean
 * @ClassName: MedicationRemindInfo
 */
public class MedicationRemindInfo implements Serializable {

    private String remindDosage;
    /**
     * Starts at 0L rather than null, so getRemindEndTime returns a non-null value until a caller
     * passes null to the setter.
     */
    private Long remindEndTime=0L;
    private String remindGroupId;
    private String remindId;
    private String remindMatterType;
    private String remindName;
    private String remindNameId;
    private String remindParticular;
    /**
     * Primitive int defaulting to 0. This class attaches no meaning to its values.
     */
    private int remindSource;
    private int remindSourceType;

    /**
     * Same 0L default as remindEndTime. Any unit or epoch is decided by the code that fills and
     * reads it.
     */
    private Long remindStartTime=0L;
    private String remindTime;//提醒时间
    private String remindUnit;
    private String userId;

    /**
     * Primitive int, so 0 both before it is set and when it is set to zero. No upper bound is
     * checked.
     */
    private int medicationFrequency;//对应的每天几次

    public int getMedicationFrequency() {
        return medicationFrequency;
    }

    public void setMedicationFrequency(int medicationFrequency) {
        this.medicationFrequency = medicationFrequency;
    }

    public String getRemindDosage() {
        return remindDosage;
    }

    public void setRemindDosage(String remindDosage) {
        this.remindDosage = remindDosage;
    }

    public Long getRemindEndTime() {
        return remindEndTime;
    }

    public void setRemindEndTime(Long remindEndTime) {
        this.remindEndTime = remindEndTime;
    }

    /**
     * Null is turned into an empty string on read, but the field itself still holds null. toString
     * will show that null.
     */
    public String getRemindGroupId() {
        return remindGroupId==null?"":remindGroupId;
    }

    public void setRemindGroupId(String remindGroupId) {
        this.remindGroupId = remindGroupId;
    }

    public String getRemindId() {
        return remindId==null?"":remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getRemindMatterType() {
        return remindMatterType==null?"":remindMatterType;
    }

    public void setRemindMatterType(String remindMatterType) {
        this.remindMatterType = remindMatterType;
    }

    public String getRemindName() {
        return remindName==null?"":remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public String getRemindNameId() {
        return remindNameId==null?"":remindNameId;
    }

    public void setRemindNameId(String remindNameId) {
        this.remindNameId = remindNameId;
    }

    public String getRemindParticular() {
        return remindParticular==null?"":remindParticular;
    }

    public void setRemindParticular(String remindParticular) {
        this.remindParticular = remindParticular;
    }

    /**
     * remindSource and remindSourceType are primitive ints with no null-to-default handling,
     * unlike the String fields.
     */
    public int getRemindSource() {
        return remindSource;
    }

    public void setRemindSource(int remindSource) {
        this.remindSource = remindSource;
    }

    public int getRemindSourceType() {
        return remindSourceType;
    }

    public void setRemindSourceType(int remindSourceType) {
        this.remindSourceType = remindSourceType;
    }

    public Long getRemindStartTime() {
        return remindStartTime;
    }

    public void setRemindStartTime(Long remindStartTime) {
        this.remindStartTime = remindStartTime;
    }

    public String getRemindTime() {
        return remindTime==null?"":remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRemindUnit() {
        return remindUnit==null?"":remindUnit;
    }

    public void setRemindUnit(String remindUnit) {
        this.remindUnit = remindUnit;
    }

    public String getUserId() {
        return userId ==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reads the fields directly rather than through the getters. For example, a remindName never
     * set prints as remindName='null', not as an empty value. remindDosage is printed without
     * quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "remindDosage=" + remindDosage +
                ", remindEndTime=" + remindEndTime +
                ", remindGroupId='" + remindGroupId + '\'' +
                ", remindId='" + remindId + '\'' +
                ", remindMatterType='" + remindMatterType + '\'' +
                ", remindName='" + remindName + '\'' +
                ", remindNameId='" + remindNameId + '\'' +
                ", remindParticular='" + remindParticular + '\'' +
                ", remindSource=" + remindSource +
                ", remindSourceType=" + remindSourceType +
                ", remindStartTime=" + remindStartTime +
                ", remindTime='" + remindTime + '\'' +
                ", remindUnit='" + remindUnit + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
