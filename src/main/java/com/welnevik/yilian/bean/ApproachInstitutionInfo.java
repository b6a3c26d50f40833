/*
 * Serializable record for one institution with the keys in the block below: identity and region
 * strings, legal-representative fields, status codes, coordinates and a distance. Accessors store
 * and return values unchanged, with no validation or conversion. Status fields are ints and
 * coordinates are strings, so callers compare codes as numbers and parse positions before any
 * arithmetic.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * institutionId is held as a String although the sample in the block below shows a bare number, so
 * compare ids with equals.
 */
public class ApproachInstitutionInfo implements Serializable {
    /*   "institutionId": 1,
           "institutionName": "1",
           "institutionCode": "1",
           "institutionType": 0"试用版机构",1"正式版机构
           "institutionRegion1":"省",
           "institutionRegion2": "市",
           "institutionRegion3": "县区",
           "institutionAddress":"广州",
           "legal":"aaaa"
           "legalCard",
           "legalAccount",
           "legalPhone",
           "isCertified": 0"审核未通过
           1"审核中
           2"审核通过
           "certifiedTime",
           "curflag": "1",
           "operator": "aaaa"
           "isUsable": 1"可用,0"不可用,
           "updateTime",
           "longitude",
           "latitude",
           "distance":米*/
    private String institutionId;

    private String institutionName;

    private String institutionCode;

    /**
     * An int code; an unset value reads as 0, which is also one of the listed codes, so a missing
     * value cannot be told apart from that code.
     */
    private int institutionType;

    private String institutionRegion1;

    private String institutionRegion2;

    private String institutionRegion3;

    private String institutionAddress;

    /**
     * The legal-representative fields are free strings with no format checks in this class.
     */
    private String legal;

    private String legalCard;

    private String legalAccount;

    private String legalPhone;

    /**
     * A three-state code per the list above; the same 0 default applies, so an unset record reads
     * as the first state.
     */
    private int isCertified;

    private String certifiedTime;

    /**
     * Held as an int although the sample shows it quoted.
     */
    private int curflag;

    private String operator;

    /**
     * An unset value reads as 0, the listed unavailable code.
     */
    private int isUsable;

    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String updateTime;

    /**
     * Longitude and latitude are text; check for null, since unset values stay null, and parse
     * both before computing with them.
     */
    private String longitude;

    private String latitude;

    /**
     * A whole number in the unit the sample gives; ordering by it is int comparison, e.g. 950
     * before 1200.
     */
    private int distance;

    /**
     * Returns the id as text, so compare it with equals, e.g. "1".equals(id), not with ==.
     */
    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }

    public String getInstitutionRegion1() {
        return institutionRegion1;
    }

    public void setInstitutionRegion1(String institutionRegion1) {
        this.institutionRegion1 = institutionRegion1;
    }

    public String getInstitutionRegion2() {
        return institutionRegion2;
    }

    public void setInstitutionRegion2(String institutionRegion2) {
        this.institutionRegion2 = institutionRegion2;
    }

    public String getInstitutionRegion3() {
        return institutionRegion3;
    }

    public void setInstitutionRegion3(String institutionRegion3) {
        this.institutionRegion3 = institutionRegion3;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getLegalCard() {
        return legalCard;
    }

    public void setLegalCard(String legalCard) {
        this.legalCard = legalCard;
    }

    public String getLegalAccount() {
        return legalAccount;
    }

    public void setLegalAccount(String legalAccount) {
        this.legalAccount = legalAccount;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public String getCertifiedTime() {
        return certifiedTime;
    }

    public void setCertifiedTime(String certifiedTime) {
        this.certifiedTime = certifiedTime;
    }

    public int getCurflag() {
        return curflag;
    }

    public void setCurflag(int curflag) {
        this.curflag = curflag;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(int isUsable) {
        this.isUsable = isUsable;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
