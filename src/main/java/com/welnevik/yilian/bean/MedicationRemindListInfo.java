/*
 * Holds one medication reminder as a list entry. It has the same reminder fields as
 * MedicationRemindInfo plus creator/updater ids and times, paging values, a period string and a
 * transaction id. Unlike MedicationRemindInfo, every getter returns the stored value unchanged, so
 * unset Strings come back as null. Timestamps are primitive longs and default to 0, never null. It
 * has no medicationFrequency field, so copying between the two classes drops or leaves that value
 * at its default.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * @Package: com.welnevik.yilian.bean
 * @ClassName: MedicationRemindListInfo
 */
public class MedicationRemindListInfo implements Serializable {
    /**
     * createId/createTime and updateId/updateTime are plain stored values. Nothing here keeps the
     * update time at or after the create time.
     */
    private String createId;
    private long createTime;
    /**
     * limit and page are primitive ints defaulting to 0. They sit beside the record fields in the
     * same object, so one instance can carry both paging values and reminder data.
     */
    private int limit;
    private int page;
    private String remindDosage;
    /**
     * Primitive long, unlike the boxed Long in MedicationRemindInfo. It cannot be null, and an
     * unset value reads as 0.
     */
    private long remindEndTime;
    private String remindGroupId;
    private String remindId;
    private String remindMatterType;
    private String remindName;
    private String remindNameId;
    private String remindParticular;
    /**
     * Present only in this class, not in MedicationRemindInfo. It is kept as free text.
     */
    private String remindPeriod;
    /**
     * Primitive ints: 0 when unset, with no checking of allowed values.
     */
    private int remindSource;
    private int remindSourceType;
    private long remindStartTime;
    private String remindTime;
    private String remindUnit;
    /**
     * Plain String, stored and returned without validation.
     */
    private String transactionId;
    private String updateId;
    private long updateTime;
    private String userId;

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRemindDosage() {
        return remindDosage;
    }

    public void setRemindDosage(String remindDosage) {
        this.remindDosage = remindDosage;
    }

    public long getRemindEndTime() {
        return remindEndTime;
    }

    public void setRemindEndTime(long remindEndTime) {
        this.remindEndTime = remindEndTime;
    }

    /**
     * Returns null when unset. Code that moves from MedicationRemindInfo, whose getters return an
     * empty string, to this class must handle null itself.
     */
    public String getRemindGroupId() {
        return remindGroupId;
    }

    public void setRemindGroupId(String remindGroupId) {
        this.remindGroupId = remindGroupId;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getRemindMatterType() {
        return remindMatterType;
    }

    public void setRemindMatterType(String remindMatterType) {
        this.remindMatterType = remindMatterType;
    }

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public String getRemindNameId() {
        return remindNameId;
    }

    public void setRemindNameId(String remindNameId) {
        this.remindNameId = remindNameId;
    }

    public String getRemindParticular() {
        return remindParticular;
    }

    public void setRemindParticular(String remindParticular) {
        this.remindParticular = remindParticular;
    }

    public String getRemindPeriod() {
        return remindPeriod;
    }

    public void setRemindPeriod(String remindPeriod) {
        this.remindPeriod = remindPeriod;
    }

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

    public long getRemindStartTime() {
        return remindStartTime;
    }

    public void setRemindStartTime(long remindStartTime) {
        this.remindStartTime = remindStartTime;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRemindUnit() {
        return remindUnit;
    }

    public void setRemindUnit(String remindUnit) {
        this.remindUnit = remindUnit;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
