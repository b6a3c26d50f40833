/*
 * One row of a user list, with identity, avatar, follower count and the follow relation to the
 * current user.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A Discover user in fan / follow / like lists. status: 0 none, 1 I follow, 2 follows me, 3 mutual.
 */
public class MediaUserInfo implements Serializable {
    private String userId;
    private String nick;
    private String headPortrait;
    /**
     * An int, so an absent count reads as 0 rather than null.
     */
    private int fansNum;
    private int status;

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

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
