/*
 * Holds an order number, a deny flag, an emrNo and doctor and patient id numbers as plain strings;
 * it does not implement Serializable.
 */
package com.welnevik.yilian.bean;

public class CaseMassageInfo {
    /**
     * isDeny : 0
     * emrNo : 3
     */

    private String orderNo;
    /**
     * The flag is text, as the sample "0" shows, so test it with equals rather than as a boolean
     * or int.
     */
    private String isDeny;
    private String emrNo;
    /**
     * camelCase here, unlike doctor_id_number in the authorization record.
     */
    private String doctorIdNumber;
    private String patientIdNumber;

    public String getPatientIdNumber() {
        return patientIdNumber;
    }

    public void setPatientIdNumber(String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIsDeny() {
        return isDeny;
    }

    public void setIsDeny(String isDeny) {
        this.isDeny = isDeny;
    }

    public String getEmrNo() {
        return emrNo;
    }

    public void setEmrNo(String emrNo) {
        this.emrNo = emrNo;
    }

    public String getDoctorIdNumber() {
        return doctorIdNumber;
    }

    public void setDoctorIdNumber(String doctorIdNumber) {
        this.doctorIdNumber = doctorIdNumber;
    }

}
