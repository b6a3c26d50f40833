// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn.bean;

import java.util.List;

/** One night in minutes; restful = deep sleep. */
public class CRPSleepInfo {
    private int totalTime;
    private int restfulTime;
    private int lightTime;
    private int soberTime;
    private List<DetailBean> details;

    public CRPSleepInfo(int totalTime, int restfulTime, int lightTime, int soberTime, List<DetailBean> details) {
        this.totalTime = totalTime;
        this.restfulTime = restfulTime;
        this.lightTime = lightTime;
        this.soberTime = soberTime;
        this.details = details;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getRestfulTime() {
        return restfulTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public int getSoberTime() {
        return soberTime;
    }

    public List<DetailBean> getDetails() {
        return details;
    }

    /** One sleep segment: times "HH:mm", type the sleep level, totalTime in minutes. */
    public static class DetailBean {
        private String startTime;
        private String endTime;
        private int type;
        private int totalTime;

        public DetailBean(String startTime, String endTime, int type, int totalTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
            this.totalTime = totalTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        public int getTotalTime() {
            return totalTime;
        }
    }

    @Override
    public String toString() {
        return "CRPSleepInfo{totalTime=" + totalTime + ", restfulTime=" + restfulTime + ", lightTime=" + lightTime + ", soberTime=" + soberTime + ", details=" + details + "}";
    }
}
