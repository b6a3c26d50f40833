// Stand-in for the smart cup vendor SDK (com.iloof.heydoblelibrary), which can't be had here.
package com.iloof.heydoblelibrary;

import java.util.Date;

public class BleUtil {
    /** Current cup status: water drunk today (ml), when it was measured, water temperature. */
    public static class BleCurrentStaus1 {
        public long TodayDrinkAmountOfWater;
        public Date timeStamp;
        public float temperature;

        public BleCurrentStaus1(long todayDrinkAmountOfWater, Date timeStamp, float temperature) {
            this.TodayDrinkAmountOfWater = todayDrinkAmountOfWater;
            this.timeStamp = timeStamp;
            this.temperature = temperature;
        }
    }

    /** One drink: amount (ml), time (ms), water quality (ppm), water temperature. */
    public static class DrinkRecord {
        public int waterDrink;
        public long recordTime;
        public int ppm;
        public int temperature;

        public DrinkRecord(int waterDrink, long recordTime, int ppm, int temperature) {
            this.waterDrink = waterDrink;
            this.recordTime = recordTime;
            this.ppm = ppm;
            this.temperature = temperature;
        }

        @Override
        public String toString() {
            return "DrinkRecord{waterDrink=" + waterDrink + ", recordTime=" + recordTime + ", ppm=" + ppm + ", temperature=" + temperature + "}";
        }
    }
}
