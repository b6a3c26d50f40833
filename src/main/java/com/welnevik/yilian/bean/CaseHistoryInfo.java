/*
 * Record for one case-history entry: the visit fields of the authorization record plus mainInfoId,
 * institutionType, emrType and url, without the doctor id number. Unlike that record it does not
 * implement Serializable. Accessors pass values through unchanged except getAuthType.
 */
package com.welnevik.yilian.bean;

public class CaseHistoryInfo {

    private String orderNo;
    private String mainInfoId;
    private String authType;
    private boolean isSelect;
    private String outpatientNo;//门诊号
    private String institutionCode;//机构code
    /**
     * Text here, whereas the institution listing type stores its institution type as an int.
     */
    private String institutionType;
    private String visitsTime;
    private String diagnostic;//主诊断
    private String doctor_id;
    /**
     * A raw text type code; no list of valid values is kept here.
     */
    private String emrType;
    /**
     * Stored as given, with no check that it is a well-formed address.
     */
    private String url;

    /**
     * Maps null to "", so an entry with no auth type still compares with equals; setting "" and
     * leaving it unset read the same.
     */
    public String getAuthType() {
        return authType == null? "": authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getMainInfoId() {
        return mainInfoId;
    }

    public void setMainInfoId(String mainInfoId) {
        this.mainInfoId = mainInfoId;
    }

    public String getEmrType() {
        return emrType;
    }

    public void setEmrType(String emrType) {
        this.emrType = emrType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Selection flag, read by bean introspection as property select; false until set.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOutpatientNo() {
        return outpatientNo;
    }

    public void setOutpatientNo(String outpatientNo) {
        this.outpatientNo = outpatientNo;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(String institutionType) {
        this.institutionType = institutionType;
    }

    public String getVisitsTime() {
        return visitsTime;
    }

    public void setVisitsTime(String visitsTime) {
        this.visitsTime = visitsTime;
    }

    public String getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }
}
