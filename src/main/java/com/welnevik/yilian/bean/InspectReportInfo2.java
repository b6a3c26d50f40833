/*
 * Models the per-day answer as three nested levels: the outer list holds days, each day holds
 * reports, and each report holds image addresses. All nested classes implement Serializable
 * because Java serialization of the outer object also writes the lists and their elements, and it
 * fails with NotSerializableException on any element that does not.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Check-up reports grouped per day (app/health/checkUp/list), mapped from the whole answer.
 */
public class InspectReportInfo2 implements Serializable {
    /**
     * Null when the answer carried no data; an empty list means no days.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String dayDate;
        /**
         * The reports of the single day named in dayDate, kept in the order the list holds them.
         */
        private List<CheckUpEntityListBean> checkUpEntityList;

        public String getDayDate() {
            return dayDate;
        }

        public void setDayDate(String dayDate) {
            this.dayDate = dayDate;
        }

        public List<CheckUpEntityListBean> getCheckUpEntityList() {
            return checkUpEntityList;
        }

        public void setCheckUpEntityList(List<CheckUpEntityListBean> checkUpEntityList) {
            this.checkUpEntityList = checkUpEntityList;
        }

        public static class CheckUpEntityListBean implements Serializable {
            private String hospitalName;
            private String checkUpProject;
            /**
             * A report may hold several images, and each ImageListBean wraps one url string, so an
             * address is read as getImageList().get(i).getUrl().
             */
            private List<ImageListBean> imageList;

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getCheckUpProject() {
                return checkUpProject;
            }

            public void setCheckUpProject(String checkUpProject) {
                this.checkUpProject = checkUpProject;
            }

            public List<ImageListBean> getImageList() {
                return imageList;
            }

            public void setImageList(List<ImageListBean> imageList) {
                this.imageList = imageList;
            }

            public static class ImageListBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
