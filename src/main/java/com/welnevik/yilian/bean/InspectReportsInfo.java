/*
 * One uploaded report: where it was done, what was checked, when, and the images, all kept as
 * strings with no logic of their own.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A check-up report the user uploaded (app/health/checkUp/page); checkUpImage holds comma separated
 * image addresses.
 */
public class InspectReportsInfo implements Serializable {
    private String id;
    private String hospitalName;
    private String checkUpProject;
    /**
     * checkUpDate is the date of the check itself and createTime is when the row was made. Both
     * are strings, so sorting by them follows text order.
     */
    private String checkUpDate;
    private String createTime;
    /**
     * Split on commas to get the addresses, so "a.jpg,b.jpg" gives two. A null value must be
     * checked before splitting.
     */
    private String checkUpImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCheckUpDate() {
        return checkUpDate;
    }

    public void setCheckUpDate(String checkUpDate) {
        this.checkUpDate = checkUpDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckUpImage() {
        return checkUpImage;
    }

    public void setCheckUpImage(String checkUpImage) {
        this.checkUpImage = checkUpImage;
    }
}
