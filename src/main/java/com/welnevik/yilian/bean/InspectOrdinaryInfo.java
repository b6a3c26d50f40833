/*
 * Holds one physical exam report row as plain fields with getters and setters. physicalType
 * decides what opening the row does, and reportUrl only matters when that type is 1.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A physical exam report linked to the ID number (checkUp/standard/page). physicalType 1 opens
 * reportUrl, 2 opens the follow-up package.
 */
public class InspectOrdinaryInfo implements Serializable {
    private String id;
    private String physicalDate;
    private String physicalInstitution;
    private String physicalTypeDesc;
    /**
     * An absent value stays 0, which is neither 1 nor 2, so such a row opens neither the report
     * nor the follow-up package.
     */
    private int physicalType;
    /**
     * Null when the answer carried no address, so a type 1 row must be checked for null before
     * opening it.
     */
    private String reportUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhysicalDate() {
        return physicalDate;
    }

    public void setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
    }

    public String getPhysicalInstitution() {
        return physicalInstitution;
    }

    public void setPhysicalInstitution(String physicalInstitution) {
        this.physicalInstitution = physicalInstitution;
    }

    public String getPhysicalTypeDesc() {
        return physicalTypeDesc;
    }

    public void setPhysicalTypeDesc(String physicalTypeDesc) {
        this.physicalTypeDesc = physicalTypeDesc;
    }

    public int getPhysicalType() {
        return physicalType;
    }

    public void setPhysicalType(int physicalType) {
        this.physicalType = physicalType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
