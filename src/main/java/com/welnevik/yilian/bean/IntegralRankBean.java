/*
 * Wraps the ranking rows; each LeaderboardCoinDTOListBean is one user's place, name, avatar and
 * coin total.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Coin ranking (app/leaderboard/selectCoinLeaderboardList).
 */
public class IntegralRankBean implements Serializable {
    /**
     * Nested and Serializable, so a list of these rows can be written out together with the object
     * that owns it.
     */
    public static class LeaderboardCoinDTOListBean implements Serializable {
        /**
         * The rank arrives as a string, so it must be parsed before any numeric use.
         */
        private String rowNum;
        private String userId;
        private String nick;
        /**
         * Stored as text, so comparing two totals as strings misorders them: "9" sorts after "10".
         * Parse to a number before sorting or summing.
         */
        private String coinQuantity;
        private String headPortraitUrl;

        public String getRowNum() {
            return rowNum;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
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

        public String getCoinQuantity() {
            return coinQuantity;
        }

        public void setCoinQuantity(String coinQuantity) {
            this.coinQuantity = coinQuantity;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }
    }
}
