/*
 * Serializable payload carrying a reminder setting to be saved: exception type, user and period
 * codes, the blood-pressure flag and the list of bounds. Unlike the info type it has no
 * exceptionCode, periodDisplayValue or periodValue fields. Accessors assign and return fields as
 * they are.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

public class AbnormalRemindSettingRequest implements Serializable{

    /**
     * exceptionType : 1
     * userCode : uuid
     * periodCode : uuid
     * isBloodPressure : 1 //0否，1是
     * rangeDataList : [{"bloodPressureType":"高压","minimum":130,"maximum":140},{"bloodPressureType":"低压","minimum":60,"maximum":90}]
     */

    private String exceptionType;
    private String userCode;
    private String periodCode;
    private int isBloodPressure;
    /**
     * The setter keeps the caller's list by reference, so later edits to that list change this
     * request too.
     */
    private List<RangeDataListBean> rangeDataList;

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public int getIsBloodPressure() {
        return isBloodPressure;
    }

    public void setIsBloodPressure(int isBloodPressure) {
        this.isBloodPressure = isBloodPressure;
    }

    public List<RangeDataListBean> getRangeDataList() {
        return rangeDataList;
    }

    public void setRangeDataList(List<RangeDataListBean> rangeDataList) {
        this.rangeDataList = rangeDataList;
    }

    /**
     * Here the type is text and the bounds are ints, the reverse of the info type's nested class
     * of the same name.
     */
    public static class RangeDataListBean {
        /**
         * bloodPressureType : 高压
         * minimum : 130
         * maximum : 140
         */

        private String bloodPressureType;
        /**
         * Unset bounds read as 0, so a range never filled in reads as 0 to 0.
         */
        private int minimum;
        private int maximum;

        public String getBloodPressureType() {
            return bloodPressureType;
        }

        public void setBloodPressureType(String bloodPressureType) {
            this.bloodPressureType = bloodPressureType;
        }

        public int getMinimum() {
            return minimum;
        }

        public void setMinimum(int minimum) {
            this.minimum = minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public void setMaximum(int maximum) {
            this.maximum = maximum;
        }
    }
}
