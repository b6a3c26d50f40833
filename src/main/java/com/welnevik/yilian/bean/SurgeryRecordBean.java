/*
 * Holds one surgery entry with a time, a level and an extra text, all Strings given to the
 * constructor. Getters return an empty string for null.
 */
package com.welnevik.yilian.bean;

public class SurgeryRecordBean {
    private String surgeryTime;
    private String surgeryLevel;
    /**
     * The field name is capitalised. The constructor and setter assign it without this., since the
     * parameter otherSurgery differs in case and so does not shadow it.
     */
    private String OtherSurgery;

    public SurgeryRecordBean(String surgeryTime, String surgeryLevel, String otherSurgery) {
        this.surgeryTime = surgeryTime;
        this.surgeryLevel = surgeryLevel;
        OtherSurgery = otherSurgery;
    }

    public String getSurgeryTime() {
        return surgeryTime == null ? "" : surgeryTime;
    }

    public void setSurgeryTime(String surgeryTime) {
        this.surgeryTime = surgeryTime;
    }

    public String getSurgeryLevel() {
        return surgeryLevel == null ? "" : surgeryLevel;
    }

    public void setSurgeryLevel(String surgeryLevel) {
        this.surgeryLevel = surgeryLevel;
    }

    public String getOtherSurgery() {
        return OtherSurgery == null ? "" : OtherSurgery;
    }

    public void setOtherSurgery(String otherSurgery) {
        OtherSurgery = otherSurgery;
    }
}
