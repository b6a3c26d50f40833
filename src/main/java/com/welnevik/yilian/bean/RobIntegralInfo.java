/*
 * Holds one entry of the rob-points list as plain String fields with getters and setters and no
 * logic of its own. Values go in and come out unchanged, so callers must parse numbers such as
 * counts themselves. Every field is a String, so Java serialization can pass an instance whole.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * @Description:抢夺积分model
 */
public class RobIntegralInfo implements Serializable{
    /**
     * Status values are stored as given. The class sets no allowed values and no default, so an
     * unset status reads back as null.
     */
    private String collectToOtherStatus; //能否抢夺
    private String collectToSelfStatus; //被抢夺状态
    private String id;
    private String nick;
    private String headPortrait;
    private String shareUserId;
    /**
     * Counts are kept as text, not numbers. A getter here returns null when nothing was set,
     * unlike the beans below that map null to an empty string.
     */
    private String count;
    private String collectedCount;

    public String getCollectToOtherStatus() {
        return collectToOtherStatus;
    }

    public void setCollectToOtherStatus(String collectToOtherStatus) {
        this.collectToOtherStatus = collectToOtherStatus;
    }

    public String getCollectToSelfStatus() {
        return collectToSelfStatus;
    }

    public void setCollectToSelfStatus(String collectToSelfStatus) {
        this.collectToSelfStatus = collectToSelfStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(String collectedCount) {
        this.collectedCount = collectedCount;
    }

}
