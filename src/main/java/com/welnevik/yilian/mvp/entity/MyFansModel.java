/*
 * Holds one user-to-user relation record as plain mutable fields with paired getters and setters
 * and no logic or validation. Flags, dates and ids all stay strings as received, and isShow is the
 * only boolean.
 */
package com.welnevik.yilian.mvp.entity;

public class MyFansModel {
    /**
     * Defaults to false until setShow is called, and isShow and setShow are its accessor pair.
     */
    private boolean isShow;
    private String userId;
    /**
     * 是否关注我（1：关注我，0：没关注我）
     **/
    private String attentionToMe;
    /**
     * 头像Url
     **/
    private String headPortrait;
    /**
     * 授权日期
     **/
    private String authorizationDate;
    /**
     * 关系
     **/
    private String userRelation;
    /**
     * 授权id
     **/
    private String relationId;

    public String getUserId() {
        return userId;
    }

    /**
     * Spelled setUserID, unlike getUserId, but it writes the same userId field that getUserId
     * reads.
     */
    public void setUserID(String userID) {
        userId = userID;
    }

    public String getAttentionToMe() {
        return attentionToMe;
    }

    public void setAttentionToMe(String attentionToMe) {
        this.attentionToMe = attentionToMe;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * The accessor names add Url, while the field they read and write is headPortrait.
     */
    public String getHeadPortraitUrl() {
        return headPortrait;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        headPortrait = headPortraitUrl;
    }

    public void setAuthorizationDate(String authorizationDate) {
        this.authorizationDate = authorizationDate;
    }

    public String getAuthorizationDate() {
        return authorizationDate;
    }


    public String getUserRelation() {
        return userRelation;
    }

    public void setUserRelation(String userRelation) {
        this.userRelation = userRelation;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
}
