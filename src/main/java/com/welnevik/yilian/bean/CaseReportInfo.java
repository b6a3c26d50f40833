/*
 * A case report as listed: its id, date, hospital kind, hospital, department, doctor, disease and
 * free-text details, plus its images. caseReportDate is plain text in the pattern noted below, so
 * its first seven characters give year and month, and sorting the strings orders the reports by
 * time.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A case report the user entered (app/health/caseReport/list). hospitalType "1" 门诊, "2" 住院.
 */
public class CaseReportInfo implements Serializable {
    private String id;
    private String caseReportDate; //yyyy-MM-dd HH:mm
    /**
     * The value is a string code, and anything other than "1" or "2" matches neither label, so
     * display code needs a default case.
     */
    private String hospitalType;
    private String hospitalName;
    private String deptName;
    private String doctorName;
    private String diseaseName;
    private String otherDiseaseDetails;
    /**
     * This is null when never set. Each ImageListBean wraps one url, so n images means n wrapper
     * objects.
     */
    private List<ImageListBean> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaseReportDate() {
        return caseReportDate;
    }

    public void setCaseReportDate(String caseReportDate) {
        this.caseReportDate = caseReportDate;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getOtherDiseaseDetails() {
        return otherDiseaseDetails;
    }

    public void setOtherDiseaseDetails(String otherDiseaseDetails) {
        this.otherDiseaseDetails = otherDiseaseDetails;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Each image arrives as an object with a single url field rather than as a bare string.
     */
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
