/*
 * Each ListBean holds one flagged breathing reading with its rate, measuring time and reason. The
 * rate is a string, so any numeric check or chart must parse it first, and a value such as "18"
 * stays text until then.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Abnormal breathing rate list (user/breathingException/list); items sit in data.list.
 */
public class AbnormalRemindBreathInfo implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * The class is static, so it needs no DataBean instance to be built. It declares
         * Serializable itself because nested classes do not inherit it.
         */
        public static class ListBean implements Serializable {
            private String breathing; //呼吸频率
            private String measureTime; //测量时间
            private String exceptionDesc; //异常说明

            public String getBreathing() {
                return breathing;
            }

            public void setBreathing(String breathing) {
                this.breathing = breathing;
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
