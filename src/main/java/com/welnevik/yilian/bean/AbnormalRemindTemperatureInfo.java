/*
 * Each ListBean holds one flagged temperature reading with its value, measuring time and reason.
 * The value is a string, so a decimal such as "37.8" keeps its exact text and needs parsing before
 * any comparison.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Abnormal temperature list (user/temperatureException/list); items sit in data.list.
 */
public class AbnormalRemindTemperatureInfo implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Being static, this class needs no enclosing instance, and it declares Serializable
         * itself so a single item can be serialized.
         */
        public static class ListBean implements Serializable {
            private String temperature; //体温
            private String measureTime; //测量时间
            private String exceptionDesc; //异常说明

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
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
