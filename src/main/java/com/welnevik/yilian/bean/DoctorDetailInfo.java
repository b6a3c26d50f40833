/*
 * Holds one page of doctor results: paging counters plus an ArrayList of DoctorDetail entries, all
 * stored exactly as set. Both classes implement Serializable, and every field is a primitive, a
 * String or an ArrayList of DoctorDetail, so a whole page can go through standard Java
 * serialization. The String getters of DoctorDetail turn null into an empty string, except those
 * for distance, longitude and latitude, which return the stored value and may give null. Numeric
 * fields read as 0 until a setter stores something else.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The paging counters are independent fields. totalPage is not derived from totalCount and
 * pageSize, so with totalCount 45 and pageSize 10 it reads 5 only if a setter stored 5.
 */
public class DoctorDetailInfo implements Serializable{

    private int totalCount;
    private int currPage;
    private int pageSize;
    private int totalPage;
    /**
     * Null until setList is called, because there is no empty-list default.
     */
    private ArrayList<DoctorDetail> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the same ArrayList instance that was stored, so adding or removing entries through
     * it changes this page object.
     */
    public ArrayList<DoctorDetail> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list are seen here too.
     */
    public void setList(ArrayList<DoctorDetail> list) {
        this.list = list;
    }

    /**
     * equals and hashCode are not overridden, so two entries with the same doctorId remain
     * distinct objects, and duplicates in the list are not collapsed.
     */
    public static class DoctorDetail implements Serializable{

        private String doctorId;
        /**
         * Held separately from doctorId, and no code here relates the two.
         */
        private String accountId;
        private String accUrl;
        private String doctorAccount;
        private String doctorName;
        private String doctorSex;
        private String doctorCard;
        private String doctorPhone;
        private String doctorWorkAge;
        private String doctorDepartmentCode;
        private String doctorDepartment;
        private String doctorTitle;
        private String doctorVisitCount;
        private String doctorScore;
        private String doctorClassTitle;
        private String institutionCode;
        private String institutionName;
        /**
         * Typed as a String here, unlike the int expertLevel in
         * DiscoverTopicDetailBean.DoctorDetailVOBean.
         */
        private String expertLevel;
        private String doctorGoodAt;
        private String doctorIntro;
        private String doctorCareer;
        private String academicAchievements;
        private int isWorked;
        /**
         * Double fields such as this one and loginTime read 0.0 when unset, and their getters
         * return them unchanged.
         */
        private double curflag;
        private int isCertified;
        private String certifiedTime;
        private double loginTime;
        private String operator;
        private int isUsable;
        private String remark;
        /**
         * The support fields are Strings compared as text by callers. A null value reads back as
         * "" through its getter.
         */
        private String supportOnlineVisits;
        private String supportPicTextVisits;
        private String supportVoiceVisits;
        private String supportVideoVisits;
        private String supportPrivateDoctor;
        /**
         * Reads 0.0 when unset, which cannot be told apart from a stored price of zero.
         */
        private double minPrice;
        /**
         * Its getter, like those of longitude and latitude, does not replace null with an empty
         * string.
         */
        private String distance;
        private String institutionAddress;
        /**
         * Coordinates are kept as text. Double.parseDouble on a null returned by getLongitude or
         * getLatitude throws a NullPointerException, so check for null before parsing.
         */
        private String longitude;
        private String latitude;

        /**
         * Returns "" instead of null, so a missing id reads as an empty string. A caller testing
         * for absence must check isEmpty() rather than compare with null.
         */
        public String getDoctorId() {
            return doctorId == null ? "" : doctorId;
        }

