/*
 * Lists the user's reminders; each row holds what to do, how much, the clock time and the weekdays
 * it repeats on, all as strings. remindMatterType is a text code, so it is compared as a string,
 * not an int.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/userremind/infoList.
 */
public class RemindModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String remindId;
        private String remindMatterType; //1 用药 2 测量 3 其他
        private String remindParticular;
        /**
         * remindDosage and remindUnit come apart, so showing an amount means joining them, and the
         * dosage must be parsed before any arithmetic.
         */
        private String remindDosage;
        private String remindUnit;
        private String remindName;
        /**
         * Reading the days means splitting on commas: "1,3,5".split(",") gives three entries,
         * while an empty string gives one empty entry rather than none, so check for empty first.
         */
        private String remindPeriod; //星期，逗号分隔
        /**
         * Held as plain text; nothing here checks its format, so a parse can fail on an unexpected
         * value.
         */
        private String remindTime;

        public String getRemindId() {
            return remindId;
        }

        public void setRemindId(String remindId) {
            this.remindId = remindId;
        }

        public String getRemindMatterType() {
            return remindMatterType;
        }

        public void setRemindMatterType(String remindMatterType) {
            this.remindMatterType = remindMatterType;
        }

        public String getRemindParticular() {
            return remindParticular;
        }

        public void setRemindParticular(String remindParticular) {
            this.remindParticular = remindParticular;
        }

        public String getRemindDosage() {
            return remindDosage;
        }

        public void setRemindDosage(String remindDosage) {
            this.remindDosage = remindDosage;
        }

        public String getRemindUnit() {
            return remindUnit;
        }

        public void setRemindUnit(String remindUnit) {
            this.remindUnit = remindUnit;
        }

        public String getRemindName() {
            return remindName;
        }

        public void setRemindName(String remindName) {
            this.remindName = remindName;
        }

        public String getRemindPeriod() {
            return remindPeriod;
        }

        public void setRemindPeriod(String remindPeriod) {
            this.remindPeriod = remindPeriod;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }
    }
}
