/*
 * Carries the full detail of one prescription: the issuing, reviewing and delivering institutions
 * and people with their identity numbers and signature images, the user's details, status, times,
 * and a list of item entries. Every String getter turns a null field into "" and the list getter
 * turns null into a new empty list, so reads never return null. The two int fields read 0 when
 * unset. Setters store values unchanged, null included, so the null handling happens only on read.
 * Each time value also has two split fields that are set separately and never derived from it.
 */
package com.welnevik.yilian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * This class does not implement Serializable, so writing it to an ObjectOutputStream throws
 * NotSerializableException, unlike most beans in this package.
 */
public class MyPrescriptionDetails {

    /**
     * Institution fields come in pairs of a code and a name, for the creating side and for the
     * done side, and nothing here checks that the code and name in a pair agree.
     */
    private String createInstitutionCode;
    private String createInstitutionName;
    private String createInstitutionSignImg;
    /**
     * The creating, checking and done roles each have a name, an identity number and a sign image,
     * kept as separate strings with no link between them.
     */
    private String createDoctorName;
    private String createDoctorIdentNum;
    private String createDoctorSignImg;
    private String checkDoctorName;
    private String checkDoctorIdentNum;
    private String checkDoctorSignImg;
    /**
     * The status is free text; no allowed set of values is enforced here, so comparisons against
     * expected statuses belong to the caller.
     */
    private String checkStatus;
    private String notPassReason;
    private String doneInstitutionCode;
    private String doneInstitutionName;
    private String checkRecordNo;
    private String recordNo;
    private String prescriptionNo;
    private String prescriptionType;
    private String doneTime;
    private String createTime;
    private String realName;
    private String identNum;
    private String phone;
    /**
     * age and sex are ints with no null state: an unset value reads 0, the same as a real 0.
     */
    private int age;
    private int sex;
    private String diagnostic;
    /**
     * department and departmentName are stored independently, and setting one never updates the
     * other.
     */
    private String department;
    private String departmentName;
    private String prescriptionId;
    private String prescriptionStyle;
    private String paperImgUrl;
    private String storeName;
    private String operatorName;
    private String consumeTime;
    private String checkOrderApproveTime;
    private String orderSource;
    private String doneDoctorName;
    private String doneDoctorIdentNum;
    private String doneDoctorSignImg;
    private String address;
    /**
     * Item entries are held by reference; the element type is not defined in this class.
     */
    private List<MyPrescriptionInfo> prescriptionItemList;

    /**
     * These eight fields form pairs for the approve, create, done and consume times. They are
     * stored apart from checkOrderApproveTime, createTime, doneTime and consumeTime, so calling
     * setCreateTime leaves creatTimeNmd and creatTimeHs as they were, and the caller must set each
     * field itself.
     */
    private String checkOrderApproveTimeNmd;
    private String checkOrderApproveTimeHs;
    private String creatTimeNmd;
    private String creatTimeHs;
    private String doneTimeNmd;
    private String doneTimeHs;
    private String consumeTimeNmd;
    private String consumeTimeHs;

