/*
 * Holds fixed label tables that are read by index. These are the chart axis labels for day, week,
 * month and year views, and the order labels looked up by the order's numeric codes, with an empty
 * label at index 0 so a code can index directly.
 */
package com.welnevik.yilian.utils;

public class Constants {

    /**
     * X axis labels of the health charts: the hours of a day, the days of a week, the days of a
     * month and the months of a year.
     */
    public static class HEALTH_DATE {
        /**
         * 24 labels, so index i is hour i.
         */
        public static final String[] day = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
                "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
                "19:00", "20:00", "21:00", "22:00", "23:00"};
        /**
         * Starts at Monday, so index 0 is 周一 and index 6 is 周日.
         */
        public static final String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        /**
         * 31 labels, where index i is day i + 1; shorter months use only the first entries.
         */
        public static final String[] month = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
                "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                "31"};
        /**
         * Index i is month i + 1.
         */
        public static final String[] year = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月",
                "11月", "12月"};
    }

    /**
     * Labels of an inquiry order, indexed by the order's int codes (index 0 is unused).
     */
    public static class ORDER_PARAMS {
        /**
         * itemType: 1 quick inquiry, 2 chosen doctor, 3 repeat prescription.
         */
        public static final String[] itemTypeArray = {"", "极速问诊", "名医问诊", "复诊开药"};
        /**
         * itemMethod: 1 text and pictures, 2 voice, 3 video.
         */
        public static final String[] itemMethodArray = {"", "图文问诊", "语音问诊", "视频问诊"};
        /**
         * orderStatus 1..7.
         */
        public static final String[] orderStatusArray = {"", "已完成", "已取消", "已退款", "待付款", "已付款", "派单中", "问诊中"};
    }
}
