/*
 * Holds one doctor's profile as plain fields, each read and written through a matching getter and
 * setter with no checks, conversion or defaults, so whatever a caller stores is exactly what it
 * reads back. Price entries live in the nested PriceItemListBean and hang off the profile as a
 * list. Several yes/no properties use numeric codes, some held as text and some as int, so a
 * reader must know a field's type before comparing it.
 */
package com.welnevik.yilian.bean;

import java.util.List;

/**
 * Unlike the consultation record classes, this class does not implement Serializable, so writing
 * an instance to an ObjectOutputStream throws NotSerializableException.
 */
public class DoctorDetailsInfo {

    private String accountId;  //账户编号
    private String doctorId;// 医生编号
    private String doctorAccount;
    private String accUrl;// 头像
    private String doctorName;
    private String doctorSex;
    private String doctorCard;
    private String doctorPhone;
    /**
     * Work age is kept as text, not as a number, so arithmetic on it needs a parse first, and a
     * null here means the value was never set.
     */
    private String doctorWorkAge;
    private String doctorDepartmentCode;
    private String doctorDepartment;
    private String doctorTitle; //职称
    /**
     * Visit count and score are also text, so comparing them as strings orders "10" before "9";
     * numeric ordering needs them parsed.
     */
    private String doctorVisitCount;

    /**
     * This accessor pair sits ahead of its field, which Java allows because fields are visible
     * across the whole class body; the field is declared further down with the other support
     * flags.
     */
    public String getSupportPrivateDoctor() {
        return supportPrivateDoctor;
    }

    public void setSupportPrivateDoctor(String supportPrivateDoctor) {
        this.supportPrivateDoctor = supportPrivateDoctor;
    }

    private String doctorScore;
    private String doctorClassTitle; //职称等级
    private String institutionCode;
    private String institutionName; //医院名称
    private String institutionAddress; //所在医院地址
    private String expertLevel;
    private String doctorGoodAt; //擅长范围
    private String doctorIntro; //简介
    private String doctorCareer;
    private String academicAchievements;
    /**
     * isWorked, isCertified, isUsable and doctorStatus are ints, so an instance whose values were
     * never set reads 0 for each of them rather than null.
     */
    private int isWorked;
    private String curflag;
    private int isCertified;
    /**
     * An unset instance holds 0, which is neither of the two listed codes, so a test for == 1 and
     * a test for == 2 both come out false for it.
     */
    private int institutionIsCertified; //所属医院是否认证 2：未 1：是
    private String certifiedTime;
    private int isUsable;
    private String remark;
    private String createTime;
    /**
     * The support flags are Strings, so they compare as text: "1".equals(flag) is true only for
     * the exact text 1 and false for an unset flag, which is null rather than 0.
     */
    private String supportOnlineVisits; //是否支持 在线接诊 1：支持 2：不支持
    private String supportPicTextVisits;//是否支持 图文接诊 1：支持 2：不支持
    private String supportVoiceVisits;//是否支持 语音接诊 1：支持 2：不支持
    private String supportVideoVisits;//是否支持 视频接诊 1：支持 2：不支持
    private String supportPrivateDoctor;//是否支持私人医生 1：支持 2：不支持
    private int doctorStatus;
    /**
     * Null until setPriceItemList runs; the getter hands back this same list reference, so edits
     * made through it change this profile.
     */
    private List<PriceItemListBean> priceItemList;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorAccount() {
        return doctorAccount;
    }

    public void setDoctorAccount(String doctorAccount) {
        this.doctorAccount = doctorAccount;
    }

    public String getAccUrl() {
        return accUrl;
    }

