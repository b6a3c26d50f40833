/*
 * Has no fields of its own; it only scopes the row type for the order list. Each row keeps order
 * number, doctor, department, kind, method, diagnosis, time and status. Numeric fields missing
 * from the answer become 0, which matches none of the listed codes for itemType or itemMethod.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * The user's inquiry orders (interrogationOrder/orderBriefList).
 */
public class InquiryRecordBean implements Serializable {
    /**
     * Static, so rows are created without an outer InquiryRecordBean.
     */
    public static class DataBean implements Serializable {
        private String orderNo;
        private String doctorRealName;
        private String department;
        private int itemType; //1 极速问诊 2 指定医生 3 复诊开药
        private int itemMethod; //1 图文 2 语音 3 视频
        private String diagnostic;
        /**
         * Kept as the server's text; no parsing or time zone handling happens here.
         */
        private String createTime;
        /**
         * An int with no values listed here; 0 is also what a missing field gives.
         */
        private int orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDoctorRealName() {
            return doctorRealName;
        }

        public void setDoctorRealName(String doctorRealName) {
            this.doctorRealName = doctorRealName;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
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

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
