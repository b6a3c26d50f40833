/*
 * One drug line with name, spec, quantity, usage, dosage with its unit, and frequency, all as
 * strings with no logic.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * One drug of a prescription.
 */
public class MyPrescriptionInfo implements Serializable {
    private String drugName;
    private String drugSpec;
    /**
     * A string, so totals across drugs need parsing first.
     */
    private String drugNum;
    private String drugUsage;
    /**
     * Read together with measureUnit: a dosage of "2" with a unit of "tablets" describes an amount
     * of two tablets.
     */
    private String drugDosage;
    private String measureUnit;
    /**
     * Free text as sent; nothing here turns it into a number.
     */
    private String drugFrequency;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public String getDrugNum() {
        return drugNum;
    }

    public void setDrugNum(String drugNum) {
        this.drugNum = drugNum;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public void setDrugUsage(String drugUsage) {
        this.drugUsage = drugUsage;
    }

    public String getDrugDosage() {
        return drugDosage;
    }

    public void setDrugDosage(String drugDosage) {
        this.drugDosage = drugDosage;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getDrugFrequency() {
        return drugFrequency;
    }

    public void setDrugFrequency(String drugFrequency) {
        this.drugFrequency = drugFrequency;
    }
}
