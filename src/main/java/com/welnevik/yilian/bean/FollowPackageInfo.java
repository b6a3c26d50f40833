/*
 * Maps the report as a person block plus a list of sections, where each section is a list of bare
 * values. No item carries a key, so the meaning of a value depends on its index:
 * getData().get(0).getReportItemList().get(2).getValue() reads the third item of the first
 * section. A null list or a shorter list than the caller expects throws NullPointerException or
 * IndexOutOfBoundsException at that call.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Follow-up package report (checkUp/standard/reportDetail): the person and the report sections,
 * read by position.
 */
public class FollowPackageInfo implements Serializable {
    /**
     * Null if the answer has no baseInfo object, so guard it before reading any field.
     */
    private BaseInfoBean baseInfo;
    /**
     * Sections in server order. Reordering or filtering them changes what each index means to the
     * reader.
     */
    private List<DataBean> data;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class BaseInfoBean implements Serializable {
        private String realName;
        private String sex;
        /**
         * Age is text, not a number, so comparing or computing with it needs parsing.
         */
        private String age;
        private String mobileNumber;
        private String nation;
        private String idNo;
        private String idNoAdress;
        /**
         * A report address kept separately from the sections; it is null when absent.
         */
        private String reportUrl;
        /**
         * An int with no meaning given here; 0 is also what a missing value gives.
         */
        private int physicalType;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getIdNoAdress() {
            return idNoAdress;
        }

        public void setIdNoAdress(String idNoAdress) {
            this.idNoAdress = idNoAdress;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public int getPhysicalType() {
            return physicalType;
        }

        public void setPhysicalType(int physicalType) {
            this.physicalType = physicalType;
        }
    }

    /**
     * A section holds only its item list.
     */
    public static class DataBean implements Serializable {
        private List<ReportItemListBean> reportItemList;

        public List<ReportItemListBean> getReportItemList() {
            return reportItemList;
        }

        public void setReportItemList(List<ReportItemListBean> reportItemList) {
            this.reportItemList = reportItemList;
        }

        /**
         * An item has a value and no label, so its label must come from its position.
         */
        public static class ReportItemListBean implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
