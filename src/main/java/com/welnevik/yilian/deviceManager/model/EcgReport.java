/*
 * Carries one ECG report and renders it as a JSON object. toString writes every text field as a
 * quoted string and createTime as a bare number. It never writes id, so a value set through setId
 * stays on this side. There are no checks on the fields, so callers fill them through the setters
 * before calling toString.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

/**
 * An ECG report row (ecgReport/queryEcgRecordList) and the report part of a G36 upload.
 * createTime is epoch milliseconds.
 */
public class EcgReport implements Serializable {
    private String id;
    private String userId;
    private String deviceId;
    /**
     * A primitive long, so an unset time is 0 and is written as 0 rather than left out.
     */
    private long createTime;
    private String ecgAdvice; //建议编号
    private String ecgAvg; //平均心率
    private String ecgIdx; //心电指数
    private String ecgResult; //较差 正常 健康
    private String ecgUrl; //心电数据文件地址

    /**
     * The ecgReport object of the G36 upload; an unset ecgUrl is left out.
     */
    @Override
    public String toString() {
        // Only ecgUrl is dropped when null; the other strings are written even when null, as the
        // quoted text "null". Example: userId "u1", createTime 1500 and ecgUrl null give
        // {"userId":"u1",...,"createTime":1500,...} with no ecgUrl key.
        return "{" +
                "\"userId\":\"" + userId + "\"" +
                ",\"deviceId\":\"" + deviceId + "\"" +
                ",\"createTime\":" + createTime +
                ",\"ecgAdvice\":\"" + ecgAdvice + "\"" +
                ",\"ecgAvg\":\"" + ecgAvg + "\"" +
                ",\"ecgIdx\":\"" + ecgIdx + "\"" +
                ",\"ecgResult\":\"" + ecgResult + "\"" +
                (ecgUrl == null ? "" : ",\"ecgUrl\":\"" + ecgUrl + "\"") +
                "}";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public String getEcgUrl() {
        return ecgUrl;
    }

    public void setEcgUrl(String ecgUrl) {
        this.ecgUrl = ecgUrl;
    }
}
