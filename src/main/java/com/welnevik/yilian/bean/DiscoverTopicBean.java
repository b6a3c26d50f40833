/*
 * Models one Discover post: author, text, media and theme, counters, and flags for the current
 * user's relation to the post. Every field except newContent comes straight from the answer.
 * newContent is built on the phone from content and stored through setNewContent. Because
 * newContent is transient, a serialized and restored instance has it null while content survives,
 * so the display text must be rebuilt after such a round trip.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A Discover topic. issueTime/updateTime are epoch milliseconds; isAttention 0 none, 1 following,
 * 2 follows me, 3 mutual; newContent is the shortened text built on the phone.
 */
public class DiscoverTopicBean implements Serializable {
    /**
     * An int or long field missing from the answer stays 0, and a String field stays null.
     */
    private String topicId;
    private String userId;
    private String nick;
    private String headPortrait;
    private String content;
    /**
     * The transient field is skipped by Java serialization and comes back null, so rebuild it from
     * content after deserializing.
     */
    private transient MySpannableStringBuilder newContent; //列表显示用的缩略内容，不来自json
    private String themeId;
    private String themeName;
    /**
     * For images, split on ",": "a.jpg,b.jpg" gives two addresses and a single address gives one.
     * For a video it is one address and is not split.
     */
    private String url; //图片地址(逗号分隔)或视频地址
    private String videoPageUrl; //视频封面
    /**
     * A missing value leaves 0, which is none of 1, 2 or 3, so a switch on it needs a default
     * branch.
     */
    private int multipartType; //1 图片 2 视频 3 文字
    /**
     * Only 2 has a meaning here; 0 from a missing field is left unexplained.
     */
    private int topicType; //2 平台
    private int userType;
    /**
     * Both times are epoch milliseconds, 0 if absent; intervalTime is a separate int and is not
     * computed from them.
     */
    private long issueTime;
    private long updateTime;
    private int intervalTime;
    private int auditStatus;
    private int scope;
    private int term;
    private int isDelete;
    /**
     * These four counters are plain ints filled from the answer; changing one, such as
     * fabulousNum, does not touch the matching flag.
     */
    private int commentNum;
    private int enshrineNum;
    private int fabulousNum;
    private int transmitNum;
    /**
     * With the four values given, 1 marks following and 2 marks follows me, and mutual is 3 = 1 |
     * 2. So (isAttention & 1) != 0 is true for 1 and 3.
     */
    private int isAttention;
    private int isEnshrine;
    private int isFabulous;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null until setNewContent has been called, and again after deserialization.
     */
    public MySpannableStringBuilder getNewContent() {
        return newContent;
    }

    public void setNewContent(MySpannableStringBuilder newContent) {
        this.newContent = newContent;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoPageUrl() {
        return videoPageUrl;
    }

    public void setVideoPageUrl(String videoPageUrl) {
        this.videoPageUrl = videoPageUrl;
    }

    public int getMultipartType() {
        return multipartType;
    }

    public void setMultipartType(int multipartType) {
        this.multipartType = multipartType;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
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

    public int getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(int transmitNum) {
        this.transmitNum = transmitNum;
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
}
