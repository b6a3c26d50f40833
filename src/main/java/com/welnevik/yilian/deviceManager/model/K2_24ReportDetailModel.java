/*
 * Carries the details of one ECG report as plain fields: nineteen Strings, covering creator,
 * times, device, advice, result, averages, URL, status and ids, plus two ints, offset and
 * pageSize. It is filled either through the all-fields constructor or through the empty one
 * followed by setters. Every getter returns the field as stored, without checks or conversion.
 * Times, averages and status stay text, so any parsing or formatting is left to callers.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * @Description 心电报告model
 */

public class K2_24ReportDetailModel extends BaseModel {

    /**
     * The String fields stay null when the empty constructor is used and no setter has run.
     */
    private String createBy;
    private String createTime;
    private String deviceId;
    private String ecgAdvice;
    private String ecgAvg;
    private String ecgIdx;
    private String ecgResult;
    private String ecgType;
    private String ecgUrl;
    /**
     * endTime and startTime are independent strings; nothing checks that the end follows the
     * start.
     */
    private String endTime;
    private String hrvAvg;
    /**
     * id and reportId are held separately; nothing here links them.
     */
    private String id;
    /**
     * offset and pageSize are the only numeric fields and default to 0; no range is enforced, so a
     * negative or zero page size is kept as given.
     */
    private int offset;
    private int pageSize;
    private String qtAvg;
    private String recordStatus;
    private String reportId;
    private String startTime;
    private String updateBy;
    private String updateTime;
    private String userId;


    /**
     * Takes all twenty-one fields by position in declaration order; since nineteen are Strings,
     * swapping two String arguments still compiles and silently stores values in the wrong fields,
     * so match the order exactly when calling or editing it.
     */
    public K2_24ReportDetailModel(String createBy, String createTime, String deviceId, String ecgAdvice, String ecgAvg, String ecgIdx, String ecgResult, String ecgType, String ecgUrl, String endTime, String hrvAvg, String id, int offset, int pageSize, String qtAvg, String recordStatus, String reportId, String startTime, String updateBy, String updateTime, String userId) {
        this.createBy = createBy;
        this.createTime = createTime;
        this.deviceId = deviceId;
        this.ecgAdvice = ecgAdvice;
        this.ecgAvg = ecgAvg;
        this.ecgIdx = ecgIdx;
        this.ecgResult = ecgResult;
        this.ecgType = ecgType;
        this.ecgUrl = ecgUrl;
        this.endTime = endTime;
        this.hrvAvg = hrvAvg;
        this.id = id;
        this.offset = offset;
        this.pageSize = pageSize;
        this.qtAvg = qtAvg;
        this.recordStatus = recordStatus;
        this.reportId = reportId;
        this.startTime = startTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.userId = userId;
    }

    /**
     * Leaves every String null and both ints 0; pair it with the setters to fill only the needed
     * fields.
     */
    public K2_24ReportDetailModel() {
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEcgAdvice() {
        return ecgAdvice;
    }

    public void setEcgAdvice(String ecgAdvice) {
        this.ecgAdvice = ecgAdvice;
    }

    public String getEcgAvg() {
        return ecgAvg;
    }

    public void setEcgAvg(String ecgAvg) {
        this.ecgAvg = ecgAvg;
    }

    public String getEcgIdx() {
        return ecgIdx;
    }

    public void setEcgIdx(String ecgIdx) {
        this.ecgIdx = ecgIdx;
    }

    public String getEcgResult() {
        return ecgResult;
    }

    public void setEcgResult(String ecgResult) {
        this.ecgResult = ecgResult;
    }

    public String getEcgType() {
        return ecgType;
    }

    public void setEcgType(String ecgType) {
        this.ecgType = ecgType;
    }

    public String getEcgUrl() {
        return ecgUrl;
    }

    public void setEcgUrl(String ecgUrl) {
        this.ecgUrl = ecgUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHrvAvg() {
        return hrvAvg;
    }

    public void setHrvAvg(String hrvAvg) {
        this.hrvAvg = hrvAvg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned as stored; the class does no paging with it.
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQtAvg() {
        return qtAvg;
    }

    public void setQtAvg(String qtAvg) {
        this.qtAvg = qtAvg;
    }

    /**
     * Status is free text; no set of allowed values is checked.
     */
    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
