/*
 * Maps one order's full detail for its detail page: money and status, doctor identity,
 * institution, patient history, attached images, and outcome fields. Everything lives in the
 * static nested DataBean. Images are a nested list of URL-only beans, so the whole object can be
 * written with Java serialization when the List implementation allows it. Most codes are ints that
 * default to 0 when missing, and 0 is not among the listed values for itemType, itemMethod or
 * whoCancelVisit. Time fields are strings kept as sent and need parsing.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one inquiry order (interrogationOrder/getVisitsOrderDetail). connectTime stays null until
 * the consultation has connected.
 */
public class InquiryRecordDetailBean implements Serializable {
    /**
     * Static, so it is created without an outer InquiryRecordDetailBean.
     */
    public static class DataBean implements Serializable {
        private String orderNo;
        /**
         * The same int codes as in InquiryRecordBean rows; a 0 means missing, not a listed state.
         */
        private int orderStatus;
        private int itemType;
        private int itemMethod;
        private int payType; //3 积分
        /**
         * Kept as text, so the amount shows exactly as sent. Arithmetic needs parsing, and with
         * payType 3 the text is still stored here unchanged.
         */
        private String orderAmount;
        private String createTime;
        /**
         * doctorId and accountId are separate identifiers. The one used for messaging is
         * accountId, so do not pass doctorId where accountId is expected.
         */
        private String doctorId;
        private String accountId; //医生im id
        private String doctorCard;
        private String doctorRealName;
        private String doctorTitle;
        private String accUrl;
        private String institutionName;
        private String department;
        /**
         * These four patient texts are independent strings; any of them may be null when the
         * patient left it out.
         */
        private String illnessDescription;
        private String medicalHistory;
        private String drugHistory;
        private String confirmDisease;
        private int isAnonymous; //1 匿名
        /**
         * Stored even when isAnonymous is 1, so any hiding of the name has to happen where it is
         * shown.
         */
        private String patientRealName;
        /**
         * Null or empty when no images were attached; each item holds only a URL.
         */
        private List<VisitsImgListBean> visitsImgList;
        /**
         * A primitive boolean, so a missing field reads as false. The getter is named getHasEmr
         * rather than isHasEmr.
         */
        private boolean hasEmr;
        /**
         * Only 0 is described here; a missing field also gives 0.
         */
        private int evalStatus; //0 未评价
        /**
         * The default 0 matches neither 1 nor 2, so read it as nobody cancelled, or unknown.
         */
        private int whoCancelVisit; //1 患者 2 医生
        /**
         * In minutes: 30 gives 30 * 60 * 1000 = 1,800,000 ms for a timer.
         */
        private int interrogationAccessDuration; //分钟
        /**
         * Check for null before parsing, because it stays null until the call has connected.
         */
        private String connectTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getItemMethod() {
            return itemMethod;
        }

        public void setItemMethod(int itemMethod) {
            this.itemMethod = itemMethod;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getDoctorCard() {
            return doctorCard;
        }

        public void setDoctorCard(String doctorCard) {
            this.doctorCard = doctorCard;
        }

        public String getDoctorRealName() {
            return doctorRealName;
        }

        public void setDoctorRealName(String doctorRealName) {
            this.doctorRealName = doctorRealName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getAccUrl() {
            return accUrl;
        }

        public void setAccUrl(String accUrl) {
            this.accUrl = accUrl;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getIllnessDescription() {
            return illnessDescription;
        }

        public void setIllnessDescription(String illnessDescription) {
            this.illnessDescription = illnessDescription;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getDrugHistory() {
            return drugHistory;
        }

        public void setDrugHistory(String drugHistory) {
            this.drugHistory = drugHistory;
        }

        public String getConfirmDisease() {
            return confirmDisease;
        }

        public void setConfirmDisease(String confirmDisease) {
            this.confirmDisease = confirmDisease;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public String getPatientRealName() {
            return patientRealName;
        }

        public void setPatientRealName(String patientRealName) {
            this.patientRealName = patientRealName;
        }

        public List<VisitsImgListBean> getVisitsImgList() {
            return visitsImgList;
        }

        public void setVisitsImgList(List<VisitsImgListBean> visitsImgList) {
            this.visitsImgList = visitsImgList;
        }

        public boolean getHasEmr() {
            return hasEmr;
        }

        public void setHasEmr(boolean hasEmr) {
            this.hasEmr = hasEmr;
        }

        public int getEvalStatus() {
            return evalStatus;
        }

        public void setEvalStatus(int evalStatus) {
            this.evalStatus = evalStatus;
        }

        public int getWhoCancelVisit() {
            return whoCancelVisit;
        }

        public void setWhoCancelVisit(int whoCancelVisit) {
            this.whoCancelVisit = whoCancelVisit;
        }

        public int getInterrogationAccessDuration() {
            return interrogationAccessDuration;
        }

        public void setInterrogationAccessDuration(int interrogationAccessDuration) {
            this.interrogationAccessDuration = interrogationAccessDuration;
        }

        public String getConnectTime() {
            return connectTime;
        }

        public void setConnectTime(String connectTime) {
            this.connectTime = connectTime;
        }

        /**
         * Holds one attached image address.
         */
        public static class VisitsImgListBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
