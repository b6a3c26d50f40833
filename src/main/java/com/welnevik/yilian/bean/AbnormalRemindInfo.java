/*
 * Each ListBean holds one flagged heart rate reading with its value, measuring time and reason.
 * The value is kept as a string, so threshold checks or sorting by rate must parse it, otherwise
 * "100" sorts before "99".
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Abnormal heart rate list (user/heartException/queryExceptionHeartList4Page); items sit in data.list.
 */
public class AbnormalRemindInfo implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Being static and Serializable in its own right, an item can be created, stored or passed
         * without its enclosing DataBean.
         */
        public static class ListBean implements Serializable {
            private String heart; //心率
            private String measureTime; //测量时间
            private String exceptionDesc; //异常说明

            public String getHeart() {
                return heart;
            }

            public void setHeart(String heart) {
                this.heart = heart;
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
