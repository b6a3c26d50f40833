/*
 * Each ListBean holds one flagged blood pressure reading: the high and low values, the measuring
 * time and the reason it was flagged. All of them are kept as strings, so any numeric comparison
 * or formatting must parse them first.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Abnormal blood pressure list (user/bpException/queryExceptionBPList4Page); items sit in data.list.
 */
public class AbnormalRemindBloodInfo implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * A static nested class does not take Serializable from its enclosing class, so each level
         * declares it and a ListBean can be serialized on its own.
         */
        public static class ListBean implements Serializable {
            private String hbp; //高压
            private String lbp; //低压
            private String measureTime; //测量时间
            private String exceptionDesc; //异常说明

            public String getHbp() {
                return hbp;
            }

            public void setHbp(String hbp) {
                this.hbp = hbp;
            }

            public String getLbp() {
                return lbp;
            }

            public void setLbp(String lbp) {
                this.lbp = lbp;
            }

            public String getMeasureTime() {
                return measureTime;
            }

            public void setMeasureTime(String measureTime) {
                this.measureTime = measureTime;
            }

            public String getExceptionDesc() {
                return exceptionDesc;
            }

            public void setExceptionDesc(String exceptionDesc) {
                this.exceptionDesc = exceptionDesc;
            }
        }
    }
}
