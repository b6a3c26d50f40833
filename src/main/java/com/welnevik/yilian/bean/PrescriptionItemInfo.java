/*
 * One row of a prescription list, with eight string fields whose names match the keys listed in
 * the comment below and a subset of the fields in MyPrescriptionDetails. Getters return values as
 * stored, so an unset field reads null rather than the "" that MyPrescriptionDetails gives.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class PrescriptionItemInfo implements Serializable {

    /**
     * "createTime":"",//接收时间
     * "prescriptionId":"",//处方ID
     * "orderSource":"",//订单来源
     * "diagnostic":"",//诊断
     * "checkDoctorName":"",//审核人
     * "createDoctorName":"",//开方人
     * "prescriptionStyle":"",//处方样式
     * "checkOrderApproveTime":""//审方时间
     */

    private String createTime;
    private String prescriptionId; //处方ID
    private String orderSource; //订单来源
    private String diagnostic;
    private String checkDoctorName;
    private String createDoctorName;
    private String prescriptionStyle;
    private String checkOrderApproveTime;

    /**
     * May return null when unset, so call equals on a known non-null string rather than on the
     * result.
     */
    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }

    public String getCheckDoctorName() {
        return checkDoctorName;
    }

    public void setCheckDoctorName(String checkDoctorName) {
        this.checkDoctorName = checkDoctorName;
    }

    public String getCreateDoctorName() {
        return createDoctorName;
    }

    public void setCreateDoctorName(String createDoctorName) {
        this.createDoctorName = createDoctorName;
    }

    public String getPrescriptionStyle() {
        return prescriptionStyle;
    }

    public void setPrescriptionStyle(String prescriptionStyle) {
        this.prescriptionStyle = prescriptionStyle;
    }

    /**
     * Only one date-time string is kept per time here, with no split fields like those in
     * MyPrescriptionDetails.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckOrderApproveTime() {
        return checkOrderApproveTime;
    }

    public void setCheckOrderApproveTime(String checkOrderApproveTime) {
        this.checkOrderApproveTime = checkOrderApproveTime;
    }
}
