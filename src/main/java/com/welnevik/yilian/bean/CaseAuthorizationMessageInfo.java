/*
 * Serializable record of one visit offered for authorization: order number, auth type, a selection
 * flag and visit details such as outpatient number, institution code, time, diagnosis and doctor
 * ids.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class CaseAuthorizationMessageInfo implements Serializable {

    private String orderNo;
    private String authType;
    /**
     * With isSelect and setSelect, bean introspection sees this as a boolean property named
     * select; it reads false until set.
     */
    private boolean isSelect;
    private String outpatientNo;//门诊号
    private String institutionCode;//机构code
    private String visitsTime;
    private String diagnostic;//主诊断
    /**
     * The doctor fields use snake_case names, unlike doctorIdNumber in the case message type.
     */
    private String doctor_id;
    private String doctor_id_number;

    /**
     * Returns the raw stored value, which is null until setDoctor_id_number is called.
     */
    public String getDoctor_id_number() {
        return doctor_id_number;
    }

    public void setDoctor_id_number(String doctor_id_number) {
        this.doctor_id_number = doctor_id_number;
    }

    /**
     * Returns "" instead of null, so callers can call equals or isEmpty directly; every other
     * getter here may return null.
     */
    public String getAuthType() {
        return authType == null? "": authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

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
