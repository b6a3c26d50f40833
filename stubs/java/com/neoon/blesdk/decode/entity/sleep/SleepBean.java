// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.sleep;

import java.util.List;

/** One day of sleep (date "yyyy-MM-dd"), totals in minutes. */
public class SleepBean {
    private String date;
    private int soberTotal;
    private int deepTotal;
    private int lightTotal;
    private List<SleepDetailsBean> sleepDetailsBeans;

    public SleepBean(String date, int soberTotal, int deepTotal, int lightTotal, List<SleepDetailsBean> sleepDetailsBeans) {
        this.date = date;
        this.soberTotal = soberTotal;
        this.deepTotal = deepTotal;
        this.lightTotal = lightTotal;
        this.sleepDetailsBeans = sleepDetailsBeans;
    }

    public String getDate() {
        return date;
    }

    public int getSoberTotal() {
        return soberTotal;
    }

    public int getDeepTotal() {
        return deepTotal;
    }

    public int getLightTotal() {
        return lightTotal;
    }

    public List<SleepDetailsBean> getSleepDetailsBeans() {
        return sleepDetailsBeans;
    }

    /** One sleep segment; times "yyyy-MM-dd HH:mm:ss". */
    public static class SleepDetailsBean {
        private String beginDateTime;
        private String endDateTime;
        private List<SleepData> sleepData;

        public SleepDetailsBean(String beginDateTime, String endDateTime, List<SleepData> sleepData) {
            this.beginDateTime = beginDateTime;
            this.endDateTime = endDateTime;
            this.sleepData = sleepData;
        }

        public String getBeginDateTime() {
            return beginDateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public List<SleepData> getSleepData() {
            return sleepData;
        }

        /** A run of minutes in one state: 1 deep, 2 awake, other light. */
        public static class SleepData {
            private int minutes;
            private int status;

            public SleepData(int minutes, int status) {
                this.minutes = minutes;
                this.status = status;
            }

            public int getMinutes() {
                return minutes;
            }

            public int getStatus() {
                return status;
            }
        }
    }

    @Override
    public String toString() {
        return "SleepBean{date=" + date + ", soberTotal=" + soberTotal + ", deepTotal=" + deepTotal + ", lightTotal=" + lightTotal + ", sleepDetailsBeans=" + sleepDetailsBeans + "}";
    }
}
