/*
 * One entry class serves two lists, so only some of the fields are filled for any item. Medical
 * records use emrNo, orderNo and the doctor and institution fields, while exam reports use id, the
 * physical fields and reportUrl. Selection is a string flag in which "0" means chosen, so toggling
 * means writing the other string and tests should use equals on these values.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A medical record (electronicMedicalRecord/selectElectronicMedicalRecordList) or a physical exam
 * report (checkUp/standard/page) offered for authorisation. isSelect "0" = selected/authorised,
 * "1" = not.
 */
public class CaseInfo implements Serializable {
    private String emrNo; //病历号
    private String orderNo; //订单号
    private String doctorIdNumber; //医生身份证号
    private String doctorRealName; //医生姓名
    private String diagnostic; //诊断
    private String createTime; //就诊时间
    private String institutionCode; //机构编码
    private String institutionType; //机构类型
    /**
     * This is not a boolean. Code that counts selected entries must compare with "0", and an unset
     * value is null, which matches neither state.
     */
    private String isSelect; //0 选中 1 未选中
    private String id; //体检报告id
    private String physicalInstitution; //体检机构
    private String physicalDate; //体检时间
    private String physicalTypeDesc; //体检类型
    /**
     * Only the value 2 has a meaning here. As a primitive int, the field reads 0 when never set,
     * which is distinct from 2.
     */
    private int physicalType; //2 随访套餐
    /**
     * This holds the address of the report file for exam entries. Medical-record entries carry
     * their number in emrNo instead.
     */
    private String reportUrl; //报告地址

    public String getEmrNo() {
        return emrNo;
    }

    public void setEmrNo(String emrNo) {
        this.emrNo = emrNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDoctorIdNumber() {
        return doctorIdNumber;
    }

    public void setDoctorIdNumber(String doctorIdNumber) {
        this.doctorIdNumber = doctorIdNumber;
    }

    public String getDoctorRealName() {
        return doctorRealName;
    }

    public void setDoctorRealName(String doctorRealName) {
        this.doctorRealName = doctorRealName;
    }

    public String getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhysicalInstitution() {
        return physicalInstitution;
    }

    public void setPhysicalInstitution(String physicalInstitution) {
        this.physicalInstitution = physicalInstitution;
    }

    public String getPhysicalDate() {
        return physicalDate;
    }

    public void setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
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
