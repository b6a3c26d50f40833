/*
 * Plain nested holders: DayModel carries one DataBean, which carries the privacy flag and a list
 * of DataListBean rows. Each row holds one day's readings and counts. Every level is Serializable,
 * so a single row or the whole answer can travel in an Intent or Bundle. Nothing here checks,
 * fills or sorts the rows.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of health/getInformationbyday: the diary privacy flag and one row per day; -1 means no
 * value that day.
 */
public class DayModel extends BaseModel {
    /**
     * Null until set, so callers should check it before reaching into getDataList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an enclosing DayModel.
     */
    public static class DataBean implements Serializable {
        private int healthDiaryPrivacy; //0 公开 1 私密 2 部分公开 3 部分隐私
        /**
         * Null until set; a null list and an empty one are distinct states here.
         */
        private List<DataListBean> dataList;

        public int getHealthDiaryPrivacy() {
            return healthDiaryPrivacy;
        }

        public void setHealthDiaryPrivacy(int healthDiaryPrivacy) {
            this.healthDiaryPrivacy = healthDiaryPrivacy;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean implements Serializable {
            /**
             * Kept as text; parsing it into a date is left to whoever reads the row.
             */
            private String dataDay; //yyyy-MM-dd
            /**
             * Readings are whole numbers except sleep and temperature. An int field that is never
             * set reads 0, not -1, so a real 0 cannot be told apart from an unset value.
             */
            private int step;
            private int heart;
            private int lbp;
            private int hbp;
            private int vitalCapacity;
            private int drinkingWater;
            private int bloodOxygen;
            /**
             * A double keeps the fractional values that an int would cut off.
             */
            private double sleep; //小时
            private double temperature;
            /**
             * The three counts belong to the row's day, like the readings.
             */
            private int visitsDetailsCount;
            private int checkUpCount;
            private int useDrugCount;

            public String getDataDay() {
                return dataDay;
            }

            public void setDataDay(String dataDay) {
                this.dataDay = dataDay;
            }

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public int getHeart() {
                return heart;
            }

            public void setHeart(int heart) {
                this.heart = heart;
            }

            public int getLbp() {
                return lbp;
            }

            public void setLbp(int lbp) {
                this.lbp = lbp;
            }

            public int getHbp() {
                return hbp;
            }

            public void setHbp(int hbp) {
                this.hbp = hbp;
            }

            public int getVitalCapacity() {
                return vitalCapacity;
            }

            public void setVitalCapacity(int vitalCapacity) {
                this.vitalCapacity = vitalCapacity;
            }

            public int getDrinkingWater() {
                return drinkingWater;
            }

            public void setDrinkingWater(int drinkingWater) {
                this.drinkingWater = drinkingWater;
            }

            public int getBloodOxygen() {
                return bloodOxygen;
            }

            public void setBloodOxygen(int bloodOxygen) {
                this.bloodOxygen = bloodOxygen;
            }

            public double getSleep() {
                return sleep;
            }

            public void setSleep(double sleep) {
                this.sleep = sleep;
            }

            public double getTemperature() {
                return temperature;
            }

            public void setTemperature(double temperature) {
                this.temperature = temperature;
            }

            public int getVisitsDetailsCount() {
                return visitsDetailsCount;
            }

            public void setVisitsDetailsCount(int visitsDetailsCount) {
                this.visitsDetailsCount = visitsDetailsCount;
            }

            public int getCheckUpCount() {
                return checkUpCount;
            }

            public void setCheckUpCount(int checkUpCount) {
                this.checkUpCount = checkUpCount;
            }

            public int getUseDrugCount() {
                return useDrugCount;
            }

            public void setUseDrugCount(int useDrugCount) {
                this.useDrugCount = useDrugCount;
            }
        }
    }
}
