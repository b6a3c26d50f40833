/*
 * Describes one day of medication in three levels: the day, its time slots, and the drugs taken in
 * each slot. Unlike the answer models it does not extend BaseModel, so it has no code or message
 * of its own.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Medication records of one day (user/userdrug/list): each time slot with its drugs.
 */
public class MedicationRecordModel implements Serializable {
    /**
     * dayDate and each slot's date are text, not date objects; because both formats put the year
     * first and pad each part, comparing the strings orders them in time.
     */
    private String dayDate; //yyyy-MM-dd
    private List<UserDrugInfoEntityListBean> userDrugInfoEntityList;

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public List<UserDrugInfoEntityListBean> getUserDrugInfoEntityList() {
        return userDrugInfoEntityList;
    }

    public void setUserDrugInfoEntityList(List<UserDrugInfoEntityListBean> userDrugInfoEntityList) {
        this.userDrugInfoEntityList = userDrugInfoEntityList;
    }

    public static class UserDrugInfoEntityListBean implements Serializable {
        private String date; //yyyy-MM-dd HH:mm
        private List<DrugListBean> drugList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DrugListBean> getDrugList() {
            return drugList;
        }

        public void setDrugList(List<DrugListBean> drugList) {
            this.drugList = drugList;
        }

        public static class DrugListBean implements Serializable {
            private String name;
            /**
             * num and unit are separate strings, so an amount is shown by joining them, and num
             * needs parsing before any sum.
             */
            private String num;
            private String unit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
