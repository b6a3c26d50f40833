/*
 * Holds the basic personal archive shown on the edit page: name, id number, birth date, sex, blood
 * type, body size, nationality, job, marital status and whether identity is verified. It does not
 * extend BaseModel, so it has no code or message of its own, and every field is a string, codes
 * included.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;

/**
 * Basic archive data of the edit page (app/userArchive/getUserArchiveInfoInEditPage).
 */
public class UserArchiveInfoInEditPageInfo implements Serializable {
    private String realName;
    private String idNo;
    private String birthDate;
    /**
     * Compare sex, maritalStatus and doAuthentication as strings such as "1"; a missing key leaves
     * null, where "1".equals(null) gives false and Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String sex; //1 男 2 女
    private String bloodType;
    /**
     * height and weight are text and need parsing before use in any calculation.
     */
    private String height;
    private String weight;
    private String nationality;
    private String profession;
    /**
     * Codes start at 0 here but at 1 for sex, so the two fields cannot share one offset when
     * mapped to list positions.
     */
    private String maritalStatus; //0 已婚 1 未婚
    private String doAuthentication; //1 已认证

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getDoAuthentication() {
        return doAuthentication;
    }

    public void setDoAuthentication(String doAuthentication) {
        this.doAuthentication = doAuthentication;
    }
}
