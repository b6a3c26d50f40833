/*
 * Carries the newest reading of each health measure, one DataBean per list entry, with every value
 * kept as a string. Screens must parse the numbers themselves, and any measure the answer leaves
 * out stays null, so a parse needs a null and empty check first.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of health/list: the latest value of each measure, all as text.
 */
public class HealthyDataModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * When Gson fills this class, each field name is the JSON key it reads, so renaming a field,
     * including the underscore in sleep_time, leaves that value null without any error.
     */
    public static class DataBean implements Serializable {
        private String step;
        private String heart;
        private String sleep;
        private String sleep_time;
        /**
         * lbp and hbp arrive as two separate strings, so showing them as one pair means reading
         * both, and either can be null on its own.
         */
        private String lbp;
        private String hbp;
        private String temperature;
        private String bloodOxygen;
        private String breathing;

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getHeart() {
            return heart;
        }

        public void setHeart(String heart) {
            this.heart = heart;
        }

        public String getSleep() {
            return sleep;
        }

        public void setSleep(String sleep) {
            this.sleep = sleep;
        }

        public String getSleep_time() {
            return sleep_time;
        }

        public void setSleep_time(String sleep_time) {
            this.sleep_time = sleep_time;
        }

        public String getLbp() {
            return lbp;
        }

        public void setLbp(String lbp) {
            this.lbp = lbp;
        }

        public String getHbp() {
            return hbp;
        }

        public void setHbp(String hbp) {
            this.hbp = hbp;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(String bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public String getBreathing() {
            return breathing;
        }

        public void setBreathing(String breathing) {
            this.breathing = breathing;
        }
    }
}
