/*
 * Each ListBean holds one flagged blood oxygen reading with its value, measuring time and reason.
 * The value is text, so any percentage it carries stays as given and must be parsed before
 * comparing against a limit.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Abnormal blood oxygen list (user/bloodOxygenException/list); items sit in data.list.
 */
public class AbnormalRemindOxygenInfo implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * The class is static, so items exist without a DataBean, and it declares Serializable
         * itself because nesting does not pass that on.
         */
        public static class ListBean implements Serializable {
            private String bloodOxygen; //血氧
            private String measureTime; //测量时间
            private String exceptionDesc; //异常说明

            public String getBloodOxygen() {
                return bloodOxygen;
            }

            public void setBloodOxygen(String bloodOxygen) {
                this.bloodOxygen = bloodOxygen;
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