        /**
         * Stores null as given. Only the getter masks it, so the field itself still holds null,
         * for example during serialization.
         */
        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getAccountId() {
            return accountId == null ? "" : accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccUrl() {
            return accUrl == null ? "" : accUrl;
        }

        public void setAccUrl(String accUrl) {
            this.accUrl = accUrl;
        }

        public String getDoctorAccount() {
            return doctorAccount == null ? "" : doctorAccount;
        }

        public void setDoctorAccount(String doctorAccount) {
            this.doctorAccount = doctorAccount;
        }

        public String getDoctorName() {
            return doctorName == null ? "" : doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorSex() {
            return doctorSex == null ? "" : doctorSex;
        }

        public void setDoctorSex(String doctorSex) {
            this.doctorSex = doctorSex;
        }

        public String getDoctorCard() {
            return doctorCard == null ? "" : doctorCard;
        }

        public void setDoctorCard(String doctorCard) {
            this.doctorCard = doctorCard;
        }

        public String getDoctorPhone() {
            return doctorPhone == null ? "" : doctorPhone;
        }

        public void setDoctorPhone(String doctorPhone) {
            this.doctorPhone = doctorPhone;
        }

        public String getDoctorWorkAge() {
            return doctorWorkAge == null ? "" : doctorWorkAge;
        }

        public void setDoctorWorkAge(String doctorWorkAge) {
            this.doctorWorkAge = doctorWorkAge;
        }

        public String getDoctorDepartmentCode() {
            return doctorDepartmentCode == null ? "" : doctorDepartmentCode;
        }

        public void setDoctorDepartmentCode(String doctorDepartmentCode) {
            this.doctorDepartmentCode = doctorDepartmentCode;
        }

        public String getDoctorDepartment() {
            return doctorDepartment == null ? "" : doctorDepartment;
        }

        public void setDoctorDepartment(String doctorDepartment) {
            this.doctorDepartment = doctorDepartment;
        }

        public String getDoctorTitle() {
            return doctorTitle == null ? "" : doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getDoctorVisitCount() {
            return doctorVisitCount == null ? "" : doctorVisitCount;
        }

        public void setDoctorVisitCount(String doctorVisitCount) {
            this.doctorVisitCount = doctorVisitCount;
        }

        public String getDoctorScore() {
            return doctorScore == null ? "" : doctorScore;
        }

        public void setDoctorScore(String doctorScore) {
            this.doctorScore = doctorScore;
        }

        public String getDoctorClassTitle() {
            return doctorClassTitle == null ? "" : doctorClassTitle;
        }

        public void setDoctorClassTitle(String doctorClassTitle) {
            this.doctorClassTitle = doctorClassTitle;
        }

        public String getInstitutionCode() {
            return institutionCode == null ? "" : institutionCode;
        }

        public void setInstitutionCode(String institutionCode) {
            this.institutionCode = institutionCode;
        }

        public String getInstitutionName() {
            return institutionName == null ? "" : institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        /**
         * A null level reads as "", so parsing the result with Integer.parseInt would throw
         * NumberFormatException on an unset value.
         */
        public String getExpertLevel() {
            return expertLevel == null ? "" : expertLevel;
        }

        public void setExpertLevel(String expertLevel) {
            this.expertLevel = expertLevel;
        }

        public String getDoctorGoodAt() {
            return doctorGoodAt == null ? "" : doctorGoodAt;
        }

        public void setDoctorGoodAt(String doctorGoodAt) {
            this.doctorGoodAt = doctorGoodAt;
        }

        public String getDoctorIntro() {
            return doctorIntro == null ? "" : doctorIntro;
        }

        public void setDoctorIntro(String doctorIntro) {
            this.doctorIntro = doctorIntro;
        }

        public String getDoctorCareer() {
            return doctorCareer == null ? "" : doctorCareer;
        }

        public void setDoctorCareer(String doctorCareer) {
            this.doctorCareer = doctorCareer;
        }

        public String getAcademicAchievements() {
            return academicAchievements == null ? "" : academicAchievements;
        }

        public void setAcademicAchievements(String academicAchievements) {
            this.academicAchievements = academicAchievements;
        }

        public int getIsWorked() {
            return isWorked;
        }

        public void setIsWorked(int isWorked) {
            this.isWorked = isWorked;
        }

        public double getCurflag() {
            return curflag;
        }

        public void setCurflag(double curflag) {
            this.curflag = curflag;
        }

        public int getIsCertified() {
            return isCertified;
        }

        public void setIsCertified(int isCertified) {
            this.isCertified = isCertified;
        }

        /**
         * Unlike the long certifiedTime in DoctorDetailVOBean, this returns text, and "" when
         * unset.
         */
        public String getCertifiedTime() {
            return certifiedTime == null ? "" : certifiedTime;
        }

        public void setCertifiedTime(String certifiedTime) {
            this.certifiedTime = certifiedTime;
        }

        public double getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(double loginTime) {
            this.loginTime = loginTime;
        }

        public String getOperator() {
            return operator == null ? "" : operator;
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

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSupportOnlineVisits() {
            return supportOnlineVisits == null ? "" : supportOnlineVisits;
        }

        public void setSupportOnlineVisits(String supportOnlineVisits) {
            this.supportOnlineVisits = supportOnlineVisits;
        }

        public String getSupportPicTextVisits() {
            return supportPicTextVisits == null ? "" : supportPicTextVisits;
        }

        public void setSupportPicTextVisits(String supportPicTextVisits) {
            this.supportPicTextVisits = supportPicTextVisits;
        }

        public String getSupportVoiceVisits() {
            return supportVoiceVisits == null ? "" : supportVoiceVisits;
        }

        public void setSupportVoiceVisits(String supportVoiceVisits) {
            this.supportVoiceVisits = supportVoiceVisits;
        }

        public String getSupportVideoVisits() {
            return supportVideoVisits == null ? "" : supportVideoVisits;
        }

        public void setSupportVideoVisits(String supportVideoVisits) {
            this.supportVideoVisits = supportVideoVisits;
        }

        public String getSupportPrivateDoctor() {
            return supportPrivateDoctor == null ? "" : supportPrivateDoctor;
        }

        public void setSupportPrivateDoctor(String supportPrivateDoctor) {
            this.supportPrivateDoctor = supportPrivateDoctor;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        /**
         * May return null, unlike most neighbouring String getters, so callers must null-check
         * before string operations.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getInstitutionAddress() {
            return institutionAddress == null ? "" : institutionAddress;
        }

        public void setInstitutionAddress(String institutionAddress) {
            this.institutionAddress = institutionAddress;
        }

        /**
         * Returns the stored text unchanged, which may be null.
         */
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

        /**
         * Declared after the accessors. Field position has no effect, and the value reads 0 until
         * setDoctorStatus is called.
         */
        private int doctorStatus;		//	医生状态

        public int getDoctorStatus() {
            return doctorStatus;
        }

        public void setDoctorStatus(int doctorStatus) {
            this.doctorStatus = doctorStatus;
        }
    }
}
