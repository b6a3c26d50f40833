/*
 * Wraps a doctor's evaluation rows. Each ListBean holds the rating text, the stars, the kind of
 * consultation, the patient's name and when the rating was made.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Evaluations of a doctor (diagnosisApproach/getEvaluateRecordByDoctorId).
 */
public class PatientEvaluationBean implements Serializable {
    /**
     * Null when the answer has no list; an empty list means no evaluations yet.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String ratingContent;
        /**
         * Compared as an int; an absent value stays 0, which matches none of the listed kinds.
         */
        private int visitsMethod; //1 图文 2 语音 3 视频
        private String patientRealName;
        /**
         * A string, so sorting by it follows text order.
         */
        private String createTime;
        /**
         * A float, so a rating of 4.5 is kept as it is.
         */
        private float ratingStar;

        public String getRatingContent() {
            return ratingContent;
        }

        public void setRatingContent(String ratingContent) {
            this.ratingContent = ratingContent;
        }

        public int getVisitsMethod() {
            return visitsMethod;
        }

        public void setVisitsMethod(int visitsMethod) {
            this.visitsMethod = visitsMethod;
        }

        public String getPatientRealName() {
            return patientRealName;
        }

        public void setPatientRealName(String patientRealName) {
            this.patientRealName = patientRealName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public float getRatingStar() {
            return ratingStar;
        }

        public void setRatingStar(float ratingStar) {
            this.ratingStar = ratingStar;
        }
    }
}
