/*
 * Holds one reminder record as plain string fields with getters and setters: the owning userId, a
 * matter type code, period, name id and name, description, time, dosage with its unit, and
 * creation time. Nothing is parsed or checked, so times, dosages and the type code travel as
 * whatever strings the caller or server supplies.
 */
package com.welnevik.yilian.mvp.entity;

public class UpdateRemindModel {
    private String userId;
    /**
     * The unit goes with remindDosage, and both are free strings with no conversion between units
     * here.
     */
    private String remindUnit;
    /**
     * 服药提醒类型（1：默认，2：自定义）
     **/
    private String remindMatterType;
    /**
     * 服药周期
     **/
    private String remindPeriod;
    /**
     * 提醒id
     **/
    private String remindNameId;
    /**
     * 提醒名称
     **/
    private String remindName;
    /**
     * 提醒描述
     **/
    private String remindParticular;
    /**
     * 提醒时间
     **/
    private String remindTime;
    /**
     * 提醒剂量
     **/
    private String remindDosage;
    /**
     * 创建时间
     **/
    private String createTime;

    public String getRemindUnit() {
        return remindUnit;
    }

    public void setRemindUnit(String remindUnit) {
        this.remindUnit = remindUnit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemindMatterType() {
        return remindMatterType;
    }

    /**
     * Stores the code unchanged, so a value other than 1 or 2 is accepted.
     */
    public void setRemindMatterType(String remindMatterType) {
        this.remindMatterType = remindMatterType;
    }

    public String getRemindPeriod() {
        return remindPeriod;
    }

    public void setRemindPeriod(String remindPeriod) {
        this.remindPeriod = remindPeriod;
    }

    public String getRemindNameId() {
        return remindNameId;
    }

    public void setRemindNameId(String remindNameId) {
        this.remindNameId = remindNameId;
    }

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public String getRemindParticular() {
        return remindParticular;
    }

    public void setRemindParticular(String remindParticular) {
        this.remindParticular = remindParticular;
    }

    public String getRemindTime() {
        return remindTime;
    }

    /**
     * No time format is enforced, so callers must agree with the server on how the time string is
     * written.
     */
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRemindDosage() {
        return remindDosage;
    }

    public void setRemindDosage(String remindDosage) {
        this.remindDosage = remindDosage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
