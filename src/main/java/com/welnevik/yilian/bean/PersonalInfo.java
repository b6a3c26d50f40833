/*
 * Holds one member's profile counters and display data: follow, like, fan and topic counts, reward
 * figures, avatar and cover images, nickname, follow status, user type and a shield flag. Getters
 * return fields as stored, so unset ints read 0 and unset strings read null.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class PersonalInfo implements Serializable {


    private int attentionNum;

    /**
     * The reward figures are strings, unlike the int counters beside them, so any sum or
     * comparison needs parsing and must handle null.
     */
    private String beReward; //被打赏数量

    private int fabulousNum; //被点赞的数量

    private int fansNum; //粉丝的数量

    private String headPortrait; //头像

    private String reward; //打赏的数量

    private int topicNum; //话题数量

    private String userId; //会员id

    private String nick; //昵称

    private String backgroundPicture; //背景封面

    /**
     * The follow status, user type and shield flag are plain ints whose values are not defined in
     * this class, and 0 is also what an unset field reads as.
     */
    private int attentionStatus; //关注状态

    private int userType;

    private int isShield; //是否屏蔽

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getBeReward() {
        return beReward;
    }

    public void setBeReward(String beReward) {
        this.beReward = beReward;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }


    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }
}
