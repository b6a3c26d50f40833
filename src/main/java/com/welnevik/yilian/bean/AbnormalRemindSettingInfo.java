/*
 * Serializable holder for one abnormal-reading reminder setting: flat string and int fields plus a
 * list of per-type minimum and maximum ranges. Every accessor reads or writes its field directly
 * with no checks, so unset strings and the list stay null and unset ints stay 0. It carries
 * exceptionCode, periodDisplayValue and periodValue, which the request type lacks.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

public class AbnormalRemindSettingInfo implements Serializable {

    /**
     * exceptionCode : 15
     * exceptionType : 1
     * periodCode : 28
     * periodDisplayValue : 退点二
     * isBloodPressure : 0
     * periodValue : 1
     * rangeDataList : [{"bloodPressureType":1,"minimum":"7","maximum":"7"},{"bloodPressureType":2,"minimum":"6","maximum":"6"}]
     */

    private String exceptionCode;
    private String exceptionType;
    /**
     * Not part of the sample above; stays null unless set.
     */
    private String userCode;
    private String periodCode;
    private String periodDisplayValue;
    /**
     * An int flag; an unset value reads as 0, the same as an explicit 0.
     */
    private int isBloodPressure;
    private int periodValue;
    private List<RangeDataListBean> rangeDataList;

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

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

    public String getPeriodDisplayValue() {
        return periodDisplayValue;
    }

    public void setPeriodDisplayValue(String periodDisplayValue) {
        this.periodDisplayValue = periodDisplayValue;
    }

    public int getIsBloodPressure() {
        return isBloodPressure;
    }

    public void setIsBloodPressure(int isBloodPressure) {
        this.isBloodPressure = isBloodPressure;
    }

    public int getPeriodValue() {
        return periodValue;
    }

    public void setPeriodValue(int periodValue) {
        this.periodValue = periodValue;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; null if
     * never set.
     */
    public List<RangeDataListBean> getRangeDataList() {
        return rangeDataList;
    }

    public void setRangeDataList(List<RangeDataListBean> rangeDataList) {
        this.rangeDataList = rangeDataList;
    }

    /**
     * Shares its simple name with the request type's nested class, but here bloodPressureType is
     * an int and the bounds are strings, so moving data between the two needs conversion, e.g. the
     * text "7" parsed to the int 7.
     */
    public static class RangeDataListBean {
        /**
         * bloodPressureType : 1
         * minimum : 7
         * maximum : 7
         */

        private int bloodPressureType;
        private String minimum;
        private String maximum;

        public int getBloodPressureType() {
            return bloodPressureType;
        }

        public void setBloodPressureType(int bloodPressureType) {
            this.bloodPressureType = bloodPressureType;
        }

        public String getMinimum() {
            return minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public String getMaximum() {
            return maximum;
        }

        public void setMaximum(String maximum) {
            this.maximum = maximum;
        }
    }
}
