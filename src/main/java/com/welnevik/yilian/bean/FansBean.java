/*
 * Has no fields of its own; it only scopes two nested row types for the two lists on the privacy
 * page. Both nested classes are static, so they are created without a FansBean instance. They
 * share the same five fields but are separate types, so a field added to one must also be added to
 * the other, and instances cannot be passed where the other type is expected.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Followers listed on the privacy page (user/userfamily/getUserPrivacy); isFlag 1 = in the list.
 */
public class FansBean implements Serializable {
    /**
     * Row type for the public list.
     */
    public static class PublicUserInfoListBean implements Serializable {
        private String userId;
        private String nick;
        private String headPortrait;
        /**
         * userRelation is kept as text and is not interpreted here.
         */
        private String userRelation;
        /**
         * Only 1 has a meaning; 0 from a missing field reads as not in the list.
         */
        private int isFlag;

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

        public String getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(String userRelation) {
            this.userRelation = userRelation;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }
    }

    /**
     * Row type for the private list, with the same fields as the public one.
     */
    public static class PrivateUserInfoListBean implements Serializable {
        private String userId;
        private String nick;
        private String headPortrait;
        private String userRelation;
        private int isFlag;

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

        public String getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(String userRelation) {
            this.userRelation = userRelation;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }
    }
}
