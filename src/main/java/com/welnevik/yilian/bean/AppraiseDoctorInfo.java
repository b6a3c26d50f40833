/*
 * Serializable pair of an int state and an appraisal text; the state reads 0 and the text null
 * until set.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class AppraiseDoctorInfo implements Serializable {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSppraise() {
        return sppraise;
    }

    public void setSppraise(String sppraise) {
        this.sppraise = sppraise;
    }

    private String sppraise;

}