    public void setAccUrl(String accUrl) {
        this.accUrl = accUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorCard() {
        return doctorCard;
    }

    public void setDoctorCard(String doctorCard) {
        this.doctorCard = doctorCard;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getDoctorWorkAge() {
        return doctorWorkAge;
    }

    public void setDoctorWorkAge(String doctorWorkAge) {
        this.doctorWorkAge = doctorWorkAge;
    }

    public String getDoctorDepartmentCode() {
        return doctorDepartmentCode;
    }

    public void setDoctorDepartmentCode(String doctorDepartmentCode) {
        this.doctorDepartmentCode = doctorDepartmentCode;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorVisitCount() {
        return doctorVisitCount;
    }

    public void setDoctorVisitCount(String doctorVisitCount) {
        this.doctorVisitCount = doctorVisitCount;
    }

    public String getDoctorScore() {
        return doctorScore;
    }

    public void setDoctorScore(String doctorScore) {
        this.doctorScore = doctorScore;
    }

    public String getDoctorClassTitle() {
        return doctorClassTitle;
    }

    public void setDoctorClassTitle(String doctorClassTitle) {
        this.doctorClassTitle = doctorClassTitle;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public void setInstitutionAddress(String institutionAddress) {
        this.institutionAddress = institutionAddress;
    }

    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getDoctorGoodAt() {
        return doctorGoodAt;
    }

    public void setDoctorGoodAt(String doctorGoodAt) {
        this.doctorGoodAt = doctorGoodAt;
    }

    public String getDoctorIntro() {
        return doctorIntro;
    }

    public void setDoctorIntro(String doctorIntro) {
        this.doctorIntro = doctorIntro;
    }

    public String getDoctorCareer() {
        return doctorCareer;
    }

    public void setDoctorCareer(String doctorCareer) {
        this.doctorCareer = doctorCareer;
    }

    public String getAcademicAchievements() {
        return academicAchievements;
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

    public String getCurflag() {
        return curflag;
    }

    public void setCurflag(String curflag) {
        this.curflag = curflag;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public int getInstitutionIsCertified() {
        return institutionIsCertified;
    }

    public void setInstitutionIsCertified(int institutionIsCertified) {
        this.institutionIsCertified = institutionIsCertified;
    }

    public String getCertifiedTime() {
        return certifiedTime;
    }

    public void setCertifiedTime(String certifiedTime) {
        this.certifiedTime = certifiedTime;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(int isUsable) {
        this.isUsable = isUsable;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSupportOnlineVisits() {
        return supportOnlineVisits;
    }

    public void setSupportOnlineVisits(String supportOnlineVisits) {
        this.supportOnlineVisits = supportOnlineVisits;
    }

    public String getSupportPicTextVisits() {
        return supportPicTextVisits;
    }

    public void setSupportPicTextVisits(String supportPicTextVisits) {
        this.supportPicTextVisits = supportPicTextVisits;
    }

    public String getSupportVoiceVisits() {
        return supportVoiceVisits;
    }

    public void setSupportVoiceVisits(String supportVoiceVisits) {
        this.supportVoiceVisits = supportVoiceVisits;
    }

    public String getSupportVideoVisits() {
        return supportVideoVisits;
    }

    public void setSupportVideoVisits(String supportVideoVisits) {
        this.supportVideoVisits = supportVideoVisits;
    }

    public int getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(int doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public List<PriceItemListBean> getPriceItemList() {
        return priceItemList;
    }

    /**
     * No copy is made: a caller that keeps its own list and edits it later changes this profile's
     * price list too.
     */
    public void setPriceItemList(List<PriceItemListBean> priceItemList) {
        this.priceItemList = priceItemList;
    }

    /**
     * One priced offering of the doctor: itemType and itemMethod together pick which service the
     * price covers, and totalPrice is the charge for it.
     */
    public static class PriceItemListBean {

        private int itemType;//1=在线接诊,2表示有偿咨询 totalPrice表示收费价格
        /**
         * The code 3 is listed both as the monthly package and as video, so itemMethod cannot be
         * read alone; its meaning comes from the itemType beside it, online visit (1) or paid
         * consultation (2).
         */
        private int itemMethod;//5:日套餐 4:周套餐 3:月套餐 1:图文 2:语音 3:视频
        /**
         * A double holds a binary approximation, so amounts such as 0.1 are not exact and sums can
         * show digits like 0.30000000000000004.
         */
        private double totalPrice;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getItemMethod() {
            return itemMethod;
        }

        public void setItemMethod(int itemMethod) {
            this.itemMethod = itemMethod;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
