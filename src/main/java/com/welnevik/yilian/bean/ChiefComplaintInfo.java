/*
 * Holds the details shown in a chief complaint message: itemType marks the message kind, and the
 * other fields hold the patient's avatar, name, sex, age, condition, past history, drug history
 * and confirmed disease. Every field is a string, so age and sex travel as text and any of them
 * may be null when not set.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Content of the chief complaint chat message (sent as JSON).
 */
public class ChiefComplaintInfo implements Serializable {
    /**
     * With reflection-based JSON mapping, the field names become the keys, so renaming a field
     * changes the message format the other side reads.
     */
    private String itemType;
    private String patientAccrl; //头像
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String patientAction; //病情描述
    private String patientHistory; //既往病史
    private String patientDrug; //用药史
    private String patientDisease; //确认疾病

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPatientAccrl() {
        return patientAccrl;
    }

    public void setPatientAccrl(String patientAccrl) {
        this.patientAccrl = patientAccrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientAction() {
        return patientAction;
    }

    public void setPatientAction(String patientAction) {
        this.patientAction = patientAction;
    }

    public String getPatientHistory() {
        return patientHistory;
    }

    public void setPatientHistory(String patientHistory) {
        this.patientHistory = patientHistory;
    }

    public String getPatientDrug() {
        return patientDrug;
    }

    public void setPatientDrug(String patientDrug) {
        this.patientDrug = patientDrug;
    }

    public String getPatientDisease() {
        return patientDisease;
    }

    public void setPatientDisease(String patientDisease) {
        this.patientDisease = patientDisease;
    }
}
