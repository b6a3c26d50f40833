/*
 * Holds one discover-feed topic as flat fields with paired getters and setters, plus two nested
 * static classes for an attached product and the author's doctor profile. No method validates,
 * converts or derives anything: each getter returns exactly what the matching setter last stored.
 * Unset int and long fields read as 0 and unset String and object fields read as null, so a caller
 * cannot tell an absent value from a real zero. The nested beans sit in private fields reached
 * through getShopVo and getDoctorDetailVO, and either may be null when the topic carries no
 * product or no doctor data.
 */
package com.welnevik.yilian.bean;

/**
 * Has only the implicit public no-argument constructor, so a new instance starts with every field
 * at its default. The nested bean classes are static, so they can be built without an enclosing
 * topic object.
 */
public class DiscoverTopicDetailBean {

    /**
     * 审核状态
     */
    private int auditStatus;
    /**
     * The counters here and below are plain stored ints. Nothing keeps them in step with
     * isFabulous or isEnshrine, so code that flips one of those flags must also call the setter
     * for the matching count, for example changing fabulousNum from 12 to 13 itself.
     */
    private int commentNum;
    private String content;
    /**
     * Holds a reference, not a copy. Edits made through the object returned by getDoctorDetailVO
     * therefore show up in this topic, and setDoctorDetailVO replaces the whole object.
     */
    private DoctorDetailVOBean doctorDetailVO;
    /**
     * Kept separately from doctorDetailVO.doctorId, and no code here compares or syncs the two
     * values.
     */
    private String doctorId;
    private int enshrineNum;
    private int fabulousNum;
    private String headPortrait;
    /**
     * 发布时间距离当前时间差
     */
    private int intervalTime;
    /**
     * Flag-like fields are ints, not booleans, and no range is enforced. Any int passed to a
     * setter is kept as given.
     */
    private int isAttention;
    private int isDelete;
    /**
     * 是否收藏
     */
    private int isEnshrine;
    /**
     * 是否点赞
     */
    private int isFabulous;
    /**
     * 发布时间
     */
    private long issueTime;
    /**
     * 内容类型
     */
    private int multipartType;
    private String nick;
    /**
     * Stored apart from shopVo.goodsId, and nothing here links or checks one against the other.
     */
    private String productId;
    /**
     * 可见范围
     */
    private int scope;
    /**
     * 商品
     */
    private ShopVoBean shopVo;

    private int term;
    /**
     * Set independently of themeName, so either can be null while the other holds a value.
     */
    private String themeId;
    /**
     * 话题名称
     */
    private String themeName;
    private String topicId;
    /**
     * 话题类型
     */
    private int topicType;
    private int transmitNum;
    /**
     * Stored as a long, like issueTime. intervalTime is a separate int and is never recomputed
     * from either, so changing issueTime leaves intervalTime as it was.
     */
    private long updateTime;
    /**
     * Stored as raw text. Neither this field nor videoPageUrl is checked for format, and both are
     * null until set.
     */
    private String url;
    private String userId;
    private int userType;
    private String videoPageUrl;

    /**
     * Every accessor below is a direct field read or write with no side effects, so the order in
     * which they are called never changes the result.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null when no doctor profile was set, so dereference it only after a null check.
     */
    public DoctorDetailVOBean getDoctorDetailVO() {
        return doctorDetailVO;
    }