    /**
     * 处方ID
     */
    public String getPrescriptionId() {
        // A null field reads as "", so setPrescriptionId(null) followed by getPrescriptionId()
        // returns "". Callers can call equals or length on the result without a null check, but
        // cannot tell unset from empty.
        return prescriptionId == null ? "" : prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getRecordNo() {
        return recordNo == null ? "" : recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    /**
     * 开方机构编码
     */
    public String getCreateInstitutionCode() {
        return createInstitutionCode == null ? "" : createInstitutionCode;
    }

    public void setCreateInstitutionCode(String createInstitutionCode) {
        this.createInstitutionCode = createInstitutionCode;
    }

    /**
     * 开方机构名称
     */
    public String getCreateInstitutionName() {
        return createInstitutionName == null ? "" : createInstitutionName;
    }

    public void setCreateInstitutionName(String createInstitutionName) {
        this.createInstitutionName = createInstitutionName;
    }

    /**
     * 开方机构签章图片
     */
    public String getCreateInstitutionSignImg() {
        return createInstitutionSignImg == null ? "" : createInstitutionSignImg;
    }

    public void setCreateInstitutionSignImg(String createInstitutionSignImg) {
        this.createInstitutionSignImg = createInstitutionSignImg;
    }

    /**
     * 开方医师姓名
     */
    public String getCreateDoctorName() {
        return createDoctorName == null ? "" : createDoctorName;
    }

    public void setCreateDoctorName(String createDoctorName) {
        this.createDoctorName = createDoctorName;
    }

    /**
     * 开方医师身份证
     */
    public String getCreateDoctorIdentNum() {
        return createDoctorIdentNum == null ? "" : createDoctorIdentNum;
    }

    public void setCreateDoctorIdentNum(String createDoctorIdentNum) {
        this.createDoctorIdentNum = createDoctorIdentNum;
    }

    /**
     * 开方医师签字地址
     */
    public String getCreateDoctorSignImg() {
        return createDoctorSignImg == null ? "" : createDoctorSignImg;
    }

    public void setCreateDoctorSignImg(String createDoctorSignImg) {
        this.createDoctorSignImg = createDoctorSignImg;
    }

    /**
     * 审方药师姓名
     */
    public String getCheckDoctorName() {
        return checkDoctorName == null ? "" : checkDoctorName;
    }

    public void setCheckDoctorName(String checkDoctorName) {
        this.checkDoctorName = checkDoctorName;
    }

    /**
     * 审方药师身份证
     */
    public String getCheckDoctorIdentNum() {
        return checkDoctorIdentNum == null ? "" : checkDoctorIdentNum;
    }

    public void setCheckDoctorIdentNum(String checkDoctorIdentNum) {
        this.checkDoctorIdentNum = checkDoctorIdentNum;
    }

    /**
     * 审方药师签字地址
     */
    public String getCheckDoctorSignImg() {
        return checkDoctorSignImg == null ? "" : checkDoctorSignImg;
    }

    public void setCheckDoctorSignImg(String checkDoctorSignImg) {
        this.checkDoctorSignImg = checkDoctorSignImg;
    }

    /**
     * 审核状态
     */
    public String getCheckStatus() {
        // Because null reads as "", checking this value with equals against a status string never
        // throws, and an unset status simply fails to match.
        return checkStatus == null ? "" : checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * 不通过原因
     */
    public String getNotPassReason() {
        // Reads "" when no reason was stored, so test with isEmpty() rather than against null.
        return notPassReason == null ? "" : notPassReason;
    }

    public void setNotPassReason(String notPassReason) {
        this.notPassReason = notPassReason;
    }

    /**
     * 配送机构编码
     */
    public String getDoneInstitutionCode() {
        return doneInstitutionCode == null ? "" : doneInstitutionCode;
    }

    public void setDoneInstitutionCode(String doneInstitutionCode) {
        this.doneInstitutionCode = doneInstitutionCode;
    }

    /**
     * 配送机构名称
     */
    public String getDoneInstitutionName() {
        return doneInstitutionName == null ? "" : doneInstitutionName;
    }

    public void setDoneInstitutionName(String doneInstitutionName) {
        this.doneInstitutionName = doneInstitutionName;
    }

    /**
     * 审核记录编号
     */
    public String getCheckRecordNo() {
        return checkRecordNo == null ? "" : checkRecordNo;
    }

    public void setCheckRecordNo(String checkRecordNo) {
        this.checkRecordNo = checkRecordNo;
    }

    /**
     * 处方编号
     */
    public String getPrescriptionNo() {
        return prescriptionNo == null ? "" : prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    /**
     * 处方类型
     */
    public String getPrescriptionType() {
        return prescriptionType == null ? "" : prescriptionType;
    }

    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    /**
     * 配送时间
     */
    public String getDoneTime() {
        return doneTime == null ? "" : doneTime;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
    }

    /**
     * 接收时间
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 用户姓名
     */
    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * 身份证号
     */
    public String getIdentNum() {
        return identNum == null ? "" : identNum;
    }

    public void setIdentNum(String identNum) {
        this.identNum = identNum;
    }

    /**
     * 电话号码
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 年龄
     */
    public int getAge() {
        // Returned as stored with no default mapping, so callers showing it must decide for
        // themselves how to treat 0.
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * 性别
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 诊断
     */
    public String getDiagnostic() {
        return diagnostic == null ? "" : diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }

    /**
     * 部门
     */
    public String getDepartment() {
        return department == null ? "" : department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * 部门回显
     */
    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * 处方样式
     */
    public String getPrescriptionStyle() {
        return prescriptionStyle == null ? "" : prescriptionStyle;
    }

    public void setPrescriptionStyle(String prescriptionStyle) {
        this.prescriptionStyle = prescriptionStyle;
    }

    /**
     * 纸质处方照片地址
     */
    public String getPaperImgUrl() {
        return paperImgUrl == null ? "" : paperImgUrl;
    }

    public void setPaperImgUrl(String paperImgUrl) {
        this.paperImgUrl = paperImgUrl;
    }

    /**
     * 药店名称
     */
    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 配货人
     */
    public String getOperatorName() {
        return operatorName == null ? "" : operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * 消费时间
     */
    public String getConsumeTime() {
        return consumeTime == null ? "" : consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    /**
     * 审方时间
     */
    public String getCheckOrderApproveTime() {
        return checkOrderApproveTime == null ? "" : checkOrderApproveTime;
    }

    public void setCheckOrderApproveTime(String checkOrderApproveTime) {
        this.checkOrderApproveTime = checkOrderApproveTime;
    }

    /**
     * 订单来源
     */
    public String getOrderSource() {
        return orderSource == null ? "" : orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * 配送人
     */
    public String getDoneDoctorName() {
        return doneDoctorName == null ? "" : doneDoctorName;
    }

    public void setDoneDoctorName(String doneDoctorName) {
        this.doneDoctorName = doneDoctorName;
    }

    /**
     * 配送人身份证号
     */
    public String getDoneDoctorIdentNum() {
        return doneDoctorIdentNum == null ? "" : doneDoctorIdentNum;
    }

    public void setDoneDoctorIdentNum(String doneDoctorIdentNum) {
        this.doneDoctorIdentNum = doneDoctorIdentNum;
    }

    /**
     * 配送人签名
     */
    public String getDoneDoctorSignImg() {
        return doneDoctorSignImg == null ? "" : doneDoctorSignImg;
    }

    public void setDoneDoctorSignImg(String doneDoctorSignImg) {
        this.doneDoctorSignImg = doneDoctorSignImg;
    }

    /**
     * 处方药明细
     */
    public List<MyPrescriptionInfo> getPrescriptionItemList() {
        // When the list is null, a new ArrayList is built on each call and never stored, so
        // getPrescriptionItemList().add(x) is lost and the next call returns size 0. Once a list
        // is set, the stored list itself comes back and edits to it stay.
        return prescriptionItemList == null ? new ArrayList<MyPrescriptionInfo>() : prescriptionItemList;
    }

    public void setPrescriptionItemList(List<MyPrescriptionInfo> prescriptionItemList) {
        // The reference is kept without copying, so later changes the caller makes to the passed
        // list show up through the getter.
        this.prescriptionItemList = prescriptionItemList;
    }

    /**
     * 收货地址
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 审方时间
     */
    public String getCheckOrderApproveTimeNmd() {
        // Like every split time field, this one is filled only through its own setter and reads ""
        // until then.
        return checkOrderApproveTimeNmd == null ? "" : checkOrderApproveTimeNmd;
    }

    public void setCheckOrderApproveTimeNmd(String checkOrderApproveTimeNmd) {
        this.checkOrderApproveTimeNmd = checkOrderApproveTimeNmd;
    }

    /**
     * 审方时间
     */
    public String getCheckOrderApproveTimeHs() {
        return checkOrderApproveTimeHs == null ? "" : checkOrderApproveTimeHs;
    }

    public void setCheckOrderApproveTimeHs(String checkOrderApproveTimeHs) {
        this.checkOrderApproveTimeHs = checkOrderApproveTimeHs;
    }

    /**
     * 接收时间
     */
    public String getCreatTimeNmd() {
        // The field name is spelled creat, unlike createTime, so reflective or key-based mapping
        // must use this exact spelling.
        return creatTimeNmd == null ? "" : creatTimeNmd;
    }

    public void setCreatTimeNmd(String creatTimeNmd) {
        this.creatTimeNmd = creatTimeNmd;
    }

    /**
     * 接收时间
     */
    public String getCreatTimeHs() {
        return creatTimeHs == null ? "" : creatTimeHs;
    }

    public void setCreatTimeHs(String creatTimeHs) {
        this.creatTimeHs = creatTimeHs;
    }

    /**
     * 配送时间
     */
    public String getDoneTimeNmd() {
        return doneTimeNmd == null ? "" : doneTimeNmd;
    }

    public void setDoneTimeNmd(String doneTimeNmd) {
        this.doneTimeNmd = doneTimeNmd;
    }

    /**
     * 配送时间
     */
    public String getDoneTimeHs() {
        return doneTimeHs == null ? "" : doneTimeHs;
    }

    public void setDoneTimeHs(String doneTimeHs) {
        this.doneTimeHs = doneTimeHs;
    }

    /**
     * 消费时间
     */
    public String getConsumeTimeNmd() {
        return consumeTimeNmd == null ? "" : consumeTimeNmd;
    }

    public void setConsumeTimeNmd(String consumeTimeNmd) {
        this.consumeTimeNmd = consumeTimeNmd;
    }

    /**
     * 消费时间
     */
    public String getConsumeTimeHs() {
        return consumeTimeHs == null ? "" : consumeTimeHs;
    }

    public void setConsumeTimeHs(String consumeTimeHs) {
        this.consumeTimeHs = consumeTimeHs;
    }
}
