/*
 * Bean for one ECG result: a success flag, averaged values, progress, lead sign and disease result
 * codes, and the ecgUlr and reportId strings. Every field starts at false, 0 or null and is filled
 * through its setter, so a value left unset cannot be told from a real zero.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * Result of a K2 ECG measurement. ecgUlr (sic) is the address of the uploaded sample file,
 * reportId groups the segments of one 24 h measurement.
 */
public class EcgDetectResult extends BaseModel {
    private boolean success;
    private int aveHeart; //平均心率
    private int aveHrv;
    private int aveQT;
    private int aveResRate;
    /**
     * No range is enforced on progress; any int set is returned unchanged.
     */
    private int progress;
    private int leadSign;
    /**
     * Kept as a bare int code; no meanings are defined in this class.
     */
    private int diseaseResult;
    private String ecgUlr;
    private String reportId;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getAveHeart() {
        return aveHeart;
    }

    public void setAveHeart(int aveHeart) {
        this.aveHeart = aveHeart;
    }

    public int getAveHrv() {
        return aveHrv;
    }

    public void setAveHrv(int aveHrv) {
        this.aveHrv = aveHrv;
    }

    public int getAveQT() {
        return aveQT;
    }

    public void setAveQT(int aveQT) {
        this.aveQT = aveQT;
    }

    public int getAveResRate() {
        return aveResRate;
    }

    public void setAveResRate(int aveResRate) {
        this.aveResRate = aveResRate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLeadSign() {
        return leadSign;
    }

    public void setLeadSign(int leadSign) {
        this.leadSign = leadSign;
    }

    public int getDiseaseResult() {
        return diseaseResult;
    }

    public void setDiseaseResult(int diseaseResult) {
        this.diseaseResult = diseaseResult;
    }

    /**
     * Accessor names follow the field spelling ecgUlr, so renaming the field means renaming
     * getEcgUlr and setEcgUlr for every caller.
     */
    public String getEcgUlr() {
        return ecgUlr;
    }

    public void setEcgUlr(String ecgUlr) {
        this.ecgUlr = ecgUlr;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