    public void setDoctorDetailVO(DoctorDetailVOBean doctorDetailVO) {
        this.doctorDetailVO = doctorDetailVO;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getEnshrineNum() {
        return enshrineNum;
    }

    public void setEnshrineNum(int enshrineNum) {
        this.enshrineNum = enshrineNum;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    /**
     * Takes an int, so a caller holding a long difference must narrow it first. A plain cast of a
     * value past Integer.MAX_VALUE wraps around to a negative number.
     */
    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public int getMultipartType() {
        return multipartType;
    }

    public void setMultipartType(int multipartType) {
        this.multipartType = multipartType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    /**
     * Returns null when the topic has no product attached.
     */
    public ShopVoBean getShopVo() {
        return shopVo;
    }

    public void setShopVo(ShopVoBean shopVo) {
        this.shopVo = shopVo;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoPageUrl() {
        return videoPageUrl;
    }

    public void setVideoPageUrl(String videoPageUrl) {
        this.videoPageUrl = videoPageUrl;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsEnshrine() {
        return isEnshrine;
    }

    public void setIsEnshrine(int isEnshrine) {
        this.isEnshrine = isEnshrine;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(int transmitNum) {
        this.transmitNum = transmitNum;
    }

    /**
     * Every field is a String, including price and sales volume. A value such as "19.90" must be
     * parsed by the caller before any arithmetic, and a null or non-numeric value has to be
     * handled there.
     */
    public static class ShopVoBean {
        /**
         * 商品购买链接
         */
        private String goodBuyUrl;
        private String goodsId;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 商品缩略图路径
         */
        private String goodsThumb;
        /**
         * 是否支持退货
         */
        private String isReturn;
        /**
         * 是否支持配送
         */
        private String isShipping;
        /**
         * 销量
         */
        private String salesVolume;
        /**
         * 商城价
         */
        private String shopPrice;

        /**
         * These getters return the stored field directly, with no substitution of an empty string
         * for null.
         */
        public String getGoodBuyUrl() {
            return goodBuyUrl;
        }

        public void setGoodBuyUrl(String goodBuyUrl) {
            this.goodBuyUrl = goodBuyUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getIsShipping() {
            return isShipping;
        }

        public void setIsShipping(String isShipping) {
            this.isShipping = isShipping;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        /**
         * Returns the price text exactly as stored, or null if never set.
         */
        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }
    }

    /**
     * Overlaps DoctorDetailInfo.DoctorDetail in field names but not always in types. expertLevel
     * is an int here and a String there, and certifiedTime is a long here and a String there, so
     * copying between the two needs explicit conversion.
     */
    public static class DoctorDetailVOBean {

        private String accUrl;  //医生头像
        /**
         * 学术成就
         */
        private String academicAchievements;
        /**
         * 证书认证时间
         */
        private long certifiedTime;
        /**
         * 创建时间
         */
        private long createTime;
        /**
         * 医生账号
         */
        private String doctorAccount;
        /**
         * 身份证号
         */
        private String doctorCard;
        /**
         * 从业信息
         */
        private String doctorCareer;
        /**
         * 医生职称
         */
        private String doctorClassTitle;
        /**
         * 科室
         */
        private String doctorDepartment;
        /**
         * 擅长及简介
         */
        private String doctorGoodAt;
        /**
         * 医生id
         */
        private String doctorId;
        /**
         * 医生简介
         */
        private String doctorIntro;
        /**
         * 医生姓名
         */
        private String doctorName;
        /**
         * 医生手机号码
         */
        private String doctorPhone;
        /**
         * 医生评分
         */
        private String doctorScore;
        /**
         * 医生性别
         */
        private String doctorSex;
        /**
         * 医生职务
         */
        private String doctorTitle;
        /**
         * Kept as a String, like doctorScore and doctorWorkAge, so any count or number in it must
         * be parsed by the caller.
         */
        private String doctorVisitCount;
        /**
         * 行医年限
         */
        private String doctorWorkAge;
        /**
         * 专家等级
         */
        private int expertLevel;
        /**
         * 机构编码
         */
        private String institutionCode;
        /**
         * 机构名称
         */
        private String institutionName;
        /**
         * 是否是已认证专家
         */
        private int isCertified;
        /**
         * Stored as an int with no range check, and reads 0 when never set.
         */
        private int isUsable;
        /**
         * 申请状态
         */
        private int isWorked;

        public String getAccUrl() {
            return accUrl;
        }

        public void setAccUrl(String accUrl) {
            this.accUrl = accUrl;
        }

        public String getAcademicAchievements() {
            return academicAchievements;
        }

        public void setAcademicAchievements(String academicAchievements) {
            this.academicAchievements = academicAchievements;
        }

        /**
         * Returns 0 when never set, which is indistinguishable from a stored 0.
         */
        public long getCertifiedTime() {
            return certifiedTime;
        }

        public void setCertifiedTime(long certifiedTime) {
            this.certifiedTime = certifiedTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDoctorAccount() {
            return doctorAccount;
        }

        public void setDoctorAccount(String doctorAccount) {
            this.doctorAccount = doctorAccount;
        }

        public String getDoctorCard() {
            return doctorCard;
        }

        public void setDoctorCard(String doctorCard) {
            this.doctorCard = doctorCard;
        }

        public String getDoctorCareer() {
            return doctorCareer;
        }

        public void setDoctorCareer(String doctorCareer) {
            this.doctorCareer = doctorCareer;
        }

        public String getDoctorClassTitle() {
            return doctorClassTitle;
        }

        public void setDoctorClassTitle(String doctorClassTitle) {
            this.doctorClassTitle = doctorClassTitle;
        }

        public String getDoctorDepartment() {
            return doctorDepartment;
        }

        public void setDoctorDepartment(String doctorDepartment) {
            this.doctorDepartment = doctorDepartment;
        }

        public String getDoctorGoodAt() {
            return doctorGoodAt;
        }

        public void setDoctorGoodAt(String doctorGoodAt) {
            this.doctorGoodAt = doctorGoodAt;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorIntro() {
            return doctorIntro;
        }

        public void setDoctorIntro(String doctorIntro) {
            this.doctorIntro = doctorIntro;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorPhone() {
            return doctorPhone;
        }

        public void setDoctorPhone(String doctorPhone) {
            this.doctorPhone = doctorPhone;
        }

        public String getDoctorScore() {
            return doctorScore;
        }

        public void setDoctorScore(String doctorScore) {
            this.doctorScore = doctorScore;
        }

        public String getDoctorSex() {
            return doctorSex;
        }

        public void setDoctorSex(String doctorSex) {
            this.doctorSex = doctorSex;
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

        public String getDoctorWorkAge() {
            return doctorWorkAge;
        }

        public void setDoctorWorkAge(String doctorWorkAge) {
            this.doctorWorkAge = doctorWorkAge;
        }

        /**
         * Returns an int and reads 0 when unset. DoctorDetailInfo.DoctorDetail exposes the same
         * name as a String.
         */
        public int getExpertLevel() {
            return expertLevel;
        }

        public void setExpertLevel(int expertLevel) {
            this.expertLevel = expertLevel;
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

        public int getIsCertified() {
            return isCertified;
        }

        public void setIsCertified(int isCertified) {
            this.isCertified = isCertified;
        }

        public int getIsUsable() {
            return isUsable;
        }

        public void setIsUsable(int isUsable) {
            this.isUsable = isUsable;
        }

        public int getIsWorked() {
            return isWorked;
        }

        public void setIsWorked(int isWorked) {
            this.isWorked = isWorked;
        }

    }
}
