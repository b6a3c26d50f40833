/*
 * Holds one ECG report as eleven String fields with matching getters and setters and no other
 * logic; being Serializable, it can be written and read whole with Java object serialization.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the class, so changing the
 * fields makes older serialized copies unreadable.
 */
public class K2EcgReport implements Serializable {

    private String ecgUrl;
    private String createTime;
    /**
     * Averages and the index are kept as text, so callers parse them themselves and an empty or
     * null value is not turned into a number here.
     */
    private String ecgAvg;
    private String ecgIdx;
    private String ecgType;
    private String hrvAvg;
    /**
     * id and reportId are separate strings; nothing here ties one to the other.
     */
    private String id;
    private String qtAvg;
    private String reportId;
    private String startTime;
    private String userId;

    public String getEcgUrl() {
        return ecgUrl;
    }

    public void setEcgUrl(String ecgUrl) {
        this.ecgUrl = ecgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getEcgType() {
        return ecgType;
    }

    public void setEcgType(String ecgType) {
        this.ecgType = ecgType;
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

    public String getQtAvg() {
        return qtAvg;
    }

    public void setQtAvg(String qtAvg) {
        this.qtAvg = qtAvg;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
