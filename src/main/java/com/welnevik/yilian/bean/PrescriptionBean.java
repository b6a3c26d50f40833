/*
 * Holds the four values that identify one prescription and its diagnosis. Getters return stored
 * values unchanged, null included, and the class does not implement Serializable.
 */
package com.welnevik.yilian.bean;

/**
 * 处方Info
 */
public class PrescriptionBean {

    //就诊号
    private String recordNo;
    //处方编码
    private String prescriptionNo;
    //开具处方的医院code
    private String createInstitutionCode;
    //诊断
    private String diagnostic;

    /**
     * There is no null mapping here, unlike MyPrescriptionDetails, so a copied value may be null.
     */
    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public String getCreateInstitutionCode() {
        return createInstitutionCode;
    }

    public void setCreateInstitutionCode(String createInstitutionCode) {
        this.createInstitutionCode = createInstitutionCode;
    }

    public String getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }
}
