/*
 * Carries one comment or reply as a flat record with get/set pairs and no logic of its own. It is
 * Serializable, so it can be written with Java serialization both alone and as an element of
 * DiscoverDiscussBean's reply list. The numeric fields default to 0 when absent, which callers
 * have to read as "not set" rather than as real data.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A comment or reply on a topic. commentTime is epoch milliseconds; fabulousStatus 1 = liked by me.
 */
public class DiscoverCommentBean implements Serializable {
    /**
     * topicCommentId and commentId are separate fields; this class never fills one from the other.
     */
    private String topicCommentId;
    private String commentId;
    private String topicId;
    private String userId;
    private String nick;
    private String headPortrait;
    /**
     * parentUserId and parentNick are set independently, and nothing here keeps them both set or
     * both null.
     */
    private String parentUserId;
    private String parentNick;
    private String content;
    /**
     * Epoch milliseconds, so 1500 ms is 1.5 s. A missing value leaves 0, the epoch itself, so
     * check for 0 before formatting it as a time.
     */
    private long commentTime;
    /**
     * A plain int count. It is not changed when fabulousStatus changes, so a like toggled on the
     * phone must update both.
     */
    private int fabulousNum;
    /**
     * Only 1 has a meaning. Any other value, including the default 0 from a missing field, reads
     * as not liked.
     */
    private int fabulousStatus;

    public String getTopicCommentId() {
        return topicCommentId;
    }

    public void setTopicCommentId(String topicCommentId) {
        this.topicCommentId = topicCommentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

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

    public String getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getParentNick() {
        return parentNick;
    }

    public void setParentNick(String parentNick) {
        this.parentNick = parentNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getFabulousStatus() {
        return fabulousStatus;
    }

    public void setFabulousStatus(int fabulousStatus) {
        this.fabulousStatus = fabulousStatus;
    }
}
